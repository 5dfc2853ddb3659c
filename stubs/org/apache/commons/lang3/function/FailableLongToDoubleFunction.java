package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableLongToDoubleFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableLongToDoubleFunction {
    double applyAsDouble(long t) throws Throwable;
}
