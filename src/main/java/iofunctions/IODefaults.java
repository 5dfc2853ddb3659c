/*
 * Builds lambdas that chain an IOFunction with a plain or IO-aware step. The andThen variants pass
 * the function's result onward, and the compose variants pass the other step's output into the
 * function. Building a composite runs nothing. Each call runs both steps in order, and an
 * exception from the first step stops the second.
 */
package iofunctions;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * The composing logic of IOFunction, in one place: each chains the function with the given
 * step in the order that its name says.
 */
public final class IODefaults {
    /**
     * The consumer receives the function's result, and the composite returns nothing.
     */
    public static IOConsumer andThenConsumer(IOFunction function, Consumer after) {
        return t -> after.accept(function.apply(t));
    }

    public static IOFunction andThenFunction(IOFunction function, Function after) {
        return t -> after.apply(function.apply(t));
    }

    public static IOFunction andThenIOFunction(IOFunction function, IOFunction after) {
        return t -> after.apply(function.apply(t));
    }

    public static IOFunction composeFunction(IOFunction function, Function before) {
        return t -> function.apply(before.apply(t));
    }

    public static IOFunction composeIOFunction(IOFunction function, IOFunction before) {
        return t -> function.apply(before.apply(t));
    }

    /**
     * Calls the supplier on every get of the composite, not once when the composite is built.
     */
    public static IOSupplier composeSupplier(IOFunction function, Supplier before) {
        return () -> function.apply(before.get());
    }

    public static IOSupplier composeIOSupplier(IOFunction function, IOSupplier before) {
        return () -> function.apply(before.get());
    }
}
