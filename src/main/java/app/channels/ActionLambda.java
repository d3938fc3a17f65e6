/*
 * Wraps a FocusRequester in a two-argument suspend lambda that requests focus on it when run.
 * invoke builds a fresh copy through create, carrying the same requester and variant, then drives
 * that copy's invokeSuspend with Unit. invokeSuspend checks the incoming result and calls
 * requestFocus. The variant number is the only state besides the requester, and every variant from
 * 0 through 5 takes the same steps in the shown code.
 */
package app.channels;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the switch branch in all three methods; create keeps 0 to 4 as they are and maps any
     * other value to 5.
     */
    public final int variant;

    public final FocusRequester action;

    public ActionLambda(FocusRequester action, Continuation continuation, int variant) {
        // The arity 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        ActionLambda lambda;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // Each case runs a new instance from create rather than this one, so the caller's instance
        // carries no per-run state. invokeSuspend's return value is dropped, and Unit is always
        // returned.
        switch (variant) {
            case 0:
                lambda = (ActionLambda) create(coroutineScope, continuation);
                break;
            case 1:
                lambda = (ActionLambda) create(coroutineScope, continuation);
                break;
            case 2:
                lambda = (ActionLambda) create(coroutineScope, continuation);
                break;
            case 3:
                lambda = (ActionLambda) create(coroutineScope, continuation);
                break;
            case 4:
                lambda = (ActionLambda) create(coroutineScope, continuation);
                break;
            default:
                lambda = (ActionLambda) create(coroutineScope, continuation);
                break;
        }
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                return new ActionLambda(this.action, continuation, 0);
            case 1:
                return new ActionLambda(this.action, continuation, 1);
            case 2:
                return new ActionLambda(this.action, continuation, 2);
            case 3:
                return new ActionLambda(this.action, continuation, 3);
            case 4:
                return new ActionLambda(this.action, continuation, 4);
            // For example, an instance with variant 9 yields a copy with variant 5, so a copied
            // lambda never carries a value above 5.
            default:
                return new ActionLambda(this.action, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // ResultKt.throwOnFailure(result) runs before requestFocus() in every branch, so the action never runs ahead
        // of that check.
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.action.requestFocus();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.action.requestFocus();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                this.action.requestFocus();
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                this.action.requestFocus();
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                this.action.requestFocus();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.action.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
