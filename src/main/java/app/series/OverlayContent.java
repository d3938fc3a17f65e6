package app.series;

import app.vod.CategoryGrouper;

public final class OverlayContent implements d4.e_2 {
    public final int kind;
    public final String title;
    public final boolean selected;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final b0.p_2 focusRequester;
    public final b0.p_2 upFocusRequester;
    public final b0.p_2 downFocusRequester;
    public final d4.a_2 onClick;
    public final d4.a_2 onLongClick;

    /**
     * kind is the last argument, and the int before it is ignored.
     */
    public OverlayContent(String str, boolean z, long j, long j2, long j3, b0.p_2 focusRequester, b0.p_2 upFocusRequester, b0.p_2 downFocusRequester, d4.a_2 onClick, d4.a_2 onLongClick, int unused, int kind) {
        this.kind = kind;
        this.title = str;
        this.selected = z;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.tertiaryColor = j3;
        this.focusRequester = focusRequester;
        this.upFocusRequester = upFocusRequester;
        this.downFocusRequester = downFocusRequester;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // obj2 is only type-checked in each branch, and its value never reaches the draw call.
        K.p_2 composer = (K.p_2) obj;
        // Kind 0 draws a series category tile and any other kind draws a category chip. Both get
        // identical arguments and the same constant 14183809, so both callees must keep the same
        // parameter order.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(14183809);
                SeriesUi.drawCategoryTile(this.title, this.selected, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.focusRequester, this.upFocusRequester, this.downFocusRequester, this.onClick, this.onLongClick, composer, changed);
                break;
            default:
                ((Integer) obj2).getClass();
                int changed2 = K.d_2.Z(14183809);
                CategoryGrouper.CategoryChip(this.title, this.selected, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.focusRequester, this.upFocusRequester, this.downFocusRequester, this.onClick, this.onLongClick, composer, changed2);
                break;
        }
        return Q3.o_2.a;
    }
}
