package failablefunctions;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * The composing logic of FailableLongConsumer, in one place.
 */
public final class FailableLongConsumerDefaults {
    /**
     * Runs the consumer, then the next one, with the same arguments.
     */
    public static FailableLongConsumer andThen(FailableLongConsumer consumer, FailableLongConsumer after) {
        return (t) -> {
            // after runs only if this call returns without throwing. Both get the same t.
            consumer.accept(t);
            after.accept(t);
        };
    }
}
