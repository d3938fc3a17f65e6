/*
 * One coroutine class covers nine small jobs, chosen by classId. Variant 0 logs that the
 * add-portal screen is active, variants 1 and 8 do nothing, and variants 2 to 7 return a value:
 * the calling thread's Choreographer, a series flag, a cache snapshot or a live-channel check. The
 * instance carries no captured state, so create only needs the continuation and the variant.
 */
package app.portal;

import android.util.Log;
import android.view.Choreographer;

import app.catalog.StreamCache;
import app.catalog2.SeriesCache;
import app.common.Common;
import app.series.SeriesUi;
import app.vod.CategoryGrouper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenInitCoroutine extends SuspendLambda implements Function2 {
    public final int classId;

    /**
     * The arity in i3 goes to SuspendLambda, and create always passes 2.
     */
    public ScreenInitCoroutine(int i3, Continuation continuation, int i4) {
        super(i3, continuation);
        this.classId = i4;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Every branch builds a fresh instance with the same variant. The argument obj is ignored
        // because nothing is captured.
        switch (this.classId) {
            case 0:
                return new ScreenInitCoroutine(2, continuation, 0);
            case 1:
                return new ScreenInitCoroutine(2, continuation, 1);
            case 2:
                return new ScreenInitCoroutine(2, continuation, 2);
            case 3:
                return new ScreenInitCoroutine(2, continuation, 3);
            case 4:
                return new ScreenInitCoroutine(2, continuation, 4);
            case 5:
                return new ScreenInitCoroutine(2, continuation, 5);
            case 6:
                return new ScreenInitCoroutine(2, continuation, 6);
            case 7:
                return new ScreenInitCoroutine(2, continuation, 7);
            default:
                return new ScreenInitCoroutine(2, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object p02, Object p1) {
        // Variants 0, 1 and 8 run the body and return Unit. Variants 2 to 7 return the body's
        // result, so callers of those variants receive the value. The scope argument is cast to a
        // different type per branch, and a mismatched argument fails with ClassCastException.
        switch (this.classId) {
            case 0:
                ScreenInitCoroutine screenInitCoroutine = (ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02);
                Unit unit = Unit.INSTANCE;
                screenInitCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ScreenInitCoroutine screenInitCoroutine2 = (ScreenInitCoroutine) create((Continuation) p1, (p0.z_2) p02);
                Unit unit2 = Unit.INSTANCE;
                screenInitCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ScreenInitCoroutine) create((Continuation) p1, (CoroutineScope) p02)).invokeSuspend(Unit.INSTANCE);
            default:
                ScreenInitCoroutine screenInitCoroutine3 = (ScreenInitCoroutine) create((Continuation) p1, (u.T_2) p02);
                Unit unit3 = Unit.INSTANCE;
                screenInitCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                Common.throwOnFailure(obj);
                // Logged under the APP_PORTAL tag at debug level, each time this variant runs.
                Log.d("APP_PORTAL", "AddPortalScreen ACTIVE");
                return Unit.INSTANCE;
            case 1:
                Common.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 2:
                Common.throwOnFailure(obj);
                // Choreographer.getInstance returns the instance for the calling thread, so this
                // variant depends on which thread resumes it. The same holds for variant 7.
                return Choreographer.getInstance();
            case 3:
                Common.throwOnFailure(obj);
                return SeriesUi.usesChannelPrefix();
            case 4:
                Common.throwOnFailure(obj);
                return SeriesCache.INSTANCE.snapshot();
            case 5:
                Common.throwOnFailure(obj);
                return StreamCache.INSTANCE.snapshot();
            case 6:
                Common.throwOnFailure(obj);
                return CategoryGrouper.isLiveChannel();
            case 7:
                Common.throwOnFailure(obj);
                return Choreographer.getInstance();
            default:
                Common.throwOnFailure(obj);
                // The failure check still runs first, so a failed result is rethrown rather than
                // hidden by the Unit return.
                return Unit.INSTANCE;
        }
    }
}
