/*
 * Captures a page count, three colours and a click callback, and on invoke redraws them through
 * SeriesUi.drawPageCounter with the given composer.
 */
package app.series;

import app.playback.Composer;
import app.playback.ComposerUtils;
import core.Unit;
import functions.Function2;
import functions.NoArgCallback;

public final class GradientBackgroundContent implements Function2 {
    public final int pageCount;
    public final long color1;
    public final long color2;
    public final long color3;
    public final NoArgCallback onClick;

    public GradientBackgroundContent(int pageCount, long color1, long color2, long color3, NoArgCallback noArgCallback, int flags) {
        this.pageCount = pageCount;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.onClick = noArgCallback;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag word comes from the constant 1, not from the second argument. That argument is
        // unboxed only, which enforces its Integer type.
        int qUpdateChangedFlags = ComposerUtils.updateChangedFlags(1);
        SeriesUi.drawPageCounter(this.pageCount, this.color1, this.color2, this.color3, this.onClick, composer, qUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
