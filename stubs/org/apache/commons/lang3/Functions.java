package org.apache.commons.lang3;

/**
 * Stand-in for commons-lang3's Functions, raw, with only the members that the bundled commons-io classes use.
 */
public class Functions {
    @FunctionalInterface
    public interface FailableSupplier {
        Object get() throws Throwable;
    }

    @FunctionalInterface
    public interface FailableCallable {
        Object call() throws Throwable;
    }
}
