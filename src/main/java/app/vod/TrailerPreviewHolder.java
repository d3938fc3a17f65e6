package app.vod;

public abstract class TrailerPreviewHolder {
    /**
     * One shared S.b_2 wrapping TrailerPreviewContent.instance; it is never recreated per use.
     */
    public static final S.b_2 previewLambda = new S.b_2(371783705, TrailerPreviewContent.instance, false);
}
