package failablefunctions;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * The composing logic of FailableBiConsumer, in one place.
 */
public final class FailableBiConsumerDefaults {
    /**
     * Runs the consumer, then the next one, with the same arguments.
     */
    public static FailableBiConsumer andThen(FailableBiConsumer consumer, FailableBiConsumer after) {
        // after runs only if consumer returns normally. Both get the same t and u.
        return (t, u) -> {
            consumer.accept(t, u);
            after.accept(t, u);
        };
    }
}
