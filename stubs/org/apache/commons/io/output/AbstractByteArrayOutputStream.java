package org.apache.commons.io.output;

import java.io.InputStream;

/**
 * Stand-in for commons-io's AbstractByteArrayOutputStream, with only the member that the bundled commons-io classes use.
 */
public abstract class AbstractByteArrayOutputStream {
    @FunctionalInterface
    public interface InputStreamConstructor {
        InputStream construct(byte[] buffer, int offset, int length);
    }
}
