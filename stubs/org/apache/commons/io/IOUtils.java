package org.apache.commons.io;

import java.io.OutputStream;

import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * Stand-in for commons-io's IOUtils, with only the members that the bundled commons-io classes use.
 */
public class IOUtils {
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    public static byte[] byteArray() {
        return new byte[DEFAULT_BUFFER_SIZE];
    }

    public static char[] c() {
        return new char[DEFAULT_BUFFER_SIZE];
    }

    /**
     * The handler for a byte-array copy that passes its threshold: refuses it.
     */
    public static void a(ThresholdingOutputStream stream) {
        throw new IllegalArgumentException("The stream passed its threshold");
    }

    /**
     * The target of a byte-array copy's threshold stream: the byte-array stream itself.
     */
    public static OutputStream b(UnsynchronizedByteArrayOutputStream target, ThresholdingOutputStream stream) {
        return target;
    }
}
