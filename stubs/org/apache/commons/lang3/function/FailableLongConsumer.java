package org.apache.commons.lang3.function;

import failablefunctions.FailableLongConsumerDefaults;

/**
 * Stand-in for commons-lang3's FailableLongConsumer, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface FailableLongConsumer {
    void accept(long t) throws Throwable;

    default FailableLongConsumer andThen(FailableLongConsumer after) {
        return FailableLongConsumerDefaults.andThen(this, after);
    }
}
