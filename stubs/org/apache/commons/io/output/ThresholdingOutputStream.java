package org.apache.commons.io.output;

import java.io.OutputStream;

/**
 * Stand-in for commons-io's ThresholdingOutputStream, with only the member that the bundled commons-io classes use.
 */
public class ThresholdingOutputStream {
    /**
     * The default target: a stream that discards what is written.
     */
    public static OutputStream a(ThresholdingOutputStream stream) {
        return OutputStream.nullOutputStream();
    }
}
