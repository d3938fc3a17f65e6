/*
 * Coroutine body that resolves a playback URL for one VodItem through
 * IptvUiHelpers.resolveStalkerUrl and returns the URL or null. Both variants make the same call.
 * Variant 0 drops a failure silently, while any other variant logs the item id and the reason
 * before returning null. invoke builds a copy through create, which stores the scope in receiver
 * and keeps the item and variant, then runs invokeSuspend once with Unit.
 */
package app.vod;

import android.util.Log;
import app.catalog.VodItem;
import app.iptv.ui.IptvUiHelpers;
import continuations.Continuation;
import core.Failure;
import core.Result;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import stdlib.ResultUtils;
import suspension.SuspendLambda;

public final class ResolveStalkerLinkJob extends SuspendLambda implements Function2 {
    /**
     * Only 0 is told apart from all other values, so every nonzero variant logs failures.
     */
    public final int variant;
    public final VodItem item;
    public Object receiver;

    public ResolveStalkerLinkJob(VodItem vodItem, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.item = vodItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ResolveStalkerLinkJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResolveStalkerLinkJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                ResolveStalkerLinkJob resolveStalkerLinkJob = new ResolveStalkerLinkJob(this.item, continuation, 0);
                resolveStalkerLinkJob.receiver = obj;
                return resolveStalkerLinkJob;
            default:
                ResolveStalkerLinkJob resolveStalkerLinkJob2 = new ResolveStalkerLinkJob(this.item, continuation, 1);
                resolveStalkerLinkJob2.receiver = obj;
                return resolveStalkerLinkJob2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                VodItem vodItem = this.item;
                Object vodUrl;
                try {
                    vodUrl = IptvUiHelpers.resolveStalkerUrl(vodItem);
                } catch (Throwable th) {
                    vodUrl = ResultUtils.createFailure(th);
                }
                // A failure value becomes null, so callers get either the resolved value or null.
                return vodUrl instanceof Failure ? null : vodUrl;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                VodItem vodItem2 = this.item;
                Object vodUrl2;
                try {
                    vodUrl2 = IptvUiHelpers.resolveStalkerUrl(vodItem2);
                } catch (Throwable th2) {
                    vodUrl2 = ResultUtils.createFailure(th2);
                }
                // A non-null throwable means the call failed. The logged reason is its message, or
                // the exception's simple class name when the message is null; for example, an
                // IllegalStateException with no message logs reason=IllegalStateException.
                Throwable thExceptionOrNull = Result.exceptionOrNull(vodUrl2);
                if (thExceptionOrNull != null) {
                    String id = vodItem2.id;
                    String message = thExceptionOrNull.getMessage();
                    Log.e("QSAI_VOD", "VOD_STALKER_RESOLVE_FAIL id=" + id + " reason=" + (message == null ? thExceptionOrNull.getClass().getSimpleName() : message));
                    // The failure is replaced with null after logging, so the error does not reach
                    // the caller.
                    vodUrl2 = null;
                }
                return vodUrl2;
            }
        }
    }
}
