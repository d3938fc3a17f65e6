package app.series;

import android.util.Log;

import app.async.CoroutineScope;
import app.async.Launchers;
import app.focus.Action;
import app.functions.NoArgCallback;
import app.home.ActionRunner;
import app.lang.Unit;
import app.playback.MutableState;

/**
 * Clears the trailer focus flag, then launches a focus request in the scope. The kinds differ only
 * in the runner mode and a debug log.
 */
public final class BackFromRowAction implements NoArgCallback {
    public final int actionKind;
    public final CoroutineScope scope;

    public final MutableState trailerFocusState;

    public final Action focusRequester;

    public BackFromRowAction(CoroutineScope coroutineScope, MutableState mutableState, Action action, int actionKind) {
        this.actionKind = actionKind;
        this.scope = coroutineScope;
        this.trailerFocusState = mutableState;
        this.focusRequester = action;
    }

    @Override
    public final Object invoke() {
        switch (actionKind) {
            case 0: {
                Boolean value = Boolean.FALSE;
                // The flag changes synchronously. The focus request runs later, when the launched
                // coroutine is scheduled.
                trailerFocusState.setValue(value);
                ActionRunner runner = new ActionRunner(focusRequester, null, 2);
                Launchers.launch(scope, null, runner, 3);
                break;
            }
            default: {
                Boolean value = Boolean.FALSE;
                trailerFocusState.setValue(value);
                ActionRunner runner = new ActionRunner(focusRequester, null, 3);
                Launchers.launch(scope, null, runner, 3);
                // Only the default kind logs the restored focus.
                Log.d("DEMO_VOD", "BACK_FROM_ROW focus restored to Trailer button");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
