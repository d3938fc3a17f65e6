package app.series;

import app.catalog2.Season;
import app.metadata.CastMember;
import app.main.screen.MainContent;

/**
 * playerState holds the variant. Type 0 picks a season. Any other type passes the three states
 * unchanged to MainContent.openActorSearch along with the chosen CastMember.
 */
public final class SeasonSelectCallback implements d4.c_2 {
    public final int playerState;

    public final K.a0_2 seasonState;
    public final K.a0_2 episodeState;
    public final K.a0_2 flagState;

    public SeasonSelectCallback(K.a0_2 mutableState, K.a0_2 mutableState2, K.a0_2 mutableState3, int i) {
        this.playerState = i;
        this.seasonState = mutableState;
        this.episodeState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.playerState) {
            case 0:
                Season season = (Season) obj;
                e4.j_2.e(season, "season");
                Integer seasonNumber = season.seasonNumber;
                // Choosing a season clears the episode and sets the flag false, so no episode from
                // the earlier season stays selected.
                this.seasonState.setValue(seasonNumber);
                this.episodeState.setValue(null);
                Boolean b = Boolean.FALSE;
                this.flagState.setValue(b);
                break;
            case 1:
                CastMember it = (CastMember) obj;
                e4.j_2.e(it, "it");
                MainContent.openActorSearch(this.seasonState, this.episodeState, this.flagState, it);
                break;
            default:
                CastMember it2 = (CastMember) obj;
                e4.j_2.e(it2, "it");
                MainContent.openActorSearch(this.seasonState, this.episodeState, this.flagState, it2);
                break;
        }
        return Q3.o_2.a;
    }
}
