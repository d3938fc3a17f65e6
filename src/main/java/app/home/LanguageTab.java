/*
 * Composes one row of a lazy language list for the item at the given index, showing a dot, the
 * language's display name and, for the selected language only, a small marker. The row is focused
 * when focusedIndex.g() equals that index, and it is selected when the item is the same instance
 * as selected. These two flags choose its background, border, dot colour, font weight and marker.
 * Its focus callback is a remembered FocusedIndexUpdater built from focusedIndex, the index,
 * entries and listState. Its click callback is a remembered ClickCallback that hands the language
 * to onSelect.
 */
package app.home;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import app.callback.ClickCallback;
import app.language.ContentLanguage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LanguageTab extends Lambda implements Function4 {

    public final ArrayList items;

    public final ContentLanguage selected;

    public final K.e0_2 focusedIndex;

    public final long accentColor;

    public final long focusedBorderColor;

    public final long borderColor;

    public final List focusRequesters;

    public final ArrayList entries;

    public final y.v listState;

    public final Function1 onSelect;

    public final long textColor;

    public LanguageTab(ArrayList items, ContentLanguage selected, K.e0_2 focusedIndex, long accentColor, long focusedBorderColor, long borderColor, List focusRequesters, ArrayList entries, y.v listState, Function1 onSelect, long textColor) {
        super(4);
        this.items = items;
        this.selected = selected;
        this.focusedIndex = focusedIndex;
        this.accentColor = accentColor;
        this.focusedBorderColor = focusedBorderColor;
        this.borderColor = borderColor;
        this.focusRequesters = focusRequesters;
        this.entries = entries;
        this.listState = listState;
        this.onSelect = onSelect;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        y.c_2 scope = (y.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The bits under mask 6 are filled only when the caller left them clear, 4 when
        // composer.f(scope) is true and 2 otherwise; the bits under mask 48 are set to 32 or 16
        // the same way from composer.d(intValue).
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(scope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // Skips the body when the flags under mask 147 equal 146 and composer.C() is true.
        if ((intValue2 & 147) == 146 && composer.C()) {
            composer.Q();
        } else {
            ContentLanguage language = (ContentLanguage) this.items.get(intValue);
            composer.V(1558384712);
            // Compares references, so only the very instance held in selected counts as selected.
            boolean z = language == this.selected;
            K.e0_2 focusedIndex = this.focusedIndex;
            boolean z7 = focusedIndex.g() == intValue;
            long j3 = this.accentColor;
            // Focus takes precedence over selection: a row that is both focused and selected gets
            // d0.x_2.c(0.16f, accent) as its background and focusedBorderColor as its border.
            long c7 = z7 ? d0.x_2.c(0.16f, j3) : z ? d0.P_2.d(4279771182L) : d0.P_2.d(4279310115L);
            long d7 = z7 ? this.focusedBorderColor : z ? d0.x_2.c(0.7f, j3) : this.borderColor;
            W.f_2 vertical = W.b_2.q;
            x.a_2 arrangement = x.i.a;
            float cornerRadius = 16;
            x.f_2 spacing = new x.f_2(cornerRadius);
            W.l_2 modifier = W.l_2.g;
            W.o_2 clipped = E4.l_2.u(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), C.e_2.a(cornerRadius));
            S1.n_2 shape = d0.P_2.a;
            // Requires focusRequesters to have an entry at every item index.
            W.o_2 bordered = androidx.compose.ui.focus.a_2.b(b4.a_2.j(androidx.compose.foundation.a_2.b(clipped, c7, shape), z7 ? 2.0f : 1.0f, d7, C.e_2.a(cornerRadius)), (b0.p_2) this.focusRequesters.get(intValue));
            composer.V(604494125);
            boolean changedFocus = composer.f(focusedIndex);
            // Index bits of 32 force a rebuild and bits of 16 rule it out; in any other case
            // composer.d(intValue) decides.
            boolean changed = ((intValue2 & 112 ^ 48) > 32 && composer.d(intValue) || (intValue2 & 48) == 32) | changedFocus;
            ArrayList entries = this.entries;
            boolean changed2 = changed | composer.h(entries);
            y.v listState = this.listState;
            boolean changed3 = changed2 | composer.f(listState);
            Object L = composer.L();
            K.U_2 empty = K.l_2.a;
            // The focus callback is rebuilt when any of these checks is true or the slot still
            // holds K.l_2.a; otherwise the remembered instance is reused.
            if (changed3 || L == empty) {
                FocusedIndexUpdater focusedIndexUpdater = new FocusedIndexUpdater(focusedIndex, intValue, entries, listState, 1);
                composer.f0(focusedIndexUpdater);
                L = focusedIndexUpdater;
            }
            Function1 onFocusChanged = (Function1) L;
            composer.p(false);
            W.o_2 focusable = androidx.compose.foundation.c_2.b(androidx.compose.ui.focus.a_2.c(bordered, onFocusChanged), false, null, 3);
            composer.V(604515347);
            Function1 onSelect = this.onSelect;
            // The click callback is rebuilt only when onSelect or the language changes.
            boolean changed4 = composer.f(onSelect) | composer.f(language);
            Object L2 = composer.L();
            if (changed4 || L2 == empty) {
                L2 = new ClickCallback(1, onSelect, language);
                composer.f0(L2);
            }
            Function0 onClick = (Function0) L2;
            composer.p(false);
            float f6 = 18;
            W.o_2 h6 = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.f(7, focusable, onClick, null, false), f6, cornerRadius);
            x.I_2 rowMeasurePolicy = x.H_2.a(spacing, vertical, composer, 54);
            int compoundKeyHash = composer.P;
            K.l0_2 localMap = composer.m();
            W.o_2 materialized = W.a_2.c(composer, h6);
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, rowMeasurePolicy);
            K.d_2.V(composer, v0.f_2.d, localMap);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(compoundKeyHash))) {
                U.v.s(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            W.o_2 dotSize = androidx.compose.foundation.layout.c_2.m(modifier, 14);
            float pillRadius = 999;
            // The dot uses the accent colour when the row is selected and a fixed colour
            // otherwise.
            x.o_2.a(androidx.compose.foundation.a_2.b(E4.l_2.u(dotSize, C.e_2.a(pillRadius)), z ? j3 : d0.P_2.d(4280824388L), shape), composer, 0);
            String displayName = language.getDisplayName();
            E0.J_2 textStyle = ((i1_2) composer.k(j1_2.b)).f;
            // Uses font weight J0.k_2.l for the selected row and J0.k_2.k for all others.
            J0.k_2 fontWeight = z ? J0.k_2.l : J0.k_2.k;
            h1_2.b(displayName, x.J_2.a(1.0f), this.textColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 3120, 55256);
            composer.V(-102441556);
            // The marker is emitted only for the selected row, sized 12 by 12 with the same pill
            // radius.
            if (z) {
                float markerSize = 12;
                x.o_2.a(androidx.compose.foundation.a_2.b(E4.l_2.u(androidx.compose.foundation.layout.c_2.n(modifier, markerSize, markerSize), C.e_2.a(pillRadius)), d0.x_2.c(0.15f, j3), shape), composer, 0);
            }
            A.u_2.p(composer, false, true, false);
        }
        return Unit.INSTANCE;
    }
}
