/*
 * Builds home-screen catalog UI with Jetpack Compose. ListSection draws a full-width panel with a
 * gradient fill and border, holding a header (title plus an optional hint line) and one PosterCard
 * per CatalogCard between two 16-unit spacers. Placeholder draws a rounded, bordered box holding
 * one fixed text, and TitleRow draws a full-width row with one title text. Each function runs in
 * the same order: fold argument changes into bit flags, then either skip or emit its nodes, then
 * store a restart object (ContinueSectionComposable, PlaceholderContent or TitleRowContent) that
 * holds the same arguments so the call can be repeated.
 */
package app.home;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import K.N0_2;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static composable functions and keeps no state of its own.
 */
public abstract class CatalogItemMapper {

    /**
     * Bits in defaults choose fallbacks: 0x80 for posterStyle (t0.i.a), 0x100 for showHint (true)
     * and 0x400 for onCardClick (null). The fallbacks are applied only when the body actually
     * runs.
     */
    public static final void ListSection(String title, String subtitle, List cards, long panelColor,
            long panelBorderColor, long posterColor, long sectionTitleColor, t0.j_2 posterStyle, boolean showHint,
            d4.a_2 onCardClick, MainHomePosterRestoreTarget restoreTarget, d4.c_2 cardHandler, d4.a_2 cardCallback,
            K.p_2 composer, int changed, int defaults) {
        composer.X(-9368199);
        // Each argument owns a 3-bit slot in the flags, with bit 0 reserved. For example, an
        // unchanged title adds 2 to slot 0, and a changed cards list adds 256 to slot 2 instead of
        // 128.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.h(cards) ? 256 : 128);
        int styleDefault = defaults & 0x80;
        t0.j_2 style;
        if (styleDefault != 0) {
            // A defaulted posterStyle marks its slot (bits 22–24) as settled without comparing the
            // argument.
            dirty |= 0xc00000;
            style = posterStyle;
        } else if ((changed & 0xc00000) == 0) {
            style = posterStyle;
            dirty |= composer.f(posterStyle) ? 8388608 : 4194304;
        } else {
            style = posterStyle;
        }
        int hintDefault = defaults & 0x100;
        if (hintDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(showHint) ? 67108864 : 33554432;
        }
        // Forces the top slot's check bit so that the skip mask below is satisfied there.
        int dirtyAll = dirty | 0x30000000;
        int clickDefault = defaults & 0x400;
        // The four callback-like arguments use a second flag word. onCardClick, restoreTarget,
        // cardHandler and cardCallback take slots 0 to 3 (values 2, 16, 128 and 1024 when
        // unchanged), so all unchanged gives 1170.
        int dirtyCallbacks = (clickDefault != 0 ? 6 : composer.h(onCardClick) ? 4 : 2)
                | (composer.f(restoreTarget) ? 32 : 16) | (composer.h(cardHandler) ? 256 : 128)
                | (composer.h(cardCallback) ? 2048 : 1024);
        d4.a_2 defaultClick;
        // Skip when no argument changed and the composer allows skipping.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirtyCallbacks & 0x493) == 1170 && composer.C()) {
            composer.Q();
            defaultClick = onCardClick;
        } else {
            // On the skip path, style, showHint and defaultClick keep the values passed in, and
            // the restart object below receives those.
            if (styleDefault != 0) {
                style = t0.i.a;
            }
            if (hintDefault != 0) {
                showHint = true;
            }
            if (clickDefault != 0) {
                defaultClick = null;
            } else {
                defaultClick = onCardClick;
            }
            W.l_2 base = W.l_2.g;
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
            d0.x_2[] gradientColors = new d0.x_2[2];
            // The panel's two gradient stops are derived from panelColor with factors 0.4 and
            // 0.26. The border is derived from panelBorderColor with factor 0.28.
            long strongColor = d0.x_2.c(0.4F, panelColor);
            gradientColors[0] = new d0.x_2(strongColor);
            long faintColor = d0.x_2.c(0.26F, panelColor);
            gradientColors[1] = new d0.x_2(faintColor);
            d0.H_2 gradient = S1.n_2.B(R3.n_2.r0(gradientColors));
            // The same 18-unit radius is used for both the gradient fill and the border so that
            // their outlines match.
            float cornerRadius = 18;
            W.o_2 panelModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(androidx.compose.foundation.a_2.a(
                    fillWidth, gradient, C.e_2.a(cornerRadius), 4), 1, d0.x_2.c(0.28F, panelBorderColor),
                    C.e_2.a(cornerRadius)), 14);
            x.a_2 arrangement = x.i.a;
            x.u_2 columnPolicy = x.s_2.a(new x.f_2(52), W.b_2.s, composer, 6);
            int columnKeyHash = composer.P;
            K.l0_2 columnLocals = composer.m();
            W.o_2 columnModifier = W.a_2.c(composer, panelModifier);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            v0.e_2 setPolicy = v0.f_2.e;
            K.d_2.V(composer, setPolicy, columnPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, columnLocals);
            v0.e_2 setKeyHash = v0.f_2.f;
            // The key hash read from composer.P is written again only when composer.O is set or
            // the value from composer.L() differs from it. The header and the card row below
            // repeat this same sequence.
            if (composer.O || !e4.j_2.a(composer.L(), columnKeyHash)) {
                U.v.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, columnModifier);
            W.o_2 headerModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
            x.I_2 headerPolicy = x.H_2.a(x.i.f, W.b_2.q, composer, 54);
            int headerKeyHash = composer.P;
            K.l0_2 headerLocals = composer.m();
            W.o_2 headerMaterialized = W.a_2.c(composer, headerModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setPolicy, headerPolicy);
            K.d_2.V(composer, setLocals, headerLocals);
            if (composer.O || !e4.j_2.a(composer.L(), headerKeyHash)) {
                U.v.s(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            K.d_2.V(composer, setModifier, headerMaterialized);
            N0_2 typographyLocal = j1_2.b;
            E0.J_2 titleStyle = ((i1_2) composer.k(typographyLocal)).i;
            // dirtyAll & 0xe forwards title's own slot, so the text call sees whether the title
            // changed.
            h1_2.b(title, null, posterColor, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirtyAll & 0xe | 0x30180, 0, 65498);
            composer.V(1000503135);
            // The second text line is emitted only when showHint is true, which is also the value
            // a defaulted showHint resolves to.
            if (showHint) {
                h1_2.b(U.v.g(composer, 1000504430, 2131755292, composer, false), null, posterColor, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, ((i1_2) composer.k(typographyLocal)).i, composer, 384, 0, 65530);
            }
            composer.p(false);
            composer.p(true);
            W.o_2 rowModifier = b4.b_2.M(base, b4.b_2.e0(composer));
            x.I_2 rowPolicy = x.H_2.a(new x.f_2(10), W.b_2.p, composer, 6);
            int rowKeyHash = composer.P;
            K.l0_2 rowLocals = composer.m();
            W.o_2 rowMaterialized = W.a_2.c(composer, rowModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setPolicy, rowPolicy);
            K.d_2.V(composer, setLocals, rowLocals);
            if (composer.O || !e4.j_2.a(composer.L(), rowKeyHash)) {
                U.v.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            K.d_2.V(composer, setModifier, rowMaterialized);
            // One 16-unit spacer is placed before the cards and one after, so an empty cards list
            // still leaves both spacers in the row.
            float edgeSpace = 16;
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(base, edgeSpace));
            composer.V(1000516491);
            Iterator iterator = cards.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index only goes negative once the int counter has wrapped past
                // Integer.MAX_VALUE. In that case R3.n_2.x0() is called, and the throw null that
                // follows raises a NullPointerException if that call returns.
                if (index < 0) {
                    R3.n_2.x0();
                    throw null;
                }
                CatalogCard card = (CatalogCard) item;
                composer.R(-1032334772, 0, card.groupKey, null);
                d4.a_2 cardClick = card.onClick;
                // Shifting by 15 moves the restoreTarget, cardHandler and cardCallback slots (bits
                // 4–12) to bits 19–27, which are PosterCard's slots 6 to 8 for the same arguments.
                // dirtyAll >> 6 moves the style slot from bits 22–24 to bits 16–18.
                int shifted = dirtyCallbacks << 15;
                // A card without its own click handler falls back to the section's one.
                PosterCard(card, subtitle, index, posterColor, sectionTitleColor, style, restoreTarget, cardHandler,
                        cardCallback, cardClick == null ? defaultClick : cardClick, composer,
                        dirtyAll >> 6 & 0x70000 | 0x6c30 | 0x380000 & shifted | 0x1c00000 & shifted
                                | shifted & 0xe000000);
                // Closes the per-card call opened with card.groupKey, so each card's calls stay
                // paired within one iteration.
                composer.p(false);
                index = nextIndex;
            }
            composer.p(false);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(base, edgeSpace));
            composer.p(true);
            composer.p(true);
        }
        // The stored object carries the resolved style, showHint and defaultClick together with
        // the original changed and defaults flags.
        K.q0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ContinueSectionComposable(title, subtitle, cards, panelColor, panelBorderColor, posterColor,
                    sectionTitleColor, style, showHint, defaultClick, restoreTarget, cardHandler, cardCallback, changed,
                    defaults);
        }
    }

    /**
     * Uses only the incoming flags: its three color arguments fill slots 0 to 2, and nothing is
     * compared here.
     */
    public static final void Placeholder(long backgroundColor, long borderColor, long textColor, K.p_2 composer,
            int changed) {
        composer.X(-609867717);
        // 0x93 with 146 requires bit 0 clear and bits 1, 4 and 7 set, meaning all three colors are
        // reported unchanged.
        if ((changed & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0F);
            float cornerRadius = 14;
            W.o_2 boxModifier = androidx.compose.foundation.layout.a_2.h(b4.a_2.j(androidx.compose.foundation.a_2.b(
                    fillWidth, backgroundColor, C.e_2.a(cornerRadius)), 1, borderColor, C.e_2.a(cornerRadius)), 16, 18);
            t0.H_2 boxPolicy = x.o_2.e(W.b_2.j, false);
            int keyHash = composer.P;
            K.l0_2 locals = composer.m();
            W.o_2 materialized = W.a_2.c(composer, boxModifier);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, boxPolicy);
            K.d_2.V(composer, v0.f_2.d, locals);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), keyHash)) {
                U.v.s(keyHash, composer, keyHash, setKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            h1_2.b(E4.l_2.a0(2131755316, composer), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((i1_2) composer.k(j1_2.b)).i, composer, 384, 0, 65530);
            composer.p(true);
        }
        K.q0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new PlaceholderContent(backgroundColor, borderColor, textColor, changed);
        }
    }

    /**
     * Only title is compared. The color slot is fixed to 0x30, and secondaryColor is passed only
     * to the restart object.
     */
    public static final void TitleRow(String title, long color, long secondaryColor, K.p_2 composer, int changed) {
        composer.X(968140428);
        int dirty = changed | (composer.f(title) ? 4 : 2) | 0x30;
        // The mask 0x493 demands bits 1, 4, 7 and 10; apart from title's bit, these come from
        // changed and the fixed 0x30.
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0F);
            x.I_2 rowPolicy = x.H_2.a(x.i.f, W.b_2.q, composer, 54);
            int keyHash = composer.P;
            K.l0_2 locals = composer.m();
            W.o_2 materialized = W.a_2.c(composer, fillWidth);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, rowPolicy);
            K.d_2.V(composer, v0.f_2.d, locals);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), keyHash)) {
                U.v.s(keyHash, composer, keyHash, setKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            E0.J_2 titleStyle = ((i1_2) composer.k(j1_2.b)).i;
            h1_2.b(title, null, color, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty & 0xe | 0x30180, 0, 65498);
            composer.V(-918805957);
            composer.p(false);
            composer.p(true);
        }
        K.q0_2 scope = composer.u();
        if (scope != null) {
            // The argument order here (changed first, title last) differs from TitleRow's own
            // parameter order.
            scope.d = new TitleRowContent(changed, color, secondaryColor, title);
        }
    }
}
