/*
 * Coroutine body that runs CorePlayer.startPlayer with the captured arguments and returns its
 * Boolean. startPlayback hands it to runBlocking on the immediate main dispatcher when it is
 * called off the main thread.
 */
package app.playback2;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final String title;
    public final String referer;
    public final Map requestHeaders;
    public final long startToken;

    public StartPlaybackCoroutine(String url, String title, String referer, Map requestHeaders,
                                  long startToken, Continuation cont) {
        super(2, cont);
        this.url = url;
        this.title = title;
        this.referer = referer;
        this.requestHeaders = requestHeaders;
        this.startToken = startToken;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        // Each invocation builds a fresh instance bound to the given completion through create,
        // then runs it straight away.
        return ((StartPlaybackCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        return new StartPlaybackCoroutine(this.url, this.title, this.referer, this.requestHeaders,
                this.startToken, completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; otherwise the body calls startPlayer synchronously,
        // with no suspension point.
        ResultKt.throwOnFailure(obj);
        return CorePlayer.startPlayer(this.url, this.title, this.referer,
                this.requestHeaders, this.startToken);
    }
}
