package org.apache.commons.lang3.function;

import failablefunctions.FailableFunctionDefaults;

/**
 * Stand-in for commons-lang3's FailableFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableFunction {
    Object apply(Object t) throws Throwable;

    default FailableFunction andThen(FailableFunction after) {
        return FailableFunctionDefaults.andThen(this, after);
    }

    default FailableFunction compose(FailableFunction before) {
        return FailableFunctionDefaults.compose(this, before);
    }
}
