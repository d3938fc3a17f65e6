/*
 * Supplies the body of a list item that places two HomeScreen calls inside a full-width container:
 * featuredCardContent first, then featuredCardDetails. Between them it works out three things:
 * which label spec is active, whether the state entry at maxLines is Boolean.TRUE, and whether any
 * state entry is true. Three callback objects are cached through the composer: a
 * LiveTvDefaultsProvider made once, a PortalCallbackAction rebuilt whenever composer.f(state)
 * reports a change, and a CallbackAdapter over focusIndex made once.
 */
package app.home;

import android.graphics.Bitmap;

import java.util.List;
import java.util.ListIterator;

import app.xtream.CallbackAdapter;
import app.portal.PortalCallbackAction;
import app.channels.LiveTvDefaultsProvider;

public final class FeaturedCardItem implements d4.f_2 {
    public final boolean enabled;
    public final String title;
    public final long id;
    public final long width;
    public final long height;
    public final long padding;
    public final long spacing;
    public final long radius;
    public final HeroUiModel model;
    public final Bitmap backdrop;
    public final String subtitle;
    public final long elevation;
    public final long textSize;
    public final long lineSpacing;
    public final d4.a_2 onClick;
    public final b0.p_2 ld;
    public final List labels;
    public final int maxLines;
    public final U.r_2 state;
    public final List tags;
    public final long labelWidth;
    public final long labelHeight;
    public final long labelSpacing;
    public final boolean selected;
    public final K.e0_2 focusIndex;

    public FeaturedCardItem(boolean enabled, String title, long id, long width, long height,
            long padding, long spacing, long radius, HeroUiModel model, Bitmap backdrop,
            String subtitle, long elevation, long textSize, long lineSpacing, d4.a_2 onClick,
            b0.p_2 ld, List labels, int maxLines, U.r_2 state, List tags, long labelWidth,
            long labelHeight, long labelSpacing, boolean selected, K.e0_2 focusIndex) {
        this.enabled = enabled;
        this.title = title;
        this.id = id;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.radius = radius;
        this.model = model;
        this.backdrop = backdrop;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.onClick = onClick;
        this.ld = ld;
        this.labels = labels;
        this.maxLines = maxLines;
        this.state = state;
        this.tags = tags;
        this.labelWidth = labelWidth;
        this.labelHeight = labelHeight;
        this.labelSpacing = labelSpacing;
        this.selected = selected;
        this.focusIndex = focusIndex;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object flags) {
        y.c_2 scope = (y.c_2) receiver;
        K.p_2 composer = (K.p_2) composerArg;
        int value = ((Number) flags).intValue();
        e4.j_2.e(scope, "$this$item");
        // When bit 0 of flags is clear, bit 4 is set and composer.C() returns true, composer.Q()
        // is called and neither HomeScreen call runs.
        if ((value & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            // The node setup that follows mirrors FeaturedCard, except that the modifier fills
            // only the width (fraction 1.0) rather than the full size.
            W.o_2 modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0f);
            t0.H_2 boxMeasurePolicy = x.o_2.e(W.b_2.g, false);
            int compoundKeyHash = composer.P;
            K.l0_2 localMap = composer.m();
            W.o_2 modifier = W.a_2.c(composer, modifierFillMaxWidth);
            v0.g_2.f.getClass();
            v0.k_2 constructor = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, boxMeasurePolicy);
            K.d_2.V(composer, v0.f_2.d, localMap);
            v0.e_2 compositeKeyHashSetter = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), compoundKeyHash)) {
                U.v.s(compoundKeyHash, composer, compoundKeyHash, compositeKeyHashSetter);
            }
            K.d_2.V(composer, v0.f_2.c, modifier);
            b0.p_2 ld = this.ld;
            List labels = this.labels;
            int maxLines = this.maxLines;
            // maxLines doubles as an index into labels. A value inside the bounds picks that
            // entry, and anything else falls back to ld. For example, with three labels, maxLines
            // 1 picks labels.get(1), while -1 or 3 picks ld. The cast throws if the chosen label
            // is not a b0.p_2.
            b0.p_2 activeSpec = (b0.p_2) (maxLines >= 0 && maxLines < labels.size() ? labels.get(maxLines) : ld);
            Object objectValue = R3.m_2.N0(maxLines, state);
            // booleanValue is true only when R3.m_2.N0 returns a value equal to Boolean.TRUE. Both
            // null and FALSE give false.
            boolean booleanValue = e4.j_2.a(objectValue, Boolean.TRUE);
            composer.V(764747982);
            Object objectRememberedValue = composer.L();
            K.U_2 emptyToken = K.l_2.a;
            // The provider is built with argument 10 only when the stored value is still K.l_2.a.
            // After that it is reused without further checks.
            if (objectRememberedValue == emptyToken) {
                objectRememberedValue = new LiveTvDefaultsProvider(10);
                composer.f0(objectRememberedValue);
            }
            d4.a_2 onDismiss = (d4.a_2) objectRememberedValue;
            composer.p(false);
            boolean enabled = this.enabled;
            String title = this.title;
            long id = this.id;
            long width = this.width;
            long height = this.height;
            long padding = this.padding;
            long spacing = this.spacing;
            long radius = this.radius;
            HeroUiModel heroUiModel = this.model;
            Bitmap backdrop = this.backdrop;
            String subtitle = this.subtitle;
            long elevation = this.elevation;
            long textSize = this.textSize;
            long lineSpacing = this.lineSpacing;
            d4.a_2 onClick = this.onClick;
            b0.p_2 ld2 = this.ld;
            b0.p_2 ld3 = activeSpec;
            // ld is passed twice: once as ld2 as given, and once as ld3, the chosen spec. The two
            // are the same object whenever maxLines is out of range.
            HomeScreen.featuredCardContent(enabled, title, id, width, height, padding, spacing, radius, heroUiModel, backdrop, subtitle, elevation, textSize, lineSpacing, onClick, ld2, ld3, booleanValue, onDismiss, composer, 14380416);
            // Set when any entry of the state list is true.
            boolean anySelected = false;
            // The scan stops at the first true entry, and an empty state list leaves anySelected
            // false. The iterator is cast to S3.a_2, so any other iterator type throws
            // ClassCastException, and a null entry throws NullPointerException when it is unboxed.
            if (!state.isEmpty()) {
                ListIterator iterator = state.listIterator();
                while (true) {
                    S3.a_2 booleanListIterator = (S3.a_2) iterator;
                    if (!booleanListIterator.hasNext()) {
                        break;
                    }
                    boolean item = (Boolean) booleanListIterator.next();
                    if (item) {
                        anySelected = true;
                        break;
                    }
                }
            }
            composer.V(764781620);
            boolean stateChanged = composer.f(state);
            Object rememberedCallback = composer.L();
            // Unlike the other two cached objects, this PortalCallbackAction is rebuilt whenever
            // composer.f(state) reports a change, so it wraps the state list passed on that pass.
            if (stateChanged || rememberedCallback == emptyToken) {
                rememberedCallback = new PortalCallbackAction(2, state);
                composer.f0(rememberedCallback);
            }
            d4.e_2 pressInteractions = (d4.e_2) rememberedCallback;
            Object emptyInteractionSource = U.v.e(764791508, composer, false);
            // The CallbackAdapter is created only when the value from U.v.e equals K.l_2.a. It
            // keeps the focusIndex given at creation, so a different focusIndex passed on a later
            // pass does not reach it.
            if (emptyInteractionSource == emptyToken) {
                emptyInteractionSource = new CallbackAdapter(5, focusIndex);
                composer.f0(emptyInteractionSource);
            }
            d4.c_2 indicationNodeFactory = (d4.c_2) emptyInteractionSource;
            composer.p(false);
            // featuredCardDetails receives labelWidth where featuredCardContent received width. It
            // also receives the computed anySelected, the state list and the two cached callbacks.
            HomeScreen.featuredCardDetails(tags, labelWidth, height, padding, spacing, radius, elevation, labelHeight, labelSpacing, selected, labels, ld, anySelected, state, pressInteractions, indicationNodeFactory, composer, 920350128);
            composer.p(true);
        }
        return Q3.o_2.a;
    }
}
