package app.portal;

import android.content.Intent;

import app.config.AppConfig;
import app.lifecycle.StateLifecycleObserver;
import app.model.SourceConfig;
import app.portal.util.PortalUtils;
import app.shared.EffectDisposer;
import app.sync.PortalSync;
import com.quaratix.tv.login.LoginActivity;
import com.quaratix.tv.login.PortalActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Function object with two uses, chosen by kind. Kind 0 saves a portal entered on the login
 * screen, either replacing the edited original in the stored list or adding it as new. It then
 * activates and syncs the portal and reopens the portal screen focused on its card. Any other kind
 * is a DisposableEffect body: it adds a lifecycle observer bound to a compose state and returns a
 * disposer holding the owner and the observer. primary and secondary hold different types
 * depending on kind.
 */
public final class PortalSelectAction implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public PortalSelectAction(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // original is null when a portal is being added and non-null when one is being
                    // edited.
                    SourceConfig original = (SourceConfig) this.primary;
                    LoginActivity activity = (LoginActivity) this.secondary;
                    SourceConfig portal = (SourceConfig) obj;
                    Intrinsics.checkNotNullParameter(portal, "portal");
                    if (original != null) {
                        // Editing an existing portal: replace it in the stored list.
                        String originalId = original.normalized().id;
                        SourceConfig normalized = portal.normalized();
                        String newId = normalized.id;
                        ArrayList list = new ArrayList(PortalUtils.loadPortals(activity));
                        int size = list.size();
                        // index counts the entries passed without a match, which makes it the
                        // match position, and it becomes -1 when the scan ends without a match.
                        // Example: with ids [a, b, c] and original b, the scan stops with index 1.
                        int index = 0;
                        int position = 0;
                        while (true) {
                            if (position >= size) {
                                index = -1;
                                break;
                            }
                            Object item = list.get(position);
                            position++;
                            if (Intrinsics.areEqual(((SourceConfig) item).id, originalId)) {
                                break;
                            }
                            index++;
                        }
                        // The active flag is read from the old entry before that entry is removed.
                        boolean wasActive = index >= 0 && ((SourceConfig) list.get(index)).isActive;
                        if (index >= 0) {
                            list.remove(index);
                        }
                        // The edited entry is appended at the end, not put back at its old
                        // position. When the new id is blank, the original id is kept, the
                        // same id used for the active portal below.
                        list.add(SourceConfig.copy$default(normalized, StringsKt.isBlank(newId) ? originalId : newId, null, null,
                                null, null, null, wasActive || normalized.isActive, 126));
                        // Example: editing active b in [a, b, c] to id d saves [a, c, d] with d
                        // active, and d is stored as the active id.
                        PortalUtils.savePortals(activity, list);
                        if (wasActive) {
                            PortalUtils.setActivePortalId(activity, !StringsKt.isBlank(newId) ? newId : originalId);
                        }
                        // The last-used time moves from the old key to the new one; when the old
                        // key is absent, nothing is written.
                        JSONObject lastUsed = PortalUtils.loadLastUsed(activity);
                        String oldKey = original.normalized().id;
                        if (lastUsed.has(oldKey)) {
                            long time = lastUsed.optLong(oldKey);
                            lastUsed.remove(oldKey);
                            lastUsed.put(normalized.normalized().id, time);
                            PortalUtils.portalPrefs(activity).edit().putString("last_used", lastUsed.toString()).apply();
                        }
                    } else {
                        // Without an original, the portal goes to saveOrUpdatePortal, and both
                        // branches then continue with the same activation steps.
                        PortalUtils.saveOrUpdatePortal(activity, portal);
                    }
                    // Activation uses the portal as it was entered, not the stored copy whose id
                    // may have been substituted.
                    PortalUtils.activatePortal(activity, portal);
                    AppConfig.setPortal(SourceConfig.copy$default(portal, null, null, null, null, null, null, true, 127));
                    SourceConfig active = PortalUtils.getActivePortal(activity);
                    // Sync runs only when an active portal can be read back.
                    if (active != null) {
                        PortalSync.onPortalActivated(activity, active);
                    }
                    Intent intent = new Intent(activity, PortalActivity.class);
                    intent.addFlags(335544320);
                    // The reopened portal screen is asked to focus this portal's card, keyed by
                    // its normalized id.
                    intent.putExtra("focus_portal_key", portal.normalized().id);
                    intent.putExtra("focus_area", "card");
                    activity.startActivity(intent);
                    activity.finish();
                    return Unit.INSTANCE;
                }
                default: {
                    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) this.primary;
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.secondary;
                    Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
                    // The observer is registered on the owner's lifecycle as soon as the effect
                    // starts. The returned EffectDisposer carries both the owner and the observer
                    // as the effect's result.
                    StateLifecycleObserver observer = new StateLifecycleObserver(1, state);
                    owner.getLifecycle().addObserver(observer);
                    return new EffectDisposer(owner, 5, observer);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including JSON errors, leaves invoke through sneakyThrow as it is,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
