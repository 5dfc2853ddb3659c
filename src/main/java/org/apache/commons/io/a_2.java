/*
 * Returns a result picked by the kind fixed at construction: kind 0 calls IOUtils.byteArray(),
 * kind 1 calls ReadAheadInputStream.c(), and other kinds build a new ArrayList.
 */
package org.apache.commons.io;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.apache.commons.io.input.ReadAheadInputStream;

/**
 * Supplier whose result is selected by a fixed kind.
 */
public final class a_2 implements Supplier {
    public static final a_2 c = new a_2(0);
    public static final a_2 d = new a_2(1);
    public static final a_2 e = new a_2(2);

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return IOUtils.byteArray();
            case 1:
                return ReadAheadInputStream.c();
            // Any kind besides 0 and 1, such as constant e, gets a new ArrayList on each call.
            default:
                return new ArrayList();
        }
    }
}
