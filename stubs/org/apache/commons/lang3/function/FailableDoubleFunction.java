package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableDoubleFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableDoubleFunction {
    Object apply(double t) throws Throwable;
}
