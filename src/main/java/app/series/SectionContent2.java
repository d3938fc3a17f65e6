/*
 * One class with two behaviours chosen by kind. Kind 0 lays out a column over a background built
 * from two colours, containerColor and d0.x_2.b. The column holds a title line and then either an
 * empty-state text or a grid whose content is a VodGridContent. Any other kind calls I.Q_2.f with
 * containerColor and passes it, as content, a new kind-0 SectionContent2 carrying all the same
 * fields, so the non-zero instance wraps the kind-0 one. Both kinds emit nothing and only call
 * composer.Q() when the low two bits of p2 equal 2 and composer.C() is true.
 */
package app.series;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

public final class SectionContent2 implements d4.e_2 {
    /**
     * 0 builds the section body; every other value builds the outer wrapper that creates a kind-0
     * copy of this object.
     */
    public final int kind;

    public final long containerColor;
    public final String title;
    public final long titleColor;
    public final List items;
    public final long emptyColor;
    public final z.u_2 shape;
    public final int selectedIndex;
    public final boolean expanded;
    public final boolean enabled;
    public final d4.a_2 onClick;
    public final d4.e_2 content;
    public final long iconTint;
    public final long contentColor;
    public final b0.p_2 textStyle;
    /**
     * Not read directly for layout. Kind 0 passes it to VodGridContent, and the wrapper copies it
     * into the inner instance.
     */
    public final K.a0_2 state;

    public SectionContent2(
            long containerColor,
            String title,
            long titleColor,
            List items,
            long emptyColor,
            z.u_2 shape,
            int selectedIndex,
            boolean expanded,
            boolean enabled,
            d4.a_2 onClick,
            d4.e_2 content,
            long iconTint,
            long contentColor,
            b0.p_2 textStyle,
            K.a0_2 state,
            int kind) {
        this.kind = kind;
        this.containerColor = containerColor;
        this.title = title;
        this.titleColor = titleColor;
        this.items = items;
        this.emptyColor = emptyColor;
        this.shape = shape;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.iconTint = iconTint;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.state = state;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        int kind = this.kind;
        Q3.o_2 unit = Q3.o_2.a;
        switch (kind) {
            case 0:
                {
                    var composer = (K.p_2) p1;
                    // Example: p2 = 6 has low bits 2, so Q() runs when C() is true; p2 = 7 has low
                    // bits 3 and always builds the content.
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        // Exactly two colours: the caller's containerColor first, then the fixed
                        // d0.x_2.b second.
                        d0.x_2[] gradientColors = new d0.x_2[2];
                        gradientColors[0] = new d0.x_2(containerColor);
                        long availableRange = d0.x_2.b;
                        gradientColors[1] = new d0.x_2(availableRange);
                        W.o_2 backgroundModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(fillMaxSize, S1.n_2.u(14, R3.n_2.r0(gradientColors)), null, 6), 24, 22);
                        x.a_2 verticalArrangement = x.i.a;
                        W.b_2 horizontalAlignment = W.b_2.s;
                        x.u_2 measurePolicy = x.s_2.a(new x.f_2(18), horizontalAlignment, composer, 6);
                        int compositeKeyHash = composer.P;
                        K.l0_2 localMap = composer.m();
                        W.o_2 materializedModifier = W.a_2.c(composer, backgroundModifier);
                        v0.g_2.f.getClass();
                        var nodeFactory = v0.f_2.b;
                        composer.Z();
                        // O selects composer.l with the node factory or composer.i0(); the V calls
                        // that follow always run, in the same order, on both paths.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.e, measurePolicy);
                        K.d_2.V(composer, v0.f_2.d, localMap);
                        v0.e_2 setCompositeKeyHash = v0.f_2.f;
                        // The hash setter runs only when O is set or L() differs from
                        // compositeKeyHash, so an unchanged hash is not written again.
                        if (composer.O || !e4.j_2.a(composer.L(), compositeKeyHash)) {
                            U.v.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        K.d_2.V(composer, v0.f_2.c, materializedModifier);
                        K.N0_2 compositionLocal = j1_2.b;
                        E0.J_2 titleTextStyle = ((i1_2) composer.k(compositionLocal)).d;
                        J0.k_2 fontWeight = J0.k_2.m;
                        // The title uses titleColor, the weight J0.k_2.m and style d from the
                        // composition local j1_2.b. The same local's style i is used for the
                        // empty-state text.
                        h1_2.b(title, null, titleColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, titleTextStyle, composer, 196992, 3120, 55258);
                        List list = items;
                        // Each branch opens with composer.V(constant) and closes with
                        // composer.p(false), so the two paths keep their calls paired. An empty
                        // list shows preview_empty_body in emptyColor and builds no grid.
                        if (list.isEmpty()) {
                            composer.V(-967725142);
                            String emptyText = E4.l_2.a0(R.string.preview_empty_body, composer);
                            E0.J_2 emptyTextStyle = ((i1_2) composer.k(compositionLocal)).i;
                            h1_2.b(emptyText, null, emptyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyTextStyle, composer, 384, 0, 65530);
                            composer.p(false);
                        } else {
                            composer.V(-967496796);
                            z.a_2 columns = new z.a_2(5);
                            x.D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(0, 0, 28, 7);
                            x.f_2 smallSpacing = new x.f_2(12);
                            x.f_2 largeSpacing = new x.f_2(18);
                            composer.V(107351411);
                            // The six values checked are items, selectedIndex, expanded, enabled,
                            // onClick and content. A new VodGridContent is built when any of them
                            // changed or L() returned K.l_2.a; otherwise the object from L() is
                            // reused.
                            boolean changed = composer.h(list) | composer.d(selectedIndex) | composer.g(expanded) | composer.g(enabled) | composer.f(onClick) | composer.f(content);
                            Object cached = composer.L();
                            if (changed || cached == K.l_2.a) {
                                VodGridContent vodGridContent = new VodGridContent(list, enabled, iconTint, contentColor, selectedIndex, textStyle, expanded, onClick, content, state);
                                // The new instance goes to f0 and is also used for this call.
                                composer.f0(vodGridContent);
                                cached = vodGridContent;
                            }
                            d4.c_2 gridContent = (d4.c_2) cached;
                            composer.p(false);
                            a1.l_2.b(columns, fillMaxSize, shape, contentPadding, largeSpacing, smallSpacing, null, false, gridContent, composer, 1772592, 400);
                            composer.p(false);
                        }
                        // p(true) closes the column; it follows the inner p(false) calls of
                        // whichever branch ran.
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    var composer = (K.p_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        K.a0_2 state = this.state;
                        long containerColor = this.containerColor;
                        // The content passed here is a kind-0 copy with every field carried over,
                        // so the inner body draws from the same colours, list, callbacks and state
                        // as this wrapper.
                        I.Q_2.f(
                            fillMaxSize,
                            null,
                            containerColor,
                            0L,
                            null,
                            0.0f,
                            S.g_2.b(
                                -1025323324,
                                new SectionContent2(containerColor, title, titleColor, items, emptyColor, this.shape, this.selectedIndex, expanded, enabled, this.onClick, this.content, this.iconTint, contentColor, textStyle, state, 0),
                                composer),
                            composer,
                            1573254,
                            58);
                    }
                    return unit;
                }
        }
    }
}
