package app.vod;

import app.catalog.VodItem;
import android.content.Context;

/**
 * Hides the overlay, then launches the VOD player for the movie selectedMovieState holds when b()
 * runs, not when the task was built. The movie is passed exactly as read, including null.
 */
public final class OverlayResetTask implements d4.a_2 {
    public final int kind;
    public final K.a0_2 overlayState;
    public final K.a0_2 selectedMovieState;
    public final String category;
    public final String title;
    public final Context context;
    public final n4.A_2 scope;
    public final K.a0_2 resumeState;
    public final K.a0_2 progressState;
    public final K.a0_2 durationState;
    public final K.a0_2 focusState;
    public final K.a0_2 focusKeyState;
    public final K.a0_2 heroState;
    public final K.a0_2 playerState;
    public final K.a0_2 launchState;

    /**
     * kind is the last constructor argument, even though it is the first field, so callers pass it
     * after launchState.
     */
    public OverlayResetTask(
            K.a0_2 overlayState,
            K.a0_2 selectedMovieState,
            String category,
            String title,
            Context context,
            n4.A_2 scope,
            K.a0_2 resumeState,
            K.a0_2 progressState,
            K.a0_2 durationState,
            K.a0_2 focusState,
            K.a0_2 focusKeyState,
            K.a0_2 heroState,
            K.a0_2 playerState,
            K.a0_2 launchState,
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
    public final Object b() {
        int kind = this.kind;
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 overlayState = this.overlayState;
        switch (kind) {
            case 0: {
                m4.f_2 regex = VodScreenKt.arabicPattern;
                // The overlay is set to hidden before launchVodPlayer runs, so it is already
                // closed when the launch starts.
                overlayState.setValue(Boolean.FALSE);
                K.a0_2 selectedMovieState = this.selectedMovieState;
                VodItem movie = (VodItem) selectedMovieState.getValue();
                // category and title fill launchVodPlayer's first two string arguments, in that
                // order.
                VodScreenKt.launchVodPlayer(this.category, this.title, this.context, this.scope, this.resumeState, selectedMovieState, this.progressState, this.durationState, this.focusState, this.focusKeyState, this.heroState, this.playerState, this.launchState, movie);
                break;
            }
            default: {
                m4.f_2 regex = VodScreenKt.arabicPattern;
                overlayState.setValue(Boolean.FALSE);
                K.a0_2 selectedMovieState = this.selectedMovieState;
                VodItem movie = (VodItem) selectedMovieState.getValue();
                VodScreenKt.launchVodPlayer(this.category, this.title, this.context, this.scope, this.resumeState, selectedMovieState, this.progressState, this.durationState, this.focusState, this.focusKeyState, this.heroState, this.playerState, this.launchState, movie);
                break;
            }
        }
        return unit;
    }
}
