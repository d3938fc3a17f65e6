package app.portal;

import androidx.media3.exoplayer.ExoPlayer;

import app.vod.TrailerPlayerDisposable;
import app.vod.TrailerPlayerListener;

public final class PlayerEffectLambda implements d4.c_2 {
    // 0 and 1: keyboard "done" action, 2: player listener effect
    public final int kind;
    public final Object controller;
    public final K.a0_2 focusState;
    public final Object onDone;
    public final Object keyboardController;

    /**
     * For kind 2, controller holds the player. onDone and keyboardController hold states that are
     * forwarded to TrailerPlayerDisposable, not callbacks.
     */
    public PlayerEffectLambda(ExoPlayer player, K.a0_2 focusState, K.a0_2 onDone, K.a0_2 keyboardController) {
        this.kind = 2;
        this.controller = player;
        this.focusState = focusState;
        this.onDone = onDone;
        this.keyboardController = keyboardController;
    }

    /**
     * Kinds 0 and 1 run identical code. Here controller holds the focus requester.
     */
    public PlayerEffectLambda(b0.p_2 focusRequester, d4.a_2 onDone, b0.g_2 keyboardController, K.a0_2 focusState, int kind) {
        this.kind = kind;
        this.controller = focusRequester;
        this.onDone = onDone;
        this.keyboardController = keyboardController;
        this.focusState = focusState;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                D.d0_2 keyboardScope = (D.d0_2) obj;
                e4.j_2.e(keyboardScope, "$this$KeyboardActions");
                // The focused flag is cleared before the requester call and before onDone, for
                // both done kinds.
                this.focusState.setValue(Boolean.FALSE);
                ((b0.p_2) this.controller).b();
                d4.a_2 onDoneCallback = (d4.a_2) this.onDone;
                // onDone may be null. In that case keyboardController.d(6) runs instead.
                if (onDoneCallback != null) {
                    onDoneCallback.b();
                } else {
                    ((b0.j_2) ((b0.g_2) this.keyboardController)).d(6);
                }
                return Q3.o_2.a;
            case 1:
                D.d0_2 keyboardScope2 = (D.d0_2) obj;
                e4.j_2.e(keyboardScope2, "$this$KeyboardActions");
                this.focusState.setValue(Boolean.FALSE);
                ((b0.p_2) this.controller).b();
                d4.a_2 onDoneCallback2 = (d4.a_2) this.onDone;
                if (onDoneCallback2 != null) {
                    onDoneCallback2.b();
                } else {
                    ((b0.j_2) ((b0.g_2) this.keyboardController)).d(6);
                }
                return Q3.o_2.a;
            default:
                K.G_2 disposableScope = (K.G_2) obj;
                e4.j_2.e(disposableScope, "$this$DisposableEffect");
                ExoPlayer player = (ExoPlayer) this.controller;
                TrailerPlayerListener listener;
                // With a null player no listener is registered, and the disposable receives null
                // for both the listener and the player.
                if (player != null) {
                    listener = new TrailerPlayerListener(this.focusState);
                    ((F1.I_2) player).n.a(listener);
                } else {
                    listener = null;
                }
                // The same listener instance that was added to the player is handed to the
                // disposable, together with the player.
                return new TrailerPlayerDisposable(listener, player, (K.a0_2) this.onDone, (K.a0_2) this.keyboardController);
        }
    }
}
