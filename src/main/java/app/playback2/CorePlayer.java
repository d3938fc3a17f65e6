/*
 * Holds the process-wide playback state as a StateFlow of immutable CoreState snapshots and starts
 * playback through LivePlaybackController. startPlayback trims and checks the request, publishes
 * STARTING under a fresh sequence number, and then runs startPlayer on the main thread. It runs it
 * directly when already there, and otherwise blocks on the main dispatcher; if nothing started, it
 * marks ERROR. startPlayer keeps a single error listener on whichever shared ExoPlayer the
 * controller returns, and later changes arrive through updateState. Every write is a
 * compare-and-set retry loop, so concurrent writers never drop each other's updates.
 */
package app.playback2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

import com.quaratix.tv.QsaiApp;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CorePlayer {

    /**
     * Lock object for startPlayback, which synchronizes on this instance; everything else here is
     * static.
     */
    public static final CorePlayer INSTANCE = new CorePlayer();
    /**
     * Starts at 0 and is incremented before use, so the first start gets token 1 and a CoreState
     * token of 0 means no start has been made.
     */
    public static final AtomicLong startSequence = new AtomicLong(0L);

    public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new CoreState());

    /**
     * Read-only view of stateFlow handed to observers through getState.
     */
    public static final StateFlow state;

    static {
        StateFlow pv = FlowKt.asStateFlow(stateFlow);
        state = pv;
    }

    /**
     * startPlayer moves this single instance from the old player to the new one whenever the
     * controller hands back a different player.
     */
    public static final PlaybackErrorListener errorListener = new PlaybackErrorListener();

    /**
     * Volatile so that a replacement made on one thread is seen by other threads at once.
     */
    public static volatile ExoPlayer player;

    public static StateFlow getState() {
        return state;
    }

    public static boolean startPlayer(
            String url, String title, String referer,
            Map requestHeaders, long startToken) {
        LivePlaybackController lpc = LivePlaybackController.INSTANCE;
        Context ctx = QsaiApp.appContext;
        // The controller decides whether an existing player is reused; the identity comparison
        // below detects a replacement.
        ExoPlayer newPlayer = lpc.getOrCreate(ctx);
        LivePlaybackController.sharedPlayer = newPlayer;
        if (CorePlayer.player != newPlayer) {
            ExoPlayer oldPlayer = CorePlayer.player;
            if (oldPlayer != null) {
                // Detach from the old player first, since onPlayerError writes ERROR
                // unconditionally and the old player's late errors would otherwise mark the new
                // start.
                oldPlayer.removeListener(CorePlayer.errorListener);
            }
            CorePlayer.player = newPlayer;
            newPlayer.addListener(CorePlayer.errorListener);
            // Controller runtime-state changes re-derive the public state with a null token, which
            // updates whichever start is current.
            LivePlaybackController.stateListener = state -> {
                CorePlayer.updateState(null);
                return Unit.INSTANCE;
            };
        }
        LivePlaybackController.setTitle(title);
        // The referer travels as a request header, beside the others.
        Map headers = new java.util.HashMap(requestHeaders);
        // A non-blank referer overwrites any caller entry under the exact key Referer; the copy
        // above leaves the caller's map untouched.
        if (referer != null && !StringsKt.isBlank(referer)) {
            headers.put("Referer", referer);
        }
        boolean started = lpc.playIfNeeded(newPlayer, url, title, null, headers);
        // Passing the token means that if a newer startPlayback has already published its STARTING
        // state, this call leaves that state alone.
        CorePlayer.updateState(Long.valueOf(startToken));
        return started;
    }

    /**
     * Maps the controller's runtimeState to a PlaybackState by ordinal, so the two enums must keep
     * the same order; for example, ordinal 3 becomes BUFFERING.
     */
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
            // An ordinal beyond 7 has no mapping and throws.
            default: throw new kotlin.NoWhenBranchMatchedException();
        }
        do {
            Object prev = CorePlayer.stateFlow.getValue();
            CoreState prevState = (CoreState) prev;
            CoreState next = prevState;
            // A null token updates unconditionally; otherwise only the matching start is updated.
            if (startToken == null || prevState.startToken == startToken) {
                // Mask 95 sets bits 1, 2, 4, 8 and 16, so url, title, now text, now time and mode
                // are kept and only the state argument is taken.
                next = CoreState.copy(prevState, null, null, null, newPlaybackState, 95);
            }
            // If another writer changed the flow since the read, the CAS fails and the loop
            // recomputes from the fresh value; when the token differs, next equals prev and the
            // CAS only confirms it.
            if (CorePlayer.stateFlow.compareAndSet(prev, next)) break;
        } while (true);
    }

    /**
     * Replaces both now-playing strings with trimmed copies, turning null into an empty string;
     * for example, " News " and null become "News" and "".
     */
    public static void updateNowText(String nowText, String nowTime) {
        do {
            Object prev = CorePlayer.stateFlow.getValue();
            CoreState prevState = (CoreState) prev;
            String trimmed = nowText != null ? StringsKt.trim(nowText).toString() : null;
            if (trimmed == null) trimmed = "";
            String trimmedTime = nowTime != null ? StringsKt.trim(nowTime).toString() : null;
            if (trimmedTime == null) trimmedTime = "";
            // Mask 115 keeps url, title, mode and state and clears bits 4 and 8, so the trimmed
            // texts are taken; unlike updateState, this ignores the start token.
            CoreState next = CoreState.copy(prevState, null, trimmed, trimmedTime, null, 115);
            if (CorePlayer.stateFlow.compareAndSet(prev, next)) break;
        } while (true);
    }

    /**
     * Sequence number and starting state are taken together under the lock so two starts cannot
     * interleave them; the lock is not held while the player starts.
     */
    public final boolean startPlayback(
            String url, String title, PlaybackMode mode,
            String referer, Map requestHeaders) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");

        String cleanUrl = StringsKt.trim(url).toString();
        // A url starting with this placeholder scheme, in any letter case, is refused before the
        // controller or the state is touched.
        if (StringsKt.startsWith(cleanUrl, "stalker://", true)) {
            Log.w("TVBOX_PLAYER", "CORE_START blocked unresolved Stalker placeholder url=" + cleanUrl);
            return false;
        }
        // The controller hears of the zap before the blank-url check, so even a blank url reaches
        // it.
        LivePlaybackController.INSTANCE.onZapRequested(cleanUrl);

        String baseTitle = StringsKt.trim(title).toString();
        // A blank or whitespace-only title is published as Channel.
        String stableTitle = StringsKt.isBlank(baseTitle) ? "Channel" : baseTitle;
        Log.d("TVBOX_PLAYER", "CORE_START mode=" + mode + " title=" + stableTitle + " url=" + cleanUrl);
        if (StringsKt.isBlank(cleanUrl)) {
            do {
                Object prev = CorePlayer.stateFlow.getValue();
                // Mask 76 keeps the now text and time and takes stableTitle and ERROR; url becomes
                // null and mode NONE, and no new token is drawn.
                CoreState next = CoreState.copy((CoreState) prev, stableTitle, null, null, PlaybackState.ERROR, 76);
                if (CorePlayer.stateFlow.compareAndSet(prev, next)) break;
            } while (true);
            return false;
        }
        long seq;
        MutableStateFlow t2 = CorePlayer.stateFlow;
        synchronized (this) {
            // Each start gets a new token, and CoreState is rebuilt whole, carrying over only the
            // now-playing text and time from the previous state.
            seq = CorePlayer.startSequence.incrementAndGet();
            do {
                Object prev = t2.getValue();
                CoreState startingState = new CoreState(cleanUrl, stableTitle,
                        ((CoreState) prev).currentNowText,
                        ((CoreState) prev).currentNowTime,
                        mode, PlaybackState.STARTING, seq);
                if (t2.compareAndSet(prev, startingState)) break;
            } while (true);
        }

        boolean started;
        // On the main thread startPlayer runs inline; elsewhere runBlocking on Main.immediate
        // holds the calling thread until startPlayer has run on the main thread and returned its
        // Boolean.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            started = CorePlayer.startPlayer(cleanUrl, stableTitle, referer, requestHeaders, seq);
        } else {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
            StartPlaybackCoroutine coroutineBlock = new StartPlaybackCoroutine(
                    cleanUrl, stableTitle, referer, requestHeaders, seq, null);
            try {
                started = (Boolean) BuildersKt.runBlocking(dispatcher, coroutineBlock);
            } catch (InterruptedException e) {
                // An interrupted wait counts as not started.
                started = false;
            }
        }

        // A false result is accepted when the controller is already on this url; otherwise ERROR
        // is set, but only while the state still carries seq, so a newer start is not overwritten.
        if (!started && !Intrinsics.areEqual(LivePlaybackController.currentPlaybackUrl, cleanUrl)) {
            do {
                Object prev = t2.getValue();
                CoreState prevState = (CoreState) prev;
                CoreState next = prevState;
                if (prevState.startToken == seq) {
                    next = CoreState.copy(prevState, null, null, null, PlaybackState.ERROR, 95);
                }
                if (t2.compareAndSet(prev, next)) break;
            } while (true);
            return false;
        }
        return true;
    }
}
