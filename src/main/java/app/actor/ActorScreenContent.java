/*
 * Forwards its stored title, callbacks, back action and query to SearchScreenKt.SearchResults when
 * it is invoked with a Composer, and returns Unit.
 */
package app.actor;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ActorScreenContent implements Function2 {
    public final String title;
    public final Function1 onOpen;
    public final Function2 onSelect;
    public final Function2 onRetry;
    public final Function0 onBack;
    public final ActorQuery query;

    /**
     * The trailing int is accepted but not stored.
     */
    public ActorScreenContent(String str, Function1 onOpen, Function2 onSelect, Function2 onRetry, Function0 onBack, ActorQuery actorQuery, int i) {
        this.title = str;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.query = actorQuery;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed but unused; the flags always come from
        // updateChangedFlags(1), so every call passes the same value to SearchResults.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchScreenKt.SearchResults(this.title, this.onOpen, this.onSelect, this.onRetry, this.onBack, this.query, composer, changed);
        return Unit.INSTANCE;
    }
}
