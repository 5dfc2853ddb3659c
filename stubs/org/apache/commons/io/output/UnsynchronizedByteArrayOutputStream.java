package org.apache.commons.io.output;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for commons-io's UnsynchronizedByteArrayOutputStream: a byte-array output stream.
 */
public class UnsynchronizedByteArrayOutputStream extends ByteArrayOutputStream {
}
