package app.vod;

import androidx.media3.common.Tracks;

/** One embedded or attached subtitle track in the subtitle menu: its label, group, index in the group, and whether it is selected. */
public final class SubtitleTrackOption {
    public final String label;
    public final Tracks.Group group;
    public final int trackIndex;
    public final boolean selected;

    public SubtitleTrackOption(String label, Tracks.Group group, int trackIndex, boolean selected) {
        this.label = label;
        this.group = group;
        this.trackIndex = trackIndex;
        this.selected = selected;
    }
}
