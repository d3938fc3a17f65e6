package app.vod;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TrailerPreviewHolder {
    /**
     * One shared ComposableLambdaImpl wrapping TrailerPreviewContent.instance; it is never recreated per use.
     */
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(371783705, false, TrailerPreviewContent.instance);
}
