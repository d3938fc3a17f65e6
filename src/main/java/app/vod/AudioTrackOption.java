/*
 * Immutable value holding one audio-track choice: a display label, a media3 Tracks.Group, an index
 * and a selected flag. Equality, hashing and the text form all cover the same four fields, so two
 * options built from equal inputs compare equal and hash alike.
 */
package app.vod;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Tracks;

public final class AudioTrackOption {
    public final String label;
    public final Tracks.Group group;
    public final int trackIndex;
    public final boolean selected;

    public AudioTrackOption(String label, Tracks.Group group, int trackIndex, boolean selected) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.group = group;
        this.trackIndex = trackIndex;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioTrackOption)) {
            return false;
        }
        AudioTrackOption otherOpt = (AudioTrackOption) other;
        if (!Intrinsics.areEqual(this.label, otherOpt.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, otherOpt.group)) {
            return false;
        }
        if (this.trackIndex != otherOpt.trackIndex) {
            return false;
        }
        return this.selected == otherOpt.selected;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31; Integer.hashCode returns
        // trackIndex itself, and Boolean.hashCode gives 1231 for true and 1237 for false, so
        // selected=true adds 1231 after the final multiply.
        int a = (Integer.hashCode(this.trackIndex) + (this.group.hashCode() + (this.label.hashCode() * 31)) * 31) * 31;
        return Boolean.hashCode(this.selected) + a;
    }

    @Override
    public final String toString() {
        return "AudioTrackOption(label=" + this.label + ", group=" + this.group + ", trackIndex=" + this.trackIndex + ", selected=" + this.selected + ")";
    }
}
