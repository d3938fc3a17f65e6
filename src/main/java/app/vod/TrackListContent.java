/*
 * Item callback over a list of VodItem entries that receives a row scope, an index, a composer and
 * a flag word. For the item at that index it decides selection by comparing the string in
 * verticalArrangement with the item id, looks up the id in value, passes $unitSuffix only to one
 * index, and builds or reuses a StateUpdater as the click action. All of this is then passed to
 * ListItemsKt.VodListItem.
 */
package app.vod;

import java.util.List;
import java.util.Map;

import app.channels.StateUpdater;
import app.catalog.VodItem;
import app.ui.ListItemsKt;

public final class TrackListContent extends e4.k_2 implements d4.g_2 {
    public final long $itemsPadding;
    public final List $options;
    public final int $selectedIndex;
    public final long $textColor;
    public final d4.e_2 $title;
    public final b0.p_2 $unitSuffix;
    public final List items;
    public final long modifier;
    public final long style;
    public final Map value;
    public final K.a0_2 verticalArrangement;

    public TrackListContent(List items, long modifier, long style, long textColor, long itemsPadding, Map value, int selectedIndex, List options, b0.p_2 unitSuffix, d4.e_2 title, K.a0_2 verticalArrangement) {
        this.items = items;
        this.modifier = modifier;
        this.style = style;
        this.$textColor = textColor;
        this.$itemsPadding = itemsPadding;
        this.value = value;
        this.$selectedIndex = selectedIndex;
        this.$options = options;
        this.$unitSuffix = unitSuffix;
        this.$title = title;
        this.verticalArrangement = verticalArrangement;
        super(4);
    }

    @Override // d4.g_2
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        z.j_2 rowScope = (z.j_2) obj;
        int intValue = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int dirty = intValue2;
        // When mask 6 of the incoming flags is unset, it is filled from composer.f(rowScope) as 4
        // or 2; when mask 48 is unset, it is filled from composer.d(index) as 32 or 16. Incoming
        // bits are kept.
        if ((intValue2 & 6) == 0) {
            dirty = (composer.f(rowScope) ? 4 : 2) | intValue2;
        }
        int flags = dirty;
        if ((intValue2 & 48) == 0) {
            flags = dirty | (composer.d(intValue) ? 32 : 16);
        }
        // The item is built unless flags & 147 equals 146 and composer.C() also returns true.
        if ((flags & 147) != 146 || !composer.C()) {
            // items.get throws IndexOutOfBoundsException for an index outside items, and the cast
            // requires a VodItem.
            Object element = this.items.get(intValue);
            VodItem item = (VodItem) element;
            composer.V(914993752);
            boolean selected = e4.j_2.a((String) this.verticalArrangement.getValue(), item.id);
            String str = (String) this.value.get(item.id);
            int size = this.$options.size() - 1;
            // The upper bound passed with $selectedIndex is $options.size() - 1, floored at 0; for
            // example, an empty $options gives bounds 0 and 0. The bound uses $options, not items.
            int focusIndex = b4.b_2.w(this.$selectedIndex, 0, size >= 0 ? size : 0);
            // Only the item whose index equals focusIndex receives $unitSuffix; every other item
            // gets null.
            b0.p_2 focusRequester = intValue == focusIndex ? this.$unitSuffix : null;
            composer.V(-386100865);
            d4.e_2 function2 = this.$title;
            boolean changed = composer.f(item);
            // If (flags & 112) ^ 48 is above 32, the index is rechecked with composer.d; if (flags
            // & 48) == 32, the index counts as changed outright. Either result, or a change in
            // item or $title, rebuilds the click action.
            boolean changed2 = changed | composer.f(function2) | ((((flags & 112) ^ 48) > 32 && composer.d(intValue)) || (flags & 48) == 32);
            Object remember = composer.L();
            if (changed2 || remember == K.l_2.a) {
                // StateUpdater receives item, $title, the index, verticalArrangement and the
                // constant 2.
                remember = new StateUpdater(item, function2, intValue, this.verticalArrangement, 2);
                composer.f0(remember);
            }
            d4.a_2 onClick = (d4.a_2) remember;
            composer.p(false);
            // The flag word passed on is 224640 or-ed with (flags >> 3) & 14.
            ListItemsKt.VodListItem(intValue, item, this.modifier, this.style, this.$textColor, this.$itemsPadding, selected, str, focusRequester, onClick, composer, 224640 | (flags >> 3 & 14));
            composer.p(false);
        } else {
            composer.Q();
        }
        return Q3.o_2.a;
    }
}
