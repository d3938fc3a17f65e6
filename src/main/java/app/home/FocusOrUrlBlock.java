package app.home;

import app.blueprint.ClassifierApi;
import app.xtream.XtreamLiveStream;

/**
 * Kind 0 expects a b0.p_2 target and a b0.k_2 argument. Every other kind expects a ClassifierApi
 * target and an XtreamLiveStream argument, and returns a String. A mismatched type throws
 * ClassCastException.
 */
public final class FocusOrUrlBlock implements d4.c_2 {
    public final int $kind;
    public final Object $target;
    public final boolean $withExtension;

    public FocusOrUrlBlock(int i, Object obj, boolean z) {
        this.$kind = i;
        this.$withExtension = z;
        this.$target = obj;
    }

    @Override
    public final Object a(Object obj) {
        String resolveLabel;
        switch (this.$kind) {
            case 0:
                b0.p_2 focusRequester = (b0.p_2) this.$target;
                b0.k_2 focusProperties = (b0.k_2) obj;
                e4.j_2.e(focusProperties, "$this$focusProperties");
                // For kind 0, $withExtension only decides whether the requester is applied.
                if (this.$withExtension) {
                    focusProperties.a(focusRequester);
                }
                return Q3.o_2.a;
            default:
                ClassifierApi classifierApi = (ClassifierApi) this.$target;
                XtreamLiveStream xtreamLiveStream = (XtreamLiveStream) obj;
                e4.j_2.e(xtreamLiveStream, "s");
                String streamId = xtreamLiveStream.streamId;
                if (!this.$withExtension) {
                    String containerExtension = xtreamLiveStream.containerExtension;
                    // A null containerExtension is passed to resolveLabel as an empty string.
                    resolveLabel = classifierApi.resolveLabel(streamId, containerExtension == null ? "" : containerExtension);
                } else {
                    // streamId goes through m4.h_2.L0 and then toString() before being appended.
                    resolveLabel = "stalker://stream/" + m4.h_2.L0(streamId).toString();
                }
                return resolveLabel;
        }
    }
}
