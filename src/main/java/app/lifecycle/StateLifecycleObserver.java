package app.lifecycle;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/**
 * Publishes the owner's lifecycle into a Compose state: kind 1 stores whether the owner is at
 * least resumed (Boolean); any other kind stores the last event.
 */
public final class StateLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final MutableState state;

    public StateLifecycleObserver(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 1) {
            state.setValue(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        } else {
            state.setValue(event);
        }
    }
}
