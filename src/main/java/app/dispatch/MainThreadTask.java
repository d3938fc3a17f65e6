package app.dispatch;

import androidx.compose.runtime.MutableState;

/**
 * A step posted to the main thread, picked by kind. Kind 7 (the only one posted) completes the
 * phone-setup assistant once a portal has filled the form: it switches the assistant's state off,
 * which stops its server.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final MutableState state;

    public MainThreadTask(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {
        state.setValue(Boolean.FALSE);
    }
}
