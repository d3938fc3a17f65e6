/*
 * Wraps a composable call as a Function2 that takes the composer and change flags, picked by
 * constructor. Kind 0 renders QuickPreview for a model with two callbacks; kind 1 renders
 * LabeledAction with two strings and one callback. invoke ignores its second argument and passes
 * fixed flags through updateChangedFlags instead.
 */
package app.home;

import app.playback.Composer;
import app.playback.ComposerUtils;
import app.portal.PortalViewsKt;
import core.Unit;
import functions.Function2;
import functions.NoArgCallback;

public final class SubmitAction implements Function2 {

    public final int kind;

    /**
     * Holds the model for kind 0 and the first string for kind 1; second likewise holds the other
     * callback or the second string.
     */
    public final Object first;

    public final NoArgCallback action;

    public final Object second;

    public SubmitAction(HomeQuickPreviewModel model, NoArgCallback action, NoArgCallback other, int changed) {
        this.kind = 0;
        this.first = model;
        this.action = action;
        this.second = other;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                HomeQuickPreviewModel model = (HomeQuickPreviewModel) this.first;
                NoArgCallback other = (NoArgCallback) this.second;
                Composer composer = (Composer) arg1;
                int changed = ComposerUtils.updateChangedFlags(385);
                QuickPreviewKt.QuickPreview(model, this.action, other, composer, changed);
                break;
            }
            default: {
                String text1 = (String) this.first;
                String text2 = (String) this.second;
                Composer composer = (Composer) arg1;
                int changed = ComposerUtils.updateChangedFlags(1);
                PortalViewsKt.LabeledAction(text1, text2, this.action, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public SubmitAction(String text1, String text2, NoArgCallback action, int changed) {
        this.kind = 1;
        this.first = text1;
        this.second = text2;
        this.action = action;
    }
}
