package org.apache.commons.io.output;

import java.io.IOException;

/**
 * Stand-in for commons-io's ProxyOutputStream, with only the member that the bundled commons-io classes use.
 */
public class ProxyOutputStream {
    /**
     * Rethrows the exception.
     */
    public void handleIOException(IOException e) throws IOException {
        throw e;
    }
}
