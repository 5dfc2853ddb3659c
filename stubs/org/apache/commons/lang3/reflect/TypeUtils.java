package org.apache.commons.lang3.reflect;

import java.lang.reflect.Type;

/**
 * Stand-in for commons-lang3's TypeUtils, with only the member that the bundled commons-io classes use.
 */
public class TypeUtils {
    /**
     * The type of a Typed made on the given type: that type itself.
     */
    public static Type a(Type type) {
        return type;
    }
}
