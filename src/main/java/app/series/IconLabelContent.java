/*
 * Captures the arguments of a chip draw and replays them on invoke. Variant 0 draws through
 * SeriesUi.drawChip and any other variant through CategoryGrouper.SelectableChip, both with
 * identical arguments and flags. The fields are fixed at construction.
 */
package app.series;

import app.playback.Composer;
import app.playback.ComposerUtils;
import app.vod.CategoryGrouper;
import core.Unit;
import focus.Action;
import functions.Function2;
import functions.NoArgCallback;

public final class IconLabelContent implements Function2 {
    public final long backgroundColor;
    /**
     * Caller-supplied flag word. Invoke ORs in the lowest bit before passing it through
     * updateChangedFlags, so for example 4 becomes 5.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final Action focusRequester;
    public final long iconColor;
    public final String label;
    public final NoArgCallback onClick;
    public final long textColor;
    public final int variant;

    /**
     * The variant is the last argument but is assigned first; it only chooses which chip function
     * runs.
     */
    public IconLabelContent(String str, boolean enabled, long textColor, long iconColor, long backgroundColor, Action action, NoArgCallback noArgCallback, int changedFlags, int variant) {
        this.variant = variant;
        this.label = str;
        this.enabled = enabled;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.focusRequester = action;
        this.onClick = noArgCallback;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int qUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SeriesUi.drawChip(this.label, this.enabled, this.textColor, this.iconColor, this.backgroundColor, this.focusRequester, this.onClick, composer, qUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as the first branch; only the target function differs.
                int qUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                CategoryGrouper.SelectableChip(this.label, this.enabled, this.textColor, this.iconColor, this.backgroundColor, this.focusRequester, this.onClick, composer2, qUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
