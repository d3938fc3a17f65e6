/*
 * Captures the arguments of one VodScreenKt.drawItemList call so it can be re-run from just a
 * K.p_2 composer and a change mask. invoke forwards the stored name, tracks, timing values,
 * playing flag, states, options map and three callbacks in field order and returns Unit.
 */
package app.vod;

import java.util.List;
import java.util.Map;

import Q3.Unit;
import d4.Function0;
import d4.Function2;

public final class PlayerStateLambda implements Function2 {
    public final String name;
    public final List tracks;
    public final long positionMs;
    public final long durationMs;
    public final long bufferedMs;
    public final long seekMs;
    public final boolean playing;
    public final b0.p_2 stateOne;
    public final b0.p_2 stateTwo;
    public final Map options;
    public final Function2 onPlay;
    public final Function2 onPause;
    public final Function0 onEnd;

    public PlayerStateLambda(String name, List tracks, long positionMs, long bufferedMs, long durationMs, long seekMs, boolean playing, b0.p_2 state, b0.p_2 stateB, Map options, Function2 play, Function2 pause, Function0 endCallback, int flags) {
        this.name = name;
        this.tracks = tracks;
        this.positionMs = positionMs;
        this.durationMs = bufferedMs;
        this.bufferedMs = durationMs;
        this.seekMs = seekMs;
        this.playing = playing;
        this.stateOne = state;
        this.stateTwo = stateB;
        this.options = options;
        this.onPlay = play;
        this.onPause = pause;
        this.onEnd = endCallback;
    }

    @Override // d4.Function2
    public final Object invoke(Object composerArg, Object changed) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changed).getClass();
        // No stored flags are used here: the fixed value 224641 goes through K.d_2.Z on every
        // call. The incoming mask is only unboxed, which throws if it is null.
        VodScreenKt.drawItemList(this.name, this.tracks, this.positionMs, this.durationMs, this.bufferedMs, this.seekMs, this.playing, this.stateOne, this.stateTwo, this.options, this.onPlay, this.onPause, this.onEnd, composer, K.d_2.Z(224641));
        return Unit.a;
    }
}
