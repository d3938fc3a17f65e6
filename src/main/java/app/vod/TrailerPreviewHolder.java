package app.vod;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TrailerPreviewHolder {
    /**
     * One shared S.b_2 wrapping TrailerPreviewContent.instance; it is never recreated per use.
     */
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(371783705, false, TrailerPreviewContent.instance);
}
