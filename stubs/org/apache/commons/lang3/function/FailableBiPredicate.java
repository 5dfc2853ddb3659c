package org.apache.commons.lang3.function;

import failablefunctions.FailableBiPredicateDefaults;

/**
 * Stand-in for commons-lang3's FailableBiPredicate, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableBiPredicate {
    boolean test(Object t, Object u) throws Throwable;

    default FailableBiPredicate and(FailableBiPredicate other) {
        return FailableBiPredicateDefaults.and(this, other);
    }

    default FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicateDefaults.or(this, other);
    }

    default FailableBiPredicate negate_2() {
        return FailableBiPredicateDefaults.negate(this);
    }
}
