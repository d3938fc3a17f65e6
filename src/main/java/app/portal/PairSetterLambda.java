/*
 * Adapts four two-argument calls to one function type, chosen by classId. Variants 0 to 2 forward
 * a stored value and callback, with p02 and a constant from K.d_2.Z, to a shared UI builder.
 * Variant 3 stores a pair of strings into two holders.
 */
package app.portal;

import app.catalog2.SeriesItem;
import app.common.Common;
import app.source.SourceConfig;
import app.ui.ActionButtons;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairSetterLambda implements Function2 {
    public final int classId;
    public final Object meta;
    public final Object meta1;

    /**
     * This constructor always selects the string-pair variant.
     */
    public PairSetterLambda(K.a0_2 mutableState, K.a0_2 mutableState2) {
        this.classId = 3;
        this.meta = mutableState;
        this.meta1 = mutableState2;
    }

    @Override
    public final Object invoke(Object p02, Object p1) {
        switch (this.classId) {
            case 0: {
                Common.sourceItem((SourceConfig) this.meta, (Function1) this.meta1, (K.p_2) p02, K.d_2.Z(1));
                break;
            }
            case 1: {
                ActionButtons.actionButton((b0.p_2) this.meta, (Function0) this.meta1, (K.p_2) p02, K.d_2.Z(7));
                break;
            }
            case 2: {
                Common.seriesItem((SeriesItem) this.meta, (Function0) this.meta1, (K.p_2) p02, K.d_2.Z(1));
                break;
            }
            default: {
                String first = (String) p02;
                String second = (String) p1;
                ((K.a0_2) this.meta).setValue(first);
                ((K.a0_2) this.meta1).setValue(second);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The variant comes from i4, and i3 is not stored.
     */
    public PairSetterLambda(Object obj, Function function, int i3, int i4) {
        this.classId = i4;
        this.meta = obj;
        this.meta1 = function;
    }
}
