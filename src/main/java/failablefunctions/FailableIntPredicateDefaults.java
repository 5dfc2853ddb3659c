package failablefunctions;

import org.apache.commons.io.d_2;
import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * The composing logic of FailableIntPredicate, in one place.
 */
public final class FailableIntPredicateDefaults {
    public static FailableIntPredicate and(FailableIntPredicate p, FailableIntPredicate other) {
        // Short-circuits: other is not tested when p is false.
        return (t) -> p.test(t) && other.test(t);
    }

    public static FailableIntPredicate or(FailableIntPredicate p, FailableIntPredicate other) {
        // other is tested only when p is false.
        return (t) -> p.test(t) || other.test(t);
    }

    /**
     * The negation is a d_2 made on the predicate, whose test is testWrapped.
     */
    public static FailableIntPredicate negate(FailableIntPredicate p) {
        return new d_2(p);
    }

    /**
     * The test of a negation: the wrapped predicate's test, negated.
     */
    public static boolean testWrapped(FailableIntPredicate p, int t) throws Throwable {
        // An exception from p propagates rather than being negated.
        return !p.test(t);
    }
}
