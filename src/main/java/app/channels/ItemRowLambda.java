/*
 * Renders one item row in one of three layouts, chosen by kind: guide entries as a highlighted row
 * with a leading bar and a title over details, plain string labels in a rounded bordered box, and
 * channel entries as their display name in a rounded box. The caller passes l a scope, a row
 * index, a composer and change flags. l reads items at that index and compares it with
 * selectedIndex to pick colors, weights and borders. It then emits nested nodes through the
 * composer. Every field is final, so changing the list or the selection means building a new
 * instance.
 */
package app.channels;

import app.epg.AppHelpersKt;
import app.guide.GuideEntry;
import app.iptv.ui.IptvUiHelpers;
import java.util.List;

public final class ItemRowLambda extends e4.k_2 implements d4.g_2 {
    /**
     * 0 reads items as GuideEntry, 1 as String, and any other value as ChannelEntry. If an
     * element's type does not match its kind, the cast in l throws ClassCastException.
     */
    public final int kind;
    /**
     * Raw list read with the row index that l receives; an index outside 0..size-1 throws
     * IndexOutOfBoundsException from List.get.
     */
    public final List items;
    /**
     * Only the row whose index equals this value is drawn as selected; a value outside the list
     * range, such as -1, leaves every row unselected.
     */
    public final int selectedIndex;
    /**
     * Background of the selected row in kind 0; in the other kinds it is the accent, used as the
     * selected border and, through d0.x_2.c with 0.14F, as the selected background.
     */
    public final long selectedColor;
    /**
     * Background of every unselected row in all three layouts.
     */
    public final long unselectedColor;
    /**
     * Kind 0 uses this as the unselected title color; the other kinds use it as the border color
     * of unselected rows.
     */
    public final long subtitleColor;
    /**
     * Label color in kinds 1 and other, where it ignores selection; in kind 0 it colors details
     * only on unselected rows.
     */
    public final long textColor;

    @Override
    public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                y.c_2 scope = (y.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                K.p_2 composer = (K.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.C()) {
                    composer.Q();
                } else {
                    // The list lookup and cast run only after the skip check, so a skipped row
                    // never reads items.
                    GuideEntry entry = (GuideEntry) this.items.get(index);
                    composer.V(271054126);
                    boolean selected = index == this.selectedIndex;
                    W.l_2 base = W.l_2.g;
                    W.o_2 rowModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(base, 1.0F), 52);
                    long background = selected ? this.selectedColor : this.unselectedColor;
                    // The same shape goes to the background, the border and the leading bar, so
                    // their outlines match.
                    S1.n_2 shape = d0.P_2.a;
                    W.o_2 backgroundModifier = androidx.compose.foundation.a_2.b(rowModifier, background, shape);
                    float borderWidth = 2;
                    // The border width stays at 2 whether or not the row is selected; only its
                    // color changes, picked by selected from two fixed constants.
                    W.o_2 borderedModifier = b4.a_2.j(backgroundModifier, borderWidth, d0.P_2.d(selected ? 4290306303L : 4280627782L), shape);
                    // Node emission follows a fixed order. Policy, key hash, locals and
                    // materialized modifier are read first, then composer.Z() runs. Next comes
                    // composer.l(nodeFactory) when composer.O is true or composer.i0() otherwise.
                    // Finally the setters are applied as policy, locals, key hash, modifier. The
                    // column below and the boxes in the other branches repeat this sequence.
                    x.I_2 rowPolicy = x.H_2.a(x.i.a, W.b_2.p, composer, 0);
                    int rowKeyHash = composer.P;
                    K.l0_2 rowLocals = composer.m();
                    W.o_2 rowMaterialized = W.a_2.c(composer, borderedModifier);
                    v0.g_2.f.getClass();
                    v0.k_2 nodeFactory = v0.f_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    v0.e_2 setMeasurePolicy = v0.f_2.e;
                    K.d_2.V(composer, setMeasurePolicy, rowPolicy);
                    v0.e_2 setLocals = v0.f_2.d;
                    K.d_2.V(composer, setLocals, rowLocals);
                    v0.e_2 setKeyHash = v0.f_2.f;
                    // The key hash is written only when composer.O is true or when e4.j_2.a finds
                    // that composer.L() differs from rowKeyHash.
                    if (composer.O || !e4.j_2.a(composer.L(), rowKeyHash)) {
                        U.v.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    v0.e_2 setModifier = v0.f_2.c;
                    K.d_2.V(composer, setModifier, rowMaterialized);
                    // Selection bar on the leading edge
                    float inset = 6;
                    x.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.p(base, inset), 1.0F), selected ? d0.x_2.d : d0.x_2.g, shape), composer, 0);
                    W.o_2 columnModifier = androidx.compose.foundation.layout.a_2.h(x.J_2.a(1.0F), 10, inset);
                    x.u_2 columnPolicy = x.s_2.a(x.i.c, W.b_2.s, composer, 0);
                    int columnKeyHash = composer.P;
                    K.l0_2 columnLocals = composer.m();
                    W.o_2 columnMaterialized = W.a_2.c(composer, columnModifier);
                    // The column node reuses nodeFactory and the setters fetched for the row
                    // rather than looking them up again.
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.V(composer, setMeasurePolicy, columnPolicy);
                    K.d_2.V(composer, setLocals, columnLocals);
                    if (composer.O || !e4.j_2.a(composer.L(), columnKeyHash)) {
                        U.v.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    K.d_2.V(composer, setModifier, columnMaterialized);
                    String rawTitle = entry.title;
                    String title = m4.h_2.r0(rawTitle) ? "\u2014" : rawTitle;
                    // Selection sets both the title color (d0.x_2.d versus subtitleColor) and the
                    // weight (J0.k_2.m versus J0.k_2.l).
                    long titleColor = selected ? d0.x_2.d : this.subtitleColor;
                    K.N0_2 typographyLocal = I.j1_2.b;
                    E0.J_2 titleStyle = ((I.i1_2) composer.k(typographyLocal)).i;
                    I.h1_2.b(title, null, titleColor, 0L, selected ? J0.k_2.m : J0.k_2.l, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55258);
                    // borderWidth (2) is reused as the size of the element between title and
                    // details, so changing the border width also changes this element.
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, borderWidth));
                    // The details line is built by AppHelpersKt.joinNonBlank from the whole entry,
                    // not from a single field.
                    String details = AppHelpersKt.joinNonBlank(entry);
                    // A selected row uses one fixed color constant for details in place of
                    // textColor.
                    long detailsColor = selected ? d0.P_2.d(4293588479L) : this.textColor;
                    E0.J_2 detailsStyle = ((I.i1_2) composer.k(typographyLocal)).l;
                    I.h1_2.b(details, null, detailsColor, 0L, J0.k_2.l, 0L, null, 0L, 2, false, 1, 0, detailsStyle, composer, 196608, 3120, 55258);
                    A.u_2.p(composer, true, true, false);
                }
                return Q3.o_2.a;
            }
            // Label layout: selection changes the background (accent through d0.x_2.c), the border
            // color (selectedColor versus subtitleColor) and the border width (2 versus 1). For
            // example, with selectedIndex 3, row 3 gets a width-2 accent border and every other
            // row gets width 1 in subtitleColor.
            case 1: {
                y.c_2 scope = (y.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                K.p_2 composer = (K.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.C()) {
                    composer.Q();
                } else {
                    String label = (String) this.items.get(index);
                    composer.V(590910673);
                    boolean selected = index == this.selectedIndex;
                    long accent = this.selectedColor;
                    long background = selected ? d0.x_2.c(0.14F, accent) : this.unselectedColor;
                    long border = selected ? accent : this.subtitleColor;
                    float borderWidth = selected ? 2 : 1;
                    W.l_2 base = W.l_2.g;
                    W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
                    float corner = 10;
                    // Background and border both receive C.e_2.a with the same corner value of 10,
                    // so their outlines follow the same rounding.
                    W.o_2 borderedModifier = b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, background, C.e_2.a(corner)), borderWidth, border, C.e_2.a(corner));
                    float padding = 12;
                    W.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(borderedModifier, padding, padding);
                    t0.H_2 boxPolicy = x.o_2.e(W.b_2.g, false);
                    int boxKeyHash = composer.P;
                    K.l0_2 boxLocals = composer.m();
                    W.o_2 boxMaterialized = W.a_2.c(composer, paddedModifier);
                    v0.g_2.f.getClass();
                    v0.k_2 nodeFactory = v0.f_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.V(composer, v0.f_2.e, boxPolicy);
                    K.d_2.V(composer, v0.f_2.d, boxLocals);
                    v0.e_2 setKeyHash = v0.f_2.f;
                    if (composer.O || !e4.j_2.a(composer.L(), boxKeyHash)) {
                        U.v.s(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    K.d_2.V(composer, v0.f_2.c, boxMaterialized);
                    E0.J_2 labelStyle = ((I.i1_2) composer.k(I.j1_2.b)).f;
                    // The label is always drawn in textColor; only the box around it reflects
                    // selection.
                    I.h1_2.b(label, null, this.textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 3120, 55290);
                    composer.p(true);
                    // This element of size 6 is emitted after the box and before
                    // composer.p(false), so every label row carries it, including the last.
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 6));
                    composer.p(false);
                }
                return Q3.o_2.a;
            }
            // Any kind other than 0 and 1 lands here and reads items as ChannelEntry. The box gets
            // the same selection-driven background, border color and width as the label layout.
            // Unlike that layout, the box modifier has no padding step and nothing is emitted
            // after the box.
            default: {
                y.c_2 scope = (y.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                K.p_2 composer = (K.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.f(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.C()) {
                    composer.Q();
                } else {
                    ChannelEntry entry = (ChannelEntry) this.items.get(index);
                    composer.V(-2110480470);
                    boolean selected = index == this.selectedIndex;
                    long accent = this.selectedColor;
                    long background = selected ? d0.x_2.c(0.14F, accent) : this.unselectedColor;
                    long border = selected ? accent : this.subtitleColor;
                    W.l_2 base = W.l_2.g;
                    W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
                    float corner = 10;
                    W.o_2 borderedModifier = b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, background, C.e_2.a(corner)), selected ? 2 : 1, border, C.e_2.a(corner));
                    t0.H_2 boxPolicy = x.o_2.e(W.b_2.g, false);
                    int boxKeyHash = composer.P;
                    K.l0_2 boxLocals = composer.m();
                    W.o_2 boxMaterialized = W.a_2.c(composer, borderedModifier);
                    v0.g_2.f.getClass();
                    v0.k_2 nodeFactory = v0.f_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.V(composer, v0.f_2.e, boxPolicy);
                    K.d_2.V(composer, v0.f_2.d, boxLocals);
                    v0.e_2 setKeyHash = v0.f_2.f;
                    if (composer.O || !e4.j_2.a(composer.L(), boxKeyHash)) {
                        U.v.s(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    K.d_2.V(composer, v0.f_2.c, boxMaterialized);
                    // The name passes through IptvUiHelpers.displayText and is always drawn in
                    // textColor; the value 12 goes on the text's own modifier rather than on the
                    // box.
                    I.h1_2.c(IptvUiHelpers.displayText(entry.channelName), androidx.compose.foundation.layout.a_2.g(base, 12), this.textColor, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 432, 0, 262136);
                    composer.p(true);
                    composer.p(false);
                }
                return Q3.o_2.a;
            }
        }
    }

    /**
     * super(4) matches the four arguments that l takes. kind is the last parameter but is stored
     * first, and nothing changes these fields afterwards.
     */
    public ItemRowLambda(List items, int selectedIndex, long selectedColor, long unselectedColor, long subtitleColor, long textColor, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.subtitleColor = subtitleColor;
        this.textColor = textColor;
    }
}
