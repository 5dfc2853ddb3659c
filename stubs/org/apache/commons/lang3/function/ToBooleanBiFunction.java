package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's ToBooleanBiFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface ToBooleanBiFunction {
    boolean applyAsBoolean(Object t, Object u);
}
