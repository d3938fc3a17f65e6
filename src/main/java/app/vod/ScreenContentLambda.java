/*
 * Holds the arguments of one of two composable calls so they can be run again later with a
 * Composer. Mode 0 calls ResultKt.ScreenContent and mode 1 calls
 * MovieDetailsKt.MovieDetailsContent. Each constructor sets the mode and packs its arguments into
 * the shared generic fields. invoke then casts those fields back in the same order. The
 * field-to-parameter mapping in each constructor must therefore match its branch in invoke, or the
 * casts fail at run time.
 */
package app.vod;

import K.d_2;
import androidx.compose.runtime.Composer;
import app.moviedetails.MovieCast;
import app.moviedetails.MovieDetailsKt;
import app.movies.Details;
import app.movies.MovieDetails;
import app.results.ResultKt;
import d4.a_2;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import t0.j_2;

// Recomposition callback; mode selects which composable is invoked again.
public final class ScreenContentLambda implements Function2 {
    public final int mode;
    public final String text;
    public final Object first;
    public final int number;
    public final Object second;
    public final Object third;
    public final Object fourth;

    // The trailing int argument is not stored.
    public ScreenContentLambda(String text, List items, int index, Map entries, a_2 callback, Function2 content, int changed) {
        // In mode 0, number holds the list index rather than change flags.
        this.mode = 0;
        this.text = text;
        this.first = items;
        this.number = index;
        this.second = entries;
        this.third = callback;
        this.fourth = content;
    }

    public ScreenContentLambda(MovieDetails movieDetails, MovieCast movieCast, String text, Details details, j_2 modifier, int changed) {
        this.mode = 1;
        this.first = movieDetails;
        this.second = movieCast;
        this.text = text;
        this.third = details;
        this.fourth = modifier;
        // Here number keeps the caller's change flags, which invoke passes on.
        this.number = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 has no stored flags, because number holds the index, so the constant 1 is
                // passed instead.
                int iUpdateChangedFlags = d_2.Z(1);
                ResultKt.ScreenContent(this.text, (List) this.first, this.number, (Map) this.second, (a_2) this.third, (Function2) this.fourth, composer, iUpdateChangedFlags);
                break;
            // Only the second constructor sets a mode other than 0, so this branch handles mode 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags get bit 1 set before being passed on; for example, changed 6
                // becomes 7.
                int iUpdateChangedFlags2 = d_2.Z(this.number | 1);
                MovieDetailsKt.MovieDetailsContent((MovieDetails) this.first, (MovieCast) this.second, this.text, (Details) this.third, (j_2) this.fourth, composer2, iUpdateChangedFlags2);
                break;
        }
        // Both calls are made for their effect, so the callback always returns Unit.
        return Unit.INSTANCE;
    }
}
