package failablefunctions;

import org.apache.commons.io.d_2;
import org.apache.commons.lang3.function.FailableDoublePredicate;

/**
 * The composing logic of FailableDoublePredicate, in one place.
 */
public final class FailableDoublePredicateDefaults {
    public static FailableDoublePredicate and(FailableDoublePredicate p, FailableDoublePredicate other) {
        // Short-circuits: other is not tested when p is false.
        return (t) -> p.test(t) && other.test(t);
    }

    public static FailableDoublePredicate or(FailableDoublePredicate p, FailableDoublePredicate other) {
        // other is tested only when p is false.
        return (t) -> p.test(t) || other.test(t);
    }

    /**
     * The negation is a d_2 made on the predicate, whose test is testWrapped.
     */
    public static FailableDoublePredicate negate(FailableDoublePredicate p) {
        return new d_2(p);
    }

    /**
     * The test of a negation: the wrapped predicate's test, negated.
     */
    public static boolean testWrapped(FailableDoublePredicate p, double t) throws Throwable {
        // An exception from p propagates rather than being negated.
        return !p.test(t);
    }
}
