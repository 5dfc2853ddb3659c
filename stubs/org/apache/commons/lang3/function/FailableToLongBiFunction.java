package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableToLongBiFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableToLongBiFunction {
    long applyAsLong(Object t, Object u) throws Throwable;
}
