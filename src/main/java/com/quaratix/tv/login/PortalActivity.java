/*
 * Lists saved portals and marks the active one, holding both in Compose state that
 * PortalListContent reads through the activity. Focus hints come from the focus_portal_key and
 * focus_area extras. onCreate and onResume both reload the hints and the portal data, so coming
 * back to this screen shows the list as it is stored at that moment. confirmPortal and
 * confirmAction hold a pending confirmation for the content to show.
 */
package com.quaratix.tv.login;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.base.BaseActivity;
import app.model.SourceConfig;
import app.portal.PortalListContent;
import app.portal.util.PortalUtils;

import android.os.Bundle;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PortalActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public final MutableState<List<SourceConfig>> portals = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<SourceConfig> activePortal = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> focusPortalKey = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> focusArea = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** The portal and action ("delete") waiting for confirmation; both null when no dialog shows. */
    public final MutableState<SourceConfig> confirmPortal = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> confirmAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final int $stable = 8;

    /**
     * Reloads the list and the active portal from PortalUtils. Setting new state values makes the
     * list recompose.
     */
    public final void refreshPortals() {
        this.portals.setValue(PortalUtils.loadPortals(this));
        this.activePortal.setValue(PortalUtils.getActivePortal(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra sets null, which clears any earlier hint.
        this.focusPortalKey.setValue(getIntent().getStringExtra("focus_portal_key"));
        this.focusArea.setValue(getIntent().getStringExtra("focus_area"));
        refreshPortals();
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1576550210, true, new PortalListContent(this)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read from the same intent on every resume, so its focus hint is applied again each
        // time the screen returns.
        this.focusPortalKey.setValue(getIntent().getStringExtra("focus_portal_key"));
        this.focusArea.setValue(getIntent().getStringExtra("focus_area"));
        refreshPortals();
    }
}
