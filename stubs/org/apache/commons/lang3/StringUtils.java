package org.apache.commons.lang3;

/**
 * Stand-in for commons-lang3's StringUtils, with only the member that the bundled commons-io classes use.
 */
public class StringUtils {
    /**
     * Whether seq contains searchSeq; false when either is null.
     */
    public static boolean contains(CharSequence seq, CharSequence searchSeq) {
        return seq != null && searchSeq != null && seq.toString().contains(searchSeq);
    }
}
