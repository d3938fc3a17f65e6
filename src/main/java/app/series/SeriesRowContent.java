/*
 * Wraps an episode row's data as a two-argument composable callback. It holds the Episode, its
 * TmdbEpisodeMetadata, the title and subtitle text, three timestamps, two styles and click and
 * long-click actions. On each call it forwards them with the composer to E4.d_2.e.
 */
package app.series;

import app.catalog2.Episode;
import app.metadata.TmdbEpisodeMetadata;

public final class SeriesRowContent implements d4.e_2 {
    /**
     * The field named series holds an Episode, and episodeList holds a single TmdbEpisodeMetadata;
     * both go to the callee in that order.
     */
    public final Episode series;
    public final TmdbEpisodeMetadata episodeList;
    public final String title;
    public final String subtitle;
    public final long releaseTime;
    public final long lastWatchedTime;
    public final long addedTime;
    public final b0.p_2 titleStyle;
    public final b0.p_2 subtitleStyle;
    public final d4.a_2 onClick;
    public final d4.a_2 onLongClick;
    /**
     * Composer flag word supplied by the caller and adjusted in f before use.
     */
    public final int changedFlags;

    public SeriesRowContent(Episode series, TmdbEpisodeMetadata episodeList, String title, String subtitle, long releaseTime, long lastWatchedTime, long addedTime, b0.p_2 titleStyle, b0.p_2 subtitleStyle, d4.a_2 onClick, d4.a_2 onLongClick, int changedFlags) {
        this.series = series;
        this.episodeList = episodeList;
        this.title = title;
        this.subtitle = subtitle;
        this.releaseTime = releaseTime;
        this.lastWatchedTime = lastWatchedTime;
        this.addedTime = addedTime;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object first, Object second) {
        K.p_2 composer = (K.p_2) first;
        ((Number) second).intValue();
        // changedFlags gets its lowest bit set before K.d_2.Z, so 0 becomes 1 and 4 becomes 5; the
        // second argument is not used.
        E4.d_2.e(this.series, this.episodeList, this.title, this.subtitle, this.releaseTime, this.lastWatchedTime, this.addedTime, this.titleStyle, this.subtitleStyle, this.onClick, this.onLongClick, composer, K.d_2.Z(this.changedFlags | 1));
        return Q3.o_2.a;
    }
}
