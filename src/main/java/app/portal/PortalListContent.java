package app.portal;

import androidx.compose.runtime.Composer;

import com.quaratix.tv.login.PortalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * PortalActivity's content: the portal list with its five portal callbacks and three navigation
 * actions (the wiring ScreenContent2 kind 2 had, over the list screen in PortalListScreen.kt).
 */
public final class PortalListContent implements Function2 {
    public final PortalActivity activity;

    public PortalListContent(PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            PortalListScreenKt.PortalListScreen(activity, c, 0);
        }
        return Unit.INSTANCE;
    }
}
