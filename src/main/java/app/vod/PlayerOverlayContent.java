/*
 * Callable that holds every argument VodScreenKt.PlayerOverlay needs and passes them, with the
 * given composer, each time f is called. The fields are stored unchanged and passed in declaration
 * order, so one object ties a single set of colors, focus objects, item, metadata, callbacks and
 * flags to every later call.
 */
package app.vod;

import app.metadata.VodMetadata;
import app.catalog.VodItem;

public final class PlayerOverlayContent implements d4.e_2 {
    public final long backgroundColor;
    public final long textColor;
    public final long accentColor;
    public final d4.a_2 onBack;
    public final b0.p_2 playPauseFocus;
    public final b0.p_2 seekFocus;
    public final b0.p_2 settingsFocus;
    /**
     * viewmodel is typed VodItem and visible is typed VodMetadata; they fill the eighth and ninth
     * parameters of PlayerOverlay.
     */
    public final VodItem viewmodel;
    public final VodMetadata visible;
    public final boolean playing;
    public final String title;
    public final d4.a_2 onPlayPause;
    public final d4.a_2 onRewind;
    public final d4.a_2 onForward;
    public final d4.a_2 onAudio;
    public final d4.a_2 onSubtitles;
    public final boolean hasAudioTracks;
    public final boolean hasSubtitles;
    public final String statusText;
    public final K.a0_2 state;
    public final int selectedIndex;
    public final boolean buffering;

    /**
     * changedFlags is accepted but not stored; the flag word passed on comes from K.d_2.Z instead.
     */
    public PlayerOverlayContent(long backgroundColor, long textColor, long accentColor, d4.a_2 onBack, b0.p_2 playPauseFocus, b0.p_2 seekFocus, b0.p_2 settingsFocus, VodItem viewmodel, VodMetadata visible, boolean playing,
            String title, d4.a_2 onPlayPause, d4.a_2 onRewind, d4.a_2 onForward, d4.a_2 onAudio, d4.a_2 onSubtitles, boolean hasAudioTracks, boolean hasSubtitles, String statusText, K.a0_2 state,
            int selectedIndex, boolean buffering, int changedFlags) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.onBack = onBack;
        this.playPauseFocus = playPauseFocus;
        this.seekFocus = seekFocus;
        this.settingsFocus = settingsFocus;
        this.viewmodel = viewmodel;
        this.visible = visible;
        this.playing = playing;
        this.title = title;
        this.onPlayPause = onPlayPause;
        this.onRewind = onRewind;
        this.onForward = onForward;
        this.onAudio = onAudio;
        this.onSubtitles = onSubtitles;
        this.hasAudioTracks = hasAudioTracks;
        this.hasSubtitles = hasSubtitles;
        this.statusText = statusText;
        this.state = state;
        this.selectedIndex = selectedIndex;
        this.buffering = buffering;
    }

    @Override // d4.e_2
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // The flag word comes from a fixed constant run through K.d_2.Z, so it is the same on
        // every call.
        int flags = K.d_2.Z(1769911);
        VodScreenKt.PlayerOverlay(this.backgroundColor, this.textColor, this.accentColor, this.onBack, this.playPauseFocus, this.seekFocus, this.settingsFocus, this.viewmodel, this.visible, this.playing, this.title, this.onPlayPause, this.onRewind, this.onForward, this.onAudio, this.onSubtitles, this.hasAudioTracks, this.hasSubtitles, this.statusText, this.state, this.selectedIndex, this.buffering, composer, flags);
        return Q3.o_2.a;
    }
}
