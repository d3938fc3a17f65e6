/*
 * Holds one fixed set of values and, each time f is called with a composer and an int flag word,
 * acts in one of two ways chosen by kind. Kind 0 emits one node holding title, followed by either
 * the player_track_empty string when options is empty or a ListCallback built from options, info,
 * selectedIndex, $label and the other fields. Any other kind makes a kind-0 copy with the same
 * fields and passes it through S.g_2.b to I.Q_2.f, together with value.
 */
package app.vod;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import K.N0_2;

import androidx.compose.foundation.layout.FillElement;

import com.quaratix.tv.R;

import java.util.List;
import java.util.Map;

public final class ControlsContent implements d4.e_2 {
    public final d4.e_2 $label;
    public final int $selectedIndex;
    public final long $startDelayMillis;
    public final long $textColor;
    public final long $value;
    public final b0.p_2 description;
    public final Map info;
    public final int kind;
    public final K.a0_2 onclick;
    public final List options;
    public final z.u_2 plural;
    public final long style;
    public final String title;
    public final long value;

    /**
     * Arguments are stored without checks. textColor goes to $textColor, value2 to $value and
     * value to value, and kind never changes after construction.
     */
    public ControlsContent(long value, String title, long style, List options, long textColor, z.u_2 plural, Map info, int selectedIndex, d4.e_2 label, long value2, long startDelayMillis, b0.p_2 description, K.a0_2 onclick, int kind) {
        this.kind = kind;
        this.value = value;
        this.title = title;
        this.style = style;
        this.options = options;
        this.$textColor = textColor;
        this.plural = plural;
        this.info = info;
        this.$selectedIndex = selectedIndex;
        this.$label = label;
        this.$value = value2;
        this.$startDelayMillis = startDelayMillis;
        this.description = description;
        this.onclick = onclick;
    }

    @Override // d4.e_2
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        Q3.o_2 unit = Q3.o_2.a;
        switch (this.kind) {
            case 0:
                // Work is done unless the low two bits of the flag word equal 2 and composer.C()
                // is also true; in that case only composer.Q() runs. For example, flag 6 has low
                // bits 2 but still builds when C() is false.
                if ((intValue & 3) != 2 || !composer.C()) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    d0.x_2[] colors = new d0.x_2[2];
                    // this.value is the first of two d0.x_2 entries and d0.x_2.b is the second.
                    // The pair goes through R3.n_2.r0 and, with 14, through S1.n_2.u into the
                    // modifier built on fillElement.
                    colors[0] = new d0.x_2(this.value);
                    long endColor = d0.x_2.b;
                    colors[1] = new d0.x_2(endColor);
                    W.o_2 modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(fillElement,
                            S1.n_2.u(14, R3.n_2.r0(colors)), null, 6), 24, 22);
                    x.a_2 arrangement = x.i.a;
                    // The value 18 feeds both columnPolicy here and largeSpacing below, so
                    // changing it changes both.
                    float spacing = 18;
                    x.u_2 columnPolicy = x.s_2.a(new x.f_2(spacing), W.b_2.s, composer, 6);
                    int compoundKey = composer.P;
                    K.l0_2 localMap = composer.m();
                    W.o_2 materialized = W.a_2.c(composer, modifier);
                    v0.g_2.f.getClass();
                    v0.k_2 nodeFactory = v0.f_2.b;
                    composer.Z();
                    // composer.O picks between l(nodeFactory) and i0(). After either one, K.d_2.V
                    // receives columnPolicy, localMap and materialized, in that order, with the
                    // key step in between.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.V(composer, v0.f_2.e, columnPolicy);
                    K.d_2.V(composer, v0.f_2.d, localMap);
                    v0.e_2 setCompositeKeyHash = v0.f_2.f;
                    if (composer.O || !e4.j_2.a(composer.L(), compoundKey)) {
                        U.v.s(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    K.d_2.V(composer, v0.f_2.c, materialized);
                    N0_2 typographyLocal = j1_2.b;
                    E0.J_2 titleStyle = ((i1_2) composer.k(typographyLocal)).d;
                    J0.k_2 fontWeight = J0.k_2.m;
                    h1_2.b(this.title, null, this.style, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196992, 3120, 55258);
                    List list = this.options;
                    boolean empty = list.isEmpty();
                    long textColor = this.$textColor;
                    // When options is empty, only the player_track_empty string is passed, with
                    // textColor. No ListCallback is made, so info, selectedIndex and onclick go
                    // unused in that case.
                    if (empty) {
                        // Each V call in a branch is matched by one p(false) in the same branch,
                        // and the closing p(true) follows the node opened above.
                        composer.V(591251597);
                        h1_2.b(E4.l_2.a0(R.string.player_track_empty, composer), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i1_2) composer.k(typographyLocal)).i, composer, 384, 0, 65530);
                        composer.p(false);
                    } else {
                        composer.V(591545787);
                        z.a_2 gridCells = new z.a_2(5);
                        x.D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 28, 7);
                        x.f_2 smallSpacing = new x.f_2(12);
                        x.f_2 largeSpacing = new x.f_2(spacing);
                        composer.V(988927100);
                        // Changes to list, info, selectedIndex and $label are or-ed together. Any
                        // one of them, or composer.L() returning K.l_2.a, makes a new
                        // ListCallback; otherwise the object from L() is reused.
                        boolean changed = composer.h(list);
                        Map map = this.info;
                        boolean changed2 = changed | composer.h(map);
                        int selectedIndex = this.$selectedIndex;
                        boolean changed3 = changed2 | composer.d(selectedIndex);
                        d4.e_2 function2 = this.$label;
                        boolean changed4 = changed3 | composer.f(function2);
                        Object rememberedValue = composer.L();
                        if (changed4 || rememberedValue == K.l_2.a) {
                            // $value, $startDelayMillis, style, description and onclick also go
                            // into the callback but are not part of the change checks, so a new
                            // value in them alone does not make a new callback.
                            ListCallback callback = new ListCallback(list, this.$value, this.$startDelayMillis, this.style, textColor, map, selectedIndex, this.description, function2, this.onclick);
                            composer.f0(callback);
                            rememberedValue = callback;
                        }
                        d4.c_2 content = (d4.c_2) rememberedValue;
                        composer.p(false);
                        // This call receives fillElement, plural, contentPadding (28 and 7 in its
                        // last two slots), largeSpacing 18, smallSpacing 12 and the callback as
                        // content.
                        a1.l_2.b(gridCells, fillElement, this.plural, contentPadding, largeSpacing, smallSpacing, null, false, content, composer, 1772592, 400);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            default:
                // Same flag test as kind 0. When it passes, a new kind-0 ControlsContent is made
                // on every call and handed to S.g_2.b with a fixed key.
                if ((intValue & 3) != 2 || !composer.C()) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    K.a0_2 onclick = this.onclick;
                    long value = this.value;
                    I.Q_2.f(fillElement, null, value, 0L, null, 0.0f,
                            S.g_2.b(-1691346554,
                            new ControlsContent(value, this.title, this.style, this.options, this.$textColor, this.plural, this.info, this.$selectedIndex, this.$label, this.$value, this.$startDelayMillis, this.description, onclick, 0), composer),
                            composer, 1573254, 58);
                } else {
                    composer.Q();
                }
                return unit;
        }
    }
}
