/*
 * One stateless object stands in for many functional interfaces, and 25 shared constants, b
 * through z, carry kinds 0 to 24. Only three calls depend on the kind: accept(Object) passes its
 * argument to IOUtils.a for kind 0, apply(Object) passes it to ThresholdingOutputStream.a for kind
 * 3, and accept(Object, Object) sleeps for kind 5. For every other kind those calls do nothing or
 * return null. The remaining operations ignore the kind and return fixed values, open a stream
 * over a byte range, or test string containment. The and, or, negate and compose combinators, and
 * most andThen overloads, hand this object and the other operand to the matching defaults helpers.
 */
package org.apache.commons.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import iofunctions.IODefaults;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToLongFunction;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.ToBooleanBiFunction;

import failablefunctions.FailableBiConsumerDefaults;
import failablefunctions.FailableBiPredicateDefaults;
import failablefunctions.FailableConsumerDefaults;
import failablefunctions.FailableDoublePredicateDefaults;
import failablefunctions.FailableFunctionDefaults;
import failablefunctions.FailableIntPredicateDefaults;
import failablefunctions.FailableLongConsumerDefaults;
import failablefunctions.FailableLongPredicateDefaults;
import failablefunctions.FailableLongUnaryOperatorDefaults;
import failablefunctions.FailablePredicateDefaults;

/**
 * Shared implementation of several functional interfaces; the few kind-specific
 * behaviours are selected by the kind, all other methods return constants.
 */
public final class c_2 implements IOConsumer, AbstractByteArrayOutputStream.InputStreamConstructor, IOFunction, ToBooleanBiFunction, FailableBiConsumer, FailableBiPredicate, FailableConsumer,
        FailableDoubleFunction, FailableDoublePredicate, FailableDoubleToLongFunction, FailableFunction, FailableIntFunction, FailableIntPredicate, FailableIntToLongFunction,
        FailableLongConsumer, FailableLongPredicate, FailableLongToDoubleFunction, FailableLongUnaryOperator, FailableObjIntConsumer, FailablePredicate,
        FailableToDoubleBiFunction, FailableToIntBiFunction, FailableToLongBiFunction {
    /**
     * Constants b to z hold kinds 0 to 24 in order. Only b (kind 0), e (kind 3) and g (kind 5)
     * reach a kind-specific branch, and the rest behave alike.
     */
    public static final c_2 b = new c_2(0);
    public static final c_2 c = new c_2(1);
    public static final c_2 d = new c_2(2);
    public static final c_2 e = new c_2(3);
    public static final c_2 f = new c_2(4);
    public static final c_2 g = new c_2(5);
    public static final c_2 h = new c_2(6);
    public static final c_2 i = new c_2(7);
    public static final c_2 j = new c_2(8);
    public static final c_2 k = new c_2(9);
    public static final c_2 l = new c_2(10);
    public static final c_2 m = new c_2(11);
    public static final c_2 n = new c_2(12);
    public static final c_2 o = new c_2(13);
    public static final c_2 p = new c_2(14);
    public static final c_2 q = new c_2(15);
    public static final c_2 r = new c_2(16);
    public static final c_2 s = new c_2(17);
    public static final c_2 t = new c_2(18);
    public static final c_2 u = new c_2(19);
    public static final c_2 v = new c_2(20);
    public static final c_2 w = new c_2(21);
    public static final c_2 x = new c_2(22);
    public static final c_2 y = new c_2(23);
    public static final c_2 z = new c_2(24);

    // the ordinal
    public final int kind;

    /**
     * Any int is accepted, and a value other than 0, 3 or 5 selects the constant behaviour in
     * every method.
     */
    public c_2(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the value for every kind, so as a FailableLongConsumer this object does nothing.
     */
    @Override
    public void accept(long t) throws Throwable {
        // intentionally empty
    }

    /**
     * Only kind 0 does work, and it then needs a ThresholdingOutputStream or the cast throws
     * ClassCastException. Other kinds never read the argument, so even null is accepted.
     */
    @Override
    public void accept(Object t) throws IOException {
        switch (kind) {
            case 0:
                IOUtils.a((ThresholdingOutputStream) t);
        }
    }

    /**
     * The object-and-int consumer ignores both arguments for every kind.
     */
    @Override
    public void accept(Object t, int i) {
        // intentionally empty
    }

    /**
     * For kind 5 the pair is read as milliseconds (a Long) and extra nanoseconds (an Integer) for
     * Thread.sleep. Other kinds return at once without reading either argument.
     */
    @Override
    public void accept(Object t, Object u) throws Throwable {
        switch (kind) {
            case 5:
                // Example: (1500L, 250000) sleeps about 1.50025 seconds. Negative millis or nanos
                // outside 0 to 999999 throw IllegalArgumentException, an interrupt throws
                // InterruptedException, and a null argument fails on unboxing; all of these escape
                // through throws Throwable.
                Thread.sleep(((Long) t).longValue(), ((Integer) u).intValue());
                break;
        }
    }

    /**
     * Builds a conjunction from this object and other through the defaults helper. This object's
     * side of it answers false for every pair, because test(Object, Object) is constant.
     */
    @Override
    public FailableBiPredicate and(FailableBiPredicate other) {
        return FailableBiPredicateDefaults.and(this, other);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        return FailableDoublePredicateDefaults.and(this, other);
    }

    @Override
    public FailableIntPredicate and(FailableIntPredicate other) {
        return FailableIntPredicateDefaults.and(this, other);
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicateDefaults.and(this, other);
    }

    @Override
    public FailablePredicate and(FailablePredicate other) {
        return FailablePredicateDefaults.and(this, other);
    }

    @Override
    public IOConsumer andThen(Consumer after) {
        return IODefaults.andThenConsumer(this, after);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        throw new IncompatibleClassChangeError();
    }

    /**
     * The IOFunction andThen and compose overloads wrap this object through IODefaults. The
     * wrapped apply still yields null for every kind except 3.
     */
    @Override
    public IOFunction andThen(Function after) {
        return IODefaults.andThenFunction(this, after);
    }

    @Override
    public IOFunction andThen(IOFunction after) {
        return IODefaults.andThenIOFunction(this, after);
    }

    /**
     * The failable consumer, function and long-operator overloads of andThen also pass this object
     * and after to their defaults helpers.
     */
    @Override
    public FailableBiConsumer andThen(FailableBiConsumer after) {
        return FailableBiConsumerDefaults.andThen(this, after);
    }

    @Override
    public FailableConsumer andThen(FailableConsumer after) {
        return FailableConsumerDefaults.andThen(this, after);
    }

    @Override
    public FailableFunction andThen(FailableFunction after) {
        return FailableFunctionDefaults.andThen(this, after);
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer after) {
        return FailableLongConsumerDefaults.andThen(this, after);
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return FailableLongUnaryOperatorDefaults.andThen(this, after);
    }

    /**
     * The double and int functions return null for every kind.
     */
    @Override
    public Object apply(double t) throws Throwable {
        return null;
    }

    @Override
    public Object apply(int t) throws IOException {
        return null;
    }

    /**
     * Only kind 3 casts its argument to ThresholdingOutputStream and returns
     * ThresholdingOutputStream.a of it. Other kinds return null without reading the argument.
     */
    @Override
    public Object apply(Object t) throws IOException {
        switch (kind) {
            case 3:
                return ThresholdingOutputStream.a((ThresholdingOutputStream) t);
        }
        return null;
    }

    /**
     * Ignores the kind and returns true when u occurs in t as a contiguous sequence, and false if
     * either one is null. For example, ("abcdef", "cd") gives true and ("abc", null) gives false.
     * Arguments that are not CharSequences throw ClassCastException.
     */
    @Override
    public boolean applyAsBoolean(Object t, Object u) {
        return StringUtils.contains((CharSequence) t, (CharSequence) u);
    }

    /**
     * Both applyAsDouble overloads return 0.0 for any argument and any kind.
     */
    @Override
    public double applyAsDouble(long t) {
        return 0;
    }

    @Override
    public double applyAsDouble(Object t, Object u) {
        return 0;
    }

    /**
     * Integer results for object pairs are 0 as well.
     */
    @Override
    public int applyAsInt(Object t, Object u) {
        return 0;
    }

    /**
     * Always 0 for every kind.
     */
    @Override
    public long applyAsLong(double t) {
        return 0;
    }

    @Override
    public long applyAsLong(int t) {
        return 0;
    }

    /**
     * As a FailableLongUnaryOperator every input maps to 0, so any value that reaches this
     * operator, alone or inside a composition, becomes 0.
     */
    @Override
    public long applyAsLong(long t) {
        return 0;
    }

    @Override
    public long applyAsLong(Object t, Object u) {
        return 0;
    }

    @Override
    public IOFunction compose(Function before) {
        return IODefaults.composeFunction(this, before);
    }

    @Override
    public IOFunction compose(IOFunction before) {
        return IODefaults.composeIOFunction(this, before);
    }

    @Override
    public IOSupplier compose(Supplier before) {
        return IODefaults.composeSupplier(this, before);
    }

    @Override
    public IOSupplier compose(IOSupplier before) {
        return IODefaults.composeIOSupplier(this, before);
    }

    @Override
    public FailableFunction compose(FailableFunction before) {
        return FailableFunctionDefaults.compose(this, before);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperatorDefaults.compose(this, before);
    }

    /**
     * Ignores the kind and returns a ByteArrayInputStream that starts reading at off. The JDK
     * stream stops at min(off + len, b.length), so a 10-byte b with off 4 and len 20 yields bytes
     * 4 to 9, and a null b throws NullPointerException.
     */
    @Override
    public InputStream construct(byte[] b, int off, int len) {
        return new ByteArrayInputStream(b, off, len);
    }

    /**
     * negate_2 to negate_5 and negate each wrap this object through the defaults helper, for the
     * bi, double, int, long and object predicate types in that order.
     */
    @Override
    public FailableBiPredicate negate_2() {
        return FailableBiPredicateDefaults.negate(this);
    }

    @Override
    public FailableDoublePredicate negate_3() {
        return FailableDoublePredicateDefaults.negate(this);
    }

    @Override
    public FailableIntPredicate negate_4() {
        return FailableIntPredicateDefaults.negate(this);
    }

    @Override
    public FailableLongPredicate negate_5() {
        return FailableLongPredicateDefaults.negate(this);
    }

    @Override
    public FailablePredicate negate() {
        return FailablePredicateDefaults.negate(this);
    }

    /**
     * The or overloads mirror and: each passes this object and other to the matching defaults
     * helper.
     */
    @Override
    public FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicateDefaults.or(this, other);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return FailableDoublePredicateDefaults.or(this, other);
    }

    @Override
    public FailableIntPredicate or(FailableIntPredicate other) {
        return FailableIntPredicateDefaults.or(this, other);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicateDefaults.or(this, other);
    }

    @Override
    public FailablePredicate or(FailablePredicate other) {
        return FailablePredicateDefaults.or(this, other);
    }

    /**
     * The double and int tests accept every value, for every kind.
     */
    @Override
    public boolean test(double t) {
        return true;
    }

    @Override
    public boolean test(int t) {
        return true;
    }

    /**
     * The long, object and pair tests reject every input, for every kind.
     */
    @Override
    public boolean test(long t) {
        return false;
    }

    @Override
    public boolean test(Object t) {
        return false;
    }

    @Override
    public boolean test(Object t, Object u) {
        return false;
    }

}
