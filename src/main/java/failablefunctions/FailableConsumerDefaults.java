package failablefunctions;

import org.apache.commons.lang3.function.FailableConsumer;

/**
 * The composing logic of FailableConsumer, in one place.
 */
public final class FailableConsumerDefaults {
    /**
     * Runs the consumer, then the next one, with the same arguments.
     */
    public static FailableConsumer andThen(FailableConsumer consumer, FailableConsumer after) {
        return (t) -> {
            // after runs only if this call returns without throwing. Both get the same t.
            consumer.accept(t);
            after.accept(t);
        };
    }
}
