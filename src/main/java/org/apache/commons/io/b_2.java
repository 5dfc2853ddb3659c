/*
 * Returns a result picked by the fixed kind: kind 0 (constant c) calls IOUtils.c(), and every
 * other kind, including constant d, returns a new ArrayList on each call.
 */
package org.apache.commons.io;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Supplier whose result is selected by a fixed kind.
 */
public final class b_2 implements Supplier {
    public static final b_2 c = new b_2(0);
    public static final b_2 d = new b_2(1);

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return IOUtils.c();
            default:
                return new ArrayList();
        }
    }
}
