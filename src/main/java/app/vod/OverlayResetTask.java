/*
 * Closes an overlay and starts playback of the currently selected movie when invoked. Construction
 * only captures the states, strings, context and scope. invoke writes false to overlayState, reads
 * the movie from selectedMovieState at that moment, passes it with everything captured to
 * VodScreenKt_2Kt.launchVodPlayer, and returns Unit.
 */
package app.vod;

import app.catalog.VodItem;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class OverlayResetTask implements Function0 {
    /**
     * Picks the switch branch in invoke, but kind 0 and every other value run the same steps, so
     * the value does not change the outcome.
     */
    public final int kind;
    public final MutableState overlayState;
    public final MutableState selectedMovieState;
    public final String category;
    public final String title;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState resumeState;
    public final MutableState progressState;
    public final MutableState durationState;
    public final MutableState focusState;
    public final MutableState focusKeyState;
    public final MutableState heroState;
    public final MutableState playerState;
    public final MutableState launchState;

    /**
     * kind is the last constructor parameter but the first field assigned, so callers must pass it
     * at the end.
     */
    public OverlayResetTask(
            MutableState overlayState,
            MutableState selectedMovieState,
            String category,
            String title,
            Context context,
            CoroutineScope scope,
            MutableState resumeState,
            MutableState progressState,
            MutableState durationState,
            MutableState focusState,
            MutableState focusKeyState,
            MutableState heroState,
            MutableState playerState,
            MutableState launchState,
            int kind) {
        this.kind = kind;
        this.overlayState = overlayState;
        this.selectedMovieState = selectedMovieState;
        this.category = category;
        this.title = title;
        this.context = context;
        this.scope = scope;
        this.resumeState = resumeState;
        this.progressState = progressState;
        this.durationState = durationState;
        this.focusState = focusState;
        this.focusKeyState = focusKeyState;
        this.heroState = heroState;
        this.playerState = playerState;
        this.launchState = launchState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState overlayState = this.overlayState;
        switch (kind) {
            case 0: {
                // The overlay is set to false before launchVodPlayer is called, so it is already
                // hidden when the player launch runs.
                overlayState.setValue(Boolean.FALSE);
                MutableState selectedMovieState = this.selectedMovieState;
                // The movie is read at invoke time, not at construction, so a selection made after
                // this task was built is the one that gets launched.
                VodItem movie = (VodItem) selectedMovieState.getValue();
                // category goes in the first argument position and title in the second. The
                // remaining states follow in the order they were captured.
                VodScreenKt_2Kt.launchVodPlayer(this.category, this.title, this.context, this.scope, this.resumeState, selectedMovieState, this.progressState, this.durationState, this.focusState, this.focusKeyState, this.heroState, this.playerState, this.launchState, movie);
                break;
            }
            default: {
                overlayState.setValue(Boolean.FALSE);
                MutableState selectedMovieState = this.selectedMovieState;
                VodItem movie = (VodItem) selectedMovieState.getValue();
                VodScreenKt_2Kt.launchVodPlayer(this.category, this.title, this.context, this.scope, this.resumeState, selectedMovieState, this.progressState, this.durationState, this.focusState, this.focusKeyState, this.heroState, this.playerState, this.launchState, movie);
                break;
            }
        }
        return unit;
    }
}
