package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableDoubleToLongFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableDoubleToLongFunction {
    long applyAsLong(double t) throws Throwable;
}
