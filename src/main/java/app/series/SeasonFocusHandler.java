/*
 * Focus-change listener. It mirrors whether the node is focused into a state holder. When focus
 * arrives while the handler is active and no episode holds focus, it logs the season and index and
 * then runs onFocusReady.
 */
package app.series;

import android.util.Log;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonFocusHandler implements Function1 {
    public final boolean isActive;
    public final boolean isEpisodeFocused;
    public final Integer seasonNumber;
    public final Integer episodeIndex;
    public final Function0 onFocusReady;
    public final MutableState focusState;

    public SeasonFocusHandler(boolean isActive, boolean isEpisodeFocused, Integer seasonNumber, Integer episodeIndex, Function0 onFocusReady, MutableState focusState) {
        this.isActive = isActive;
        this.isEpisodeFocused = isEpisodeFocused;
        this.seasonNumber = seasonNumber;
        this.episodeIndex = episodeIndex;
        this.onFocusReady = onFocusReady;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object event) {
        FocusState state = (FocusState) event;
        Intrinsics.checkNotNullParameter(state, "it");
        // Written on every change, whether focus is gained or lost, before the checks below.
        this.focusState.setValue(Boolean.valueOf(state.isFocused()));
        if (state.isFocused() && this.isActive && !this.isEpisodeFocused) {
            Integer num = this.seasonNumber;
            // The log line needs both numbers; if either is null only the log is skipped, and the
            // callback still runs.
            if (num != null && this.episodeIndex != null) {
                Log.d("QSAI_SEASON", "FOCUS season=" + num + " index=" + this.episodeIndex);
            }
            // Runs only for a focused event with isActive true and isEpisodeFocused false.
            this.onFocusReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
