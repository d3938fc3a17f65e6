/*
 * Two-argument render function whose behavior is fixed by the constructor used. The string
 * constructor sets mode 0, and `f` then calls `LiveTvUtils.loadStatePanel`. The list constructor
 * sets mode 1, and `f` calls `CatalogItemMapper.itemList`. The four loosely typed fields hold
 * different types in each mode and are cast back in `f`. The four long values pass through in
 * constructor order.
 */
package app.channels;

import java.io.Serializable;
import java.util.ArrayList;

import app.home.CatalogItemMapper;

public final class LoadStateFunction implements d4.e_2 {
    public final int mode;
    public final Serializable content;
    public final Object label;
    public final Object detail;
    public final Object extra;
    public final long backgroundColor;
    public final long surfaceColor;
    public final long accentColor;
    public final long textColor;

    /**
     * Mode 0: `content`, `label` and `detail` hold strings, and `extra` holds a `Float` that may
     * be null. The trailing int is not stored.
     */
    public LoadStateFunction(String str, String str2, String str3, Float f, long j, long j2, long j3, long j4, int i) {
        this.mode = 0;
        this.content = str;
        this.label = str2;
        this.detail = str3;
        this.extra = f;
        this.backgroundColor = j;
        this.surfaceColor = j2;
        this.accentColor = j3;
        this.textColor = j4;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Any mode other than 0 takes the catalog path. Only the two constructors set `mode`, so
        // it is 0 or 1.
        switch (this.mode) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).intValue();
                int z = K.d_2.Z(14376961);
                // The casts match the mode-0 constructor's types.
                LiveTvUtils.loadStatePanel((String) this.content, (String) this.label, (String) this.detail, (Float) this.extra, this.backgroundColor, this.surfaceColor, this.accentColor, this.textColor, composer, z);
                break;
            default:
                K.p_2 composer2 = (K.p_2) obj;
                ((Integer) obj2).intValue();
                int z2 = K.d_2.Z(14183857);
                // The casts match the mode-1 constructor, where `label` is the `d4.c_2` callback
                // and `detail` and `extra` are the two `b0.p_2` actions.
                CatalogItemMapper.itemList((ArrayList) this.content, this.backgroundColor, this.surfaceColor, this.accentColor, this.textColor, (d4.c_2) this.label, (b0.p_2) this.detail, (b0.p_2) this.extra, composer2, z2);
                break;
        }
        return Q3.o_2.a;
    }

    /**
     * Mode 1 reuses the same fields with other types.
     */
    public LoadStateFunction(ArrayList arrayList, long j, long j2, long j3, long j4, d4.c_2 function1, b0.p_2 action, b0.p_2 action2, int i) {
        this.mode = 1;
        this.content = arrayList;
        this.backgroundColor = j;
        this.surfaceColor = j2;
        this.accentColor = j3;
        this.textColor = j4;
        this.label = function1;
        this.detail = action;
        this.extra = action2;
    }
}
