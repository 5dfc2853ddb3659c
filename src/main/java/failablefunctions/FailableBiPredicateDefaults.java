package failablefunctions;

import org.apache.commons.io.d_2;
import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * The composing logic of FailableBiPredicate, in one place.
 */
public final class FailableBiPredicateDefaults {
    public static FailableBiPredicate and(FailableBiPredicate p, FailableBiPredicate other) {
        // Short-circuits: other is not tested when p is false, so its effects and exceptions are
        // skipped.
        return (t, u) -> p.test(t, u) && other.test(t, u);
    }

    public static FailableBiPredicate or(FailableBiPredicate p, FailableBiPredicate other) {
        // other is tested only when p is false.
        return (t, u) -> p.test(t, u) || other.test(t, u);
    }

    /**
     * The negation is a d_2 made on the predicate, whose test is testWrapped.
     */
    public static FailableBiPredicate negate(FailableBiPredicate p) {
        return new d_2(p);
    }

    /**
     * The test of a negation: the wrapped predicate's test, negated.
     */
    public static boolean testWrapped(FailableBiPredicate p, Object t, Object u) throws Throwable {
        // An exception from p propagates as it is. It is never turned into a result.
        return !p.test(t, u);
    }
}
