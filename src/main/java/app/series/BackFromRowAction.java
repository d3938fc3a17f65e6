/*
 * Builds a no-argument callback that clears the trailer-focus flag held in a Compose MutableState
 * and then launches an ActionRunner coroutine in the given scope, passing it the FocusRequester.
 * actionKind picks the runner variant: 0 launches ActionRunner kind 2, and any other value
 * launches kind 3 and also writes a debug log line. The state write happens on the calling thread
 * before the launch, so the flag is already false when invoke returns.
 */
package app.series;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.home.ActionRunner;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BackFromRowAction implements Function0 {
    public final int actionKind;
    public final CoroutineScope scope;

    public final MutableState trailerFocusState;

    public final FocusRequester focusRequester;

    public BackFromRowAction(CoroutineScope coroutineScope, MutableState mutableState, FocusRequester action, int actionKind) {
        this.actionKind = actionKind;
        this.scope = coroutineScope;
        this.trailerFocusState = mutableState;
        this.focusRequester = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps and differ only in the runner variant passed and in the
        // log line.
        switch (actionKind) {
            case 0: {
                Boolean value = Boolean.FALSE;
                trailerFocusState.setValue(value);
                ActionRunner runner = new ActionRunner(2, focusRequester);
                // launch returns at once; the runner's work happens later on the scope's
                // dispatcher, and it does not run to completion if the scope is cancelled.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) runner);
                break;
            }
            default: {
                Boolean value = Boolean.FALSE;
                trailerFocusState.setValue(value);
                ActionRunner runner = new ActionRunner(3, focusRequester);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) runner);
                Log.d("DEMO_VOD", "BACK_FROM_ROW focus restored to Trailer button");
                break;
            }
        }
        // Unit is returned only to satisfy Function0; callers get no result.
        return Unit.INSTANCE;
    }
}
