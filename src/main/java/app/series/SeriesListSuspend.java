/*
 * Coroutine body that turns a list into screen data off the caller's frame: mode 0 maps the items
 * with SeriesScreenLogic.toEntries and any other mode groups them with Grouping.group. invoke
 * builds a fresh copy through create and runs it with Unit, so each call works on its own
 * instance. The items list is shared by every copy rather than duplicated.
 */
package app.series;

import java.util.List;

import app.async.CoroutineScope;
import app.common.CommonUi;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation;
import app.functions.Function2;
import app.grouping.Grouping;
import app.lang.Unit;

public final class SeriesListSuspend
        extends SuspendLambda
        implements Function2 {

    public final int mode;
    public final List items;

    /**
     * The continuation is handed to the superclass with arity 2, matching the scope and
     * continuation arguments of invoke.
     */
    public SeriesListSuspend(List items, Continuation continuation, int mode) {
        this.mode = mode;
        this.items = items;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (mode) {
            case 0:
                // Both branches are the same; the mode difference matters only in invokeSuspend.
                return ((SeriesListSuspend) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SeriesListSuspend) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (mode) {
            case 0:
                return new SeriesListSuspend(items, continuation, 0);
            default:
                // Any non-zero mode becomes 1 in the copy, which keeps the behaviour because
                // invokeSuspend treats all non-zero modes alike.
                return new SeriesListSuspend(items, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        List items = this.items;
        switch (mode) {
            case 0:
                // The resume value goes through throwOnFailure before the items are touched, in
                // both modes.
                CommonUi.throwOnFailure(obj);
                return SeriesScreenLogic.toEntries(items);
            default:
                CommonUi.throwOnFailure(obj);
                // The grouping result is returned directly as the coroutine's value.
                return Grouping.group(items);
        }
    }
}
