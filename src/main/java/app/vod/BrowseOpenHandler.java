/*
 * Opens the browse overlay for one category row when method b runs. Given a non-empty movie list,
 * it calls cancelPreview, writes false to flagState, copies the row's name and id into titleState
 * and idState, and hands the list to rowsState. It then picks a starting position from whatever
 * movie selectedMovieState holds, stores it in indexState and sets overlayState to true. An empty
 * list leaves every state untouched.
 */
package app.vod;

import app.catalog.VodCategory;
import app.catalog.VodItem;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public final class BrowseOpenHandler implements d4.a_2 {
    public final List movies;
    public final VodCategory row;
    public final K.a0_2 focusState;
    public final K.a0_2 focusKeyState;
    public final K.a0_2 flagState;
    public final K.a0_2 titleState;
    public final K.a0_2 idState;
    public final K.a0_2 rowsState;
    public final K.a0_2 selectedMovieState;
    public final K.a0_2 indexState;
    public final K.a0_2 overlayState;

    public BrowseOpenHandler(
            List movies,
            VodCategory row,
            K.a0_2 focusState,
            K.a0_2 focusKeyState,
            K.a0_2 flagState,
            K.a0_2 titleState,
            K.a0_2 idState,
            K.a0_2 rowsState,
            K.a0_2 selectedMovieState,
            K.a0_2 indexState,
            K.a0_2 overlayState) {
        this.movies = movies;
        this.row = row;
        this.focusState = focusState;
        this.focusKeyState = focusKeyState;
        this.flagState = flagState;
        this.titleState = titleState;
        this.idState = idState;
        this.rowsState = rowsState;
        this.selectedMovieState = selectedMovieState;
        this.indexState = indexState;
        this.overlayState = overlayState;
    }

    @Override
    public final Object b() {
        List movies = this.movies;
        // With no movies the handler does nothing, so the overlay is never opened over an empty
        // row and no earlier state is cleared.
        if (!movies.isEmpty()) {
            K.a0_2 focusKey = this.focusKeyState;
            VodScreenKt.cancelPreview(this.focusState, focusKey, "browse_open");
            this.flagState.setValue(Boolean.FALSE);
            K.a0_2 titleState = this.titleState;
            VodCategory row = this.row;
            titleState.setValue(row.name);
            this.idState.setValue(row.id);
            this.rowsState.setValue(movies);
            VodItem selectedVod = (VodItem) this.selectedMovieState.getValue();
            // start at the currently selected movie, or at the first one
            int initialIndex = 0;
            // The match uses sameKey rather than object identity, and the loop leaves i at the
            // first match or at -1 when none matches. Example: list [A, B, C] with B selected
            // gives 1, while a selected movie that is not in the list gives -1.
            if (selectedVod != null) {
                Iterator iterator = movies.iterator();
                int i = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (VodScreenKt.sameKey((VodItem) iterator.next(), selectedVod)) {
                        break;
                    }
                    i++;
                }
                Integer index = i;
                // A miss (-1) becomes null, so initialIndex keeps 0 instead of taking a negative
                // position.
                if (i < 0) {
                    index = null;
                }
                if (index != null) {
                    initialIndex = index;
                }
            }
            K.a0_2 indexState = this.indexState;
            VodScreenKt.setIntValue(indexState, initialIndex);
            this.overlayState.setValue(Boolean.TRUE);
            // The log reads the index back from indexState, so it shows what setIntValue stored
            // there.
            Log.d("APP_VOD", "browse overlay opened index=" + ((Number) indexState.getValue()).intValue());
        }
        return Q3.o_2.a;
    }
}
