package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableToIntBiFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableToIntBiFunction {
    int applyAsInt(Object t, Object u) throws Throwable;
}
