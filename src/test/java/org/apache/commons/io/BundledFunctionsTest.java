/*
 * Checks the bundled suppliers, callbacks, predicates and composites through the commons-io and
 * commons-lang3 functional interfaces they are invoked as. The areas covered are buffer and list
 * suppliers, threshold stream callbacks, timed waits, exception rethrowing, callables read as
 * suppliers, and predicate negation and combination. Composition of functions and consumers and a
 * few string, stream and type helpers are checked as well. Most checks either call a static field
 * or wrap an argument in d_2, then compare the outcome with a worked value.
 */
package org.apache.commons.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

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
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailablePredicate;
import org.junit.Test;

public class BundledFunctionsTest {
    /**
     * A single stream serves as the argument to the threshold callbacks and to the composed
     * functions.
     */
    private final ThresholdingOutputStream threshold = new ThresholdingOutputStream();
    /**
     * Arguments for the timed calls. The elapsed checks below expect at least 30 ms, which is
     * 30_000_000 ns.
     */
    private final Long millis = 30L;
    private final Integer nanos = 0;

    @Test
    public void suppliersGiveNewBuffersAndLists() {
        // The buffer supplier must give 8192 bytes and a new array on each call, so no two callers
        // share one.
        byte[] buffer = (byte[]) a_2.c.get();
        assertEquals(8192, buffer.length);
        assertNotSame(buffer, a_2.c.get());
        assertEquals(1, ((byte[]) a_2.d.get()).length);
        assertEquals(8192, ((char[]) b_2.c.get()).length);
        // Both list suppliers must give an empty ArrayList, and a different instance on each call.
        for (Supplier lists : new Supplier[]{a_2.e, b_2.d}) {
            assertEquals(new ArrayList<>(), lists.get());
            assertNotSame(lists.get(), lists.get());
        }
    }

    @Test
    public void thresholdCallbacks() throws IOException {
        // Given the stream, this callback must throw IllegalArgumentException. The next callback
        // must accept null without failing.
        assertThrows(IllegalArgumentException.class, () -> c_2.b.accept(threshold));
        c_2.c.accept(null);
        ((OutputStream) c_2.e.apply(threshold)).write(new byte[64]);
        // This function gives null for the stream. In contrast, d_2 on a given stream returns that
        // same stream whatever it is applied to.
        assertNull(c_2.f.apply(threshold));
        UnsynchronizedByteArrayOutputStream bytes = new UnsynchronizedByteArrayOutputStream();
        assertSame(bytes, new d_2(bytes).apply(threshold));
    }

    @Test
    public void timedWaitsSleepWaitOrJoin() throws Throwable {
        long start = System.nanoTime();
        // The first timed call must block for at least 30 ms and needs no monitor.
        c_2.g.accept(millis, nanos);
        assertTrue(System.nanoTime() - start >= 30_000_000L);

        Object owner = new Object();
        d_2 wait = new d_2(owner);
        // As with Object.wait, the call needs the owner's monitor. Without it the call throws
        // IllegalMonitorStateException; with it the call waits at least 30 ms.
        assertThrows(IllegalMonitorStateException.class, () -> wait.accept(millis, nanos));
        start = System.nanoTime();
        synchronized (owner) {
            wait.accept(millis, nanos);
        }
        assertTrue(System.nanoTime() - start >= 30_000_000L);

        Thread worker = new Thread(() -> { });
        worker.start();
        // Built on a thread, the call waits up to 5 s for that thread to end. The thread's body is
        // empty, so it must be dead afterwards.
        new d_2(worker).accept(5_000L, nanos);
        assertFalse(worker.isAlive());
    }

    @Test
    public void ioExceptionHandlersRethrow() {
        IOException e = new IOException("disk");
        // Each handler must rethrow the very exception it was given, not a wrapper.
        assertSame(e, assertThrows(IOException.class, () -> new d_2(new ProxyInputStream()).accept(e)));
        assertSame(e, assertThrows(IOException.class, () -> new d_2(new ProxyOutputStream()).accept(e)));
        assertSame(e, assertThrows(IOException.class, () -> new d_2(new ProxyWriter()).accept(e)));
    }

    @Test
    public void callablesServeAsSuppliers() throws Throwable {
        // Both callable types must yield their value from get. An exception thrown inside must
        // come out unchanged.
        assertEquals("a", new d_2((Functions.FailableCallable) () -> "a").get());
        assertEquals("b", new d_2((FailableCallable) () -> "b").get());
        Exception boom = new Exception("boom");
        assertSame(boom, assertThrows(Exception.class, () -> new d_2((FailableCallable) () -> {
            throw boom;
        }).get()));
    }

    @Test
    public void predicatesTestNegateAndCombine() throws Throwable {
        c_2 p = c_2.b;
        // p accepts a double and an int (1.5 and 1) and rejects a long, an object and a pair. Each
        // negate_N flips one of these, and negating twice restores the original answer.
        assertTrue(p.test(1.5) && p.test(1));
        assertFalse(p.test(1L) || p.test("x") || p.test("x", "y"));
        assertFalse(p.negate_3().test(1.5) || p.negate_4().test(1));
        assertTrue(p.negate_5().test(1L) && p.negate().test("x") && p.negate_2().test("x", "y"));
        assertTrue(p.negate_3().negate_3().test(1.5) && p.negate_4().negate_4().test(1));
        assertFalse(p.negate_5().negate_5().test(1L) || p.negate().negate().test("x") || p.negate_2().negate_2().test("x", "y"));

        FailableIntPredicate even = i -> i % 2 == 0;
        // d_2 on a predicate is its negation, as the negate helpers build it. even(2) is true, so
        // this gives false.
        assertFalse(new d_2(even).test(2));
        // and needs both sides: p(2) and even(2) hold, but even(3) does not. At -1.0, d > 0 fails,
        // so and is false whatever p says. The or with l > 0 or with equals is true as soon as
        // that side holds.
        assertTrue(p.and(even).test(2));
        assertFalse(p.and(even).test(3));
        assertFalse(p.and((FailableDoublePredicate) d -> d > 0).test(-1.0));
        assertTrue(p.or((FailableLongPredicate) l -> l > 0).test(1L));
        assertTrue(p.or((FailablePredicate) "x"::equals).test("x"));
        // Neither p on the pair nor "x".equals("y") holds, so or gives false.
        assertFalse(p.or((FailableBiPredicate) Object::equals).test("x", "y"));
    }

    @Test
    public void compositionRunsBothStepsInOrder() throws Throwable {
        Function kind = out -> out instanceof OutputStream ? "sink" : "other";
        // andThen applies e first and kind second, so the stream e returns is named sink. compose
        // runs the supplier or function first and feeds its result to e.
        assertEquals("sink", c_2.e.andThen(kind).apply(threshold));
        assertEquals("sink", c_2.e.andThen((IOFunction) kind::apply).apply(threshold));
        assertEquals("sink", new d_2(new UnsynchronizedByteArrayOutputStream()).andThen(kind).apply(threshold));
        assertTrue(c_2.e.compose((Supplier) () -> threshold).get() instanceof OutputStream);
        assertTrue(c_2.e.compose((IOSupplier) () -> threshold).get() instanceof OutputStream);
        assertTrue(c_2.e.compose((Function) s -> threshold).apply("in") instanceof OutputStream);
        assertTrue(c_2.e.compose((IOFunction) s -> threshold).apply("in") instanceof OutputStream);
        assertEquals("sink", c_2.e.andThen((FailableFunction) kind::apply).apply(threshold));
        assertTrue(c_2.e.compose((FailableFunction) s -> threshold).apply("in") instanceof OutputStream);
        // For andThen on b, b(5) must give 0, and then +1 gives 1. For compose, 5+1 = 6 is
        // computed first, and b(6) must give 0.
        assertEquals(1L, c_2.b.andThen((FailableLongUnaryOperator) l -> l + 1).applyAsLong(5));
        assertEquals(0L, c_2.b.compose((FailableLongUnaryOperator) l -> l + 1).applyAsLong(5));

        List<Object> seen = new ArrayList<>();
        // Each consumer composite must pass its argument on to the added step. The BiConsumer
        // keeps the second argument, two, so seen ends as one, two, 3.
        c_2.e.andThen((Consumer) seen::add).accept(threshold);
        assertTrue(seen.remove(0) instanceof OutputStream);
        c_2.c.andThen((FailableConsumer) seen::add).accept("one");
        c_2.c.andThen((FailableBiConsumer) (t, u) -> seen.add(u)).accept("x", "two");
        c_2.c.andThen((FailableLongConsumer) seen::add).accept(3L);
        assertEquals(List.of("one", "two", 3L), seen);
        // Composing with an IOConsumer must fail with IncompatibleClassChangeError instead of
        // returning a composite.
        assertThrows(IncompatibleClassChangeError.class, () -> c_2.c.andThen((IOConsumer) seen::add));
    }

    @Test
    public void containsConstructAndType() throws IOException {
        // applyAsBoolean is true when the second string occurs in the first. construct with offset
        // 1 and length 3 over abcdef must read back bcd.
        assertTrue(c_2.b.applyAsBoolean("commons-io", "io"));
        assertFalse(c_2.b.applyAsBoolean("commons", "io"));
        assertArrayEquals("bcd".getBytes(), c_2.b.construct("abcdef".getBytes(), 1, 3).readAllBytes());
        // getType gives back the class the wrapper was built on.
        assertEquals(String.class, new d_2(String.class).getType());
    }
}
