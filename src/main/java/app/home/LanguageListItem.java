package app.home;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import K.N0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content for the row after the language entries, which opens the content-language dialog.
 */
public final class LanguageListItem implements Function3 {

    public final ArrayList items;

    public final K.e0_2 focusedIndex;

    public final long accentColor;

    public final long focusedBorderColor;

    public final long borderColor;

    public final List focusRequesters;

    public final y.v listState;

    public final Function0 onOpenLanguageDialog;

    public final long titleColor;

    public final String languageLabel;

    public final long subtitleColor;

    public LanguageListItem(ArrayList items, K.e0_2 focusedIndex, long accentColor, long focusedBorderColor, long borderColor, List focusRequesters, y.v listState, Function0 onOpenLanguageDialog, long titleColor, String languageLabel, long subtitleColor) {
        this.items = items;
        this.focusedIndex = focusedIndex;
        this.accentColor = accentColor;
        this.focusedBorderColor = focusedBorderColor;
        this.borderColor = borderColor;
        this.focusRequesters = focusRequesters;
        this.listState = listState;
        this.onOpenLanguageDialog = onOpenLanguageDialog;
        this.titleColor = titleColor;
        this.languageLabel = languageLabel;
        this.subtitleColor = subtitleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y.c_2 scope = (y.c_2) obj;
        K.p_2 composer = (K.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // When the change flags show no new input and the composer can skip, the row is left as
        // last composed.
        if ((intValue & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            ArrayList arrayList = this.items;
            int size = arrayList.size();
            K.e0_2 focusedIndex = this.focusedIndex;
            // This row sits right after the language entries, so it is focused when the index equals their count
            boolean z = focusedIndex.g() == size;
            W.f_2 vertical = W.b_2.q;
            x.a_2 arrangement = x.i.a;
            x.f_2 spacing = new x.f_2(12);
            W.l_2 modifier = W.l_2.g;
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f);
            float cornerRadius = 16;
            W.o_2 clipped = E4.l_2.u(fillWidth, C.e_2.a(cornerRadius));
            // Focus changes the background, the border width (2 instead of 1) and the border
            // colour.
            long background = z ? d0.x_2.c(0.16f, this.accentColor) : d0.P_2.d(4279113768L);
            S1.n_2 shape = d0.P_2.a;
            // focusRequesters must hold at least items.size() + 1 entries, because this row uses
            // slot `size`. With three languages, get(3) needs four requesters, or it throws
            // IndexOutOfBoundsException.
            W.o_2 bordered = androidx.compose.ui.focus.a_2.b(b4.a_2.j(androidx.compose.foundation.a_2.b(clipped, background, shape), z ? 2.0f : 1.0f, z ? this.focusedBorderColor : this.borderColor, C.e_2.a(cornerRadius)), (b0.p_2) this.focusRequesters.get(size));
            composer.V(604590636);
            // The focus callback is rebuilt only when the focus state, count, list or list state
            // changes. Otherwise the remembered instance is reused.
            boolean changed = composer.f(focusedIndex) | composer.d(size) | composer.h(arrayList);
            y.v listState = this.listState;
            boolean changed2 = changed | composer.f(listState);
            Object L = composer.L();
            K.U_2 empty = K.l_2.a;
            if (changed2 || L == empty) {
                // This row's own index, `size`, is passed so focusing it can sync the shared focus
                // state and scroll.
                L = new StateSyncAction(size, 0, focusedIndex, arrayList, listState);
                composer.f0(L);
            }
            Function1 onFocusChanged = (Function1) L;
            composer.p(false);
            W.o_2 focusModifier = androidx.compose.ui.focus.a_2.c(bordered, onFocusChanged);
            composer.V(604608212);
            Function0 onOpenLanguageDialog = this.onOpenLanguageDialog;
            boolean changed3 = composer.f(onOpenLanguageDialog);
            Object L2 = composer.L();
            if (changed3 || L2 == empty) {
                // Variant 0 makes the handler open the dialog and consume the matching key.
                L2 = new LanguageKeyHandler(onOpenLanguageDialog, 0);
                composer.f0(L2);
            }
            Function1 onKeyEvent = (Function1) L2;
            composer.p(false);
            // The key handler is attached before the focusable and padding modifiers.
            W.o_2 padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.c_2.b(androidx.compose.ui.input.key.a_2.b(focusModifier, onKeyEvent), false, null, 3), 18, cornerRadius);
            x.I_2 rowMeasurePolicy = x.H_2.a(spacing, vertical, composer, 54);
            int compoundKeyHash = composer.P;
            K.l0_2 localMap = composer.m();
            W.o_2 materialized = W.a_2.c(composer, padded);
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
            if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(compoundKeyHash))) {
                U.v.s(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            x.o_2.a(androidx.compose.foundation.a_2.b(E4.l_2.u(androidx.compose.foundation.layout.c_2.m(modifier, 14), C.e_2.a(999)), d0.P_2.d(4281289328L), shape), composer, 0);
            N0_2 localTypography = j1_2.b;
            E0.J_2 titleStyle = ((i1_2) composer.k(localTypography)).f;
            J0.k_2 titleWeight = J0.k_2.k;
            // The title takes the remaining width, so the label and arrow stay at the trailing
            // edge.
            h1_2.b("Content / TMDB Language", x.J_2.a(1.0f), this.titleColor, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196614, 3120, 55256);
            E0.J_2 labelStyle = ((i1_2) composer.k(localTypography)).l;
            String languageLabel = this.languageLabel;
            long subtitleColor = this.subtitleColor;
            h1_2.b(languageLabel, null, subtitleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 3120, 55290);
            E0.J_2 arrowStyle = ((i1_2) composer.k(localTypography)).f;
            h1_2.b("›", null, subtitleColor, 0L, J0.k_2.i, 0L, null, 0L, 0, false, 0, 0, arrowStyle, composer, 196614, 0, 65498);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
