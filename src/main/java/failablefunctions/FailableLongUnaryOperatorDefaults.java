package failablefunctions;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * The composing logic of FailableLongUnaryOperator, in one place.
 */
public final class FailableLongUnaryOperatorDefaults {
    /**
     * Applies the function, then the next one to its result.
     */
    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator function, FailableLongUnaryOperator after) {
        // after gets function's result. With function adding 1 and after doubling, 3 gives 8.
        return t -> after.applyAsLong(function.applyAsLong(t));
    }

    /**
     * Applies the earlier function, then this one to its result.
     */
    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator function, FailableLongUnaryOperator before) {
        // The reverse order: before runs first. The same pair on 3 gives 7.
        return t -> function.applyAsLong(before.applyAsLong(t));
    }
}
