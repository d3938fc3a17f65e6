/*
 * Draws one row of a channel list: a rounded box holding a small logo slot followed by the channel
 * name, colored to show whether the row is focused. The l method gets the item scope, row index,
 * composer and change mask, and then either skips or reads the Channel at that index. Focus comes
 * from a state object built over IndexMatchSupplier, which compares the focusedIndex provider with
 * this row's index. The logo is loaded through an image request that is rebuilt when the logo
 * value changes. Without a usable logo a one-character placeholder is drawn. The name may be
 * highlighted by the view model and gets a colored dot when the channel has replay.
 */
package app.channels;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import outline.Outlines;
import util.LogUtils;

public final class ChannelRow extends e4.k_2 implements d4.g_2 {
    public final List items;
    public final boolean focusEnabled;
    public final long accentColor;
    public final long idleBackground;
    public final long idleBorder;
    /**
     * Supplies the currently focused row index; it is read inside IndexMatchSupplier, not when the
     * row is built.
     */
    public final d4.a_2 focusedIndex;
    public final long textColor;
    public final Context context;
    public final long placeholderColor;
    public final LiveTvViewModel viewModel;
    public final long replayMarkerColor;

    public ChannelRow(List list, boolean focusEnabled, long accentColor, long idleBackground, long idleBorder,
            d4.a_2 focusedIndex, long textColor, Context context, long placeholderColor,
            LiveTvViewModel liveTvViewModel, long replayMarkerColor) {
        super(4);
        this.items = list;
        this.focusEnabled = focusEnabled;
        this.accentColor = accentColor;
        this.idleBackground = idleBackground;
        this.idleBorder = idleBorder;
        this.focusedIndex = focusedIndex;
        this.textColor = textColor;
        this.context = context;
        this.placeholderColor = placeholderColor;
        this.viewModel = liveTvViewModel;
        this.replayMarkerColor = replayMarkerColor;
    }

    @Override
    public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        y.c_2 itemScope = (y.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        K.p_2 composer = (K.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 cover the index: 32 is merged in when composer.d(index) reports true,
        // otherwise 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            Channel channel = (Channel) this.items.get(index);
            composer.V(-2107645830);
            composer.V(209102577);
            // The result is true when the index bits are 32. It is also true when they are 0 (0 ^
            // 0x30 = 48 > 32) and composer.d(index) reports true. For bits 16 the xor gives 32,
            // which is not above 32, so the result is false.
            boolean indexChanged = (dirty & 0x70 ^ 0x30) > 32 && composer.d(index) || (dirty & 0x30) == 32;
            boolean focusEnabled = this.focusEnabled;
            boolean invalid = indexChanged | composer.g(focusEnabled);
            Object remembered = composer.L();
            K.U_2 empty = K.l_2.a;
            // The focus state is rebuilt only when the index or focusEnabled check flags a change,
            // or when the value read back equals the K.l_2.a marker. Otherwise the earlier state
            // is reused, together with the focusedIndex provider it captured.
            if (invalid || remembered == empty) {
                remembered = K.d_2.E(new IndexMatchSupplier(focusEnabled, this.focusedIndex, index));
                composer.f0(remembered);
            }
            K.M0_2 focusedState = (K.M0_2) remembered;
            composer.p(false);
            // The focused row gets the accent passed through d0.x_2.c with 0.14, an accent border
            // and width 2; unfocused rows use the idle colors and width 1.
            boolean focused = (Boolean) focusedState.getValue();
            long accent = this.accentColor;
            long background = focused ? d0.x_2.c(0.14F, accent) : this.idleBackground;
            long border = !((Boolean) focusedState.getValue()).booleanValue() ? this.idleBorder : accent;
            W.l_2 modifier = W.l_2.g;
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            float radius = 10;
            W.o_2 rowModifier = b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, background, C.e_2.a(radius)),
                    ((Boolean) focusedState.getValue()).booleanValue() ? (float) 2 : 1, border, C.e_2.a(radius));
            t0.H_2 boxPolicy = x.o_2.e(W.b_2.g, false);
            int boxHash = composer.P;
            K.l0_2 boxLocals = composer.m();
            W.o_2 boxModifier = W.a_2.c(composer, rowModifier);
            v0.g_2.f.getClass();
            v0.k_2 constructor = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(composer, setMeasurePolicy, boxPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, boxLocals);
            v0.e_2 setHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(boxHash))) {
                LogUtils.updateCompositeHash(boxHash, composer, boxHash, setHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, boxModifier);
            W.o_2 paddedRow = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 12);
            W.f_2 verticalAlignment = W.b_2.q;
            x.I_2 rowPolicy = x.H_2.a(x.i.a, verticalAlignment, composer, 48);
            int rowHash = composer.P;
            K.l0_2 rowLocals = composer.m();
            W.o_2 rowContentModifier = W.a_2.c(composer, paddedRow);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, rowPolicy);
            K.d_2.V(composer, setLocals, rowLocals);
            if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(rowHash))) {
                LogUtils.updateCompositeHash(rowHash, composer, rowHash, setHash);
            }
            K.d_2.V(composer, setModifier, rowContentModifier);
            String logoUrl = channel.logoUrl;
            String channelName = channel.channelName;
            // logo stays null when logoUrl is null or when m4.h_2.r0 accepts the trimmed text;
            // only a non-null logo can lead to an image being drawn.
            String logo = null;
            if (logoUrl != null) {
                String trimmed = m4.h_2.L0(logoUrl).toString();
                if (trimmed != null && !m4.h_2.r0(trimmed)) {
                    logo = trimmed;
                }
            }
            composer.V(1869482165);
            boolean logoChanged = composer.f(logo);
            Object request = composer.L();
            // A new request is built only when the logo value changes or the value read back
            // equals the empty marker; otherwise the stored request is reused instead of making a
            // new builder from this.context.
            if (logoChanged || request == empty) {
                c3.h_2 requestBuilder = new c3.h_2(this.context);
                requestBuilder.c = logo;
                requestBuilder.d(80, 56);
                c3.b_2 enabled = c3.b_2.ENABLED;
                requestBuilder.l = enabled;
                requestBuilder.m = enabled;
                requestBuilder.n = enabled;
                requestBuilder.g = f3.b_2.a;
                request = requestBuilder.a();
                composer.f0(request);
            }
            c3.i imageRequest = (c3.i) request;
            composer.p(false);
            T2.m_2 painter = T2.o_2.e(imageRequest, composer, 0);
            // The image is drawn only when logo is non-null and painter.j() is not a T2.d_2; in
            // every other case, including a null logo, the placeholder branch runs.
            int showLogo = logo != null && !(painter.j() instanceof T2.d_2) ? 1 : 0;
            W.o_2 logoSize = androidx.compose.foundation.layout.c_2.n(modifier, 40, 28);
            t0.H_2 logoPolicy = x.o_2.e(W.b_2.k, false);
            int logoHash = composer.P;
            K.l0_2 logoLocals = composer.m();
            W.o_2 logoModifier = W.a_2.c(composer, logoSize);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, logoPolicy);
            K.d_2.V(composer, setLocals, logoLocals);
            if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(logoHash))) {
                LogUtils.updateCompositeHash(logoHash, composer, logoHash, setHash);
            }
            K.d_2.V(composer, setModifier, logoModifier);
            if (showLogo != 0) {
                composer.V(-244691801);
                b3.g_2.c(painter, null, androidx.compose.foundation.layout.c_2.c, null, t0.i.b, 0.0F, composer, 25008, 104);
                composer.p(false);
            } else {
                composer.V(-244269674);
                // Without a logo, show the first letter of the channel name
                String initial = m4.h_2.J0(m4.h_2.L0(channelName).toString(), 1).toUpperCase(Locale.ROOT);
                e4.j_2.d(initial, "toUpperCase(...)");
                // Uppercasing uses Locale.ROOT, so the letter does not change with the device
                // language; for example, a leading 'i' gives 'I' even under a Turkish locale. When
                // m4.h_2.r0 accepts the result, '?' is shown instead.
                String label = m4.h_2.r0(initial) ? "?" : initial;
                E0.J_2 style = ((I.i1_2) composer.k(I.j1_2.b)).l;
                I.h1_2.b(label, null, this.placeholderColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530);
                composer.p(false);
            }
            composer.p(true);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, 8));
            E0.c_2 text = new E0.c_2();
            boolean highlighted = this.viewModel.isHighlighted(channel);
            StringBuilder textBuffer = text.g;
            if (highlighted) {
                text.b(n0.c_2.i(channelName));
            } else {
                textBuffer.append(channelName);
            }
            // The dot is appended after text.d opens a style with replayMarkerColor. The finally
            // passes styleIndex to text.c even if the append throws, so text.c always gets the
            // index that text.d returned.
            if (channel.hasReplay) {
                int styleIndex = text.d(new E0.B_2(this.replayMarkerColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                try {
                    textBuffer.append("  ●");
                } finally {
                    text.c(styleIndex);
                }
            }
            I.h1_2.c(text.e(), x.J_2.a(1.0F), this.textColor, 0L, 0L, 0L, 2, false, 1, 0, null, null, null, composer, 384, 3120, 251896);
            Outlines.endGroups(composer, true, true, false);
        }
        return Q3.o_2.a;
    }
}
