package org.apache.commons.lang3.function;

import failablefunctions.FailableIntPredicateDefaults;

/**
 * Stand-in for commons-lang3's FailableIntPredicate, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableIntPredicate {
    boolean test(int t) throws Throwable;

    default FailableIntPredicate and(FailableIntPredicate other) {
        return FailableIntPredicateDefaults.and(this, other);
    }

    default FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicateDefaults.or(this, other);
    }

    default FailableIntPredicate negate_4() {
        return FailableIntPredicateDefaults.negate(this);
    }
}
