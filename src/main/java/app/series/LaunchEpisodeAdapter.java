/*
 * Wraps a launchEpisode call as a one-argument function object. The constructor captures the
 * series item, a context, a scope, six K.a0_2 values and the series id and title. Each call to a
 * passes all of them, together with the Episode it receives, to E4.d_2.launchEpisode. No captured
 * value changes after construction, so repeated calls always reuse the same captured values.
 */
package app.series;

import android.content.Context;

import app.catalog2.Episode;
import app.catalog2.SeriesItem;

public final class LaunchEpisodeAdapter extends e4.h_2 implements d4.c_2 {
    public final Context context;
    public final s4.d_2 scope;
    public final K.a0_2 seasonState;
    public final K.a0_2 episodeState;
    public final K.a0_2 playingState;
    public final K.a0_2 loadingState;
    public final K.a0_2 errorState;
    public final String seriesId;
    public final String seriesTitle;
    public final K.a0_2 pendingState;
    public final SeriesItem repository;

    public LaunchEpisodeAdapter(SeriesItem repository, Context context, s4.d_2 scope, K.a0_2 seasonState, K.a0_2 episodeState, K.a0_2 playingState, K.a0_2 loadingState, K.a0_2 errorState, String seriesId, String seriesTitle, K.a0_2 pendingState) {
        // Passes arity 1, a class, the name launchEpisode and a signature string to the
        // superclass; that signature lists parameters in the same order a uses when it forwards
        // them.
        super(1, e4.i.class, "launchEpisode", "SeriesDetailScreen$launchEpisode(Lcom/quaratix/tv/core/series/SeriesItem;Landroid/content/Context;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Lcom/quaratix/tv/core/series/Episode;)V", 0);
        this.repository = repository;
        this.context = context;
        this.scope = scope;
        this.seasonState = seasonState;
        this.episodeState = episodeState;
        this.playingState = playingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.seriesId = seriesId;
        this.seriesTitle = seriesTitle;
        this.pendingState = pendingState;
    }

    /**
     * Casts the argument to Episode, so an argument of any other type fails with
     * ClassCastException before launchEpisode runs. The captured fields are then forwarded in
     * constructor order, followed by the episode.
     */
    @Override
    public final Object a(Object obj) {
        Episode p0 = (Episode) obj;
        e4.j_2.e(p0, "p0");
        String seriesTitle = this.seriesTitle;
        K.a0_2 pendingState = this.pendingState;
        E4.d_2.launchEpisode(this.repository, this.context, this.scope, this.seasonState, this.episodeState, this.playingState, this.loadingState, this.errorState, this.seriesId, seriesTitle, pendingState, p0);
        return Q3.o_2.a;
    }
}
