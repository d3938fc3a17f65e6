/*
 * A single-argument callback that writes a value into one state and then sets another to null.
 * Type 0 takes a Season and stores its season number. Any other type takes a String and stores it
 * as given.
 */
package app.series;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.catalog2.Season;

public final class StateAssignCallback implements Function1 {

    /**
     * 0 expects a Season argument and any other value a String; an argument of the wrong type
     * fails the cast.
     */
    public final int type;
    public final MutableState valueState;
    public final MutableState resetState;

    public StateAssignCallback(MutableState valueState, MutableState resetState, int type) {
        this.type = type;
        this.valueState = valueState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;

        switch (i) {
            case 0:
                Season season = (Season) obj;
                // A null argument throws here, before either state is written.
                Intrinsics.checkNotNullParameter(season, "it");
                Integer seasonNumber = season.seasonNumber;
                this.valueState.setValue(seasonNumber);
                this.resetState.setValue(null);
                break;

            default:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                this.valueState.setValue(it);

                // resetState is always cleared after valueState is written, in both branches.
                this.resetState.setValue(null);
                break;
        }

        return Unit.INSTANCE;
    }
}
