/*
 * Runs one of two short coroutine bodies that request focus based on a Boolean MutableState; the
 * kind is fixed by which constructor built the instance. invoke makes a fresh copy through create
 * and runs its invokeSuspend at once with Unit. Neither body suspends, so the work completes
 * before invoke returns Unit. Kind 0 only reads the flag and requests focus when it is true, while
 * kind 1 sets a false flag to true before requesting focus.
 */
package app.portal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleFlagOnce extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $flag;
    public final FocusRequester $onSleep;
    // Selects which of the two lambda bodies runs.
    public final int kind;

    /**
     * Parameter order picks the kind: flag first gives kind 1, requester first gives kind 0.
     */
    public ToggleFlagOnce(MutableState flag, FocusRequester onSleep, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.$flag = flag;
        this.$onSleep = onSleep;
    }

    public ToggleFlagOnce(FocusRequester onSleep, MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.$onSleep = onSleep;
        this.$flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch calls the constructor whose parameter order yields the same kind, so the
        // copy keeps this instance's behaviour with the new continuation.
        switch (this.kind) {
            case 0:
                return new ToggleFlagOnce(this.$onSleep, this.$flag, continuation);
            default:
                return new ToggleFlagOnce(this.$flag, this.$onSleep, continuation);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int currentKind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (currentKind) {
            case 0:
                ToggleFlagOnce toggleFlagOnce = (ToggleFlagOnce) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                toggleFlagOnce.invokeSuspend(unit);
                return unit;
            default:
                ToggleFlagOnce toggleFlagOnce2 = (ToggleFlagOnce) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                toggleFlagOnce2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // A failed Result passed in is rethrown before the flag is read.
                ResultKt.throwOnFailure(result);
                // Kind 0 leaves the flag unchanged, so a true flag leads to requestFocus on every
                // run.
                if (((Boolean) this.$flag.getValue()).booleanValue()) {
                    this.$onSleep.requestFocus();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                MutableState mutableState = this.$flag;
                // Only the first run sets the flag and fires the requester.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    this.$onSleep.requestFocus();
                }
                return Unit.INSTANCE;
        }
    }
}
