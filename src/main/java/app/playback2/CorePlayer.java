package app.playback2;

import F1.I_2;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.context.AppContextHolder;
import app.home.HomeLambdaSwitch;

import com.quaratix.tv.QsaiApp;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import q4.C_2;

public final class CorePlayer {

    public static final CorePlayer INSTANCE = new CorePlayer();
    public static final AtomicLong startSequence = new AtomicLong(0L);

    public static final C_2 stateFlow = q4.t_2.b(new CoreState());

    public static final q4.p_2 state;

    static {
        q4.p_2 pv = new q4.p_2(stateFlow);
        state = pv;
    }

    public static final PlaybackErrorListener errorListener = new PlaybackErrorListener();

    public static volatile ExoPlayer player;

    public static q4.p_2 getState() {
        return state;
    }

    public static boolean startPlayer(
            String url, String title, String referer,
            Map requestHeaders, long startToken) {
        LivePlaybackController lpc = LivePlaybackController.INSTANCE;
        Context ctx = QsaiApp.appContext;
        ExoPlayer newPlayer = lpc.createPlayer(AppContextHolder.get());
        LivePlaybackController.sharedPlayer = newPlayer;
        // The error listener moves only when the player instance changes, so it is never
        // registered twice on one player.
        if (CorePlayer.player != newPlayer) {
            ExoPlayer oldPlayer = CorePlayer.player;
            if (oldPlayer != null) {
                ((I_2) oldPlayer).a0(CorePlayer.errorListener);
            }
            CorePlayer.player = newPlayer;
            ((I_2) newPlayer).v(CorePlayer.errorListener);
            LivePlaybackController.stateListener = new HomeLambdaSwitch(2);
        }
        LivePlaybackController.setTitle(title);
        boolean started = lpc.playIfNeeded(newPlayer, url, title, referer, requestHeaders);
        // The token limits this update to the start that made this call.
        CorePlayer.updateState(Long.valueOf(startToken));
        return started;
    }

    public static void updateState(Long startToken) {
        PlaybackState newPlaybackState;
        LivePlaybackController lpc = LivePlaybackController.INSTANCE;
        switch (LivePlaybackController.runtimeState.ordinal()) {
            case 0: newPlaybackState = PlaybackState.IDLE; break;
            case 1: newPlaybackState = PlaybackState.STARTING; break;
            case 2: newPlaybackState = PlaybackState.PLAYING; break;
            case 3: newPlaybackState = PlaybackState.BUFFERING; break;
            case 4: newPlaybackState = PlaybackState.STALLED; break;
            case 5: newPlaybackState = PlaybackState.RECOVERING_SOFT; break;
            case 6: newPlaybackState = PlaybackState.RECOVERING_HARD; break;
            case 7: newPlaybackState = PlaybackState.ERROR; break;
            // Any ordinal past 7 throws instead of being mapped.
            default: throw new A0.e_2(0);
        }
        do {
            Object prev = CorePlayer.stateFlow.getValue();
            CoreState prevState = (CoreState) prev;
            CoreState next = prevState;
            // A null token updates unconditionally; otherwise only the matching start is updated.
            if (startToken == null || prevState.startToken == startToken) {
                next = CoreState.copy(prevState, null, null, null, newPlaybackState, 95);
            }
            if (CorePlayer.stateFlow.g(prev, next)) break;
        } while (true);
    }

    public static void updateNowText(String nowText, String nowTime) {
        do {
            Object prev = CorePlayer.stateFlow.getValue();
            CoreState prevState = (CoreState) prev;
            // Null and untrimmed text both end up as trimmed strings, "" for null.
            String trimmed = nowText != null ? m4.h_2.L0(nowText).toString() : null;
            if (trimmed == null) trimmed = "";
            String trimmedTime = nowTime != null ? m4.h_2.L0(nowTime).toString() : null;
            if (trimmedTime == null) trimmedTime = "";
            CoreState next = CoreState.copy(prevState, null, trimmed, trimmedTime, null, 115);
            if (CorePlayer.stateFlow.g(prev, next)) break;
        } while (true);
    }

    /**
     * Synchronized so two starts cannot interleave their sequence numbers and state writes.
     */
    public final synchronized boolean startPlayback(
            String url, String title, PlaybackMode mode,
            String referer, Map requestHeaders) {
        e4.j_2.e(url, "url");
        e4.j_2.e(title, "title");
        e4.j_2.e(mode, "mode");
        e4.j_2.e(requestHeaders, "requestHeaders");

        String cleanUrl = m4.h_2.L0(url).toString();
        // Placeholder urls are refused before the zap is announced or any state changes.
        if (m4.o_2.c0(cleanUrl, "stalker://", true)) {
            Log.w("TVBOX_PLAYER", "CORE_START blocked unresolved Stalker placeholder url=" + cleanUrl);
            return false;
        }
        LivePlaybackController.INSTANCE.onZapRequested(cleanUrl);

        String baseTitle = m4.h_2.L0(title).toString();
        String stableTitle = m4.h_2.r0(baseTitle) ? "Channel" : baseTitle;
        Log.d("TVBOX_PLAYER", "CORE_START mode=" + mode + " title=" + stableTitle + " url=" + cleanUrl);
        // Blank url: mask 76 stores the title and ERROR, clears url and mode to NONE, and keeps
        // both now texts.
        if (m4.h_2.r0(cleanUrl)) {
            do {
                Object prev = CorePlayer.stateFlow.getValue();
                CoreState next = CoreState.copy((CoreState) prev, stableTitle, null, null, PlaybackState.ERROR, 76);
                if (CorePlayer.stateFlow.g(prev, next)) break;
            } while (true);
            return false;
        }
        // The first start gets 1, so the default state's token 0 never matches a real start.
        long seq = CorePlayer.startSequence.incrementAndGet();
        C_2 t2 = CorePlayer.stateFlow;
        CoreState startingState = new CoreState(cleanUrl, stableTitle,
                ((CoreState) t2.getValue()).currentNowText,
                ((CoreState) t2.getValue()).currentNowTime,
                mode, PlaybackState.STARTING, seq);
        // Written before the player starts so later updates can match on seq.
        t2.i(null, startingState);

        boolean started;
        // On the main thread the player starts directly; otherwise the same call runs on the
        // dispatcher and its return value is the result.
        if (e4.j_2.a(Looper.myLooper(), Looper.getMainLooper())) {
            started = CorePlayer.startPlayer(cleanUrl, stableTitle, referer, requestHeaders, seq);
        } else {
            u4.e_2 defaultDispatcher = n4.K_2.a;
            o4.d_2 dispatcher = s4.n_2.a.l;
            StartPlaybackCoroutine coroutineBlock = new StartPlaybackCoroutine(
                    cleanUrl, stableTitle, referer, requestHeaders, seq, null);
            started = (Boolean) n4.C_2.v(dispatcher, coroutineBlock);
        }

        // A failed start counts as an error only if the controller is not already playing this
        // url.
        if (!started && !e4.j_2.a(LivePlaybackController.currentPlaybackUrlValue, cleanUrl)) {
            do {
                Object prev = t2.getValue();
                CoreState prevState = (CoreState) prev;
                CoreState next = prevState;
                // A newer start may have taken over meanwhile; its state is left alone.
                if (prevState.startToken == seq) {
                    next = CoreState.copy(prevState, null, null, null, PlaybackState.ERROR, 95);
                }
                if (t2.g(prev, next)) break;
            } while (true);
            return false;
        }
        return true;
    }
}
