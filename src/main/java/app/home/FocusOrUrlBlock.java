/*
 * Serves two unrelated one-argument blocks chosen by $kind. Kind 0 can point the up focus move at
 * a given FocusRequester, and any other kind turns a live stream into a string. In the string path
 * $withExtension picks the form. True builds a fixed-prefix address from the trimmed stream id.
 * False delegates to ClassifierApi.resolveLabel with the stream id and its container extension.
 */
package app.home;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusProperties;

import app.blueprint.ClassifierApi;
import app.xtream.XtreamLiveStream;

import kotlin.text.StringsKt;

/**
 * Kind 0 expects a FocusRequester target and a FocusProperties argument. Every other kind expects a ClassifierApi
 * target and an XtreamLiveStream argument, and returns a String. A mismatched type throws
 * ClassCastException.
 */
public final class FocusOrUrlBlock implements Function1 {
    public final int $kind;
    public final Object $target;
    public final boolean $withExtension;

    /**
     * Arguments come as kind, then target, then flag. The target is kept as Object and is only
     * cast when invoke runs, so a wrong type shows up at call time, not here.
     */
    public FocusOrUrlBlock(int i, Object obj, boolean z) {
        this.$kind = i;
        this.$withExtension = z;
        this.$target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String resolveLabel;
        switch (this.$kind) {
            case 0:
                FocusRequester focusRequester = (FocusRequester) this.$target;
                FocusProperties focusProperties = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // With the flag false the FocusProperties are left untouched, so the up direction
                // keeps whatever target it already had.
                if (this.$withExtension) {
                    focusProperties.setUp(focusRequester);
                }
                return Unit.INSTANCE;
            default:
                ClassifierApi classifierApi = (ClassifierApi) this.$target;
                XtreamLiveStream xtreamLiveStream = (XtreamLiveStream) obj;
                Intrinsics.checkNotNullParameter(xtreamLiveStream, "s");
                String streamId = xtreamLiveStream.streamId;
                if (!this.$withExtension) {
                    String containerExtension = xtreamLiveStream.containerExtension;
                    resolveLabel = classifierApi.resolveLabel(streamId, containerExtension == null ? "" : containerExtension);
                } else {
                    // streamId goes through StringsKt.trim and then toString() before being appended.
                    resolveLabel = "stalker://stream/" + StringsKt.trim((CharSequence) streamId).toString();
                }
                return resolveLabel;
        }
    }
}
