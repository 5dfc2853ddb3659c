package org.apache.commons.io.input;

import java.io.IOException;

/**
 * Stand-in for commons-io's ProxyInputStream, with only the member that the bundled commons-io classes use.
 */
public class ProxyInputStream {
    /**
     * Rethrows the exception.
     */
    public void handleIOException(IOException e) throws IOException {
        throw e;
    }
}
