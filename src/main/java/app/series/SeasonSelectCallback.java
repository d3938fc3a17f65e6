/*
 * A single-argument callback that either selects a season or opens an actor search, depending on
 * playerState. With 0 it stores the season's number, clears the episode state and sets the flag
 * state to false. With any other value it passes the three states and the CastMember to
 * MainContent.openActorSearch. It returns Unit either way.
 */
package app.series;

import app.catalog2.Season;
import app.metadata.CastMember;
import app.main.screen.MainContent;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonSelectCallback implements Function1 {
    /**
     * Picks the branch and the argument type: 0 expects a Season and other values a CastMember; 1
     * and the default case behave the same.
     */
    public final int playerState;

    public final MutableState seasonState;
    public final MutableState episodeState;
    public final MutableState flagState;

    public SeasonSelectCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.playerState = i;
        this.seasonState = mutableState;
        this.episodeState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.playerState) {
            case 0:
                Season season = (Season) obj;
                // A null season throws here, before any of the three states changes.
                Intrinsics.checkNotNullParameter(season, "season");
                Integer seasonNumber = season.seasonNumber;
                this.seasonState.setValue(seasonNumber);
                // Cleared so that no episode from the previously selected season stays selected.
                this.episodeState.setValue(null);
                Boolean b = Boolean.FALSE;
                this.flagState.setValue(b);
                break;
            case 1:
                CastMember it = (CastMember) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                MainContent.openActorSearch(this.seasonState, this.episodeState, this.flagState, it);
                break;
            default:
                CastMember it2 = (CastMember) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                MainContent.openActorSearch(this.seasonState, this.episodeState, this.flagState, it2);
                break;
        }
        return Unit.INSTANCE;
    }
}
