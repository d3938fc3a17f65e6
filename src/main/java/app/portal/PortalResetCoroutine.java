/*
 * Resets a portal form when the flag is false. It writes a new time-based id, selects the API type
 * and clears five text fields. Each holder belongs to the caller, so these writes are how the
 * reset reaches the UI. When the flag is true, nothing changes.
 */
package app.portal;

import androidx.compose.runtime.MutableState;
import app.model.PortalType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PortalResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState meta;
    public final MutableState meta1;
    public final MutableState meta2;
    public final MutableState meta3;
    public final MutableState meta4;
    public final MutableState meta5;
    public final MutableState meta6;
    public final boolean meta7;

    public PortalResetCoroutine(boolean z3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, Continuation continuation) {
        super(2, continuation);
        this.meta7 = z3;
        this.meta = mutableState;
        this.meta1 = mutableState2;
        this.meta2 = mutableState3;
        this.meta3 = mutableState4;
        this.meta4 = mutableState5;
        this.meta5 = mutableState6;
        this.meta6 = mutableState7;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The rebuilt instance keeps the same flag and holders in the same positions, and obj is
        // ignored. The parameter order here is value then continuation.
        MutableState mutableState = this.meta5;
        MutableState mutableState2 = this.meta6;
        return new PortalResetCoroutine(this.meta7, this.meta, this.meta1, this.meta2, this.meta3, this.meta4, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object p02, Object p1) {
        // The body runs immediately on a fresh copy, and Unit is returned whatever happens.
        PortalResetCoroutine portalResetCoroutine = (PortalResetCoroutine) create((CoroutineScope) p02, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        portalResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.meta7) {
            // The id is "portal_" followed by the current epoch milliseconds, so two resets in the
            // same millisecond produce the same id.
            this.meta.setValue("portal_" + System.currentTimeMillis());
            this.meta1.setValue(PortalType.API);
            this.meta2.setValue("");
            this.meta3.setValue("");
            this.meta4.setValue("");
            this.meta5.setValue("");
            this.meta6.setValue("");
        }
        return Unit.INSTANCE;
    }
}
