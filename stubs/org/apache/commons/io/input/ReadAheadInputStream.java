package org.apache.commons.io.input;

/**
 * Stand-in for commons-io's ReadAheadInputStream, with only the member that the bundled commons-io classes use.
 */
public class ReadAheadInputStream {
    /**
     * A new one-byte buffer.
     */
    public static byte[] c() {
        return new byte[1];
    }
}
