/*
 * A single callback class whose kind field selects one of two behaviors for h, each given a
 * Throwable that may be null. With kind 0, receiver is a completer: a CancellationException flags
 * it and tries to cancel its pending future, any other cause goes to its b method, and a null
 * cause reads owner's state and passes the unwrapped value to its a method. With any other kind,
 * the cause goes to the receiver and g is called on bufferedChannel, taken from owner's x field.
 * The handler then keeps receiving from that channel, handing each received element an n_2
 * carrying the cause, until a receive yields nothing.
 */
package app.calc;

import androidx.activity.q_2;
import androidx.emoji2.text.s_2;

import c9.a0_2;
import c9.h1_2;
import c9.n_2;
import c9.o0_2;
import c9.x_2;
import c9.y0;

import e9.c_2;
import e9.e_2;
import e9.j_2;

import errors.ErrorLog;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import u.i_2;
import u.k_2;

import v8.l_2;

import w8.h_2;

public final class JobCompletionHandler extends h_2 implements l_2 {
    /**
     * Selects the branch in h: 0 for the completer path, any other value for the channel path.
     */
    public final int kind;
    public final Object receiver;
    public final Object owner;

    /**
     * receiver and owner are cast inside h according to kind, so their runtime types must match
     * the kind chosen here.
     */
    public JobCompletionHandler(final Object receiver, final int kind, final Object owner) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.owner = owner;
    }

    @Override
    public final Object h(final Object o) {
        switch (this.kind) {
            default: {
                // The cast accepts null, which is later replaced by a CancellationException with a
                // fixed message before it reaches any element.
                final Throwable t = (Throwable) o;
                ((q_2) this.receiver).h(t);
                final c_2 bufferedChannel = (c_2) ((s7.n_2) this.owner).x;
                // g runs before the loop, so every status check made by s inside the loop sees the
                // state that g left.
                bufferedChannel.g(t, false);
                l8.h_2 retry;
                l8.h_2 unit;
                // Drain the closed channel and fail every pending update with the cause.
                do {
                    final AtomicLongFieldUpdater receiversUpdater = c_2.x;
                    final long receivers = receiversUpdater.get(bufferedChannel);
                    final AtomicLongFieldUpdater sendersUpdater = c_2.w;
                    final long sendersAndStatus = sendersUpdater.get(bufferedChannel);
                    Object result;
                    receive: {
                        if (bufferedChannel.s(true, sendersAndStatus)) {
                            result = new e9.h_2(bufferedChannel.n());
                        } else {
                            final e9.i_2 failed = j_2.a;
                            // The low 60 bits hold the senders counter.
                            if (receivers < (sendersAndStatus & 0xfffffffffffffffL)) {
                                final s_2 waiter = e_2.k;
                                e9.k_2 segment = (e9.k_2) c_2.B.get(bufferedChannel);
                                while (true) {
                                    if (bufferedChannel.s(true, sendersUpdater.get(bufferedChannel))) {
                                        result = new e9.h_2(bufferedChannel.n());
                                        break receive;
                                    }
                                    // Claims the next receive index. For example, with a segment
                                    // size of 32, index 70 lands in segment 70 / 32 = 2 and cell
                                    // 70 % 32 = 6.
                                    final long getAndIncrement = receiversUpdater.getAndIncrement(bufferedChannel);
                                    final long segmentSize = e_2.b;
                                    final long segmentId = getAndIncrement / segmentSize;
                                    final int cellIndex = (int) (getAndIncrement % segmentSize);
                                    // When the cached segment does not match, m looks up the right
                                    // one from it. A null result claims a fresh index without
                                    // moving segment.
                                    if (segment.c != segmentId) {
                                        final e9.k_2 found = bufferedChannel.m(segmentId, segment);
                                        if (found == null) {
                                            continue;
                                        }
                                        segment = found;
                                    }
                                    result = bufferedChannel.A(segment, cellIndex, getAndIncrement, waiter);
                                    // On this marker the waiter, if it is an h1_2, is registered
                                    // at the cell. The inner loop then exits, and result falls
                                    // back to the failed value, which ends the outer loop.
                                    if (result == e_2.m) {
                                        final h1_2 cancellableWaiter;
                                        if ((Object) waiter instanceof h1_2) {
                                            cancellableWaiter = (h1_2) (Object) waiter;
                                        } else {
                                            cancellableWaiter = null;
                                        }
                                        if (cancellableWaiter != null) {
                                            cancellableWaiter.a(segment, cellIndex);
                                        }
                                        bufferedChannel.C(getAndIncrement);
                                        segment.h();
                                        break;
                                    }
                                    // On this marker a is called on the segment only when the
                                    // index is below q(), and then another index is claimed.
                                    if (result == e_2.o) {
                                        if (getAndIncrement < bufferedChannel.q()) {
                                            segment.a();
                                        }
                                        continue;
                                    }
                                    // Any other result is an element: a is called on the segment,
                                    // and the element leaves the receive block as the result.
                                    if (result != e_2.n) {
                                        segment.a();
                                        break receive;
                                    }
                                    ErrorLog.stateError("unexpected");
                                    result = null;
                                    break receive;
                                }
                            }
                            result = failed;
                        }
                    }
                    // A failed result and the null from the unexpected branch both end the loop,
                    // since retry stays null. Each delivered element sets retry and starts another
                    // pass.
                    final boolean isFailed = result instanceof e9.i_2;
                    retry = null;
                    if (isFailed) {
                        result = null;
                    }
                    unit = l8.h_2.a;
                    if (result != null) {
                        // Each element's b field receives an n_2 carrying the cause, with false as
                        // the second argument.
                        final y0 ack = ((x0.o0_2) result).b;
                        final Throwable t3 = t == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : t;
                        ack.G(new n_2(t3, false));
                        retry = unit;
                    }
                } while (retry != null);
                // Reached once retry is null, after the last pass found nothing to deliver.
                return unit;
            }
            case 0: {
                final i_2 completer = (i_2) this.receiver;
                final Throwable cause = (Throwable) o;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        // The d flag is set before any cancel. The a, b and c fields are cleared
                        // only if cancel(true) on the future's w reports success; otherwise they
                        // keep their values.
                        completer.d = true;
                        final k_2 future = completer.b;
                        if (future != null && future.w.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    }
                    else {
                        completer.b(cause);
                    }
                }
                else {
                    // With a null cause, the owner's state is read through the y0.v updater and is
                    // expected to be final already.
                    final a0_2 deferred = (a0_2) this.owner;
                    final Object state = y0.v.get(deferred);
                    final Object value;
                    if (!(state instanceof o0_2)) {
                        if (state instanceof n_2) {
                            // A stored n_2 has its a field rethrown as is, and the completer is
                            // not settled.
                            throw sneakyThrow(((n_2) state).a);
                        }
                        value = x_2.n(state);
                    } else {
                        // If stateError returns, the completer is still settled, with null.
                        ErrorLog.stateError("This job has not completed yet");
                        value = null;
                    }
                    completer.a(value);
                }
                return l8.h_2.a;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(x), so the
        // compiler treats that branch as ending, although the method never returns normally.
        throw (T) thrown;
    }
}
