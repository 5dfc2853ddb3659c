package org.apache.commons.lang3.function;

import failablefunctions.FailableLongPredicateDefaults;

/**
 * Stand-in for commons-lang3's FailableLongPredicate, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableLongPredicate {
    boolean test(long t) throws Throwable;

    default FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicateDefaults.and(this, other);
    }

    default FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicateDefaults.or(this, other);
    }

    default FailableLongPredicate negate_5() {
        return FailableLongPredicateDefaults.negate(this);
    }
}
