package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableIntFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableIntFunction {
    Object apply(int t) throws Throwable;
}
