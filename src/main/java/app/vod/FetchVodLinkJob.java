/*
 * Coroutine body that fetches a playback link for one id, choosing the lookup by the variant
 * number: variant 0 calls fetchLink with 1, variant 1 calls it with 2, and any other value calls
 * fetchDefaultLink. invoke builds a fresh copy through create, which stores the coroutine scope in
 * receiver and keeps id and variant, then runs invokeSuspend once with Unit. The fetch does not
 * suspend here. Its value, or any thrown Throwable, comes back wrapped in a Result, so callers
 * must unwrap it rather than catch.
 */
package app.vod;

import app.iptv.ui.IptvUiHelpers;
import continuations.Continuation;
import core.Result;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function2;
import stdlib.ResultUtils;
import suspension.SuspendLambda;

public final class FetchVodLinkJob extends SuspendLambda implements Function2 {
    /**
     * This value selects the branch in all three switches, so a new variant needs matching cases
     * in invoke, create and invokeSuspend.
     */
    public final int variant;
    public final String id;
    public Object receiver;

    public FetchVodLinkJob(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.id = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((FetchVodLinkJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FetchVodLinkJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FetchVodLinkJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each copy keeps the same variant and id, so the branch chosen at construction is the
        // branch that invokeSuspend later runs.
        switch (this.variant) {
            case 0:
                FetchVodLinkJob fetchVodLinkJob = new FetchVodLinkJob(this.id, continuation, 0);
                fetchVodLinkJob.receiver = obj;
                return fetchVodLinkJob;
            case 1:
                FetchVodLinkJob fetchVodLinkJob2 = new FetchVodLinkJob(this.id, continuation, 1);
                fetchVodLinkJob2.receiver = obj;
                return fetchVodLinkJob2;
            default:
                FetchVodLinkJob fetchVodLinkJob3 = new FetchVodLinkJob(this.id, continuation, 2);
                fetchVodLinkJob3.receiver = obj;
                return fetchVodLinkJob3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                String str = this.id;
                try {
                    obj = IptvUiHelpers.fetchLink(str, 1);
                } catch (Throwable th) {
                    obj = ResultUtils.createFailure(th);
                }
                return new Result(obj);
            case 1:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                String str2 = this.id;
                try {
                    obj = IptvUiHelpers.fetchLink(str2, 2);
                } catch (Throwable th2) {
                    obj = ResultUtils.createFailure(th2);
                }
                return new Result(obj);
            default:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                String str3 = this.id;
                try {
                    // This branch covers every variant other than 0 and 1, such as the 2 that
                    // create's default case passes.
                    obj = IptvUiHelpers.fetchDefaultLink(str3);
                } catch (Throwable th3) {
                    obj = ResultUtils.createFailure(th3);
                }
                return new Result(obj);
        }
    }
}
