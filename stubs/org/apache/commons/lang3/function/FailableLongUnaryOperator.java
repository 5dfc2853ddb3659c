package org.apache.commons.lang3.function;

import failablefunctions.FailableLongUnaryOperatorDefaults;

/**
 * Stand-in for commons-lang3's FailableLongUnaryOperator, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableLongUnaryOperator {
    long applyAsLong(long t) throws Throwable;

    default FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return FailableLongUnaryOperatorDefaults.andThen(this, after);
    }

    default FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperatorDefaults.compose(this, before);
    }
}
