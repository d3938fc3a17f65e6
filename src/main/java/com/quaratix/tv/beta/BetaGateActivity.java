/*
 * Shows the beta gate screen through BetaGateScreenContent; launchMain then opens MainActivity and
 * finishes this activity so it leaves the back stack.
 */
package com.quaratix.tv.beta;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.base.BaseActivity;
import app.model.SourceConfig;
import beta.BetaGateScreenContent;
import app.portal.util.PortalUtils;

import android.content.Intent;
import android.os.Bundle;

import com.quaratix.tv.MainActivity;

import kotlin.jvm.functions.Function2;

public final class BetaGateActivity extends BaseActivity {
    public static final void launchMain(BetaGateActivity activity) {
        SourceConfig portal = PortalUtils.getActivePortal(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        // With no saved portal, MainActivity is told the portal step was skipped, so its
        // resolveSession builds a guest source instead of redirecting to the portal list.
        // show_setup_popup is set as well.
        if (portal == null) {
            intent.putExtra("skipped_portal", true);
            intent.putExtra("show_setup_popup", true);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(609733309, true, new BetaGateScreenContent(this)));
    }
}
