/*
 * Wraps a CancellableContinuationImpl for the semaphore d_2 and forwards most calls to it
 * unchanged. The two resume paths, m and k, add semaphore handling. Both clear the semaphore's
 * field reached through d_2.h, and both hand the delegate a handler that calls f(null) on the
 * semaphore. m always clears the field; k clears it only when the delegate's G returns a non-null
 * result.
 */
package v4;

import context.CoroutineContext;
import continuations.CancellableContinuation;
import continuations.CancellableContinuationImpl;
import functions.Function1;
import lang.Unit;
import n4.E0_2;
import support.Segment;

public final class SemaphoreContinuation implements CancellableContinuation, E0_2 {
    public final CancellableContinuationImpl delegate;
    public final d_2 semaphore;

    public SemaphoreContinuation(d_2 semaphoreImpl, CancellableContinuationImpl cancellableContinuationImpl) {
        this.semaphore = semaphoreImpl;
        this.delegate = cancellableContinuationImpl;
    }

    @Override
    public final void a(Segment segment, int i) {
        this.delegate.a(segment, i);
    }

    @Override
    public final void m(Object obj, Function1 function1) {
        final d_2 semaphoreImpl = this.semaphore;
        // The field is cleared before the delegate is resumed, so it is already null when the
        // resumed code runs.
        d_2.h.set(semaphoreImpl, null);
        Function1 function13 = new Function1() {
            @Override
            public final Object invoke(Object obj2) {
                Throwable th = (Throwable) obj2;
                semaphoreImpl.f(null);
                return Unit.INSTANCE;
            }
        };
        // The delegate always resumes with Unit together with the handler built here.
        this.delegate.m(Unit.INSTANCE, function13);
    }

    @Override
    public final void y(Object obj) {
        this.delegate.y(obj);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.k;
    }

    @Override
    public final void i(Object obj) {
        this.delegate.i(obj);
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final B1.a_2 k(Object obj, Function1 function1) {
        final d_2 semaphoreImpl = this.semaphore;
        // Any non-null value other than Unit throws ClassCastException here.
        Unit unit = (Unit) obj;
        Function1 function13 = new Function1() {
            @Override
            public final Object invoke(Object obj2) {
                Throwable th = (Throwable) obj2;
                d_2.h.set(semaphoreImpl, null);
                semaphoreImpl.f(null);
                return Unit.INSTANCE;
            }
        };
        // The field is cleared only when G returns non-null; a null result leaves the field as it
        // was and is passed back unchanged.
        B1.a_2 symbolTryResumeWithException = this.delegate.G(unit, function13);
        if (symbolTryResumeWithException != null) {
            d_2.h.set(semaphoreImpl, null);
        }
        return symbolTryResumeWithException;
    }
}
