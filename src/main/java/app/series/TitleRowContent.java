/*
 * Captures a title, five focus targets and a click callback, and on invoke replays them into
 * SeriesUi.drawActionButton with the given composer.
 */
package app.series;

import app.playback.Composer;
import app.playback.ComposerUtils;
import core.Unit;
import focus.Action;
import functions.Function2;
import functions.NoArgCallback;

public final class TitleRowContent implements Function2 {
    public final Action focusDown;
    public final Action focusLeft;
    public final Action focusNext;
    public final Action focusRight;
    public final Action focusUp;
    public final int changedFlags;
    public final NoArgCallback onClick;
    public final String title;

    /**
     * The five Actions are stored in argument order as up, down, left, right and next. Because
     * they share a type, a caller swapping two still compiles.
     */
    public TitleRowContent(String str, Action action, Action action2, Action action3, Action action4, Action action5, NoArgCallback noArgCallback, int changedFlags) {
        this.title = str;
        this.focusUp = action;
        this.focusDown = action2;
        this.focusLeft = action3;
        this.focusRight = action4;
        this.focusNext = action5;
        this.onClick = noArgCallback;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in the lowest bit of the stored flags before updateChangedFlags; the unboxed Integer
        // argument is not used.
        int qUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        SeriesUi.drawActionButton(this.title, this.focusUp, this.focusDown, this.focusLeft, this.focusRight, this.focusNext, this.onClick, composer, qUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
