package app.main.screen;

import K.a0_2;

/**
 * actionId 0 opens a movie item and any other value opens a series item. Both pass the five states
 * in the same order with a null last argument.
 */
public final class PairedToggleAction implements d4.a_2 {
    public final int actionId;
    public final a0_2 firstState;
    public final a0_2 secondState;
    public final a0_2 thirdState;
    public final a0_2 fourthState;
    public final a0_2 fifthState;

    public PairedToggleAction(a0_2 firstState, a0_2 secondState, a0_2 thirdState, a0_2 fourthState, a0_2 fifthState, int actionId) {
        this.actionId = actionId;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object b() {
        int actionId = this.actionId;
        a0_2 fifthState = this.fifthState;
        switch (actionId) {
            case 0:
                MainContent.openMovieItem(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, null);
                break;
            default:
                MainContent.openSeriesItem(this.firstState, this.secondState, this.thirdState, this.fourthState, fifthState, null);
                break;
        }
        return Q3.o_2.a;
    }
}
