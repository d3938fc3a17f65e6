/*
 * Draws one of three small composables chosen by screenId, all sharing the onAction state handed
 * to ResetStateAction. Value 0 builds a rounded, bordered card column with a logo, a heading, four
 * numbered setup steps, a spacer and a full-width button whose scale, colours and border follow
 * its focus. Value 1 draws an icon button. Any other value draws a focusable, clickable "Skip"
 * label whose background and text colour follow a remembered focus flag. The branches pass
 * ResetStateAction kinds 4, 27 and 28 respectively, and each returns unit.
 */
package app.portal;

import I.h1_2;

import K.M0_2;

import app.main.screen.MainScreenComposables;
import app.ui.ItemCardKt;
import app.vod.TrailerCallback;

/** Composable screen parts; {@code screenId} selects which one is drawn. */
public final class ScreenContent implements d4.e_2 {
    /**
     * Fixed per instance; every value other than 0 and 1 takes the default branch.
     */
    public final int screenId;
    /**
     * Passed into every ResetStateAction built here. The default branch rebuilds its click action
     * when this differs, while branches 0 and 1 keep the first one they created.
     */
    public final K.a0_2 onAction;

    public ScreenContent(K.a0_2 onAction, int screenId) {
        this.screenId = screenId;
        this.onAction = onAction;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        int screenId = this.screenId;
        W.l_2 modifier = W.l_2.g;
        Q3.o_2 unit = Q3.o_2.a;
        // Sentinel compared with each slot read by L. A cached value is created and stored with f0
        // when the slot holds this sentinel, and in the default branch also when onAction changed.
        K.U_2 empty = K.l_2.a;
        K.a0_2 onAction = this.onAction;
        switch (screenId) {
            case 0:
                {
                    // Companion-app pairing card
                    K.p_2 composer = (K.p_2) composerArg;
                    // The body is skipped only when the two low bits of changed equal 2 and
                    // composer.C() is true. So changed 2 may skip, while 0, 1 or 3 always draw.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        W.o_2 cardModifier = androidx.compose.foundation.layout.c_2.p(modifier, 420);
                        long background = d0.P_2.d(4278981662L);
                        float cornerRadius = 24;
                        // The same cornerRadius of 24 feeds the background shape, the border shape
                        // and the outer a_2.g call, so all three follow one value.
                        W.o_2 withBackground = androidx.compose.foundation.a_2.b(cardModifier, background,
                                C.e_2.a(cornerRadius));
                        float borderWidth = 1;
                        W.o_2 padded = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(withBackground, borderWidth,
                                d0.P_2.d(4282546648L), C.e_2.a(cornerRadius)), cornerRadius);
                        W.e_2 horizontalAlignment = W.b_2.t;
                        x.a_2 verticalArrangement = x.i.a;
                        x.u_2 columnPolicy = x.s_2.a(new x.f_2(16), horizontalAlignment, composer, 54);
                        int compositeKeyHash = composer.P;
                        K.l0_2 localMap = composer.m();
                        W.o_2 materialized = W.a_2.c(composer, padded);
                        v0.g_2.f.getClass();
                        v0.k_2 nodeFactory = v0.f_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.e, columnPolicy);
                        K.d_2.V(composer, v0.f_2.d, localMap);
                        v0.e_2 setKeyHash = v0.f_2.f;
                        // The key hash is written only when composer.O is set or the value read by
                        // L differs from compositeKeyHash.
                        if (composer.O || !e4.j_2.a(composer.L(), compositeKeyHash)) {
                            U.v.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        K.d_2.V(composer, v0.f_2.c, materialized);
                        b3.g_2.c(E4.d_2.d0(2131230916, composer), "TapPair Logo",
                                androidx.compose.foundation.layout.c_2.g(modifier, 64), null, null, 0.0F, composer, 432,
                                120);
                        long textColor = d0.x_2.d;
                        h1_2.b("TapPair Assistant", null, textColor, E4.l_2.J(22), J0.k_2.m, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 200070, 0, 131026);
                        h1_2.b("1. Download 'TapPair' app on your phone\n2. Connect phone to the same Wi-Fi\n3. Select 'Configure for Vexa TV'\n4. Send your details to instantly fill this form",
                                null, d0.P_2.d(4291749119L), E4.l_2.J(14), null, 0L, new P0.i(3), E4.l_2.J(22), 0,
                                false, 0, 0, null, composer, 3462, 6, 129522);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 8));
                        composer.V(-922724734);
                        // Created once per position and shared by b3.c_2.l, whose state drives the
                        // focused styling, and by the button call, so both see the same
                        // interactions.
                        Object rememberedSource = composer.L();
                        if (rememberedSource == empty) {
                            rememberedSource = new w.i();
                            composer.f0(rememberedSource);
                        }
                        w.i interactionSource = (w.i) rememberedSource;
                        composer.p(false);
                        M0_2 focused = b3.c_2.l(interactionSource, composer, 6);
                        // Slightly enlarge the button while focused
                        W.o_2 buttonModifier = ItemCardKt.scale(androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 48),
                                ((Boolean) focused.getValue()).booleanValue() ? 1.02F : 1.0F);
                        C.d_2 buttonShape = C.e_2.a(12);
                        x.D_2 buttonDefaults = I.A_2.a;
                        I.K_2 buttonColors = I.A_2.a(d0.P_2.d(((Boolean) focused.getValue()).booleanValue()
                                ? 4281298648L
                                : 4281231305L), textColor, 0L, 0L, composer, 48, 12);
                        s.m_2 buttonBorder = b4.b_2.b(((Boolean) focused.getValue()).booleanValue() ? 2 : borderWidth,
                                ((Boolean) focused.getValue()).booleanValue() ? d0.P_2.d(4292077567L) : d0.x_2.g);
                        composer.V(-922717830);
                        Object rememberedClick = composer.L();
                        if (rememberedClick == empty) {
                            // Created only while the slot is empty, so a later onAction does not
                            // reach this click.
                            rememberedClick = new ResetStateAction(onAction, 4);
                            composer.f0(rememberedClick);
                        }
                        d4.a_2 onClick = (d4.a_2) rememberedClick;
                        composer.p(false);
                        I.Q_2.c(onClick, buttonModifier, false, interactionSource, null, buttonShape, buttonBorder,
                                buttonColors, null, PortalComposables.assistantButtonContent, composer, 805309446, 276);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    K.p_2 composer = (K.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(1443947876);
                        Object rememberedClick = composer.L();
                        if (rememberedClick == empty) {
                            // Built once per position with kind 27 and passed to I.Q_2.h together
                            // with MainScreenComposables.iconButtonContent.
                            rememberedClick = new ResetStateAction(onAction, 27);
                            composer.f0(rememberedClick);
                        }
                        d4.a_2 onClick = (d4.a_2) rememberedClick;
                        composer.p(false);
                        I.Q_2.h(onClick, MainScreenComposables.iconButtonContent, composer, 805306374);
                    }
                    return unit;
                }
            default:
                {
                    // "Skip" text button that highlights while focused
                    K.p_2 composer = (K.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(1444008908);
                        Object rememberedFocused = composer.L();
                        if (rememberedFocused == empty) {
                            // The focus flag starts false and is kept for as long as this position
                            // stays in composition. It is handed to TrailerCallback with kind 12
                            // below.
                            rememberedFocused = K.d_2.M(Boolean.FALSE, K.U_2.l);
                            composer.f0(rememberedFocused);
                        }
                        K.a0_2 focusedState = (K.a0_2) rememberedFocused;
                        composer.p(false);
                        composer.V(1444014022);
                        Object rememberedFocusChange = composer.L();
                        if (rememberedFocusChange == empty) {
                            rememberedFocusChange = new TrailerCallback(focusedState, 12);
                            composer.f0(rememberedFocusChange);
                        }
                        d4.c_2 onFocusChanged = (d4.c_2) rememberedFocusChange;
                        composer.p(false);
                        W.o_2 focusableModifier = androidx.compose.foundation.c_2.b(
                                androidx.compose.ui.focus.a_2.c(modifier, onFocusChanged), false, null, 3);
                        composer.V(1444017764);
                        boolean actionChanged = composer.f(onAction);
                        Object rememberedClick = composer.L();
                        // Rebuilt when onAction differs as well as when the slot is empty, so the
                        // kind 28 action always wraps the current onAction.
                        if (actionChanged || rememberedClick == empty) {
                            rememberedClick = new ResetStateAction(onAction, 28);
                            composer.f0(rememberedClick);
                        }
                        d4.a_2 onClick = (d4.a_2) rememberedClick;
                        composer.p(false);
                        // The background follows focusedState, with one colour while focused and
                        // d0.x_2.g otherwise, on a shape rounded by 8; a_2.h then applies 20 and
                        // 10.
                        W.o_2 boxModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.a_2.f(7, focusableModifier, onClick, null, false),
                                ((Boolean) focusedState.getValue()).booleanValue() ? d0.P_2.d(4292927712L) : d0.x_2.g,
                                C.e_2.a(8)), 20, 10);
                        t0.H_2 boxPolicy = x.o_2.e(W.b_2.k, false);
                        int compositeKeyHash = composer.P;
                        K.l0_2 localMap = composer.m();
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
                        K.d_2.V(composer, v0.f_2.d, localMap);
                        v0.e_2 setKeyHash = v0.f_2.f;
                        if (composer.O || !e4.j_2.a(composer.L(), compositeKeyHash)) {
                            U.v.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        K.d_2.V(composer, v0.f_2.c, materialized);
                        // The text colour switches between d0.x_2.b and d0.x_2.c on the same focus
                        // flag, so the label and its background change together.
                        h1_2.b("Skip", null, ((Boolean) focusedState.getValue()).booleanValue() ? d0.x_2.b : d0.x_2.c,
                                0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
