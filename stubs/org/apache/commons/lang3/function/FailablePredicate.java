package org.apache.commons.lang3.function;

import failablefunctions.FailablePredicateDefaults;

/**
 * Stand-in for commons-lang3's FailablePredicate, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailablePredicate {
    boolean test(Object t) throws Throwable;

    default FailablePredicate and(FailablePredicate other) {
        return FailablePredicateDefaults.and(this, other);
    }

    default FailablePredicate or(FailablePredicate other) {
        return FailablePredicateDefaults.or(this, other);
    }

    default FailablePredicate negate() {
        return FailablePredicateDefaults.negate(this);
    }
}
