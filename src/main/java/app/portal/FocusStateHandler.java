/*
 * Binds one K.a0_2 state holder to a one-argument callback whose argument type and effect depend
 * on variant. Most variants store the argument directly: a String, an Episode or a Boolean. Many
 * forward a b0.s_2 focus state together with the holder to U.v.v. Others derive a Boolean from the
 * focus state, pass a value from E4.d_2.j to a focus-properties receiver, or set a graphics
 * layer's b value to 0 or 1 from the Boolean in the holder. Variants 19 and 21 return a new
 * CountryTagMap for a DisposableEffect scope. Every other branch returns Q3.o_2.a.
 */
package app.portal;

import app.catalog2.Episode;
import app.series.SeriesUi;

public final class FocusStateHandler implements d4.c_2 {

    public final K.a0_2 state;

    public final int variant;

    public FocusStateHandler(K.a0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        int variant = this.variant;
        // Starting value for variant 11, which clears it only when both focus checks fail.
        boolean z = true;
        // Layer value for variants 24 and 28: it stays 1.0 unless the state is true, which drops
        // it to 0.0.
        float f2 = 1.0f;
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 mutableState = this.state;
        switch (variant) {
            case 0:
                String str = (String) obj;
                e4.j_2.e(str, "it");
                // Variants 0, 1, 2, 6, 7 and 10 each store the incoming String unchanged in the
                // same holder.
                mutableState.setValue(str);
                break;
            case 1:
                String str2 = (String) obj;
                e4.j_2.e(str2, "it");
                mutableState.setValue(str2);
                break;
            case 2:
                String str3 = (String) obj;
                e4.j_2.e(str3, "it");
                mutableState.setValue(str3);
                break;
            case 3:
                b0.s_2 focusState = (b0.s_2) obj;
                e4.j_2.e(focusState, "it");
                // Variants 3, 8, 9, 12 to 18, 23 and 25 to 27 all hand the focus state and holder
                // to U.v.v, so their effect is whatever that helper does.
                U.v.v(focusState, mutableState);
                break;
            case 4:
                b0.k_2 focusProperties = (b0.k_2) obj;
                e4.j_2.e(focusProperties, "$this$focusProperties");
                // Passes the value E4.d_2.j derives from the holder to d on the focus-properties
                // receiver; nothing is written to the state.
                focusProperties.d(E4.d_2.j(mutableState));
                break;
            case 5:
                b0.s_2 focusState2 = (b0.s_2) obj;
                e4.j_2.e(focusState2, "it");
                // Writes false only when the focus check b() is false and E4.d_2.j reports true,
                // so a holder already reading false is not rewritten.
                if (!focusState2.b() && E4.d_2.j(mutableState)) {
                    mutableState.setValue(Boolean.FALSE);
                    break;
                }
                break;
            case 6:
                String str4 = (String) obj;
                e4.j_2.e(str4, "it");
                mutableState.setValue(str4);
                break;
            case 7:
                String str5 = (String) obj;
                e4.j_2.e(str5, "it");
                mutableState.setValue(str5);
                break;
            case 8:
                b0.s_2 focusState3 = (b0.s_2) obj;
                e4.j_2.e(focusState3, "it");
                U.v.v(focusState3, mutableState);
                break;
            case 9:
                b0.s_2 focusState4 = (b0.s_2) obj;
                e4.j_2.e(focusState4, "it");
                U.v.v(focusState4, mutableState);
                break;
            case 10:
                String str6 = (String) obj;
                e4.j_2.e(str6, "it");
                mutableState.setValue(str6);
                break;
            case 11:
                b0.s_2 focusState5 = (b0.s_2) obj;
                e4.j_2.e(focusState5, "focusState");
                // Example: b() false and a() true keeps z true; only when both are false is false
                // stored.
                if (!focusState5.b() && !focusState5.a()) {
                    z = false;
                }
                mutableState.setValue(Boolean.valueOf(z));
                break;
            case 12:
                b0.s_2 focusState6 = (b0.s_2) obj;
                e4.j_2.e(focusState6, "it");
                U.v.v(focusState6, mutableState);
                break;
            case 13:
                b0.s_2 focusState7 = (b0.s_2) obj;
                e4.j_2.e(focusState7, "it");
                U.v.v(focusState7, mutableState);
                break;
            case 14:
                b0.s_2 focusState8 = (b0.s_2) obj;
                e4.j_2.e(focusState8, "it");
                U.v.v(focusState8, mutableState);
                break;
            case 15:
                b0.s_2 focusState9 = (b0.s_2) obj;
                e4.j_2.e(focusState9, "it");
                U.v.v(focusState9, mutableState);
                break;
            case 16:
                b0.s_2 focusState10 = (b0.s_2) obj;
                e4.j_2.e(focusState10, "it");
                U.v.v(focusState10, mutableState);
                break;
            case 17:
                b0.s_2 focusState11 = (b0.s_2) obj;
                e4.j_2.e(focusState11, "it");
                U.v.v(focusState11, mutableState);
                break;
            case 18:
                b0.s_2 focusState12 = (b0.s_2) obj;
                e4.j_2.e(focusState12, "it");
                U.v.v(focusState12, mutableState);
                break;
            case 19:
                e4.j_2.e((K.G_2) obj, "$this$DisposableEffect");
                // Returns a CountryTagMap over the same holder with tag 1 to the DisposableEffect
                // scope instead of the unit value; variant 21 does the same with tag 2.
                return new CountryTagMap(mutableState, 1);
            case 20:
                Episode episode = (Episode) obj;
                e4.j_2.e(episode, "it");
                mutableState.setValue(episode);
                break;
            case 21:
                e4.j_2.e((K.G_2) obj, "$this$DisposableEffect");
                return new CountryTagMap(mutableState, 2);
            case 22:
                ((Boolean) obj).getClass();
                // The getClass call above throws on a null argument, so only non-null Booleans are
                // stored; the default branch behaves the same.
                mutableState.setValue((Boolean) obj);
                break;
            case 23:
                b0.s_2 focusState13 = (b0.s_2) obj;
                e4.j_2.e(focusState13, "it");
                U.v.v(focusState13, mutableState);
                break;
            case 24:
                d0.T_2 graphicsLayer = (d0.T_2) obj;
                e4.j_2.e(graphicsLayer, "$this$graphicsLayer");
                // The layer is hidden while the flag is set.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    f2 = 0.0f;
                }
                graphicsLayer.b(f2);
                break;
            case 25:
                b0.s_2 focusState14 = (b0.s_2) obj;
                e4.j_2.e(focusState14, "it");
                U.v.v(focusState14, mutableState);
                break;
            case 26:
                b0.s_2 focusState15 = (b0.s_2) obj;
                e4.j_2.e(focusState15, "it");
                U.v.v(focusState15, mutableState);
                break;
            case 27:
                b0.s_2 focusState16 = (b0.s_2) obj;
                e4.j_2.e(focusState16, "it");
                U.v.v(focusState16, mutableState);
                break;
            case 28:
                d0.T_2 graphicsLayer2 = (d0.T_2) obj;
                e4.j_2.e(graphicsLayer2, "$this$graphicsLayer");
                Object obj2 = SeriesUi.cacheLock;
                // Same rule as variant 24: a true flag gives 0.0 and a false flag gives 1.0.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    f2 = 0.0f;
                }
                graphicsLayer2.b(f2);
                break;
            default:
                ((Boolean) obj).getClass();
                Object obj3 = SeriesUi.cacheLock;
                mutableState.setValue((Boolean) obj);
                break;
        }
        return unit;
    }
}
