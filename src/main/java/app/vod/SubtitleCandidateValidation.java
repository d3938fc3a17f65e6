/*
 * Immutable record pairing an ExternalSubtitleResult with a SubtitleQuality, an accepted flag, a
 * nullable reason string and an int score. equals, hashCode and toString all cover the five
 * fields, so records compare by content.
 */
package app.vod;

import app.subtitle.ExternalSubtitleResult;
import e4.Intrinsics;

public final class SubtitleCandidateValidation {
    public final ExternalSubtitleResult result;
    public final SubtitleQuality quality;
    public final boolean accepted;
    public final String rejectionReason;
    public final int confidenceScore;

    public SubtitleCandidateValidation(ExternalSubtitleResult result, SubtitleQuality quality, boolean accepted, String rejectionReason, int confidenceScore) {
        Intrinsics.e(result, "result");
        this.result = result;
        this.quality = quality;
        this.accepted = accepted;
        this.rejectionReason = rejectionReason;
        this.confidenceScore = confidenceScore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SubtitleCandidateValidation) {
            SubtitleCandidateValidation that = (SubtitleCandidateValidation) other;
            // Fields are compared in the order result, quality, accepted, reason, score, stopping
            // at the first difference.
            return Intrinsics.a(this.result, that.result) && this.quality.equals(that.quality) && this.accepted == that.accepted && Intrinsics.a(this.rejectionReason, that.rejectionReason) && this.confidenceScore == that.confidenceScore;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int r = ((this.quality.hashCode() + (this.result.hashCode() * 31)) * 31 + Boolean.hashCode(this.accepted)) * 31;
        String str = this.rejectionReason;
        // A null rejectionReason contributes 0, then the sum is multiplied by 31 and
        // confidenceScore is added. For example, with r = 10, a null reason and score 5, the
        // result is (10 + 0) * 31 + 5 = 315.
        return Integer.hashCode(this.confidenceScore) + ((r + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SubtitleCandidateValidation(result=" + this.result + ", quality=" + this.quality + ", accepted=" + this.accepted + ", rejectionReason=" + this.rejectionReason + ", confidenceScore=" + this.confidenceScore + ")";
    }
}
