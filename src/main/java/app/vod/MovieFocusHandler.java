/*
 * Reacts to a movie in one category row gaining focus. When returnFlagState holds true, the event
 * is only logged and no state changes. Otherwise it sets autoFocusState, calls cancelPreview and
 * syncs the focused-row labels with this row. It also requests a scroll when the list's current
 * row differs from rowIndex, and brings two index and movie state pairs in line with the focused
 * position. Each write is skipped when the state already holds the value.
 */
package app.vod;

import app.catalog.VodCategory;
import app.catalog.VodItem;
import app.series.SuspendCallAdapter;

public final class MovieFocusHandler implements d4.e_2 {
    public final VodCategory row;
    public final int rowIndex;
    public final y.v lazyListState;
    public final n4.A_2 scope;
    public final K.a0_2 returnFlagState;
    public final K.a0_2 autoFocusState;
    public final K.a0_2 focusState;
    public final K.a0_2 focusKey;
    public final K.a0_2 focusedTitleState;
    public final K.a0_2 focusedSubtitleState;
    public final K.a0_2 focusedIdState;
    public final K.a0_2 indexState;
    public final K.a0_2 movieState;
    public final K.a0_2 indexState2;
    public final K.a0_2 movieState2;

    public MovieFocusHandler(
            VodCategory row,
            int rowIndex,
            y.v lazyListState,
            n4.A_2 scope,
            K.a0_2 returnFlagState,
            K.a0_2 autoFocusState,
            K.a0_2 focusState,
            K.a0_2 focusKey,
            K.a0_2 focusedTitleState,
            K.a0_2 focusedSubtitleState,
            K.a0_2 focusedIdState,
            K.a0_2 indexState,
            K.a0_2 movieState,
            K.a0_2 indexState2,
            K.a0_2 movieState2) {
        this.row = row;
        this.rowIndex = rowIndex;
        this.lazyListState = lazyListState;
        this.scope = scope;
        this.returnFlagState = returnFlagState;
        this.autoFocusState = autoFocusState;
        this.focusState = focusState;
        this.focusKey = focusKey;
        this.focusedTitleState = focusedTitleState;
        this.focusedSubtitleState = focusedSubtitleState;
        this.focusedIdState = focusedIdState;
        this.indexState = indexState;
        this.movieState = movieState;
        this.indexState2 = indexState2;
        this.movieState2 = movieState2;
    }

    @Override
    public final Object f(Object index, Object movie) {
        int i = ((Number) index).intValue();
        VodItem vod = (VodItem) movie;
        e4.j_2.e(vod, "movie");
        m4.f_2 regex = VodScreenKt.arabicPattern;
        Boolean bool = (Boolean) this.returnFlagState.getValue();
        // returnFlagState is only read here, never cleared, so focus events keep being ignored
        // until it holds false again.
        if (bool.booleanValue()) {
            U.v.y("ignored automatic row focus after browse return: movieId=", vod.id, "APP_VOD");
        } else {
            this.autoFocusState.setValue(Boolean.TRUE);
            K.a0_2 focusKey = this.focusKey;
            VodScreenKt.cancelPreview(this.focusState, focusKey, "movie_focus");
            K.a0_2 focusedTitle = this.focusedTitleState;
            String focusedName = (String) focusedTitle.getValue();
            VodCategory category = this.row;
            String categoryName = category.name;
            // Title and subtitle change together, and only when the stored title differs from the
            // row name. A title that already matches leaves the subtitle as it is, even if the
            // subtitle holds another id.
            if (!e4.j_2.a(focusedName, categoryName)) {
                focusedTitle.setValue(categoryName);
                this.focusedSubtitleState.setValue(category.id);
            }
            K.a0_2 focusedId = this.focusedIdState;
            // focusedIdState is compared with, and set to, the row's name, not its id.
            if (!e4.j_2.a((String) focusedId.getValue(), categoryName)) {
                focusedId.setValue(categoryName);
            }
            y.v lazyState = this.lazyListState;
            // The row read through lazyState.d.b.g() is compared with this row's position. When
            // they match, no SuspendCallAdapter is built and n4.C_2.r is not called.
            int currentRow = lazyState.d.b.g();
            int targetRow = this.rowIndex;
            // bring the focused row into view
            if (currentRow != targetRow) {
                SuspendCallAdapter scroll = new SuspendCallAdapter(lazyState, targetRow, null, 1);
                n4.C_2.r(this.scope, null, scroll, 3);
            }
            K.a0_2 indexState = this.indexState;
            if (((Number) indexState.getValue()).intValue() != i) {
                indexState.setValue(i);
            }
            K.a0_2 movieState = this.movieState;
            VodItem lastMovie = (VodItem) movieState.getValue();
            // Movies are compared with sameKey, so a different object with the same key is not
            // written again.
            if (!VodScreenKt.sameKey(lastMovie, vod)) {
                movieState.setValue(vod);
            }
            // The second pair gets the same index and movie under the same checks, so after this
            // step both pairs hold i and vod.
            K.a0_2 indexState2 = this.indexState2;
            if (((Number) indexState2.getValue()).intValue() != i) {
                indexState2.setValue(i);
            }
            K.a0_2 movieState2 = this.movieState2;
            VodItem lastMovie2 = (VodItem) movieState2.getValue();
            if (!VodScreenKt.sameKey(lastMovie2, vod)) {
                movieState2.setValue(vod);
            }
        }
        return Q3.o_2.a;
    }
}
