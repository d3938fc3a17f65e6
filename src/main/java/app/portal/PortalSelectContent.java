package app.portal;

import app.model.SourceConfig;
import app.ui.PortalScreens;

import androidx.compose.runtime.Composer;
import com.quaratix.tv.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows the portal editor with an onSave that saves through
 * PortalSelectAction.
 */
public final class PortalSelectContent implements Function2 {

    public final SourceConfig portal;
    public final SourceConfig original;
    public final LoginActivity activity;

    public PortalSelectContent(SourceConfig sourceConfig, SourceConfig sourceConfig2, LoginActivity loginActivity) {
        this.portal = sourceConfig;
        this.original = sourceConfig2;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        if ((((Number) integer).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceGroup(1916170077);
            SourceConfig original = this.original;
            boolean zChanged = composer2.changed(original);
            LoginActivity activity = this.activity;
            // The non-short-circuit | makes both changed() calls run every time.
            boolean zChanged2 = zChanged | composer2.changed(activity);
            Object objRememberedValue = composer2.rememberedValue();
            // The action is rebuilt only when a changed() check is true or the slot is empty.
            // Otherwise the stored instance is reused. portal is not a key because the action does
            // not capture it.
            if (zChanged2 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new PortalSelectAction(original, 0, activity);
                composer2.updateRememberedValue(objRememberedValue);
            }
            Function1 onSave = (Function1) objRememberedValue;
            composer2.endReplaceGroup();
            PortalScreens.PortalEditor(portal, onSave, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
