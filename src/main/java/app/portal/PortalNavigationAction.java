package app.portal;

import android.content.Intent;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.login.LoginActivity;
import com.quaratix.tv.login.PortalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action on the portal activity. Kind 0 dismisses the pending confirmation, kind 1
 * opens the login screen, and any other kind leaves for the main screen.
 */
public final class PortalNavigationAction implements Function0 {
    public final int kind;
    public final PortalActivity activity;

    public PortalNavigationAction(PortalActivity portalActivity, int kind) {
        this.kind = kind;
        this.activity = portalActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PortalActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int stable = PortalActivity.$stable;
                // The portal and the action awaiting confirmation are cleared together, so neither
                // is left behind without the other.
                activity.confirmPortal.setValue(null);
                activity.confirmAction.setValue(null);
                return unit;
            }
            case 1:
                // Unlike the edit path, no portal extras are attached, and this screen stays open.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return unit;
            default: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(335544320);
                // The main screen receives skipped_portal set to true, and this activity finishes
                // after launching it.
                intent.putExtra("skipped_portal", true);
                activity.startActivity(intent);
                activity.finish();
                return unit;
            }
        }
    }
}
