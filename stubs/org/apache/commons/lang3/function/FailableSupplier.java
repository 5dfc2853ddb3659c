package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableSupplier, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableSupplier {
    Object get() throws Throwable;
}
