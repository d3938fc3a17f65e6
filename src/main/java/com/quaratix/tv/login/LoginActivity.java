/*
 * Opens the portal selection screen with a starting portal. In edit mode, that portal is a
 * SourceConfig rebuilt from the portal_original_* extras and normalized. Otherwise it is the
 * active saved portal, or a blank one if none exists. PortalSelectContent gets both the starting
 * portal and the edit original, which is null outside edit mode.
 */
package com.quaratix.tv.login;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.base.BaseActivity;
import app.dispatch.PortalTypeParser;
import app.model.PortalType;
import app.model.SourceConfig;
import app.portal.PortalSelectContent;
import app.portal.util.PortalUtils;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class LoginActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SourceConfig portal;
        SourceConfig original;
        super.onCreate(savedInstanceState);
        SourceConfig sourceConfig = PortalUtils.getActivePortal(this);
        if (sourceConfig == null) {
            // Falls back to an empty SourceConfig, so the screen always has a non-null starting
            // portal.
            portal = new SourceConfig("", "", false);
        } else {
            portal = sourceConfig;
        }
        if (getIntent().getBooleanExtra("portal_is_edit", false)) {
            String stringExtra = getIntent().getStringExtra("portal_original_id");
            String str = "";
            String originalId = stringExtra == null ? str : stringExtra;
            String stringExtra2 = getIntent().getStringExtra("portal_original_name");
            String originalName = stringExtra2 == null ? str : stringExtra2;
            String stringExtra3 = getIntent().getStringExtra("portal_original_type");
            PortalType portalType;
            // A missing type defaults to PortalType.API; any present string goes through
            // PortalTypeParser.
            if (stringExtra3 != null) {
                portalType = PortalTypeParser.parse(stringExtra3);
            } else {
                portalType = PortalType.API;
            }
            String intent = getIntent().getStringExtra("portal_original_base_url");
            // Each missing string extra becomes an empty string, so the constructor never sees
            // null. For example, with no portal_original_mac the MAC is "".
            String baseUrl = intent == null ? str : intent;
            String intent2 = getIntent().getStringExtra("portal_original_username");
            String username = intent2 == null ? str : intent2;
            String intent3 = getIntent().getStringExtra("portal_original_password");
            String password = intent3 == null ? str : intent3;
            String intent4 = getIntent().getStringExtra("portal_original_mac");
            if (intent4 != null) {
                str = intent4;
            }
            // normalize() is applied to the rebuilt original before anything uses it.
            original = new SourceConfig(originalId, originalName, portalType, baseUrl, username, password, str, true).normalize();
        } else {
            original = null;
        }
        // In edit mode, the original takes precedence over the active portal as the screen's
        // start.
        final SourceConfig initialPortal = original == null ? portal : original;
        final SourceConfig sourceConfig2 = original;
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(260595904, true, new PortalSelectContent(initialPortal, sourceConfig2, this)));
    }
}
