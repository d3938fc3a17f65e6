/*
 * Function object whose kind, fixed at construction, chooses an action on a SourceConfig from the
 * portal list. Kinds 0 and 1 activate it and move on to live-TV loading, 2 opens the login screen
 * to edit it, 3 deletes it, and any other kind reads its last-used time from the
 * qsai_portal_repository preferences. Activation writes through PortalUtils and AppConfig and
 * updates the activity's activePortal state. Deletion rewrites the stored list, the active id and
 * the last_used JSON. Actions that leave this screen start the next activity before finishing this
 * one.
 */
package app.portal;

import android.content.Intent;
import android.content.SharedPreferences;

import app.config.AppConfig;
import app.model.SourceConfig;
import app.sync.PortalSync;
import app.portal.util.PortalUtils;
import com.quaratix.tv.login.LiveTvInitialLoadActivity;
import com.quaratix.tv.login.LoginActivity;
import com.quaratix.tv.login.PortalActivity;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PortalActionHandler implements Function1 {
    public final int kind;
    public final PortalActivity activity;

    public PortalActionHandler(PortalActivity portalActivity, int kind) {
        this.kind = kind;
        this.activity = portalActivity;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PortalActivity activity = this.activity;
        switch (kind) {
            case 0: {
                SourceConfig portal = (SourceConfig) p;
                Intrinsics.checkNotNullParameter(portal, "portal");
                // The portal is activated and written to AppConfig as an active copy before the
                // active portal is read back, so the read follows these writes.
                PortalUtils.activatePortal(activity, portal);
                AppConfig.setPortal(SourceConfig.copy$default(portal, null, null, null, null, null, null, true, 127));
                SourceConfig active = PortalUtils.getActivePortal(activity);
                int stable = PortalActivity.$stable;
                MutableState activeState = activity.activePortal;
                // activePortal is set from the stored active portal and then read back. Sync runs
                // only when that value is non-null, so a failed lookup skips it.
                activeState.setValue(active);
                SourceConfig value = (SourceConfig) activeState.getValue();
                if (value != null) {
                    PortalSync.onPortalActivated(activity, value);
                }
                // Moves on to the loading screen and then finishes the portal screen.
                Intent intent = new Intent(activity, LiveTvInitialLoadActivity.class);
                intent.addFlags(335544320);
                activity.startActivity(intent);
                activity.finish();
                return unit;
            }
            // Identical to kind 0; both kinds activate the portal in the same way.
            case 1: {
                SourceConfig portal = (SourceConfig) p;
                Intrinsics.checkNotNullParameter(portal, "portal");
                PortalUtils.activatePortal(activity, portal);
                AppConfig.setPortal(SourceConfig.copy$default(portal, null, null, null, null, null, null, true, 127));
                SourceConfig active = PortalUtils.getActivePortal(activity);
                int stable = PortalActivity.$stable;
                MutableState activeState = activity.activePortal;
                activeState.setValue(active);
                SourceConfig value = (SourceConfig) activeState.getValue();
                if (value != null) {
                    PortalSync.onPortalActivated(activity, value);
                }
                Intent intent = new Intent(activity, LiveTvInitialLoadActivity.class);
                intent.addFlags(335544320);
                activity.startActivity(intent);
                activity.finish();
                return unit;
            }
            case 2: {
                SourceConfig portal = (SourceConfig) p;
                Intrinsics.checkNotNullParameter(portal, "portal");
                // Edit mode: every field of the portal, including password and MAC, is passed as
                // an extra, and this screen is not finished, so it stays underneath.
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("portal_is_edit", true);
                intent.putExtra("portal_original_id", portal.id);
                intent.putExtra("portal_original_name", portal.name);
                intent.putExtra("portal_original_type", portal.type.name());
                intent.putExtra("portal_original_base_url", portal.baseUrl);
                intent.putExtra("portal_original_username", portal.username);
                intent.putExtra("portal_original_password", portal.password);
                intent.putExtra("portal_original_mac", portal.getMac());
                activity.startActivity(intent);
                return unit;
            }
            case 3: {
                SourceConfig portal = (SourceConfig) p;
                Intrinsics.checkNotNullParameter(portal, "portal");
                // The normalized id is compared with the raw ids of the stored entries.
                String portalId = portal.normalized().id;
                // Works on a copy of the stored list; nothing is written until savePortals below.
                ArrayList list = new ArrayList(PortalUtils.loadPortals(activity));
                boolean wasActive = false;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SourceConfig item = (SourceConfig) list.get(i);
                    // Only an entry with the same id that is also flagged active counts, and the
                    // first such match ends the search.
                    if (Intrinsics.areEqual(item.id, portalId) && item.isActive) {
                        wasActive = true;
                        break;
                    }
                }
                ArrayList remaining = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    // Every entry with that id is dropped, including duplicates.
                    if (!Intrinsics.areEqual(((SourceConfig) item).id, portalId)) {
                        remaining.add(item);
                    }
                }
                ArrayList updated = new ArrayList(remaining);
                if (wasActive && !updated.isEmpty()) {
                    // The deleted portal was active: the first remaining one becomes active.
                    int count = updated.size();
                    // Example: deleting active A from [A, B, C] leaves [B, C]. B is copied with
                    // the active flag true and C with false, and B's id is stored as the active
                    // id.
                    for (int i = 0; i < count; i++) {
                        updated.set(i, SourceConfig.copy$default((SourceConfig) updated.get(i), null, null, null, null, null,
                                null, i == 0, 127));
                    }
                    PortalUtils.setActivePortalId(activity, ((SourceConfig) CollectionsKt.first(updated)).id);
                } else if (updated.isEmpty()) {
                    PortalUtils.portalPrefs(activity).edit().remove("active_portal_id").apply();
                }
                PortalUtils.savePortals(activity, updated);
                // The deleted portal's last-used timestamp is dropped as well, keyed by the same
                // normalized id.
                JSONObject lastUsed = PortalUtils.loadLastUsed(activity);
                lastUsed.remove(portal.normalized().id);
                PortalUtils.portalPrefs(activity).edit().putString("last_used", lastUsed.toString()).apply();
                int stable = PortalActivity.$stable;
                // The activity reloads its list so the screen shows the saved changes.
                activity.refreshPortals();
                return unit;
            }
            default: {
                SourceConfig portal = (SourceConfig) p;
                Intrinsics.checkNotNullParameter(portal, "portal");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("qsai_portal_repository", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                Object lastUsed = null;
                // Default kind: returns this portal's last-used timestamp as a Long, or null when
                // the pref is missing or blank, when the JSON has no such key, or when parsing
                // fails.
                String string = sharedPreferences.getString("last_used", null);
                if (string == null) {
                    // A missing pref becomes "", so isBlank never receives null.
                    string = "";
                }
                if (!StringsKt.isBlank(string)) {
                    Object result;
                    try {
                        JSONObject object = new JSONObject(string);
                        // Example: with last_used {"p1": 1700} and a portal whose normalized id is
                        // p1, the result is 1700L; for any other id it is null.
                        if (object.has(portal.normalized().id)) {
                            result = object.optLong(portal.normalized().id);
                        } else {
                            result = null;
                        }
                    } catch (Throwable e) {
                        // A malformed string makes the JSONObject constructor throw. The failure
                        // is kept apart from the result, so lastUsed stays null and nothing
                        // propagates.
                        result = ResultKt.createFailure(e);
                    }
                    if (!(result instanceof Result.Failure)) {
                        lastUsed = result;
                    }
                    lastUsed = (Long) lastUsed;
                }
                return lastUsed;
            }
        }
    }
}
