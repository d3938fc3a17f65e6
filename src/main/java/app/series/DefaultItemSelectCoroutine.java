/*
 * Keeps a string selection in a Compose MutableState consistent with a list of items, run as a
 * one-shot coroutine body. create builds a fresh instance bound to a completion, invoke calls
 * create and then invokeSuspend synchronously, and invokeSuspend applies the selection rule. Both
 * variant branches apply the same rule. The list and the state are the ones the creator passed in,
 * so the write lands in whatever state that caller holds.
 */
package app.series;

import java.util.List;

import app.vod.CategoryGrouper;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultItemSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Chooses the switch branch in create, invoke and invokeSuspend; 0 takes the first case, any
     * other value the default case, and create turns every non-zero value into 1.
     */
    public final int variant;
    /**
     * Candidate values, cast to String when compared with the selection; only read here.
     */
    public final List items;
    /**
     * Holds the selected string or null and is the only thing invokeSuspend writes.
     */
    public final MutableState selectedState;

    public DefaultItemSelectCoroutine(List list, MutableState mutableState, Continuation cVar, int i) {
        super(2, cVar);
        this.variant = i;
        this.items = list;
        this.selectedState = mutableState;
    }

    /**
     * Copies the list and state into a new instance for the given completion; the first argument
     * is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        int i = this.variant;
        MutableState mutableState = this.selectedState;

        switch (i) {
            case 0:
                return new DefaultItemSelectCoroutine(this.items, mutableState, cVar, 0);
            default:
                return new DefaultItemSelectCoroutine(this.items, mutableState, cVar, 1);
        }
    }

    /**
     * Runs the body at once and returns Unit, discarding invokeSuspend's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                DefaultItemSelectCoroutine defaultItemSelectCoroutine = (DefaultItemSelectCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                defaultItemSelectCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                DefaultItemSelectCoroutine defaultItemSelectCoroutine = (DefaultItemSelectCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                defaultItemSelectCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        MutableState mutableState = this.selectedState;

        // keep the current selection while it is still listed, else select the first item
        switch (i) {
            case 0:

                // Rethrows if the coroutine was resumed with a failure result, before any state is
                // touched.
                ResultKt.throwOnFailure(obj);

                // An empty list has no first element, so the selection is cleared instead of
                // calling first, which throws on an empty list.
                if (list.isEmpty()) {
                    mutableState.setValue(null);
                } else {

                    // Example: with items [a, b], a selection of c becomes a, b stays b, and null
                    // becomes a.
                    if ((String) mutableState.getValue() == null || !CollectionsKt.contains(list, (String) mutableState.getValue())) {

                        mutableState.setValue((String) CollectionsKt.first(list));
                    }
                }

                return unit;


            default:

                ResultKt.throwOnFailure(obj);

                // Same rule as case 0: an empty list clears the selection, otherwise a missing or
                // unlisted value falls back to the first entry.
                if (list.isEmpty()) {
                    Regex arabicPattern = CategoryGrouper.INSTANCE.getArabicPattern();
                    mutableState.setValue(null);

                } else {
                    Regex arabicPattern = CategoryGrouper.INSTANCE.getArabicPattern();


                    if ((String) mutableState.getValue() == null || !CollectionsKt.contains(list, (String) mutableState.getValue())) {

                        mutableState.setValue((String) CollectionsKt.first(list));

                    }
                }

                return unit;


        }
    }
}
