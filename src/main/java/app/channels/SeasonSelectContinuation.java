/*
 * A suspend lambda whose body sets the captured MutableState to TRUE and returns Unit. invoke
 * builds a fresh copy through create, bound to the given continuation, and runs that copy's body.
 * Each switch here has only a default branch, so caseIndex selects nothing.
 */
package app.channels;

import android.util.Log;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SeasonSelectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
public final int caseIndex;
public final MutableState $seasonState;

public SeasonSelectContinuation(MutableState obj, Continuation continuation, int i5) {
super(2, continuation);
this.caseIndex = i5;
this.$seasonState = obj;
}

@Override
public final Object invoke(Object obj, Object obj2) {
switch (this.caseIndex) {
default:
return ((SeasonSelectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
}
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
switch (this.caseIndex) {
default:
// The copy is always built with caseIndex 5, whatever caseIndex this instance has.
SeasonSelectContinuation anon6 = new SeasonSelectContinuation(this.$seasonState, continuation, 5);
return anon6;
}
}

@Override
public final Object invokeSuspend(Object obj) {
switch (this.caseIndex) {
default:
// If the previous step failed, that failure is rethrown here before the state is changed.
ResultKt.throwOnFailure(obj);
this.$seasonState.setValue(Boolean.TRUE);
return Unit.INSTANCE;
}
}
}
