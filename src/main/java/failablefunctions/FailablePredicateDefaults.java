package failablefunctions;

import org.apache.commons.io.d_2;
import org.apache.commons.lang3.function.FailablePredicate;

/**
 * The composing logic of FailablePredicate, in one place.
 */
public final class FailablePredicateDefaults {
    public static FailablePredicate and(FailablePredicate p, FailablePredicate other) {
        // Short-circuits: other is not tested when p is false.
        return (t) -> p.test(t) && other.test(t);
    }

    public static FailablePredicate or(FailablePredicate p, FailablePredicate other) {
        // other is tested only when p is false.
        return (t) -> p.test(t) || other.test(t);
    }

    /**
     * The negation is a d_2 made on the predicate, whose test is testWrapped.
     */
    public static FailablePredicate negate(FailablePredicate p) {
        return new d_2(p);
    }

    /**
     * The test of a negation: the wrapped predicate's test, negated.
     */
    public static boolean testWrapped(FailablePredicate p, Object t) throws Throwable {
        // An exception from p propagates rather than being negated.
        return !p.test(t);
    }
}
