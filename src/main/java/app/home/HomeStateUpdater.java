/*
 * Turns a chosen movie or series item into a HomeQuickPreviewModel and stores it in the shared
 * uiState, which replaces the current quick preview. Mode 0 expects a VodItem and mode 1 a
 * SeriesItem; in both, the second argument is a MainHomePosterRestoreTarget. Text fields are
 * trimmed, and blank optional values become null or fall back to the category name. The stored
 * continuation, the item and the category are wrapped in a DeferredAction whose last argument is 2
 * for movies and 3 for series.
 */
package app.home;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import app.portal.DeferredAction;
import app.util.ListUtils;
import app.util.StringUtils;
import java.util.List;

public final class HomeStateUpdater implements d4.e_2 {
    public final int mode;
    /**
     * The category the item came from; it may be null, and both modes check for that.
     */
    public final MainCategoryTarget lastChannel;
    public final d4.e_2 continuation;
    public final K.a0_2 uiState;

    public HomeStateUpdater(K.a0_2 uiState, MainCategoryTarget mainCategoryTarget, d4.e_2 continuation, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.lastChannel = mainCategoryTarget;
        this.continuation = continuation;
    }

    @Override
    public final Object f(Object item, Object restoreTarget) {
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 mutableState = this.uiState;
        MainCategoryTarget mainCategoryTarget = this.lastChannel;
        d4.e_2 action = this.continuation;
        switch (this.mode) {
            case 0: {
                VodItem vodItem = (VodItem) item;
                MainHomePosterRestoreTarget posterRestoreTarget = (MainHomePosterRestoreTarget) restoreTarget;
                List defaultStyle = RailComposables.defaultStyle;
                String portalKey = StringUtils.trim(vodItem.portalKey).toString();
                String id = StringUtils.trim(vodItem.id).toString();
                String name = vodItem.name;
                // The preview key joins the trimmed portal key, id and name with "|"; for example,
                // " p1 ", "42" and " Heat " give "p1|42|Heat".
                String previewKey = portalKey + "|" + id + "|" + StringUtils.trim(name).toString();
                String title = StringUtils.trim(name).toString();
                String posterUrl = vodItem.posterUrl;
                String poster = null;
                if (posterUrl != null) {
                    String trimmedPoster = StringUtils.trim(posterUrl).toString();
                    // A poster URL that is blank after trimming is treated as no poster.
                    poster = StringUtils.isBlank(trimmedPoster) ? null : trimmedPoster;
                }
                String categoryLine = null;
                // The category line is shown only when the target exists and its name is non-blank
                // after trimming; otherwise it stays null.
                if (mainCategoryTarget != null) {
                    String categoryName = mainCategoryTarget.categoryName;
                    if (categoryName != null) {
                        String trimmedCategory = StringUtils.trim(categoryName).toString();
                        if (!StringUtils.isBlank(trimmedCategory)) {
                            categoryLine = trimmedCategory;
                        }
                    }
                }
                // A movie preview has no plot line, but it does carry the VodItem and the preview
                // key.
                mutableState.setValue(new HomeQuickPreviewModel(title, poster, categoryLine, null, posterRestoreTarget, vodItem, previewKey, new DeferredAction(action, vodItem, mainCategoryTarget, 2)));
                return unit;
            }
            default: {
                SeriesItem seriesItem = (SeriesItem) item;
                MainHomePosterRestoreTarget posterRestoreTarget = (MainHomePosterRestoreTarget) restoreTarget;
                String year = null;
                String releaseDate = seriesItem.releaseDate;
                if (releaseDate != null) {
                    String trimmedDate = StringUtils.trim(releaseDate).toString();
                    // The year is the first four characters of the trimmed release date; for
                    // example, "2019-05-01" gives "2019", while a date shorter than four
                    // characters gives no year.
                    if (trimmedDate.length() >= 4) {
                        year = StringUtils.take(trimmedDate, 4);
                    }
                }
                String rating = seriesItem.rating;
                String trimmedRating = null;
                if (rating != null) {
                    String ratingText = StringUtils.trim(rating).toString();
                    if (!StringUtils.isBlank(ratingText)) {
                        trimmedRating = ratingText;
                    }
                }
                String title = StringUtils.trim(seriesItem.name).toString();
                String posterUrl = seriesItem.posterUrl;
                String poster = null;
                if (posterUrl != null) {
                    String trimmedPoster = StringUtils.trim(posterUrl).toString();
                    if (!StringUtils.isBlank(trimmedPoster)) {
                        poster = trimmedPoster;
                    }
                }
                // The year and rating are joined with a bullet separator.
                String detailLine = ListUtils.joinToString(R3.n_2.s0(new String[]{year, trimmedRating}), " \u2022 ", null, null, null, 62);
                // A blank detail line falls back to the trimmed category name, or to "" when there
                // is no category name. Unlike the movie path, this trimmed name is not checked for
                // blankness.
                if (StringUtils.isBlank(detailLine)) {
                    String categoryName;
                    if (mainCategoryTarget != null && (categoryName = mainCategoryTarget.categoryName) != null) {
                        detailLine = StringUtils.trim(categoryName).toString();
                    } else {
                        detailLine = null;
                    }
                    if (detailLine == null) {
                        detailLine = "";
                    }
                }
                String plotLine = null;
                String plot = seriesItem.plot;
                if (plot != null) {
                    String trimmedPlot = StringUtils.trim(plot).toString();
                    if (!StringUtils.isBlank(trimmedPlot)) {
                        plotLine = trimmedPlot;
                    }
                }
                // A series preview carries the plot but no VOD item and no preview key.
                mutableState.setValue(new HomeQuickPreviewModel(title, poster, detailLine, plotLine, posterRestoreTarget, null, null, new DeferredAction(action, seriesItem, mainCategoryTarget, 3)));
                return unit;
            }
        }
    }
}
