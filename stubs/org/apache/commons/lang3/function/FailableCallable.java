package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableCallable, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableCallable {
    Object call() throws Throwable;
}
