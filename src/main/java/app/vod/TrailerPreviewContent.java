package app.vod;

import K.M0_2;

import androidx.compose.foundation.layout.FillElement;

import app.series.ScaleEffect;
import app.home.GraphicsLayerBlock;

/**
 * Stateless singleton: all per-call state lives in the Composer slots, so TrailerPreviewHolder can
 * share this one instance.
 */
public final class TrailerPreviewContent implements d4.f_2 {
    public static final TrailerPreviewContent instance = new TrailerPreviewContent();

    /**
     * obj is the MovieHeroImageTarget, obj2 the composer and obj3 an int of flags. A full-bleed
     * backdrop with three gradient overlays is drawn only when url is non-null and backdrop is
     * true; otherwise a fixed-size card shows the image or a placeholder.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        MovieHeroImageTarget MovieHeroImageTarget = (MovieHeroImageTarget) obj;
        K.p_2 Composer = (K.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Float stop80 = 0.8F;
        Float stop40 = 0.4F;
        Float stop30 = 0.3F;
        Float stop20 = 0.2F;
        Float stop10 = 0.1F;
        W.g_2 boxContentAlignment = W.b_2.g;
        Float stopEnd = 1.0F;
        Float stopStart = 0.0F;
        String key = MovieHeroImageTarget.key;
        // The body is skipped only when the masked flags equal 18 and Composer.C() is true. If
        // bits 6 of intValue are clear, 4 or 2 is merged in from Composer.f(target) first.
        // Example: intValue 16 with f false gives 18, and 18 & 19 = 18, so Q() runs; intValue 0
        // gives 2, so the body runs.
        if ((((intValue & 6) == 0 ? (Composer.f(MovieHeroImageTarget) ? 4 : 2) | intValue : intValue) & 19) == 18 && Composer.C()) {
            Composer.Q();
        } else {
            String url = MovieHeroImageTarget.url;
            Composer.V(-922602012);
            // The scale state is recreated at stopEnd (1.0) whenever key changes, so each new key
            // starts again from 1.0.
            boolean keyChanged = Composer.f(key);
            Object rememberedScale = Composer.L();
            K.U_2 empty = K.l_2.a;
            if (keyChanged || rememberedScale == empty) {
                rememberedScale = K.d_2.M(stopEnd, K.U_2.l);
                Composer.f0(rememberedScale);
            }
            K.a0_2 MutableState = (K.a0_2) rememberedScale;
            // The effect is rebuilt when the state object or url changes, and it is passed with
            // the same key that resets the scale state.
            boolean z = U.v.C(Composer, false, -922599308, MutableState) | Composer.f(url);
            Object rememberedEffect = Composer.L();
            if (z || rememberedEffect == empty) {
                rememberedEffect = new ScaleEffect(url, MutableState, null, 1);
                Composer.f0(rememberedEffect);
            }
            d4.e_2 function2 = (d4.e_2) rememberedEffect;
            Composer.p(false);
            K.d_2.f(Composer, function2, key);
            // The animated value follows MutableState's float and is the input held by the layer
            // blocks below.
            M0_2 mutableObjectStateOf = r.e_2.a(((Number) MutableState.getValue()).floatValue(), r.d_2.o(4000, 6, null), "vod_hero_preview_scale", Composer);
            W.l_2 baseModifier = W.l_2.g;
            // A null url never reaches this path; the else path covers it with a placeholder box.
            if (url != null && MovieHeroImageTarget.backdrop) {
                Composer.V(1464687720);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                t0.H_2 boxMeasurePolicy = x.o_2.e(boxContentAlignment, false);
                int compositeKeyHash = Composer.P;
                K.l0_2 localCompositionProvider = Composer.m();
                W.o_2 modifier = W.a_2.c(Composer, fillElement);
                v0.k_2 constructor = v0.f_2.b;
                // Emit the Box layout node
                Composer.Z();
                if (Composer.O) {
                    Composer.l(constructor);
                } else {
                    Composer.i0();
                }
                K.d_2.V(Composer, v0.f_2.e, boxMeasurePolicy);
                K.d_2.V(Composer, v0.f_2.d, localCompositionProvider);
                v0.e_2 setCompositeKeyHash = v0.f_2.f;
                if (Composer.O || !e4.j_2.a(Composer.L(), compositeKeyHash)) {
                    U.v.s(compositeKeyHash, Composer, compositeKeyHash, setCompositeKeyHash);
                }
                K.d_2.V(Composer, v0.f_2.c, modifier);
                T2.m_2 cast = T2.o_2.e(url, Composer, 0);
                Composer.V(-1466688985);
                // The cached block is replaced only when Composer.f reports a change or the slot
                // is empty. The backdrop path uses variant 5 and the card path uses variant 6.
                boolean scaleChanged = Composer.f(mutableObjectStateOf);
                Object layerBlock = Composer.L();
                if (scaleChanged || layerBlock == empty) {
                    layerBlock = new GraphicsLayerBlock(mutableObjectStateOf, 5);
                    Composer.f0(layerBlock);
                }
                d4.c_2 layerFunction = (d4.c_2) layerBlock;
                Composer.p(false);
                W.o_2 filtered = androidx.compose.ui.graphics.a_2.a(fillElement, layerFunction);
                t0.h_2 contentScale = t0.i.a;
                // The sizes 9, 3 and 10 must match the assignments below, or an index fails or a
                // slot stays null.
                Q3.g_2[] colorStopsBottom = new Q3.g_2[9];
                Q3.g_2[] colorStopsSide = new Q3.g_2[3];
                Q3.g_2[] colorStopsTop = new Q3.g_2[10];
                // The image is emitted before the overlays, so each gradient box is a later child
                // of the same Box.
                b3.g_2.c(cast, null, filtered, null, contentScale, 0.0F, Composer, 24624, 104);
                long transparent = d0.x_2.g;
                // Stops rise from stopStart to stopEnd and end on transparent. The first five and
                // the stop80 entry match colorStopsBottom, so keep both lists in step.
                colorStopsTop[0] = new Q3.g_2(stopStart, new d0.x_2(d0.P_2.d(4278651409L)));
                colorStopsTop[1] = new Q3.g_2(stop10, new d0.x_2(d0.P_2.d(4110879249L)));
                colorStopsTop[2] = new Q3.g_2(stop20, new d0.x_2(d0.P_2.d(3892775441L)));
                colorStopsTop[3] = new Q3.g_2(stop30, new d0.x_2(d0.P_2.d(3490122257L)));
                colorStopsTop[4] = new Q3.g_2(stop40, new d0.x_2(d0.P_2.d(2852588049L)));
                colorStopsTop[5] = new Q3.g_2(0.5F, new d0.x_2(d0.P_2.d(2147944977L)));
                colorStopsTop[6] = new Q3.g_2(0.58F, new d0.x_2(d0.P_2.c(1426524689)));
                colorStopsTop[7] = new Q3.g_2(0.68F, new d0.x_2(d0.P_2.c(705104401)));
                colorStopsTop[8] = new Q3.g_2(stop80, new d0.x_2(d0.P_2.c(201787921)));
                colorStopsTop[9] = new Q3.g_2(stopEnd, new d0.x_2(transparent));
                x.o_2.a(androidx.compose.foundation.a_2.a(fillElement, S1.n_2.v(colorStopsTop), null, 6), Composer, 0);
                // Transparent from 0 to 0.6, so this overlay only tints the last 40% of its span.
                // It is built with S1.n_2.C, whereas top and bottom use v.
                colorStopsSide[0] = new Q3.g_2(stopStart, new d0.x_2(transparent));
                colorStopsSide[1] = new Q3.g_2(0.6F, new d0.x_2(transparent));
                colorStopsSide[2] = new Q3.g_2(stopEnd, new d0.x_2(d0.P_2.d(3423276826L)));
                x.o_2.a(androidx.compose.foundation.a_2.a(fillElement, S1.n_2.C(colorStopsSide), null, 6), Composer, 0);
                W.g_2 bottomAlignment = W.b_2.m;
                // Unlike the two full-size overlays, this one is aligned to bottomAlignment and
                // sized with 1.0F and 260.
                W.o_2 bottomModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.a.a(baseModifier,
                        bottomAlignment), 1.0F), 260);
                colorStopsBottom[0] = new Q3.g_2(stopStart, new d0.x_2(d0.P_2.d(4278651409L)));
                colorStopsBottom[1] = new Q3.g_2(stop10, new d0.x_2(d0.P_2.d(4110879249L)));
                colorStopsBottom[2] = new Q3.g_2(stop20, new d0.x_2(d0.P_2.d(3892775441L)));
                colorStopsBottom[3] = new Q3.g_2(stop30, new d0.x_2(d0.P_2.d(3490122257L)));
                colorStopsBottom[4] = new Q3.g_2(stop40, new d0.x_2(d0.P_2.d(2852588049L)));
                colorStopsBottom[5] = new Q3.g_2(0.52F, new d0.x_2(d0.P_2.c(1879509521)));
                colorStopsBottom[6] = new Q3.g_2(0.65F, new d0.x_2(d0.P_2.c(805767697)));
                colorStopsBottom[7] = new Q3.g_2(stop80, new d0.x_2(d0.P_2.c(201787921)));
                colorStopsBottom[8] = new Q3.g_2(stopEnd, new d0.x_2(transparent));
                x.o_2.a(androidx.compose.foundation.a_2.a(bottomModifier, S1.n_2.v(colorStopsBottom), null, 6), Composer, 0);
                // p(true) closes the node opened by Z(), and p(false) closes V(1464687720). Every
                // V here pairs with a later p(false), so dropping one breaks the nesting.
                Composer.p(true);
                Composer.p(false);
            } else {
                Composer.V(1468524218);
                // The card size comes from baseModifier with 1.0F, 2, 1.0F and 520, not from
                // fillElement.
                W.o_2 modifierO_ = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.e(baseModifier,
                        1.0F), 2), 1.0F), 520);
                d0.x_2[] backgroundColors = new d0.x_2[3];
                long transparent = d0.x_2.g;
                backgroundColors[0] = new d0.x_2(transparent);
                backgroundColors[1] = new d0.x_2(d0.P_2.d(4279310372L));
                backgroundColors[2] = new d0.x_2(d0.P_2.d(4278914842L));
                W.o_2 boxModifier = androidx.compose.foundation.a_2.a(modifierO_, S1.n_2.u(14, R3.n_2.r0(backgroundColors)), null, 6);
                t0.H_2 boxMeasurePolicy = x.o_2.e(boxContentAlignment, false);
                int compositeKeyHash = Composer.P;
                K.l0_2 localCompositionProvider = Composer.m();
                W.o_2 modifier = W.a_2.c(Composer, boxModifier);
                v0.k_2 constructor = v0.f_2.b;
                // Emit the Box layout node
                Composer.Z();
                if (Composer.O) {
                    Composer.l(constructor);
                } else {
                    Composer.i0();
                }
                K.d_2.V(Composer, v0.f_2.e, boxMeasurePolicy);
                K.d_2.V(Composer, v0.f_2.d, localCompositionProvider);
                v0.e_2 setCompositeKeyHash = v0.f_2.f;
                if (Composer.O || !e4.j_2.a(Composer.L(), compositeKeyHash)) {
                    U.v.s(compositeKeyHash, Composer, compositeKeyHash, setCompositeKeyHash);
                }
                K.d_2.V(Composer, v0.f_2.c, modifier);
                if (url != null) {
                    Composer.V(1781441520);
                    T2.m_2 cast = T2.o_2.e(url, Composer, 0);
                    FillElement imageFill = androidx.compose.foundation.layout.c_2.c;
                    Composer.V(-1466545421);
                    boolean scaleChanged = Composer.f(mutableObjectStateOf);
                    Object layerBlock = Composer.L();
                    if (scaleChanged || layerBlock == empty) {
                        layerBlock = new GraphicsLayerBlock(mutableObjectStateOf, 6);
                        Composer.f0(layerBlock);
                    }
                    d4.c_2 layerFunction = (d4.c_2) layerBlock;
                    Composer.p(false);
                    // Uses t0.i.b rather than the t0.i.a used by the backdrop image.
                    b3.g_2.c(cast, null, androidx.compose.ui.graphics.a_2.a(imageFill, layerFunction), null, t0.i.b, 0.0F, Composer, 24624, 104);
                    Composer.p(false);
                } else {
                    Composer.V(1782015051);
                    FillElement placeholderFill = androidx.compose.foundation.layout.c_2.c;
                    d0.x_2[] placeholderColors = new d0.x_2[3];
                    placeholderColors[0] = new d0.x_2(transparent);
                    placeholderColors[1] = new d0.x_2(d0.P_2.d(4279310372L));
                    placeholderColors[2] = new d0.x_2(d0.P_2.d(4279705651L));
                    x.o_2.a(androidx.compose.foundation.a_2.a(placeholderFill, S1.n_2.u(14, R3.n_2.r0(placeholderColors)), null, 6), Composer, 6);
                    Composer.p(false);
                }
                // This closes the card node, so the overlay below is a sibling drawn after the
                // card, not inside it.
                Composer.p(true);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                d0.x_2[] overlayColors = new d0.x_2[4];
                overlayColors[0] = new d0.x_2(d0.P_2.d(4278914842L));
                overlayColors[1] = new d0.x_2(d0.P_2.d(4060811034L));
                overlayColors[2] = new d0.x_2(d0.P_2.d(3003846426L));
                overlayColors[3] = new d0.x_2(transparent);
                x.o_2.a(androidx.compose.foundation.a_2.a(fillElement, S1.n_2.u(14, R3.n_2.r0(overlayColors)), null, 6), Composer, 6);
                Composer.p(false);
            }
        }
        return Q3.o_2.a;
    }

}
