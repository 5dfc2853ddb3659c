/*
 * A raw function type whose apply may throw IOException; each of its seven composition defaults
 * passes both functions to IODefaults.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import iofunctions.IODefaults;

/**
 * Stand-in for commons-io's IOFunction, raw, with only the members that the bundled commons-io classes use.
 */
@FunctionalInterface
public interface IOFunction {
    Object apply(Object t) throws IOException;

    default IOConsumer andThen(Consumer after) {
        return IODefaults.andThenConsumer(this, after);
    }

    default IOFunction andThen(Function after) {
        return IODefaults.andThenFunction(this, after);
    }

    default IOFunction andThen(IOFunction after) {
        return IODefaults.andThenIOFunction(this, after);
    }

    default IOFunction compose(Function before) {
        return IODefaults.composeFunction(this, before);
    }

    default IOFunction compose(IOFunction before) {
        return IODefaults.composeIOFunction(this, before);
    }

    default IOSupplier compose(Supplier before) {
        return IODefaults.composeSupplier(this, before);
    }

    default IOSupplier compose(IOSupplier before) {
        return IODefaults.composeIOSupplier(this, before);
    }
}
