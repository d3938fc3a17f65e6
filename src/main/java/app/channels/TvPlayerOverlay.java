/*
 * Redraws a composable pane from a fixed set of captured inputs. Invoke takes a Composer and a
 * change value, then passes seventeen stored values, the composer and flags derived from the
 * stored flags to IptvUiHelpers.SearchPane.
 */
package app.channels;

import app.functions.Function2;
import app.functions.NoArgCallback;
import app.iptv.ui.IptvUiHelpers;
import app.lazy.PageController;
import app.playback.Composer;
import app.playback.ComposerUtils;
import app.runtime.Unit;

import java.util.List;

public final class TvPlayerOverlay implements Function2 {
    public final List audioTracks;
    public final ChannelBucket mode;
    public final int padding;
    public final PageController primaryAction;
    public final NoArgCallback onDismiss;
    public final String label;
    public final LiveTvViewModel state;
    public final ChannelState layout;
    public final List chapters;
    public final PageController secondaryAction;
    public final int heightPx;
    public final PageController tertiaryAction;
    public final boolean visible;
    public final List subtitleTracks;
    public final int widthPx;
    public final List tracks;
    /**
     * Holds the change bits fed to the pane call; invoke sets bit 0 on them before passing them
     * through ComposerUtils.updateChangedFlags.
     */
    public final int flags;
    public final boolean enabled;

    public TvPlayerOverlay(LiveTvViewModel state, ChannelBucket mode, ChannelState layout, int widthPx, int heightPx, int padding, NoArgCallback onDismiss, boolean visible, boolean enabled, List tracks, List audioTracks, List subtitleTracks, List chapters, PageController primaryAction, PageController secondaryAction, PageController tertiaryAction, String label, int flags) {
        this.state = state;
        this.mode = mode;
        this.layout = layout;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.padding = padding;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.enabled = enabled;
        this.tracks = tracks;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.chapters = chapters;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // After the composer cast, the change argument is only cast to Integer and dereferenced,
        // so a null or non-Integer value throws. The pane's flags come from the stored flags
        // instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // The same stored references go in on every invocation, so repeated calls redraw the pane
        // from identical inputs, and each call returns Unit.
        IptvUiHelpers.SearchPane(this.state, this.mode, this.layout, this.widthPx, this.heightPx, this.padding, this.onDismiss, this.visible, this.enabled, this.tracks, this.audioTracks, this.subtitleTracks, this.chapters, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
