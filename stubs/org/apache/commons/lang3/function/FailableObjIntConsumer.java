package org.apache.commons.lang3.function;

/**
 * Stand-in for commons-lang3's FailableObjIntConsumer, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableObjIntConsumer {
    void accept(Object t, int u) throws Throwable;
}
