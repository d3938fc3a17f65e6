package app.portal;

import app.epg.AppHelpersKt;
import app.model.SourceConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of showSelectableCard, including three requester sets and four item
 * callbacks, and replays that call with whatever composer it is handed, returning Unit.
 */
public final class PortalScreenContent implements Function2 {
    public final int titleResId;
    public final int subtitleResId;
    public final SourceConfig portal;
    public final boolean selected;
    public final Long lastUsedMs;
    public final Function1 onSelect;
    public final PortalItemRequesters primaryRequesters;
    public final PortalItemRequesters secondaryRequesters;
    public final PortalItemRequesters tertiaryRequesters;
    public final b0.p_2 onAction;
    public final Function0 onCard;
    public final Function0 onReload;
    public final Function0 onEdit;
    public final Function0 onDelete;
    /**
     * Changed bits from the enclosing call. invoke ORs in 1 before passing them through K.d_2.Z,
     * so a value of 4 becomes 5.
     */
    public final int changedFlags;

    /**
     * Arguments are stored in the order showSelectableCard takes them, so invoke can pass them
     * straight through.
     */
    public PortalScreenContent(int i, int i2, SourceConfig sourceConfig, boolean z, Long l, Function1 function1, PortalItemRequesters itemRequesters, PortalItemRequesters itemRequesters2, PortalItemRequesters itemRequesters3, b0.p_2 onAction, Function0 onCard, Function0 onReload, Function0 onEdit, Function0 onDelete, int i3) {
        this.titleResId = i;
        this.subtitleResId = i2;
        this.portal = sourceConfig;
        this.selected = z;
        this.lastUsedMs = l;
        this.onSelect = function1;
        this.primaryRequesters = itemRequesters;
        this.secondaryRequesters = itemRequesters2;
        this.tertiaryRequesters = itemRequesters3;
        this.onAction = onAction;
        this.onCard = onCard;
        this.onReload = onReload;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        // The second argument is ignored. Only the composer varies between calls, and every other
        // argument stays as captured at construction.
        AppHelpersKt.showSelectableCard(titleResId, subtitleResId, portal, selected, lastUsedMs, onSelect, primaryRequesters, secondaryRequesters, tertiaryRequesters, onAction, onCard, onReload, onEdit, onDelete, (K.p_2) composer, K.d_2.Z(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
