/*
 * Adapts one wrapped target to whichever functional interface a caller needs, and the target's
 * role is fixed by the kind that each constructor sets. Depending on the target, calls route an
 * IOException to a proxy's handleIOException, wait on the target's monitor or join a thread, run a
 * callable, return TypeUtils.a of a Type, or forward a test to a wrapped predicate. Each method
 * that reads target casts it to the type it expects, so it must be called on an instance whose
 * target has that type, or a ClassCastException follows. The combinators pass this object and the
 * other operand to the defaults helpers.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import iofunctions.IODefaults;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableCallable;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

import failablefunctions.FailableBiConsumerDefaults;
import failablefunctions.FailableBiPredicateDefaults;
import failablefunctions.FailableDoublePredicateDefaults;
import failablefunctions.FailableIntPredicateDefaults;
import failablefunctions.FailableLongPredicateDefaults;
import failablefunctions.FailablePredicateDefaults;

/**
 * Shared implementation of several functional interfaces that delegate to a single
 * wrapped target; the behaviour is selected by the kind set in each constructor.
 */
public final class d_2 implements IOFunction, IOConsumer, Functions.FailableSupplier, FailableBiConsumer, FailableSupplier, FailableBiPredicate,
        FailableDoublePredicate, FailableIntPredicate, FailableLongPredicate, FailablePredicate, Typed {

    /**
     * Set by the constructor to a value from 0 to 13. Only accept and get check it, while apply,
     * getType and the test overloads cast target without looking at the kind.
     */
    public final int kind;
    /**
     * The one wrapped object whose role the kind names. Constructors store it without a null
     * check, so a null target fails only when a method uses it.
     */
    public final Object target;

    /**
     * Java picks the constructor by the most specific static type, so a Thread or proxy declared
     * as Object lands here with kind 5. For such a target, accept(Object, Object) then waits on
     * its monitor. A bare null literal matches several constructors and does not compile.
     */
    public d_2(final Object owner) {
        this.kind = 5;
        this.target = owner;
    }

    /**
     * Kind 6: accept(Object, Object) joins this thread.
     */
    public d_2(final Thread t) {
        this.kind = 6;
        this.target = t;
    }

    /**
     * Kind 13: getType casts target to Type.
     */
    public d_2(final Type t) {
        this.kind = 13;
        this.target = t;
    }

    /**
     * Kinds 1 to 3 wrap a proxy whose handleIOException receives the exception given to
     * accept(Object).
     */
    public d_2(final ProxyInputStream t) {
        this.kind = 1;
        this.target = t;
    }

    public d_2(final ProxyOutputStream o) {
        this.kind = 2;
        this.target = o;
    }

    public d_2(final ProxyWriter o) {
        this.kind = 3;
        this.target = o;
    }

    /**
     * Kind 0: apply passes this stream and its ThresholdingOutputStream argument to IOUtils.b.
     */
    public d_2(final UnsynchronizedByteArrayOutputStream o) {
        this.kind = 0;
        this.target = o;
    }

    /**
     * Kinds 4 and 7 wrap two different callable types, and get checks the kind to pick the
     * matching cast.
     */
    public d_2(final Functions.FailableCallable found) {
        this.kind = 4;
        this.target = found;
    }

    /**
     * Kinds 8 to 12 wrap a predicate whose shape matches the test overload that reads it.
     */
    public d_2(final FailableBiPredicate p1) {
        this.kind = 8;
        this.target = p1;
    }

    public d_2(final FailableCallable found) {
        this.kind = 7;
        this.target = found;
    }

    public d_2(final FailableDoublePredicate p1) {
        this.kind = 9;
        this.target = p1;
    }

    public d_2(final FailableIntPredicate p1) {
        this.kind = 10;
        this.target = p1;
    }

    public d_2(final FailableLongPredicate p1) {
        this.kind = 11;
        this.target = p1;
    }

    public d_2(final FailablePredicate p1) {
        this.kind = 12;
        this.target = p1;
    }

    /**
     * Kinds 1 and 2 select the input and output proxies, and every other kind casts target to
     * ProxyWriter. The argument must be an IOException or null, or the cast throws
     * ClassCastException.
     */
    @Override
    public void accept(Object t) throws IOException {
        switch (kind) {
            case 1:
                ((ProxyInputStream) target).handleIOException((IOException) t);
                break;
            case 2:
                ((ProxyOutputStream) target).handleIOException((IOException) t);
                break;
            default:
                ((ProxyWriter) target).handleIOException((IOException) t);
        }
    }

    @Override
    public void accept(Object t, Object u) throws Throwable {
        switch (kind) {
            case 5:
                // The caller must hold target's monitor, or wait throws
                // IllegalMonitorStateException. For example, (500L, 0) waits up to half a second
                // or until notified, and (0L, 0) waits until notified with no timeout.
                target.wait(((Long) t).longValue(), ((Integer) u).intValue());
                break;
            // Every kind other than 5 treats target as a Thread. For example, (2000L, 0) waits at
            // most two seconds for it to finish, and (0L, 0) waits without limit.
            default:
                ((Thread) target).join(((Long) t).longValue(), ((Integer) u).intValue());
        }
    }

    /**
     * The and, or and negate overloads pass this adapter itself to the defaults helpers, not the
     * wrapped target.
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

    @Override
    public IOFunction andThen(Function after) {
        return IODefaults.andThenFunction(this, after);
    }

    @Override
    public IOFunction andThen(IOFunction after) {
        return IODefaults.andThenIOFunction(this, after);
    }

    @Override
    public FailableBiConsumer andThen(FailableBiConsumer after) {
        return FailableBiConsumerDefaults.andThen(this, after);
    }

    /**
     * Ignores the kind and always casts target to UnsynchronizedByteArrayOutputStream, and the
     * argument must be a ThresholdingOutputStream or null.
     */
    @Override
    public Object apply(Object t) throws IOException {
        return IOUtils.b((UnsynchronizedByteArrayOutputStream) target, (ThresholdingOutputStream) t);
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

    /**
     * Kind 4 calls target as a Functions.FailableCallable, and every other kind treats it as a
     * FailableCallable. Anything that call throws propagates unchanged.
     */
    @Override
    public Object get() throws Throwable {
        switch (kind) {
            case 4:
                return ((Functions.FailableCallable) target).call();
        }
        return ((FailableCallable) target).call();
    }

    /**
     * Casts target to Type whatever the kind, so a target that is not a Type throws
     * ClassCastException.
     */
    @Override
    public Type getType() {
        return TypeUtils.a((Type) target);
    }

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
     * Each test overload ignores the kind and casts target to the predicate type of its own shape
     * before calling testWrapped. A double test on an instance wrapping an int predicate therefore
     * throws ClassCastException.
     */
    @Override
    public boolean test(double t) throws Throwable {
        return FailableDoublePredicateDefaults.testWrapped((FailableDoublePredicate) target, t);
    }

    @Override
    public boolean test(int t) throws Throwable {
        return FailableIntPredicateDefaults.testWrapped((FailableIntPredicate) target, t);
    }

    @Override
    public boolean test(long t) throws Throwable {
        return FailableLongPredicateDefaults.testWrapped((FailableLongPredicate) target, t);
    }

    /**
     * The object and pair tests follow the same rule, with FailablePredicate and
     * FailableBiPredicate targets.
     */
    @Override
    public boolean test(Object t) throws Throwable {
        return FailablePredicateDefaults.testWrapped((FailablePredicate) target, t);
    }

    @Override
    public boolean test(Object t, Object u) throws Throwable {
        return FailableBiPredicateDefaults.testWrapped((FailableBiPredicate) target, t, u);
    }

}
