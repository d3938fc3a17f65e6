package app.main.screen;

import I.Q_2;
import I.h1_2;

import K.U_2;
import K.a0_2;
import K.l0_2;

import app.vod.TrailerCallback;

import com.quaratix.tv.MainActivity;

import d0.P_2;
import d0.x_2;

import t0.H_2;

/**
 * One class holds two bodies. The (activity, state) constructor sets variant 0 and the (state,
 * activity) constructor sets variant 1, so argument order picks the body.
 */
public final class PortalButtonContent implements d4.e_2 {
    public final int variant;
    public final a0_2 state;
    public final MainActivity activity;

    public PortalButtonContent(MainActivity mainActivity, a0_2 mutableState) {
        this.variant = 0;
        this.activity = mainActivity;
        this.state = mutableState;
    }

    @Override
    public final Object f(Object obj, Object flags) {
        switch (this.variant) {
            case 0: {
                K.p_2 composer = (K.p_2) obj;
                // The body runs unless the low two bits of flags equal 2 and composer.C() returns
                // true; in that case only composer.Q() runs.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.C()) {
                    composer.V(1443934256);
                    MainActivity mainActivity = this.activity;
                    boolean changed = composer.h(mainActivity);
                    Object rememberedValue = composer.L();
                    // The callback is rebuilt only when composer.h reports a different activity or
                    // nothing is stored yet. It always carries action 0 of MainActivityAction.
                    if (changed || rememberedValue == K.l_2.a) {
                        rememberedValue = new MainActivityAction(mainActivity, this.state, 0);
                        composer.f0(rememberedValue);
                    }
                    d4.a_2 noArgCallback = (d4.a_2) rememberedValue;
                    composer.p(false);
                    Q_2.h(noArgCallback, ChannelGroup2.INSTANCE, composer, 805306368);
                } else {
                    composer.Q();
                }
                return Q3.o_2.a;
            }
            // Builds a box labelled "Go to Add Portal" whose click runs action 1 of
            // MainActivityAction.
            default: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) flags).intValue() & 3) != 2 || !composer.C()) {
                    composer.V(1443967276);
                    Object rememberedState = composer.L();
                    Object empty = K.l_2.a;
                    // This boolean state is created once with false and then reused. Both colors
                    // below are read from it.
                    if (rememberedState == empty) {
                        rememberedState = K.d_2.M(Boolean.FALSE, U_2.l);
                        composer.f0(rememberedState);
                    }
                    a0_2 snapshotMutableStateImpl = (a0_2) rememberedState;
                    composer.p(false);
                    composer.V(1443972390);
                    Object rememberedFocusHandler = composer.L();
                    if (rememberedFocusHandler == empty) {
                        // TrailerCallback receives the same boolean state, with 11. It is created
                        // once and never rebuilt.
                        rememberedFocusHandler = new TrailerCallback(snapshotMutableStateImpl, 11);
                        composer.f0(rememberedFocusHandler);
                    }
                    composer.p(false);
                    W.o_2 focusableModifier = androidx.compose.foundation.c_2.b(androidx.compose.ui.focus.a_2.c(W.l_2.g, (d4.c_2) rememberedFocusHandler), false, null, 3);
                    composer.V(1443976305);
                    a0_2 mutableState = this.state;
                    boolean stateChanged = composer.f(mutableState);
                    MainActivity mainActivity = this.activity;
                    boolean changed = stateChanged | composer.h(mainActivity);
                    Object rememberedClick = composer.L();
                    // Rebuilt when either the state or the activity changes, so the click never
                    // holds an outdated pair.
                    if (changed || rememberedClick == empty) {
                        rememberedClick = new MainActivityAction(mainActivity, mutableState, 1);
                        composer.f0(rememberedClick);
                    }
                    d4.a_2 noArgCallback = (d4.a_2) rememberedClick;
                    composer.p(false);
                    // 4281302262L is the background when the state is true and the text color when
                    // it is false, so background and text swap.
                    W.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(androidx.compose.foundation.a_2.f(7, focusableModifier, noArgCallback, null, false), ((Boolean) snapshotMutableStateImpl.getValue()).booleanValue() ? P_2.d(4281302262L) : P_2.d(4293454582L), C.e_2.a(8)), 20, 10);
                    H_2 boxMeasurePolicy = x.o_2.e(W.b_2.k, false);
                    int compositeKeyHash = composer.P;
                    l0_2 currentCompositionLocalMap = composer.m();
                    W.o_2 materialize = W.a_2.c(composer, paddedModifier);
                    v0.g_2.f.getClass();
                    v0.k_2 composeUiNodeConstructor = v0.f_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(composeUiNodeConstructor);
                    } else {
                        composer.i0();
                    }
                    K.d_2.V(composer, v0.f_2.e, boxMeasurePolicy);
                    K.d_2.V(composer, v0.f_2.d, currentCompositionLocalMap);
                    v0.e_2 compositeKeyHashSetter = v0.f_2.f;
                    if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(compositeKeyHash))) {
                        U.v.s(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashSetter);
                    }
                    K.d_2.V(composer, v0.f_2.c, materialize);
                    long textColor = ((Boolean) snapshotMutableStateImpl.getValue()).booleanValue() ? x_2.d : P_2.d(4281302262L);
                    h1_2.b("Go to Add Portal", null, textColor, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return Q3.o_2.a;
            }
        }
    }

    public PortalButtonContent(a0_2 mutableState, MainActivity mainActivity) {
        this.variant = 1;
        this.state = mutableState;
        this.activity = mainActivity;
    }
}
