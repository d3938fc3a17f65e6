/*
 * Keeps the browse tab consistent with the loading, refresh and query state as a Kotlin suspend
 * lambda. create copies the captured values into a fresh instance, invoke runs it with Unit, and
 * invokeSuspend does the work without any suspension point. It either moves the tab to COUNTRIES,
 * or moves it from COUNTRIES to CHANNELS, or leaves it unchanged.
 */
package app.channels;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import java.util.List;

public final class TabResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refreshing;
    public final String query;
    public final MutableState loadingState;
    public final MutableState favoritesState;
    public final MutableState channelsState;
    public final MutableState favoritesList;
    public final MutableState tab;

    public TabResetJob(boolean z, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Continuation continuation) {
        super(2, continuation);
        this.refreshing = z;
        this.query = str;
        this.loadingState = mutableState;
        this.favoritesState = mutableState2;
        this.channelsState = mutableState3;
        this.favoritesList = mutableState4;
        this.tab = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TabResetJob tabResetJob = (TabResetJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tabResetJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TabResetJob tabResetJob = new TabResetJob(this.refreshing, this.query, this.loadingState, this.favoritesState, this.channelsState, this.favoritesList, this.tab, continuation);
        return tabResetJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, before any state is touched.
        ResultKt.throwOnFailure(obj);
        BrowseTab targetTab = BrowseTab.COUNTRIES;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.loadingState;
        // Switches to COUNTRIES when loading, refreshing and favoritesState are all false, and
        // either the query is blank or both the channel and favorites lists are empty.
        if (!((Boolean) mutableState.getValue()).booleanValue() && !this.refreshing && !((Boolean) this.favoritesState.getValue()).booleanValue() && (StringsKt.isBlank(this.query) || (((List) this.channelsState.getValue()).isEmpty() && ((List) this.favoritesList.getValue()).isEmpty()))) {
            this.tab.setValue(targetTab);
        } else if (!((Boolean) mutableState.getValue()).booleanValue() && ((BrowseTab) this.tab.getValue()) == targetTab && (this.refreshing || !StringsKt.isBlank(this.query))) {
            this.tab.setValue(BrowseTab.CHANNELS);
        }
        return unit;
    }
}
