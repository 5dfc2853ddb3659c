package org.apache.commons.io.output;

import java.io.IOException;

/**
 * Stand-in for commons-io's ProxyWriter, with only the member that the bundled commons-io classes use.
 */
public class ProxyWriter {
    /**
     * Rethrows the exception.
     */
    public void handleIOException(IOException e) throws IOException {
        throw e;
    }
}
