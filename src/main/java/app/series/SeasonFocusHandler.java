package app.series;

import android.util.Log;

/**
 * Copies the value of state.b() into focusState on every event. It calls onFocusReady only when
 * b() is true, the handler is active and no episode is focused.
 */
public final class SeasonFocusHandler implements d4.c_2 {
    public final boolean isActive;
    public final boolean isEpisodeFocused;
    public final Integer seasonNumber;
    public final Integer episodeIndex;
    public final d4.a_2 onFocusReady;
    public final K.a0_2 focusState;

    public SeasonFocusHandler(boolean isActive, boolean isEpisodeFocused, Integer seasonNumber, Integer episodeIndex, d4.a_2 onFocusReady, K.a0_2 focusState) {
        this.isActive = isActive;
        this.isEpisodeFocused = isEpisodeFocused;
        this.seasonNumber = seasonNumber;
        this.episodeIndex = episodeIndex;
        this.onFocusReady = onFocusReady;
        this.focusState = focusState;
    }

    @Override
    public final Object a(Object event) {
        b0.s_2 state = (b0.s_2) event;
        e4.j_2.e(state, "it");
        // This write happens before the gating check, so a false value is recorded as well.
        this.focusState.setValue(Boolean.valueOf(state.b()));
        if (state.b() && this.isActive && !this.isEpisodeFocused) {
            Integer num = this.seasonNumber;
            // Logging needs both numbers, but onFocusReady still runs when either one is null.
            if (num != null && this.episodeIndex != null) {
                Log.d("QSAI_SEASON", "FOCUS season=" + num + " index=" + this.episodeIndex);
            }
            this.onFocusReady.b();
        }
        return Q3.o_2.a;
    }
}
