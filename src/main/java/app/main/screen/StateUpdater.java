/*
 * Function0 that, each time it is invoked, publishes startup-progress values into states: it
 * writes the fixed text, copies the current CountryLoadProgress and CountryBuildProgress from
 * read-only states into their target MutableStates, and then stores a new
 * LiveTvStartupProgressInputs built from three Boolean states, the current LoadingStage and flags
 * fixed at construction. The State values are read at call time, so each call reflects their
 * current contents.
 */
package app.main.screen;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.channels.CountryBuildProgress;
import app.channels.CountryLoadProgress;
import app.channels.LiveTvStartupProgressInputs;
import app.channels.LoadingStage;


public final class StateUpdater implements Function0 {
    public final State buildProgressState;
    public final MutableState buildProgressTarget;
    public final MutableState inputsState;
    public final State loadProgressState;
    public final MutableState loadProgressTarget;
    public final MutableState playerInitState;
    public final State restoringState;
    public final MutableState showOverlayState;
    public final State stageState;
    public final MutableState textState;

    /**
     * The constructor flags and progress values are captured once and reused on every invoke; the
     * two progress values are boxed Floats, so null can be stored.
     */
    public final boolean firstStartupFlag;

    public final Float firstProgress;

    public final Float secondProgress;

    public final boolean fourthStartupFlag;

    public final boolean fifthStartupFlag;

    public final boolean secondStartupFlag;

    public final boolean thirdStartupFlag;

    public final String text;

    /**
     * Parameter order: text, flags one to three, both progress values, flags four and five, then
     * the states; the second and fourth states are read-only sources copied into the third and
     * fifth.
     */
    public StateUpdater(String str, boolean z, boolean z2, boolean z3, Float f, Float f2, boolean z4, boolean z5, MutableState mutableState, State mutableState2, MutableState mutableState3, State mutableState4, MutableState mutableState5, MutableState showOverlay, MutableState playerInit, State restoring, State stage, MutableState mutableState6) {
        this.text = str;
        this.firstStartupFlag = z;
        this.secondStartupFlag = z2;
        this.thirdStartupFlag = z3;
        this.firstProgress = f;
        this.secondProgress = f2;
        this.fourthStartupFlag = z4;
        this.fifthStartupFlag = z5;
        this.textState = mutableState;
        this.loadProgressState = mutableState2;
        this.loadProgressTarget = mutableState3;
        this.buildProgressState = mutableState4;
        this.buildProgressTarget = mutableState5;
        this.showOverlayState = showOverlay;
        this.playerInitState = playerInit;
        this.restoringState = restoring;
        this.stageState = stage;
        this.inputsState = mutableState6;
    }

    @Override
    public final Object invoke() {
        this.textState.setValue(this.text);
        CountryLoadProgress loadProgress = (CountryLoadProgress) this.loadProgressState.getValue();
        this.loadProgressTarget.setValue(loadProgress);
        CountryBuildProgress buildProgress = (CountryBuildProgress) this.buildProgressState.getValue();
        this.buildProgressTarget.setValue(buildProgress);
        // showOverlayState, playerInitState and restoringState must hold non-null Booleans, or
        // booleanValue throws NullPointerException. The second argument is always true and the
        // last three always false, whatever the states hold.
        LiveTvStartupProgressInputs liveTvStartupProgressInputs = new LiveTvStartupProgressInputs(((Boolean) this.showOverlayState.getValue()).booleanValue(), true, ((Boolean) this.playerInitState.getValue()).booleanValue(), this.firstStartupFlag, this.secondStartupFlag, this.thirdStartupFlag, ((Boolean) this.restoringState.getValue()).booleanValue(), (LoadingStage) this.stageState.getValue(), this.firstProgress, this.secondProgress, this.fourthStartupFlag, this.fifthStartupFlag, false, false, false);
        this.inputsState.setValue(liveTvStartupProgressInputs);
        return Unit.INSTANCE;
    }
}
