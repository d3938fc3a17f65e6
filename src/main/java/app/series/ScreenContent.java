/*
 * Bundles everything the series screen call needs: series info, a SeriesItem, mode and width ints,
 * an Episode, episode, series and season metadata, four colour longs, two styles, back and retry
 * callbacks, a state holder and a loading flag. f forwards all of these unchanged, in constructor
 * order, to SeriesScreensKt.q with the p_2 argument and an int flag, and returns Q3.o_2.a. The
 * trailing int constructor argument is not kept.
 */
package app.series;

import app.catalog2.Episode;
import app.catalog2.SeriesInfo;
import app.catalog2.SeriesItem;
import app.metadata.SeasonMetadata;
import app.metadata.SeriesMetadata;
import app.metadata.TmdbEpisodeMetadata;
import app.screens.SeriesScreensKt;

public final class ScreenContent implements d4.e_2 {
    public final SeriesInfo info;
    public final SeriesItem loadState;
    /**
     * Passed to q as given; no range check is made here.
     */
    public final int mode;
    public final int width;
    public final Episode source;
    public final TmdbEpisodeMetadata config;
    public final SeriesMetadata options;
    public final SeasonMetadata sort;
    public final long primary;
    public final long secondary;
    public final long background;
    public final long border;
    public final b0.p_2 titleStyle;
    public final b0.p_2 bodyStyle;
    public final d4.a_2 onBack;
    public final d4.e_2 onRetry;
    public final K.a0_2 value;
    public final boolean loading;

    public ScreenContent(
            SeriesInfo info,
            SeriesItem loadState,
            int mode,
            int width,
            Episode source,
            TmdbEpisodeMetadata config,
            SeriesMetadata options,
            SeasonMetadata sort,
            long primary,
            long secondary,
            long background,
            long border,
            b0.p_2 titleStyle,
            b0.p_2 bodyStyle,
            d4.a_2 onBack,
            d4.e_2 onRetry,
            K.a0_2 state,
            boolean loading,
            int i) {
        this.info = info;
        this.loadState = loadState;
        this.mode = mode;
        this.width = width;
        this.source = source;
        this.config = config;
        this.options = options;
        this.sort = sort;
        this.primary = primary;
        this.secondary = secondary;
        this.background = background;
        this.border = border;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.onBack = onBack;
        this.onRetry = onRetry;
        // The constructor parameter is named state but is stored in value. q receives it in the
        // same position, between onRetry and loading.
        this.value = state;
        this.loading = loading;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        K.p_2 composer = (K.p_2) p1;
        ((Number) p2).intValue();
        // The flag depends only on the constant 905969665, so it is the same on every call.
        int changed = K.d_2.Z(905969665);
        SeriesScreensKt.q(info, loadState, mode, width, source, config, options, sort, primary, secondary, background, border, titleStyle, bodyStyle, onBack, onRetry, value, loading, composer, changed);
        return Q3.o_2.a;
    }
}
