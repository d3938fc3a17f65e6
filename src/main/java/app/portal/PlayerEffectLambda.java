/*
 * Serves two uses through one invoke. As a keyboard "done" handler (kinds 0 and 1, built by the
 * second constructor), it clears focusState and requests focus on the FocusRequester. It then runs
 * onDone or, when onDone is null, moves focus down through ComposeCalls. As a disposable-effect
 * body (kind 2, built by the first constructor), it attaches a TrailerPlayerListener to the player
 * and returns a TrailerPlayerDisposable. The fields are typed Object because their contents differ
 * by kind, and each branch casts them back.
 */
package app.portal;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.exoplayer.ExoPlayer;

import app.vod.TrailerPlayerDisposable;
import app.vod.TrailerPlayerListener;
import app.util.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEffectLambda implements Function1 {
    // 0 and 1: keyboard "done" action, 2: player listener effect
    public final int kind;
    public final Object controller;
    public final MutableState focusState;
    public final Object onDone;
    public final Object keyboardController;

    /**
     * Always kind 2. Here onDone and keyboardController hold MutableState values, not a callback
     * and a FocusManager, and the default branch casts them that way.
     */
    public PlayerEffectLambda(ExoPlayer player, MutableState focusState, MutableState onDone, MutableState keyboardController) {
        this.kind = 2;
        this.controller = player;
        this.focusState = focusState;
        this.onDone = onDone;
        this.keyboardController = keyboardController;
    }

    /**
     * kind must be 0 or 1 with these arguments. Any other value sends invoke to the player branch,
     * whose casts expect an ExoPlayer and MutableState values.
     */
    public PlayerEffectLambda(FocusRequester focusRequester, Function0 onDone, FocusManager keyboardController, MutableState focusState, int kind) {
        this.kind = kind;
        this.controller = focusRequester;
        this.onDone = onDone;
        this.keyboardController = keyboardController;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyboardActionScope keyboardScope = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardScope, "$this$KeyboardActions");
                this.focusState.setValue(Boolean.FALSE);
                ((FocusRequester) this.controller).requestFocus();
                Function0 onDoneCallback = (Function0) this.onDone;
                if (onDoneCallback != null) {
                    onDoneCallback.invoke();
                } else {
                    ComposeCalls.moveFocusDown((FocusManager) this.keyboardController);
                }
                return Unit.INSTANCE;
            case 1:
                KeyboardActionScope keyboardScope2 = (KeyboardActionScope) obj;
                Intrinsics.checkNotNullParameter(keyboardScope2, "$this$KeyboardActions");
                this.focusState.setValue(Boolean.FALSE);
                ((FocusRequester) this.controller).requestFocus();
                Function0 onDoneCallback2 = (Function0) this.onDone;
                if (onDoneCallback2 != null) {
                    onDoneCallback2.invoke();
                } else {
                    ComposeCalls.moveFocusDown((FocusManager) this.keyboardController);
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope disposableScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableScope, "$this$DisposableEffect");
                ExoPlayer player = (ExoPlayer) this.controller;
                TrailerPlayerListener listener;
                // With a null player, no listener is created or added, and the disposable receives
                // a null listener along with the null player.
                if (player != null) {
                    listener = new TrailerPlayerListener(this.focusState);
                    player.addListener(listener);
                } else {
                    listener = null;
                }
                // DisposableEffect requires its body to return the object it will later dispose.
                // Here that object is built from the listener just added, the player, and the
                // onDone and keyboardController states.
                return new TrailerPlayerDisposable(listener, player, (MutableState) this.onDone, (MutableState) this.keyboardController);
        }
    }
}
