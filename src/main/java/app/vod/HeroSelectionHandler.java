/*
 * Handles choosing a movie in the browse overlay by index. It calls cancelPreview, hides the
 * overlay and shows the hero area. It then stores the movie and a bounded index in the hero,
 * selection, focus and last-movie states, and writes false to dismissState.
 */
package app.vod;

import app.catalog.VodItem;
import android.util.Log;

import java.util.List;

public final class HeroSelectionHandler implements d4.e_2 {
    public final K.a0_2 heroState;
    public final K.a0_2 focusState;
    public final K.a0_2 overlayVisible;
    public final K.a0_2 heroVisible;
    public final K.a0_2 heroRowsState;
    public final K.a0_2 heroIndexState;
    public final K.a0_2 selectedMovieState;
    public final K.a0_2 focusIndexState;
    public final K.a0_2 lastMovieState;
    public final K.a0_2 dismissState;

    public HeroSelectionHandler(
            K.a0_2 heroState,
            K.a0_2 focusState,
            K.a0_2 overlayVisible,
            K.a0_2 heroVisible,
            K.a0_2 heroRowsState,
            K.a0_2 heroIndexState,
            K.a0_2 selectedMovieState,
            K.a0_2 focusIndexState,
            K.a0_2 lastMovieState,
            K.a0_2 dismissState) {
        this.heroState = heroState;
        this.focusState = focusState;
        this.overlayVisible = overlayVisible;
        this.heroVisible = heroVisible;
        this.heroRowsState = heroRowsState;
        this.heroIndexState = heroIndexState;
        this.selectedMovieState = selectedMovieState;
        this.focusIndexState = focusIndexState;
        this.lastMovieState = lastMovieState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object f(Object index, Object movie) {
        int i = ((Integer) index).intValue();
        VodItem vod = (VodItem) movie;
        e4.j_2.e(vod, "movie");
        VodScreenKt.cancelPreview(heroState, focusState, "browse_movie_selected");
        Boolean falseValue = Boolean.FALSE;
        overlayVisible.setValue(falseValue);
        heroVisible.setValue(Boolean.TRUE);
        List heroRows = (List) heroRowsState.getValue();
        // The upper bound is the last index of heroRows, raised to 0 so the bounds stay ordered
        // for an empty list. Example: 5 rows give 4 and 0 rows give 0. That bound, 0 and i go to
        // b4.b_2.w.
        int size = heroRows.size() - 1;
        if (size < 0) {
            size = 0;
        }
        Integer clampedIndex = Integer.valueOf(b4.b_2.w(i, 0, size));
        heroIndexState.setValue(clampedIndex);
        selectedMovieState.setValue(vod);
        // heroIndexState and focusIndexState both get the same result, while the log below still
        // reports the unbounded i.
        VodScreenKt.setIntValue(focusIndexState, clampedIndex.intValue());
        lastMovieState.setValue(vod);
        dismissState.setValue(falseValue);
        Log.d("APP_VOD", "browse overlay closed with hero selection: movieId=" + vod.id + " index=" + i);
        return Q3.o_2.a;
    }
}
