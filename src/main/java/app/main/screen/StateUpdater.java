package app.main.screen;

import app.channels.CountryBuildProgress;
import app.channels.CountryLoadProgress;
import app.channels.LiveTvStartupProgressInputs;
import app.channels.LoadingStage;

import K.M0_2;
import K.a0_2;

/**
 * Publishes fresh startup inputs. Values given to the constructor stay fixed for this object,
 * while every state is read again on each call.
 */
public final class StateUpdater implements d4.a_2 {
    public final a0_2 buildProgressState;
    public final a0_2 buildProgressTarget;
    public final a0_2 inputsState;
    public final a0_2 loadProgressState;
    public final a0_2 loadProgressTarget;
    public final a0_2 playerInitState;
    public final M0_2 restoringState;
    public final a0_2 showOverlayState;
    public final M0_2 stageState;
    public final a0_2 textState;

    public final boolean firstStartupFlag;

    public final Float firstProgress;

    public final Float secondProgress;

    public final boolean fourthStartupFlag;

    public final boolean fifthStartupFlag;

    public final boolean secondStartupFlag;

    public final boolean thirdStartupFlag;

    public final String text;

    /**
     * z4 and z5 come after the two Float values and map to fourthStartupFlag and fifthStartupFlag.
     */
    public StateUpdater(String str, boolean z, boolean z2, boolean z3, Float f, Float f2, boolean z4, boolean z5, a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, a0_2 showOverlay, a0_2 playerInit, a0_2 restoring, a0_2 stage, a0_2 mutableState6) {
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
    public final Object b() {
        // Both progress targets are set before the inputs are built, so they already hold the new
        // values when inputsState changes.
        this.textState.setValue(this.text);
        CountryLoadProgress loadProgress = (CountryLoadProgress) this.loadProgressState.getValue();
        this.loadProgressTarget.setValue(loadProgress);
        CountryBuildProgress buildProgress = (CountryBuildProgress) this.buildProgressState.getValue();
        this.buildProgressTarget.setValue(buildProgress);
        // The second argument is always true and the last three are always false. firstProgress
        // and secondProgress are passed as they are, including null.
        LiveTvStartupProgressInputs liveTvStartupProgressInputs = new LiveTvStartupProgressInputs(((Boolean) this.showOverlayState.getValue()).booleanValue(), true, ((Boolean) this.playerInitState.getValue()).booleanValue(), this.firstStartupFlag, this.secondStartupFlag, this.thirdStartupFlag, ((Boolean) this.restoringState.getValue()).booleanValue(), (LoadingStage) this.stageState.getValue(), this.firstProgress, this.secondProgress, this.fourthStartupFlag, this.fifthStartupFlag, false, false, false);
        this.inputsState.setValue(liveTvStartupProgressInputs);
        return Q3.o_2.a;
    }
}
