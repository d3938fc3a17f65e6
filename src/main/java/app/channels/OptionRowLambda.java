/*
 * Renders one selectable card for the GuideEntry at a given index. The card is a rounded, bordered
 * column holding a row with title and details, plus a description below it when m4.h_2.r0 returns
 * false for that text. The index is compared with selectedIndex to pick background, border color,
 * title color and title weight. All inputs are final fields set in the constructor. Rendering is
 * skipped under the same dirty-mask rule as ItemRowLambda.
 */
package app.channels;

import app.epg.AppHelpersKt;
import app.guide.GuideEntry;
import java.util.List;

public final class OptionRowLambda extends e4.k_2 implements d4.g_2 {
    public final List items;
    public final int selectedIndex;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * Description color on unselected cards.
     */
    public final long dimColor;
    /**
     * Title color on unselected cards.
     */
    public final long accentColor;
    public final long textColor;

    @Override
    public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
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
        // Bit 128 can only come from changed, so with changed 0 the mask never reaches 146 and the
        // card always renders.
        if ((dirty & 147) == 146 && composer.C()) {
            composer.Q();
        } else {
            GuideEntry entry = (GuideEntry) this.items.get(index);
            composer.V(-1607143822);
            boolean selected = index == this.selectedIndex;
            // The border color is one of two fixed constants, the same pair used by the guide rows
            // in ItemRowLambda; the border width stays at 2.
            long borderColor = d0.P_2.d(selected ? 4290306303L : 4280627782L);
            long background = selected ? this.selectedColor : this.unselectedColor;
            W.l_2 base = W.l_2.g;
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
            float corner = 12;
            // The value 12 is passed to C.e_2.a for both background and border and again to a_2.g
            // around the whole card, so changing it alters all three.
            W.o_2 cardModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, background, C.e_2.a(corner)), 2, borderColor, C.e_2.a(corner)), corner);
            x.u_2 columnPolicy = x.s_2.a(x.i.c, W.b_2.s, composer, 0);
            int columnKeyHash = composer.P;
            K.l0_2 columnLocals = composer.m();
            W.o_2 columnMaterialized = W.a_2.c(composer, cardModifier);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(composer, setMeasurePolicy, columnPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, columnLocals);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), columnKeyHash)) {
                U.v.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, columnMaterialized);
            W.o_2 rowModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
            // The inner row reuses nodeFactory and the setters fetched for the column, and passes
            // 54 to x.H_2.a where the column call passes 0.
            x.I_2 rowPolicy = x.H_2.a(x.i.f, W.b_2.q, composer, 54);
            int rowKeyHash = composer.P;
            K.l0_2 rowLocals = composer.m();
            W.o_2 rowMaterialized = W.a_2.c(composer, rowModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, rowPolicy);
            K.d_2.V(composer, setLocals, rowLocals);
            if (composer.O || !e4.j_2.a(composer.L(), rowKeyHash)) {
                U.v.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            K.d_2.V(composer, setModifier, rowMaterialized);
            String rawTitle = entry.title;
            // When m4.h_2.r0 returns true for rawTitle, the em dash is shown instead.
            String title = m4.h_2.r0(rawTitle) ? "\u2014" : rawTitle;
            long titleColor = selected ? d0.x_2.d : this.accentColor;
            K.N0_2 typographyLocal = I.j1_2.b;
            E0.J_2 titleStyle = ((I.i1_2) composer.k(typographyLocal)).i;
            J0.k_2 titleWeight = selected ? J0.k_2.m : J0.k_2.l;
            // Only the title gets x.J_2.a(1.0F) as its modifier; details get null. Between them
            // sits an element of size 10.
            I.h1_2.b(title, x.J_2.a(1.0F), titleColor, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55256);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(base, 10));
            String details = AppHelpersKt.joinNonBlank(entry);
            long detailsColor = selected ? d0.P_2.d(4293588479L) : this.textColor;
            E0.J_2 detailsStyle = ((I.i1_2) composer.k(typographyLocal)).l;
            I.h1_2.b(details, null, detailsColor, 0L, J0.k_2.l, 0L, null, 0L, 2, false, 1, 0, detailsStyle, composer, 196608, 3120, 55258);
            composer.p(true);
            // The description block opens under composer.V(-1920831120). It adds a size-4 element
            // and the text only when m4.h_2.r0 returns false for entry.description; otherwise
            // nothing appears below the row.
            composer.V(-1920831120);
            if (!m4.h_2.r0(entry.description)) {
                x.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(base, 4, 0.0F, 2));
                // The description uses dimColor when unselected and the details' fixed constant
                // when selected. It passes 2 in the position where the title and details calls
                // pass 1.
                I.h1_2.b(entry.description, null, selected ? d0.P_2.d(4293588479L) : this.dimColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, ((I.i1_2) composer.k(typographyLocal)).j, composer, 0, 3120, 55290);
            }
            A.u_2.p(composer, false, true, false);
        }
        return Q3.o_2.a;
    }

    /**
     * super(4) matches the four arguments of l; because the fields are final, a changed list or
     * selection needs a new instance.
     */
    public OptionRowLambda(List items, int selectedIndex, long selectedColor, long unselectedColor, long dimColor, long accentColor, long textColor) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.dimColor = dimColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
    }
}
