/*
 * Immutable pair of a timestamp string and cue text, with content-based equals, hashCode and
 * toString. Only timestamp is null-checked on construction.
 */
package app.vod;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleCuePreview {
    public final String timestamp;
    public final String text;

    public SubtitleCuePreview(String timestamp, String text) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.timestamp = timestamp;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleCuePreview)) {
            return false;
        }
        SubtitleCuePreview that = (SubtitleCuePreview) other;
        if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, that.text);
    }

    @Override
    public final int hashCode() {
        // The hash is timestamp's hash times 31 plus text's hash. For example, timestamp "a" (97)
        // and text "b" (98) give 97 * 31 + 98 = 3105.
        return this.text.hashCode() + (this.timestamp.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SubtitleCuePreview(timestamp=" + this.timestamp + ", text=" + this.text + ")";
    }
}
