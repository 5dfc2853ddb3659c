package org.apache.commons.lang3.reflect;

import java.lang.reflect.Type;

/**
 * Stand-in for commons-lang3's Typed, raw.
 */
@FunctionalInterface
public interface Typed {
    Type getType();
}
