/*
 * Callable that keeps the arguments for VodScreenKt.TrackSelectionPanel and passes them, with the
 * supplied composer and a flag word from K.d_2.Z, each time f is called.
 */
package app.vod;

import java.util.List;

public final class ProgressBarContent implements d4.e_2 {
    public final long $interacting;
    public final long $label;
    public final List $options;
    public final long $selectedModel;
    public final long $startDelayMillis;
    public final long $value;
    public final d4.c_2 unitSuffix;
    public final String value;

    /**
     * str is stored as value and list as $options. changedFlags is not stored, and the long
     * arguments keep their order into TrackSelectionPanel.
     */
    public ProgressBarContent(String str, List list, long value, long interacting, long selectedModel, long startDelayMillis, long label, d4.c_2 unitSuffix, int changedFlags) {
        this.value = str;
        this.$options = list;
        this.$value = value;
        this.$interacting = interacting;
        this.$selectedModel = selectedModel;
        this.$startDelayMillis = startDelayMillis;
        this.$label = label;
        this.unitSuffix = unitSuffix;
    }

    @Override // d4.e_2
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        int flags = K.d_2.Z(1797505);
        VodScreenKt.TrackSelectionPanel(this.value, this.$options, this.$value, this.$interacting, this.$selectedModel, this.$startDelayMillis, this.$label, this.unitSuffix, composer, flags);
        return Q3.o_2.a;
    }
}
