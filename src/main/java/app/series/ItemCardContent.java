/*
 * Captures a category row's title, items, flags, colours, focus targets, content slots and click
 * callback. On invoke it replays them into SeriesUi.drawCategoryRow with the given composer.
 */
package app.series;

import app.playback.Composer;
import app.playback.ComposerUtils;
import core.Unit;
import focus.Action;
import functions.Function2;
import functions.NoArgCallback;
import java.util.List;

public final class ItemCardContent implements Function2 {
    public final long borderColor;
    public final long color;
    public final Function2 content;
    public final boolean enabled;
    /**
     * The constructor stores the list reference it was given, and invoke passes that same
     * reference to drawCategoryRow on every call.
     */
    public final List items;
    public final Action focusDown;
    public final Action focusUp;
    public final NoArgCallback onClick;
    public final long shadowColor;
    public final Function2 trailingContent;
    public final boolean visible;
    public final boolean checked;
    public final String title;

    public ItemCardContent(String str, List list, boolean enabled, boolean visible, long color, long borderColor, long shadowColor, boolean checked, Action action, Action action2, Function2 function2, Function2 function22, NoArgCallback noArgCallback, int flags) {
        this.title = str;
        this.items = list;
        this.enabled = enabled;
        this.visible = visible;
        this.color = color;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.checked = checked;
        this.focusUp = action;
        this.focusDown = action2;
        this.content = function2;
        this.trailingContent = function22;
        this.onClick = noArgCallback;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag word is derived from a fixed constant; the Integer second argument is unboxed
        // and ignored.
        int qUpdateChangedFlags = ComposerUtils.updateChangedFlags(1794049);
        // The two Action arguments go in as focusUp then focusDown, and content precedes
        // trailingContent. Both pairs share a type, so this order is what keeps them apart.
        SeriesUi.drawCategoryRow(this.title, this.items, this.enabled, this.visible, this.color, this.borderColor, this.shadowColor, this.checked, this.focusUp, this.focusDown, this.content, this.trailingContent, this.onClick, composer, qUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
