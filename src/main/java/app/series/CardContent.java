/*
 * Holds every argument of one hero card draw and replays them into SeriesUi.drawSeriesHero when
 * invoked with a composer, so the card can be redrawn later from the captured values alone. The
 * fields are set once in the constructor and never reassigned. Invoke passes them on in order,
 * along with the composer and a flag word.
 */
package app.series;

import app.catalog2.SeriesInfo;
import app.catalog2.SeriesItem;
import app.metadata.SeriesMetadata;
import app.playback.Composer;
import app.playback.ComposerUtils;
import core.Unit;
import focus.Action;
import functions.Function1;
import functions.Function2;
import functions.NoArgCallback;

public final class CardContent implements Function2 {
    public final long borderColor;
    public final Function1 content;
    public final long containerColor;
    public final long contentColor;
    public final SeriesItem colors;
    public final boolean enabled;
    public final boolean expanded;
    public final SeriesMetadata shape;
    public final Action focusRequesterEnd;
    public final Action focusRequesterStart;
    public final String label;
    public final NoArgCallback onClick;
    public final NoArgCallback onFocus;
    public final NoArgCallback onLongClick;
    public final boolean selected;
    public final boolean checked;
    public final SeriesInfo typography;

    /**
     * Arguments are stored as given with no checks, so a null callback or a null label reaches
     * drawSeriesHero unchanged.
     */
    public CardContent(SeriesItem seriesItem, SeriesInfo seriesInfo, SeriesMetadata seriesMetadata, boolean enabled, long containerColor, long contentColor, long borderColor, Action action, Action action2, String str, boolean selected, boolean checked, boolean expanded, NoArgCallback noArgCallback, NoArgCallback noArgCallback2, NoArgCallback noArgCallback3, Function1 function1, int flags) {
        this.colors = seriesItem;
        this.typography = seriesInfo;
        this.shape = seriesMetadata;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.focusRequesterStart = action;
        this.focusRequesterEnd = action2;
        this.label = str;
        this.selected = selected;
        this.checked = checked;
        this.expanded = expanded;
        this.onClick = noArgCallback;
        this.onLongClick = noArgCallback2;
        this.onFocus = noArgCallback3;
        this.content = function1;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as an Integer, so passing a non-Integer throws
        // ClassCastException, but its value is not used. The flag word comes from a fixed constant
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int qUpdateChangedFlags = ComposerUtils.updateChangedFlags(14376961);
        // Argument order must match drawSeriesHero's parameter list exactly. Many neighbouring
        // parameters share a type (three longs, two Actions, three booleans and three callbacks),
        // so a swap would still compile.
        SeriesUi.drawSeriesHero(this.colors, this.typography, this.shape, this.enabled, this.containerColor, this.contentColor, this.borderColor, this.focusRequesterStart, this.focusRequesterEnd, this.label, this.selected, this.checked, this.expanded, this.onClick, this.onLongClick, this.onFocus, this.content, composer, qUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
