/*
 * Captures every argument of one VodScreenKt.drawBadgeItem call, plus a flags value, so the
 * composable can be re-run from only a K.p_2 composer and a change mask. invoke forwards the
 * stored fields in declaration order and returns Unit.
 */
package app.vod;

import app.catalog.VodItem;
import Q3.Unit;
import d4.Function0;
import d4.Function2;

public final class PlayerActionLambda implements Function2 {
    public final int kind;
    public final VodItem source;
    public final long positionMs;
    public final long durationMs;
    public final long bufferedMs;
    public final long seekMs;
    public final String title;
    public final b0.p_2 stateOne;
    public final b0.p_2 stateTwo;
    public final Function0 onAction;
    public final Function2 onPlay;
    public final Function2 onPause;
    public final int flags;

    public PlayerActionLambda(int kind, VodItem source, long positionMs, long bufferedMs, long durationMs, long seekMs, String title, b0.p_2 stateOne, b0.p_2 stateTwo, Function0 onAction, Function2 onPlay, Function2 onPause, int flags) {
        // kind is passed through unchanged as drawBadgeItem's first argument.
        this.kind = kind;
        this.source = source;
        this.positionMs = positionMs;
        this.durationMs = bufferedMs;
        this.bufferedMs = durationMs;
        this.seekMs = seekMs;
        this.title = title;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.onAction = onAction;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.flags = flags;
    }

    @Override // d4.Function2
    public final Object invoke(Object composerArg, Object changed) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changed).getClass();
        // The incoming mask is only unboxed, which throws on null, and is then ignored. The stored
        // flags with bit 1 set are passed through K.d_2.Z as the mask instead.
        VodScreenKt.drawBadgeItem(this.kind, this.source, this.positionMs, this.durationMs, this.bufferedMs, this.seekMs, this.title, this.stateOne, this.stateTwo, this.onAction, this.onPlay, this.onPause, composer, K.d_2.Z(this.flags | 1));
        return Unit.a;
    }
}
