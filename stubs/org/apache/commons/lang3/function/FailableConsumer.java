package org.apache.commons.lang3.function;

import failablefunctions.FailableConsumerDefaults;

/**
 * Stand-in for commons-lang3's FailableConsumer, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableConsumer {
    void accept(Object t) throws Throwable;

    default FailableConsumer andThen(FailableConsumer after) {
        return FailableConsumerDefaults.andThen(this, after);
    }
}
