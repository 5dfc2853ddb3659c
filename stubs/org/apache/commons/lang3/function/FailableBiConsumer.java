package org.apache.commons.lang3.function;

import failablefunctions.FailableBiConsumerDefaults;

/**
 * Stand-in for commons-lang3's FailableBiConsumer, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableBiConsumer {
    void accept(Object t, Object u) throws Throwable;

    default FailableBiConsumer andThen(FailableBiConsumer after) {
        return FailableBiConsumerDefaults.andThen(this, after);
    }
}
