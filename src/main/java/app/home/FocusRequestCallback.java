package app.home;

// Records the focused index, and clears it to -1 once focus leaves that index.
public final class FocusRequestCallback implements d4.c_2 {
    public final int kind;
    public final K.e0_2 focusIndex;
    public final int index;

    public FocusRequestCallback(K.e0_2 focusIndex, int index, int kind) {
        this.kind = kind;
        this.focusIndex = focusIndex;
        this.index = index;
    }

    @Override
    public final Object a(Object obj) {
        b0.s_2 focusChanged = (b0.s_2) obj;
        // Both branches behave the same, so every kind value gives identical results.
        switch (kind) {
            case 0:
                e4.j_2.e(focusChanged, "state");
                // Losing focus clears the shared index only if it still holds this item's index.
                // If the index is 3 and item 5 loses focus, the index stays 3.
                if (focusChanged.b()) {
                    this.focusIndex.h(this.index);
                } else if (!focusChanged.a() && this.focusIndex.g() == this.index) {
                    this.focusIndex.h(-1);
                }
                return Q3.o_2.a;
            default:
                e4.j_2.e(focusChanged, "state");
                if (focusChanged.b()) {
                    this.focusIndex.h(this.index);
                } else if (!focusChanged.a() && this.focusIndex.g() == this.index) {
                    this.focusIndex.h(-1);
                }
                return Q3.o_2.a;

        }
    }
}
