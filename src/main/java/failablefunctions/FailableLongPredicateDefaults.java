package failablefunctions;

import org.apache.commons.io.d_2;
import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * The composing logic of FailableLongPredicate, in one place.
 */
public final class FailableLongPredicateDefaults {
    public static FailableLongPredicate and(FailableLongPredicate p, FailableLongPredicate other) {
        // Short-circuits: other is not tested when p is false.
        return (t) -> p.test(t) && other.test(t);
    }

    public static FailableLongPredicate or(FailableLongPredicate p, FailableLongPredicate other) {
        // other is tested only when p is false.
        return (t) -> p.test(t) || other.test(t);
    }

    /**
     * The negation is a d_2 made on the predicate, whose test is testWrapped.
     */
    public static FailableLongPredicate negate(FailableLongPredicate p) {
        return new d_2(p);
    }

    /**
     * The test of a negation: the wrapped predicate's test, negated.
     */
    public static boolean testWrapped(FailableLongPredicate p, long t) throws Throwable {
        // An exception from p propagates rather than being negated.
        return !p.test(t);
    }
}
