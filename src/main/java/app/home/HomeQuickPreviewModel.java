/*
 * Immutable value for a quick-preview panel of a movie. It holds the title, poster URL, meta and
 * overview text, the poster position to restore, the movie item and key, and the play callback.
 * equals, hashCode and toString each cover all eight fields, so two models match only when every
 * field is equal, the callback included.
 */
package app.home;

import app.catalog.VodItem;
import app.catalog2.LogStringHelper;
import app.util.LogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HomeQuickPreviewModel {
    public final String title;
    public final String posterUrl;
    public final String meta;
    public final String overview;
    public final MainHomePosterRestoreTarget restoreTarget;
    public final VodItem movie;
    public final String movieKey;
    public final Function0 onPlay;

    /**
     * Only title and restoreTarget are null-checked; posterUrl, meta, overview, movie and movieKey
     * may be null, and equals and hashCode handle those nulls.
     */
    public HomeQuickPreviewModel(String title, String posterUrl, String meta, String overview, MainHomePosterRestoreTarget restoreTarget, VodItem movie, String movieKey, Function0 onPlay) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(restoreTarget, "restoreTarget");
        this.title = title;
        this.posterUrl = posterUrl;
        this.meta = meta;
        this.overview = overview;
        this.restoreTarget = restoreTarget;
        this.movie = movie;
        this.movieKey = movieKey;
        this.onPlay = onPlay;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeQuickPreviewModel)) {
            return false;
        }
        HomeQuickPreviewModel homeQuickPreviewModel = (HomeQuickPreviewModel) obj;
        // Fields are compared in declaration order with a null-tolerant equality; onPlay is
        // compared by its own equals, so models holding different callback objects are unequal
        // unless that equals says otherwise.
        if (!Intrinsics.areEqual(this.title, homeQuickPreviewModel.title) || !Intrinsics.areEqual(this.posterUrl, homeQuickPreviewModel.posterUrl) || !Intrinsics.areEqual(this.meta, homeQuickPreviewModel.meta) || !Intrinsics.areEqual(this.overview, homeQuickPreviewModel.overview) || !Intrinsics.areEqual(this.restoreTarget, homeQuickPreviewModel.restoreTarget) || !Intrinsics.areEqual(this.movie, homeQuickPreviewModel.movie) || !Intrinsics.areEqual(this.movieKey, homeQuickPreviewModel.movieKey) || !Intrinsics.areEqual(this.onPlay, homeQuickPreviewModel.onPlay)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field's hash is added and the running sum is multiplied by 31 before the next
        // field, so field order matters; a null optional field adds 0.
        int hashCode = this.title.hashCode() * 31;
        String posterUrl = this.posterUrl;
        int i = 0;
        int hashCode2 = (hashCode + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String meta = this.meta;
        int hashCode3 = (hashCode2 + (meta == null ? 0 : meta.hashCode())) * 31;
        String overview = this.overview;
        int hashCode4 = (this.restoreTarget.hashCode() + ((hashCode3 + (overview == null ? 0 : overview.hashCode())) * 31)) * 31;
        VodItem movie = this.movie;
        int hashCode5 = (hashCode4 + (movie == null ? 0 : movie.hashCode())) * 31;
        String movieKey = this.movieKey;
        if (movieKey != null) {
            i = movieKey.hashCode();
        }
        // onPlay is dereferenced here without a null check, so hashing needs a non-null callback
        // even though the constructor does not check it.
        return this.onPlay.hashCode() + ((hashCode5 + i) * 31);
    }

    public final String toString() {
        String title = this.title;
        String posterUrl = this.posterUrl;
        String meta = this.meta;
        String overview = this.overview;
        MainHomePosterRestoreTarget restoreTarget = this.restoreTarget;
        VodItem movie = this.movie;
        String movieKey = this.movieKey;
        Function0 onPlay = this.onPlay;
        // The first fields are joined through the helper calls and the rest are appended directly,
        // so a null movie or movieKey prints as null.
        StringBuilder builder = LogStringHelper.concatFive("HomeQuickPreviewModel(title=", title, ", posterUrl=", posterUrl, ", meta=");
        LogUtils.appendFour(builder, meta, ", overview=", overview, ", restoreTarget=");
        builder.append(restoreTarget);
        builder.append(", movie=");
        builder.append(movie);
        builder.append(", movieKey=");
        builder.append(movieKey);
        builder.append(", onPlay=");
        builder.append(onPlay);
        builder.append(")");
        return builder.toString();
    }
}
