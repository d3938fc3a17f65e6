package app.actor;

import K.d_2;
import K.p_2;

import Q3.o_2;

import d4.a_2;

import d4.c_2;

import d4.e_2;

public final class ActorScreenContent implements e_2 {
    public final String title;
    public final c_2 onOpen;
    public final e_2 onSelect;
    public final e_2 onRetry;
    public final a_2 onBack;
    public final ActorQuery query;

    /**
     * The trailing int is accepted but not stored.
     */
    public ActorScreenContent(String str, c_2 onOpen, e_2 onSelect, e_2 onRetry, a_2 onBack, ActorQuery actorQuery, int i) {
        this.title = str;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.query = actorQuery;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        int changed = d_2.Z(1);
        SearchScreenKt.SearchResults(this.title, this.onOpen, this.onSelect, this.onRetry, this.onBack, this.query, composer, changed);
        return o_2.a;
    }
}
