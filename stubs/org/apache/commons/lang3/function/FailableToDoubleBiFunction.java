package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableToDoubleBiFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableToDoubleBiFunction {
    double applyAsDouble(Object t, Object u) throws Throwable;
}
