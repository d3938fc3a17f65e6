/*
 * Reacts to a poster click in a row by recording the clicked movie and index, then starting
 * playback. It calls cancelPreview with "movie_click" and writes false to the overlay and hero
 * states. It stores the index in indexState and lazyListState and the movie in movieState and
 * selectedMovieState. Finally it calls VodScreenKt.launchVodPlayer with the captured title,
 * subtitle, context, scope and player states plus the clicked movie.
 */
package app.vod;

import app.catalog.VodItem;
import android.content.Context;

public final class MovieClickHandler implements d4.e_2 {
    public final K.a0_2 focusState;
    public final K.a0_2 focusKeyState;
    public final K.a0_2 overlayState;
    public final K.a0_2 heroState;
    public final K.a0_2 indexState;
    public final K.a0_2 movieState;
    public final K.a0_2 lazyListState;
    public final K.a0_2 selectedMovieState;
    public final String titleText;
    public final String subtitleText;
    public final Context context;
    public final n4.A_2 scope;
    public final K.a0_2 resumeState;
    public final K.a0_2 progressState;
    public final K.a0_2 durationState;
    public final K.a0_2 playerState;
    public final K.a0_2 launchState;

    public MovieClickHandler(
            K.a0_2 focusState,
            K.a0_2 focusKeyState,
            K.a0_2 overlayState,
            K.a0_2 heroState,
            K.a0_2 indexState,
            K.a0_2 movieState,
            K.a0_2 lazyListState,
            K.a0_2 selectedMovieState,
            String titleText,
            String subtitleText,
            Context context,
            n4.A_2 scope,
            K.a0_2 resumeState,
            K.a0_2 progressState,
            K.a0_2 durationState,
            K.a0_2 playerState,
            K.a0_2 launchState) {
        this.focusState = focusState;
        this.focusKeyState = focusKeyState;
        this.overlayState = overlayState;
        this.heroState = heroState;
        this.indexState = indexState;
        this.movieState = movieState;
        this.lazyListState = lazyListState;
        this.selectedMovieState = selectedMovieState;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.context = context;
        this.scope = scope;
        this.resumeState = resumeState;
        this.progressState = progressState;
        this.durationState = durationState;
        this.playerState = playerState;
        this.launchState = launchState;
    }

    @Override
    public final Object f(Object index, Object movie) {
        int i = ((Number) index).intValue();
        VodItem vod = (VodItem) movie;
        e4.j_2.e(vod, "movie");
        K.a0_2 focusKey = this.focusKeyState;
        VodScreenKt.cancelPreview(this.focusState, focusKey, "movie_click");
        Boolean falseValue = Boolean.FALSE;
        this.overlayState.setValue(falseValue);
        K.a0_2 heroState = this.heroState;
        // heroState is the same holder later passed to launchVodPlayer, so that call sees it
        // already set to false.
        heroState.setValue(falseValue);
        this.indexState.setValue(i);
        this.movieState.setValue(vod);
        // lazyListState goes through setIntValue with the raw index, while indexState takes the
        // boxed value through setValue. Both hold i after this step.
        VodScreenKt.setIntValue(this.lazyListState, i);
        K.a0_2 selectedMovieState = this.selectedMovieState;
        // selectedMovieState is written before launchVodPlayer runs and is passed to it, so that
        // call finds the clicked movie there as well as in its last argument.
        selectedMovieState.setValue(vod);
        U.v.y("VOD movie poster clicked, launching player: movieId=", vod.id, "APP_VOD");
        // Argument order matters here: titleText and subtitleText go first, and focusState and
        // focusKey stay paired as in the cancelPreview call above.
        VodScreenKt.launchVodPlayer(
                this.titleText,
                this.subtitleText,
                this.context,
                this.scope,
                this.resumeState,
                selectedMovieState,
                this.progressState,
                this.durationState,
                this.focusState,
                focusKey,
                heroState,
                this.playerState,
                this.launchState,
                vod);
        return Q3.o_2.a;
    }
}
