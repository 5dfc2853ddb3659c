package org.apache.commons.lang3.function;

import failablefunctions.FailableDoublePredicateDefaults;

/**
 * Stand-in for commons-lang3's FailableDoublePredicate, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableDoublePredicate {
    boolean test(double t) throws Throwable;

    default FailableDoublePredicate and(FailableDoublePredicate other) {
        return FailableDoublePredicateDefaults.and(this, other);
    }

    default FailableDoublePredicate or(FailableDoublePredicate other) {
        return FailableDoublePredicateDefaults.or(this, other);
    }

    default FailableDoublePredicate negate_3() {
        return FailableDoublePredicateDefaults.negate(this);
    }
}
