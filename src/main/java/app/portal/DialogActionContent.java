/*
 * Builds the label and click action for a dialog's dismiss button and passes both to
 * MainContentDialogs.DialogTextButton.
 */
package app.portal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import app.main.screen.MainContentDialogs;

import com.quaratix.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dismiss button of MainContent's dialogs, by kind: 1 the exit dialog's "Cancel", 2 the notice
 * dialog's "Continue"; each closes its dialog (DialogStateAction 24 or 25).
 */
public final class DialogActionContent implements Function2 {
    public final MutableState state;
    public final int kind;

    public DialogActionContent(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed value are 2, no argument changed, so a composer
        // that is skipping jumps over the body.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1108443401);
            boolean stateChanged = composer.changed(this.state);
            Object dismiss = composer.rememberedValue();
            if (stateChanged || dismiss == Composer.Companion.getEmpty()) {
                // The action is remembered and rebuilt only when the state object changes or
                // nothing is stored yet. Kind 1 maps to 24 and any other kind to 25, and both make
                // DialogStateAction write false into the flag.
                dismiss = new DialogStateAction(this.state, this.kind == 1 ? 24 : 25);
                composer.updateRememberedValue(dismiss);
            }
            composer.endReplaceGroup();
            int label = this.kind == 1 ? R.string.cancel : R.string.dialog_continue;
            MainContentDialogs.DialogTextButton((DialogStateAction) dismiss, StringResources_androidKt.stringResource(label, composer, 0), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
