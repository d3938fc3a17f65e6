package app.series;

import androidx.compose.runtime.MutableState;

import app.main.screen.MainContent;
import app.metadata.CastMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A movie's (kind 1) or series' (kind 2) details asking for the search: a cast member opens the
 * search screen on that person (MainContent.openActorSearch).
 */
public final class DetailsNavigationAction implements Function1 {
    public final MutableState actorQueryState;
    public final MutableState searchQueryState;
    public final MutableState screenState;
    public final int kind;

    public DetailsNavigationAction(MutableState actorQueryState, MutableState searchQueryState, MutableState screenState, int kind) {
        this.actorQueryState = actorQueryState;
        this.searchQueryState = searchQueryState;
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object member) {
        MainContent.openActorSearch(this.actorQueryState, this.searchQueryState, this.screenState, (CastMember) member);
        return Unit.INSTANCE;
    }
}
