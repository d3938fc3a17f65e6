/*
 * Lays out one source row: a badge for the source type, a weighted button that shows entry
 * details, and the entry's action controls. The button's modifier is built in layers: a focus
 * requester from focusA.card, focus properties from a CallbackAdapter, an EpisodeKeyHandler for
 * D-pad moves, and a FocusStateHandler tied to focusedState. focusedState then decides the border
 * and background colours. Each handler is read back with composer.L() and only replaced, through
 * composer.f0, when its inputs report a change or the read returns K.l_2.a.
 */
package app.portal;

import app.epg.AppHelpersKt;
import app.sources.PortalType;
import app.sources.SourceConfig;
import app.util.LogUtils;
import app.xtream.CallbackAdapter;

public final class SeriesRowContent implements d4.e_2 {
    public final SourceConfig source;
    public final PortalItemRequesters focusA;
    public final int index;
    public final b0.p_2 focusRequester;
    public final d4.c_2 onSelect;
    public final int count;
    public final boolean selected;
    public final d4.a_2 onClick;
    public final PortalItemRequesters focusB;
    public final PortalItemRequesters focusC;
    public final d4.a_2 onLeft;
    public final d4.a_2 onRight;
    public final d4.a_2 onUp;
    public final K.a0_2 focusedState;
    public final Long seriesId;

    public SeriesRowContent(SourceConfig source, PortalItemRequesters focusA, int index, b0.p_2 focusRequester, d4.c_2 onSelect, int count, boolean selected, d4.a_2 onClick, PortalItemRequesters focusB, PortalItemRequesters focusC, d4.a_2 onLeft, d4.a_2 onRight, d4.a_2 onUp, K.a0_2 focusedState, Long seriesId) {
        this.source = source;
        this.focusA = focusA;
        this.index = index;
        this.focusRequester = focusRequester;
        this.onSelect = onSelect;
        this.count = count;
        this.selected = selected;
        this.onClick = onClick;
        this.focusB = focusB;
        this.focusC = focusC;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onUp = onUp;
        this.focusedState = focusedState;
        this.seriesId = seriesId;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        // Only when the bits masked by 3 equal 2 and composer.C() is true does the composer.Q()
        // branch run, leaving nothing below executed. For example, 3 & 3 = 3 always builds the
        // row.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0f);
            // spacing 18 is used twice: as the first padding value alongside 12, and later as the
            // size passed to C.e_2.a for the button shape.
            float spacing = (float) 18;
            W.o_2 padded = androidx.compose.foundation.layout.a_2.h(fillWidth, spacing, 12);
            W.f_2 verticalAlignment = W.b_2.q;
            x.a_2 arrangement = x.i.a;
            x.I_2 rowPolicy = x.H_2.a(new x.f_2(16), verticalAlignment, composer, 54);
            int keyHash = composer.P;
            K.l0_2 locals = composer.m();
            W.o_2 rowModifier = W.a_2.c(composer, padded);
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
            // LogUtils.updateKeyHash runs when composer.O is set or when the value read back
            // differs from keyHash.
            if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(keyHash))) {
                LogUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, rowModifier);
            AppHelpersKt.showSourceBadge(this.source.type, composer, 0);
            // STALKER sources get 110 and all others get 88 as the value passed to c_2.i beside
            // the 1.0f weight, so the button's size depends on the portal type.
            W.o_2 weighted = androidx.compose.foundation.layout.c_2.i(x.J_2.a(1.0f), this.source.type == PortalType.STALKER ? 110 : 88, 0.0f, 2);
            W.o_2 withRequester = androidx.compose.ui.focus.a_2.b(weighted, this.focusA.card);
            composer.V(50795596);
            // A new CallbackAdapter(2, focusA) is made only when composer.f(focusA) returns true
            // or the slot read back equals K.l_2.a. Otherwise the stored instance is reused.
            boolean requestersChanged = composer.f(this.focusA);
            Object focusProperties = composer.L();
            K.U_2 empty = K.l_2.a;
            if (requestersChanged || focusProperties == empty) {
                focusProperties = new CallbackAdapter(2, this.focusA);
                composer.f0(focusProperties);
            }
            composer.p(false);
            W.o_2 withProperties = androidx.compose.ui.focus.a_2.a(withRequester, (d4.c_2) focusProperties);
            composer.V(50801538);
            // Bitwise | rather than || makes all four composer comparisons run on every pass, even
            // after one returns true. A changed index, requester, callback or count rebuilds
            // EpisodeKeyHandler, which matters because that handler fixes its index at
            // construction.
            boolean keysChanged = composer.d(this.index) | composer.f(this.focusRequester) | composer.f(this.onSelect) | composer.d(this.count);
            Object keyHandler = composer.L();
            if (keysChanged || keyHandler == empty) {
                keyHandler = new EpisodeKeyHandler(this.index, this.focusRequester, this.onSelect, this.count);
                composer.f0(keyHandler);
            }
            composer.p(false);
            W.o_2 withKeys = androidx.compose.ui.input.key.a_2.b(withProperties, (d4.c_2) keyHandler);
            composer.V(50831954);
            Object focusHandler = composer.L();
            K.a0_2 focused = this.focusedState;
            // Unlike the other two handlers, this one is built only when the slot holds K.l_2.a.
            // It therefore keeps the first focusedState it captured.
            if (focusHandler == empty) {
                focusHandler = new FocusStateHandler(focused, 9);
                composer.f0(focusHandler);
            }
            composer.p(false);
            W.o_2 buttonModifier = androidx.compose.ui.focus.a_2.c(withKeys, (d4.c_2) focusHandler);
            C.d_2 shape = C.e_2.a(spacing);
            // A 1-wide border uses d0.P_2.d(4287611135L) while focused and d0.x_2.g otherwise.
            s.m_2 border = b4.b_2.b(1, ((Boolean) focused.getValue()).booleanValue() ? d0.P_2.d(4287611135L) : d0.x_2.g);
            x.D_2 contentPadding = I.A_2.a;
            boolean isFocused = (Boolean) focused.getValue();
            // Focus outranks selection. A focused row gets 446022399, an unfocused but selected
            // row gets 339576575, and any other row gets 259695318, each passed through d0.P_2.c.
            I.K_2 colors = I.A_2.a(isFocused ? d0.P_2.c(446022399) : this.selected ? d0.P_2.c(339576575) : d0.P_2.c(259695318), d0.x_2.d, 0L, 0L, composer, 48, 12);
            // this.selected is what ButtonContentLambda stores as its focused field.
            S.b_2 content = S.g_2.b(-1794110170, new ButtonContentLambda(this.source, this.selected, this.seriesId), composer);
            I.Q_2.c(this.onClick, buttonModifier, false, null, null, shape, border, colors, null, content, composer, 805330944, 268);
            // The actions follow the button in the same row. They reuse focusA's card requester
            // and its reload, edit and delete requesters, along with focusB, focusC and
            // focusRequester.
            AppHelpersKt.showEntryActions(this.selected, this.focusA.card, this.focusA.reload, this.focusA.edit, this.focusA.delete, this.focusB, this.focusC, this.focusRequester, this.onLeft, this.onRight, this.onUp, composer, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        return Q3.o_2.a;
    }
}
