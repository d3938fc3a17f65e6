/*
 * Builds the featured area as one full-size container whose first child is the backdrop layer and
 * whose second child comes from b3.g_2.f, which receives a FeaturedListContent as its item
 * content. The object only carries its many constructor values. f drives the composer through a
 * fixed node-setup sequence, then calls HomeScreen.FeaturedBackdropLayer and b3.g_2.f in that
 * order. The FeaturedListContent is kept by the composer and rebuilt only when a tracked value
 * changes or nothing has been stored yet.
 */
package app.home;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

public final class FeaturedCard implements d4.e_2 {
    public final Bitmap backdrop;
    public final long cornerRadius;
    public final boolean isLoading;
    public final String title;
    public final HeroUiModel model;
    public final String subtitle;
    public final d4.a_2 onClick;
    public final List labels;
    public final int maxLines;
    public final U.r_2 state;
    public final List tags;
    public final boolean selected;
    public final ArrayList options;
    public final d4.c_2 onSelect;
    public final List rows;
    public final U.r_2 rowState;
    public final String caption;
    public final MainHomePosterRestoreTarget restoreTarget;
    public final d4.c_2 onFocus;
    public final d4.a_2 onLongClick;
    public final U.r_2 iconState;
    public final String label;
    public final U.r_2 badgeState;
    public final d4.a_2 onBadgeClick;
    public final U.r_2 footerState;
    public final d4.a_2 onFooterClick;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final long colorE;
    public final long colorF;
    public final long colorG;
    public final long colorH;
    public final long colorI;
    public final b0.p_2 action;
    public final long colorJ;
    public final long colorK;
    public final long colorL;
    public final K.e0_2 focusIndex;
    public final b0.p_2 onStart;
    public final b0.p_2 onEnd;

    public FeaturedCard(Bitmap backdrop, long cornerRadius, boolean isLoading, String title, HeroUiModel model, String subtitle, d4.a_2 onClick,
            List labels, int maxLines, U.r_2 state, List tags,
            boolean selected, ArrayList options, d4.c_2 onSelect,
            List rows, U.r_2 rowState, String caption, MainHomePosterRestoreTarget restoreTarget,
            d4.c_2 onFocus, d4.a_2 onLongClick, U.r_2 iconState, String label,
            U.r_2 badgeState, d4.a_2 onBadgeClick, U.r_2 footerState,
            d4.a_2 onFooterClick, long colorA, long colorB, long colorC, long colorD, long colorE, long colorF, long colorG,
            long colorH, long colorI, b0.p_2 action, long colorJ, long colorK, long colorL, K.e0_2 focusIndex, b0.p_2 onStart, b0.p_2 onEnd) {
        this.backdrop = backdrop;
        this.cornerRadius = cornerRadius;
        this.isLoading = isLoading;
        this.title = title;
        this.model = model;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.labels = labels;
        this.maxLines = maxLines;
        this.state = state;
        this.tags = tags;
        this.selected = selected;
        this.options = options;
        this.onSelect = onSelect;
        this.rows = rows;
        this.rowState = rowState;
        this.caption = caption;
        this.restoreTarget = restoreTarget;
        this.onFocus = onFocus;
        this.onLongClick = onLongClick;
        this.iconState = iconState;
        this.label = label;
        this.badgeState = badgeState;
        this.onBadgeClick = onBadgeClick;
        this.footerState = footerState;
        this.onFooterClick = onFooterClick;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.colorF = colorF;
        this.colorG = colorG;
        this.colorH = colorH;
        this.colorI = colorI;
        this.action = action;
        this.colorJ = colorJ;
        this.colorK = colorK;
        this.colorL = colorL;
        this.focusIndex = focusIndex;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final Object f(Object composerArg, Object flags) {
        K.p_2 composer = (K.p_2) composerArg;
        // Looking at bits 0 and 1 of flags, the value must be exactly 2 (bit 1 set, bit 0 clear),
        // and composer.C() must also return true. Only then is composer.Q() called and nothing
        // emitted.
        if ((((Number) flags).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            // fillMaxSize is used twice: as the modifier of the container and again as the first
            // argument of b3.g_2.f.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            t0.H_2 boxMeasurePolicy = x.o_2.e(W.b_2.g, false);
            // The key hash and local map are read before the node is started, because the calls
            // after the start pass them into the new node.
            int compoundKeyHash = composer.P;
            K.l0_2 localMap = composer.m();
            W.o_2 modifier = W.a_2.c(composer, fillMaxSize);
            v0.g_2.f.getClass();
            v0.k_2 constructor = v0.f_2.b;
            composer.Z();
            // composer.O decides between passing the constructor to l and calling i0(). Either
            // way, the calls that follow pass the measure policy, local map and modifier under the
            // v0.f_2 keys.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, boxMeasurePolicy);
            K.d_2.V(composer, v0.f_2.d, localMap);
            v0.e_2 compositeKeyHashSetter = v0.f_2.f;
            // The key hash is passed to U.v.s only when composer.O is true or the value read by
            // L() differs from compoundKeyHash.
            if (composer.O || !e4.j_2.a(composer.L(), compoundKeyHash)) {
                U.v.s(compoundKeyHash, composer, compoundKeyHash, compositeKeyHashSetter);
            }
            K.d_2.V(composer, v0.f_2.c, modifier);
            W.o_2 backdropModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0f), 400);
            Bitmap backdrop = this.backdrop;
            HomeScreen.FeaturedBackdropLayer(backdrop, cornerRadius, backdropModifier, composer, 432);
            // horizontalPadding fills the first and third arguments of x.D_2, so changing it moves
            // both sides together.
            float horizontalPadding = 24;
            x.D_2 contentPadding = new x.D_2(horizontalPadding, 0, horizontalPadding, 20);
            x.a_2 arrangement = x.i.a;
            x.f_2 spacedBy = new x.f_2(14);
            // This V call is matched by composer.p(false) once the cached content has been read
            // back.
            composer.V(2137115190);
            // Rebuild the list content whenever any captured value changes.
            boolean changed = composer.g(isLoading);
            // Every check is combined with | rather than ||, so each composer call runs on every
            // pass even after an earlier one has already reported a change.
            changed = changed | composer.f(title);
            changed = changed | composer.f(model) | composer.h(backdrop);
            changed = changed | composer.f(subtitle);
            changed = changed | composer.f(onClick);
            changed = changed | composer.h(labels);
            changed = changed | composer.d(maxLines);
            changed = changed | composer.f(state);
            changed = changed | composer.h(tags);
            changed = changed | composer.g(selected);
            changed = changed | composer.h(options);
            changed = changed | composer.f(onSelect);
            changed = changed | composer.f(rows);
            changed = changed | composer.f(rowState);
            changed = changed | composer.f(caption);
            changed = changed | composer.f(restoreTarget);
            changed = changed | composer.f(onFocus);
            changed = changed | composer.f(onLongClick);
            changed = changed | composer.f(iconState);
            changed = changed | composer.f(label);
            changed = changed | composer.f(badgeState);
            changed = changed | composer.f(onBadgeClick);
            changed = changed | composer.f(footerState);
            changed = changed | composer.f(onFooterClick);
            Object remembered = composer.L();
            // A new FeaturedListContent is built when a tracked value changed or when L() returned
            // K.l_2.a. Otherwise the object from an earlier pass is reused. The colors, action,
            // focusIndex, onStart and onEnd are not among the checks above, so new values for them
            // reach the content only when a rebuild happens.
            if (changed || remembered == K.l_2.a) {
                FeaturedListContent listContent = new FeaturedListContent(options, rowState, iconState, isLoading, title,
                        colorA, colorB, colorC, colorD, colorE, colorF, model, backdrop, subtitle, colorG, colorH, colorI,
                        onClick, action, labels, maxLines, state, tags, colorJ, colorK, colorL, selected, focusIndex,
                        onSelect, onStart, rows, onEnd, caption, restoreTarget, onFocus, onLongClick, label, badgeState,
                        onBadgeClick, footerState, onFooterClick);
                composer.f0(listContent);
                remembered = listContent;
            }
            // Whether the content was just built or reused, it is cast to d4.c_2 before being
            // passed on.
            d4.c_2 content = (d4.c_2) remembered;
            composer.p(false);
            // The content is passed with the full-size modifier, contentPadding and a spacedBy of
            // 14 built above.
            b3.g_2.f(fillMaxSize, null, contentPadding, spacedBy, null, null, false, content, composer, 24966, 234);
            composer.p(true);
        }
        return Q3.o_2.a;
    }
}
