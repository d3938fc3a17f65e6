package app.series;

import app.catalog2.Season;

/**
 * Writes the picked value into valueState and clears resetState. Type 0 stores a Season's
 * seasonNumber, and any other type stores the String itself.
 */
public final class StateAssignCallback implements d4.c_2 {

    public final int type;
    public final K.a0_2 valueState;
    public final K.a0_2 resetState;

    public StateAssignCallback(K.a0_2 valueState, K.a0_2 resetState, int type) {
        this.type = type;
        this.valueState = valueState;
        this.resetState = resetState;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.type;

        switch (i) {
            case 0:
                Season season = (Season) obj;
                e4.j_2.e(season, "it");
                // The number is stored as given, so a null seasonNumber leaves valueState null.
                Integer seasonNumber = season.seasonNumber;
                this.valueState.setValue(seasonNumber);
                this.resetState.setValue(null);
                break;

            default:
                String it = (String) obj;
                e4.j_2.e(it, "it");

                this.valueState.setValue(it);

                this.resetState.setValue(null);
                break;
        }

        return Q3.o_2.a;
    }
}
