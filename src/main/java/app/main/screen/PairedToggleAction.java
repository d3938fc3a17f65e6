/*
 * A no-argument callback that opens either a movie or a series item using five shared states
 * captured at construction; which of the two is fixed by the id.
 */
package app.main.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class PairedToggleAction implements Function0 {
    public final int actionId;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public PairedToggleAction(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, int actionId) {
        this.actionId = actionId;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        MutableState fifthState = this.fifthState;
        // Id 0 opens a movie item and every other id opens a series item; both calls take the five
        // states in constructor order with null as the last argument, so swapping states at
        // construction changes what each state receives.
        switch (actionId) {
            case 0:
                MainContent.openMovieItem(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, null);
                break;
            default:
                MainContent.openSeriesItem(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
