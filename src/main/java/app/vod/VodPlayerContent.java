/*
 * Calls vodPlayerContent with the stored arguments when invoked, taking the composer from its
 * first argument and flags derived from changedBits. The second argument is ignored. All fields
 * are set once in the constructor, so every call passes the same values, and only the composer can
 * differ between calls.
 */
package app.vod;

import app.catalog.VodItem;
import app.ui.VodComponentsKt;
import d4.Function0;
import d4.Function2;
import Q3.Unit;

public final class VodPlayerContent implements Function2 {
    public final int mode;
    public final VodItem state;
    public final long positionMs;
    public final long durationMs;
    public final long bufferMs;
    public final long deadlineMs;
    public final boolean enabled;
    public final String label;
    public final b0.p_2 modifier;
    public final Function0 content;
    public final int changedBits;

    public VodPlayerContent(int mode, VodItem state, long positionMs, long durationMs, long bufferMs, long deadlineMs, boolean enabled, String label, b0.p_2 modifier, Function0 content, int changedBits) {
        this.mode = mode;
        this.state = state;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferMs = bufferMs;
        this.deadlineMs = deadlineMs;
        this.enabled = enabled;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        K.p_2 composer = (K.p_2) composerValue;
        // The lowest bit is always set before Z sees the value; changedBits of 6, for example,
        // gives Z an input of 7.
        int flags = K.d_2.Z(changedBits | 1);
        // The flags go in last, right after the composer, and the stored values go in the same
        // order as the constructor takes them.
        VodComponentsKt.vodPlayerContent(mode, state, positionMs, durationMs, bufferMs, deadlineMs, enabled, label, modifier, content, composer, flags);
        return Unit.INSTANCE;
    }
}
