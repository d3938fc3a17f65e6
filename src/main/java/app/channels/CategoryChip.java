/*
 * Draws one entry of a channel list as a rounded chip whose colors mark whether it is the selected
 * one. The l method receives the item scope, the row index, the composer and a change mask, and
 * then either skips or reads the Channel at that index. When it does not skip, it picks background
 * and border from the selection, lays out a box around the name, and asks the view model whether
 * the name is highlighted. The colors, selectedIndex and items list are fixed per instance.
 */
package app.channels;

import java.util.List;

import util.LogUtils;

public final class CategoryChip extends e4.k_2 implements d4.g_2 {
    public final List items;
    public final int selectedIndex;
    public final long accentColor;
    public final long idleBackground;
    public final long idleBorder;
    public final long textColor;
    public final LiveTvViewModel viewModel;

    public CategoryChip(List list, int selectedIndex, long accentColor, long idleBackground, long idleBorder,
            long textColor, LiveTvViewModel liveTvViewModel) {
        super(4);
        this.items = list;
        this.selectedIndex = selectedIndex;
        this.accentColor = accentColor;
        this.idleBackground = idleBackground;
        this.idleBorder = idleBorder;
        this.textColor = textColor;
        this.viewModel = liveTvViewModel;
    }

    @Override
    public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        y.c_2 itemScope = (y.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        K.p_2 composer = (K.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 6 of changed cover the item scope and bits 0x30 cover the index; when the caller
        // leaves them unset, the composer is queried and 4 or 2 (32 or 16 for the index) is merged
        // in.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            Channel channel = (Channel) this.items.get(index);
            composer.V(2112058905);
            int selected;
            if (index == this.selectedIndex) {
                selected = 1;
            } else {
                selected = 0;
            }
            long accent = this.accentColor;
            // The selected chip gets the accent passed through d0.x_2.c with 0.14 and a
            // full-accent border of width 2; other chips use the idle colors and width 1. A
            // selectedIndex that matches no row leaves every chip idle.
            long background = selected != 0 ? d0.x_2.c(0.14F, accent) : this.idleBackground;
            long border = selected == 0 ? this.idleBorder : accent;
            W.l_2 modifier = W.l_2.g;
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            float radius = 10;
            W.o_2 chipModifier = b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, background, C.e_2.a(radius)),
                    selected != 0 ? (float) 2 : 1, border, C.e_2.a(radius));
            t0.H_2 measurePolicy = x.o_2.e(W.b_2.g, false);
            int compositeHash = composer.P;
            K.l0_2 locals = composer.m();
            W.o_2 materialized = W.a_2.c(composer, chipModifier);
            v0.g_2.f.getClass();
            v0.k_2 constructor = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, measurePolicy);
            K.d_2.V(composer, v0.f_2.d, locals);
            v0.e_2 setHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(compositeHash))) {
                LogUtils.updateCompositeHash(compositeHash, composer, compositeHash, setHash);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            E0.c_2 text = new E0.c_2();
            boolean highlighted = this.viewModel.isHighlighted(channel);
            String channelName = channel.channelName;
            // Highlighted names go through n0.c_2.i before being added; the rest go straight into
            // the text buffer.
            if (highlighted) {
                text.b(n0.c_2.i(channelName));
            } else {
                text.g.append(channelName);
            }
            I.h1_2.c(text.e(), androidx.compose.foundation.layout.a_2.g(modifier, 12), this.textColor, 0L, 0L, 0L, 0,
                    false, 0, 0, null, null, null, composer, 432, 0, 262136);
            composer.p(true);
            composer.p(false);
        }
        return Q3.o_2.a;
    }
}
