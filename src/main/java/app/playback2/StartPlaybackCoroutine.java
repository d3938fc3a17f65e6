package app.playback2;

import java.util.Map;

/**
 * Coroutine wrapper that runs startPlayer with the captured arguments and yields its boolean
 * result.
 */
public final class StartPlaybackCoroutine extends W3.i implements d4.e_2 {
    public final String url;
    public final String title;
    public final String referer;
    public final Map requestHeaders;
    public final long startToken;

    public StartPlaybackCoroutine(String url, String title, String referer, Map requestHeaders,
                                  long startToken, U3.d_2 cont) {
        super(2, cont);
        this.url = url;
        this.title = title;
        this.referer = referer;
        this.requestHeaders = requestHeaders;
        this.startToken = startToken;
    }

    @Override
    public Object f(Object value, Object completion) {
        n4.A_2 coroutineScope = (n4.A_2) value;
        return ((StartPlaybackCoroutine) n((U3.d_2) completion, coroutineScope)).p(Q3.o_2.a);
    }

    @Override
    public U3.d_2 n(U3.d_2 completion, Object obj) {
        // Copies every captured argument into a fresh instance bound to the new completion.
        return new StartPlaybackCoroutine(this.url, this.title, this.referer, this.requestHeaders,
                this.startToken, completion);
    }

    @Override
    public Object p(Object obj) {
        E4.d_2.j0(obj);
        return CorePlayer.startPlayer(this.url, this.title, this.referer,
                this.requestHeaders, this.startToken);
    }
}
