package org.apache.commons.io.function;

import java.io.IOException;

/**
 * Stand-in for commons-io's IOSupplier, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface IOSupplier {
    Object get() throws IOException;
}
