package app.series;

import java.util.List;

import app.catalog2.SeriesItem;
import app.channels.StateUpdater;

public final class GridItemContent extends e4.k_2 implements d4.g_2 {
    public final List items;
    public final long textColor;
    public final long backgroundColor;
    public final int selectedIndex;
    public final List keys;
    public final b0.p_2 modifier;
    public final boolean isFocused;
    public final boolean isSelected;
    public final d4.a_2 onClick;
    public final d4.e_2 onFocusChange;
    public final K.a0_2 selectedKey;

    public GridItemContent(List list, long textColor, long backgroundColor, int selectedIndex, List list2, b0.p_2 modifier, boolean z, boolean z2, d4.a_2 onClick, d4.e_2 onFocusChange, K.a0_2 selectedKey) {
        super(4);
        this.items = list;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.selectedIndex = selectedIndex;
        this.keys = list2;
        this.modifier = modifier;
        this.isFocused = z;
        this.isSelected = z2;
        this.onClick = onClick;
        this.onFocusChange = onFocusChange;
        this.selectedKey = selectedKey;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        z.j_2 scope = (z.j_2) obj;
        int index = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Same skip rule as GridItemsContent: the masked bits must equal 146 and composer.C() must
        // hold.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            Object obj5 = this.items.get(index);
            int itemDirty = dirty & 0x7e;
            SeriesItem item = (SeriesItem) obj5;
            composer.V(802790416);
            K.a0_2 selectedKey = this.selectedKey;
            // Highlights the item whose id matches selectedKey's current string.
            boolean areEqual = e4.j_2.a((String) selectedKey.getValue(), item.id);
            List keys = this.keys;
            int lastIndex = keys.size() - 1;
            // This is the upper bound for selectedIndex. An empty keys list gives -1, which is
            // raised to 0.
            int clampedIndex = lastIndex < 0 ? 0 : lastIndex;
            // Only the cell at the bounded selected index gets modifier as its focus requester.
            b0.p_2 focusable = index == b4.b_2.w(this.selectedIndex, 0, clampedIndex) ? this.modifier : null;
            composer.V(-2052293636);
            // Here & binds before ^. Dirty 0x10 gives 32 and dirty 0x20 gives 16, neither of which
            // is above 32. Dirty 0x00 gives 48, so composer.d is asked again. Bits 0x30 equal to
            // 32 count as changed outright.
            int indexBits = dirty & 0x70 ^ 0x30;
            boolean indexChanged = indexBits > 32 && composer.d(index) || (dirty & 0x30) == 32;
            boolean invalid = composer.h(keys) | indexChanged | composer.g(this.isFocused) | composer.g(this.isSelected) | composer.f(this.onClick);
            Object cached = composer.L();
            K.U_2 empty = K.l_2.a;
            if (invalid || cached == empty) {
                // Built with this index, keys, isFocused and isSelected as its two flags, and
                // onClick as its load action. It is rebuilt when any of them changes.
                PrefetchTrigger trigger = new PrefetchTrigger(index, this.keys, this.isFocused, this.isSelected, this.onClick);
                composer.f0(trigger);
                cached = trigger;
            }
            d4.a_2 onFocused = (d4.a_2) cached;
            composer.p(false);
            composer.V(-2052285027);
            boolean itemChanged = composer.f(item);
            d4.e_2 onFocusChange = this.onFocusChange;
            boolean clickInvalid = itemChanged | composer.f(onFocusChange) | (indexBits > 32 && composer.d(index) || (dirty & 0x30) == 32);
            Object cachedClick = composer.L();
            if (clickInvalid || cachedClick == empty) {
                // The click handler is rebuilt when the item, onFocusChange or the index changes.
                cachedClick = new StateUpdater(item, onFocusChange, index, selectedKey, 1);
                composer.f0(cachedClick);
            }
            d4.a_2 clickHandler = (d4.a_2) cachedClick;
            composer.p(false);
            // Example: dirty 0x32 keeps 0x32, shifts to 6, masks to 6, giving 0x6C06.
            n0.c_2.a(index, item, areEqual, this.textColor, this.backgroundColor, focusable, onFocused, clickHandler, composer, itemDirty >> 3 & 0xe | 0x6c00);
            composer.p(false);
        }
        return Q3.o_2.a;
    }
}
