package failablefunctions;

import org.apache.commons.lang3.function.FailableFunction;

/**
 * The composing logic of FailableFunction, in one place.
 */
public final class FailableFunctionDefaults {
    /**
     * Applies the function, then the next one to its result.
     */
    public static FailableFunction andThen(FailableFunction function, FailableFunction after) {
        // andThen(f, g) on t is g(f(t)). With f adding 1 and g doubling, 3 gives 8.
        return t -> after.apply(function.apply(t));
    }

    /**
     * Applies the earlier function, then this one to its result.
     */
    public static FailableFunction compose(FailableFunction function, FailableFunction before) {
        // The reverse order: f(g(t)). The same f and g on 3 give 7.
        return t -> function.apply(before.apply(t));
    }
}
