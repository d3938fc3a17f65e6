/*
 * Pairs an insertion-ordered map keyed by group with a separate list of group order.
 */
package app.blueprint;

import java.util.LinkedHashMap;
import java.util.List;

public final class ChannelGroups {
    public final LinkedHashMap byGroup;
    public final List groupOrder;

    public ChannelGroups(LinkedHashMap byGroup, List groupOrder) {
        this.byGroup = byGroup;
        this.groupOrder = groupOrder;
    }
}
