package org.apache.commons.io.function;

import java.io.IOException;

/**
 * Stand-in for commons-io's IOConsumer, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface IOConsumer {
    void accept(Object t) throws IOException;

    default IOConsumer andThen(IOConsumer after) {
        // A null after fails only when the composed consumer runs, after accept; commons-io throws
        // at once.
        return t -> {
            accept(t);
            after.accept(t);
        };
    }
}
