/*
 * Stores portal source configurations as a JSON array in one shared-preferences file, along with a
 * separate active portal id and a JSON map of last-used timestamps, and also works out startup
 * progress for a Compose overlay. loadPortals parses the stored array, gives entries without an id
 * a derived legacy key, and decides which portal is active. saveOrUpdatePortal, activatePortal and
 * getActivePortal all start from loadPortals, and saveOrUpdatePortal and activatePortal write back
 * through savePortals. The active choice is kept both as a per-entry flag and under its own key,
 * and loadPortals reconciles the two. resolveStartupStage turns a set of flags into a named step
 * with a progress band, which rememberLoadingProgress passes to a launched effect and exposes as
 * clamped overlay state.
 */
package app.portal.util;

import app.dispatch.PortalTypeParser;
import app.channels.LiveTvStartupProgressInputs;
import app.channels.LoadingStage;
import app.channels.StartupOverlayState;
import app.channels.StartupProgressStep;
import app.channels.TrailerPlaybackCoroutine;
import app.util.LogUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import app.model.PortalType;
import app.model.SourceConfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;


public abstract class PortalUtils {

   /**
    * Returns an empty list when nothing is stored, when the stored text is blank, or when any step
    * throws. One bad entry that throws discards the whole list. Array items that are not JSON
    * objects are skipped by optJSONObject.
    */
   public static List loadPortals(Context context) {
      String stored = portalPrefs(context).getString("portals", null);
      if (stored == null) {
         stored = "";
      }

      boolean blank = StringsKt.isBlank(stored);
      List empty = CollectionsKt.emptyList();
      if (blank) {
         return empty;
      }

      Object result;
      try {
         JSONArray json = new JSONArray(stored);
         ArrayList portals = new ArrayList();
         int length = json.length();
         for (int index = 0; index < length; index++) {
            JSONObject item = json.optJSONObject(index);
            if (item != null) {
               PortalType type = PortalTypeParser.parse(item.optString("type"));
               String baseUrl = item.optString("baseUrl");
               String id = item.optString("id");
               // A missing or blank id is derived from the same fields on every load, so an entry
               // without a stored id keeps the same key until its name, type, url, username or mac
               // changes. The url falls back to baseUrl and the mac falls back to the "mac" key,
               // matching how the stored fields are read below.
               if (StringsKt.isBlank(id)) {
                  String name = item.optString("name");
                  String url = item.optString("url");
                  if (StringsKt.isBlank(url)) {
                     url = baseUrl;
                  }
                  String username = item.optString("username");
                  String mac = item.optString("macAddress");
                  if (StringsKt.isBlank(mac)) {
                     mac = item.optString("mac");
                  }
                  id = computeCacheKey2(name, type, url, username, mac);
               }

               String name = item.optString("name");
               String url = item.optString("url");
               // The "url" key wins over "baseUrl"; baseUrl is used only when url is blank or
               // missing, since optString returns an empty string for absent keys.
               if (!StringsKt.isBlank(url)) {
                  baseUrl = url;
               }
               String username = item.optString("username");
               String password = item.optString("password");
               String mac = item.optString("macAddress");
               if (StringsKt.isBlank(mac)) {
                  mac = item.optString("mac");
               }
               boolean isActive = item.optBoolean("isActive", false);
               portals.add(new SourceConfig(id, name, type, baseUrl, username, password, mac, isActive).normalized());
            }
         }

         List normalized = portals;
         String activeId = portalPrefs(context).getString("active_portal_id", null);
         if (activeId == null) {
            activeId = "";
         }

         // Finds the first entry whose own isActive flag is set. It is only used as a fallback
         // when the stored active id names no portal.
         ListIterator iterator = normalized.listIterator(0);
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (!((SourceConfig) found).isActive);

         SourceConfig flagged = (SourceConfig) found;
         String flaggedId = flagged != null ? flagged.id : null;
         if (flaggedId == null) {
            flaggedId = "";
         }

         // Keep the stored active id only if it still names a known portal.
         boolean known = false;
         if (!normalized.isEmpty()) {
            ListIterator matches = normalized.listIterator(0);
            while (matches.hasNext()) {
               if (Intrinsics.areEqual(((SourceConfig) matches.next()).id, activeId)) {
                  known = true;
                  break;
               }
            }
         }

         // Fallback order is the stored id if it matches a portal, then the first flagged portal,
         // then the first portal. Example: stored id "a" matches nothing, and portals are b
         // (flagged) and c, so activeId becomes "b".
         if (!known) {
            if (!StringsKt.isBlank(flaggedId)) {
               activeId = flaggedId;
            } else if (!normalized.isEmpty()) {
               activeId = ((SourceConfig) CollectionsKt.first(normalized)).id;
            } else {
               activeId = "";
            }
         }

         ArrayList list = new ArrayList<>(normalized.size());
         result = list;
         ListIterator entries = normalized.listIterator(0);
         int index = 0;
         while (entries.hasNext()) {
            SourceConfig portal = (SourceConfig) entries.next();
            // The 127 mask sets the low seven bits, so the seven null arguments keep the portal's
            // own fields and only isActive is replaced.
            list.add(SourceConfig.copy(portal, null, null, null, null, null, null,
                  !StringsKt.isBlank(activeId) ? Intrinsics.areEqual(portal.id, activeId) : index == 0, 127));
            index++;
         }
      } catch (Throwable e) {
         // Any failure, including a JSON parse error, is turned into a Failure so the method
         // returns the empty list instead of throwing.
         result = ResultKt.createFailure(e);
      }

      return (List) (result instanceof Failure ? empty : result);
   }

   /**
    * Every read and write in this class goes through this one file, opened with mode 0 (private).
    */
   public static SharedPreferences portalPrefs(Context context) {
      return context.getSharedPreferences("qsai_portal_repository", 0);
   }

   /**
    * Returns the map of portal id to last-activation millis. A missing value becomes "", which
    * fails to parse, so callers get a new empty JSONObject instead.
    */
   public static JSONObject loadLastUsed(Context context) {
      String stored = portalPrefs(context).getString("last_used", null);
      String json = stored == null ? "" : stored;
      Object result;
      try {
         result = new JSONObject(json);
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }
      return (JSONObject) (result instanceof Failure ? new JSONObject() : result);
   }

   /**
    * Replaces the entry with the same id, or appends it if there is none. It then sets the active
    * id only when none is stored yet, so adding a portal never takes the active slot from another
    * one.
    */
   public static void saveOrUpdatePortal(Context context, SourceConfig portal) {
      SourceConfig incoming = portal.normalized();
      ArrayList portals = new ArrayList<>(loadPortals(context));
      int size = portals.size();
      int cursor = 0;
      // matchIndex ends as the index of the first entry with the incoming id, or -1 when the scan
      // reaches the end.
      int matchIndex = 0;
      int scan = 0;
      while (true) {
         if (scan >= size) {
            matchIndex = -1;
            break;
         }
         Object item = portals.get(scan);
         scan++;
         if (Intrinsics.areEqual(((SourceConfig) item).id, incoming.id)) {
            break;
         }
         matchIndex++;
      }

      if (matchIndex >= 0) {
         // The replaced entry stays active if either the stored entry or the incoming one was
         // active.
         portals.set(matchIndex, SourceConfig.copy(incoming, null, null, null, null, null, null,
               ((SourceConfig) portals.get(matchIndex)).isActive || incoming.isActive, 127));
      } else {
         portals.add(incoming);
      }

      // The list is written before the active-id check, so it is saved even when the method
      // returns early below.
      savePortals(context, portals);
      SharedPreferences preferences = portalPrefs(context);
      Object activeFallback = null;
      String existing = preferences.getString("active_portal_id", null);
      if (existing != null && !StringsKt.isBlank(existing)) {
         return;
      }

      int count = portals.size();
      while (cursor < count) {
         Object item = portals.get(cursor);
         cursor++;
         if (((SourceConfig) item).isActive) {
            activeFallback = item;
            break;
         }
      }

      SourceConfig active = (SourceConfig) activeFallback;
      // With no stored active id, the first flagged portal in the saved list wins; if none is
      // flagged, the incoming portal becomes active.
      setActivePortalId(context, (active != null ? active : incoming).id);
   }

   /**
    * Writes the url under "url" and the mac under "macAddress", which are the keys loadPortals
    * reads first. The write uses apply. A JSONException from put is rethrown unchecked.
    */
   public static void savePortals(Context context, ArrayList portals) {
      try {
         JSONArray array = new JSONArray();
         int size = portals.size();
         int index = 0;
         while (index < size) {
            Object item = portals.get(index);
            index++;
            SourceConfig portal = (SourceConfig) item;
            JSONObject json = new JSONObject();
            json.put("id", portal.id);
            json.put("name", portal.name);
            json.put("type", portal.type.name());
            json.put("url", portal.url);
            json.put("username", portal.username);
            json.put("password", portal.password);
            json.put("macAddress", portal.macAddress);
            json.put("isActive", portal.isActive);
            array.put(json);
         }
         portalPrefs(context).edit().putString("portals", array.toString()).apply();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static void activatePortal(Context context, SourceConfig portal) {
      try {
         SourceConfig target = portal.normalized();
         saveOrUpdatePortal(context, target);
         // The id is trimmed before matching. A blank id means the portal is saved but nothing is
         // activated.
         String activeId = StringsKt.trim((CharSequence) target.id).toString();
         if (!StringsKt.isBlank(activeId)) {
            ArrayList portals = new ArrayList<>(loadPortals(context));
            if (!portals.isEmpty()) {
               int size = portals.size();
               int cursor = 0;
               int scan = 0;
               Object item;
               // If no reloaded portal has the trimmed id, the method returns after the save and
               // changes no flags or timestamps.
               do {
                  if (scan >= size) {
                     return;
                  }
                  item = portals.get(scan);
                  scan++;
               } while (!Intrinsics.areEqual(((SourceConfig) item).id, activeId));

               ArrayList updatedPortals = new ArrayList<>(portals.size());
               int count = portals.size();
               int index = 0;
               while (index < count) {
                  Object next = portals.get(index);
                  index++;
                  SourceConfig p = (SourceConfig) next;
                  // Only portals whose id equals activeId keep the active flag; all others are
                  // cleared, so the per-entry flags agree with the stored active id.
                  updatedPortals.add(SourceConfig.copy(p, null, null, null, null, null, null, Intrinsics.areEqual(p.id, activeId), 127));
               }

               savePortals(context, updatedPortals);
               setActivePortalId(context, activeId);
               int updatedCount = updatedPortals.size();
               SourceConfig active;
               // This search always finds a match, because the id was found in the same list above
               // and copy keeps every id.
               do {
                  if (cursor >= updatedCount) {
                     throw new NoSuchElementException("Collection contains no element matching the predicate.");
                  }
                  Object next = updatedPortals.get(cursor);
                  cursor++;
                  active = (SourceConfig) next;
               } while (!Intrinsics.areEqual(active.id, activeId));

               JSONObject lastUsed = loadLastUsed(context);
               // The last-used map is keyed by the normalized id and stores the current wall-clock
               // millis, overwriting any earlier time for that portal.
               lastUsed.put(active.normalized().id, System.currentTimeMillis());
               portalPrefs(context).edit().putString("last_used", lastUsed.toString()).apply();
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The write uses apply, so it reaches memory at once and reaches disk in the background.
    */
   public static void setActivePortalId(Context context, String portalId) {
      portalPrefs(context).edit().putString("active_portal_id", portalId).apply();
   }

   /**
    * Returns the first flagged portal, or the first portal if none is flagged, or null when the
    * list is empty.
    */
   public static SourceConfig getActivePortal(Context context) {
      List portals = loadPortals(context);
      Iterator iterator = portals.iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!((SourceConfig) found).isActive);

      SourceConfig active = (SourceConfig) found;
      if (active == null) {
         return (SourceConfig) CollectionsKt.firstOrNull(portals);
      }
      return active;
   }

   /**
    * Example: name " My TV! " is trimmed to "My TV!", lowercased to "my tv!", runs of non [a-z0-9]
    * become "_" to give "my_tv_", and trailing underscores are trimmed to give "my_tv". The first
    * type constant hashes the username and the second hashes the mac, each falling back to the url
    * when blank. Any other ordinal throws.
    */
   public static String computeCacheKey2(String name, PortalType type, String url, String username, String mac) {
      String trimmedName = StringsKt.trim((CharSequence) name).toString();
      Locale locale = Locale.ROOT;
      String lowerName = trimmedName.toLowerCase(locale);
      Pattern pattern = Pattern.compile("[^a-z0-9]+");
      String slug = pattern.matcher(lowerName).replaceAll("_");
      String trimmedSlug = StringsKt.trim(slug, new char[]{'_'});
      int ordinal = type.ordinal();
      String identity;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
         }
         identity = StringsKt.trim((CharSequence) mac).toString();
         if (StringsKt.isBlank(identity)) {
            identity = StringsKt.trim((CharSequence) url).toString();
         }
      } else {
         identity = StringsKt.trim((CharSequence) username).toString();
         if (StringsKt.isBlank(identity)) {
            identity = StringsKt.trim((CharSequence) url).toString();
         }
      }

      // String.hashCode can be negative; toHexString then prints the 32-bit two's-complement form
      // as eight hex digits.
      String hash = Integer.toHexString(identity.hashCode());
      // A name with no letters or digits leaves an empty slug, so "portal" is used as the label.
      String label = StringsKt.isBlank(trimmedSlug) ? "portal" : trimmedSlug;
      String typeName = type.name().toLowerCase(locale);
      return "legacy_" + label + "_" + typeName + "_" + hash;
   }

   /**
    * Keeps four values across recompositions: the ready flag, a progress float starting at 0, a
    * long timestamp starting at 0, and the shown stage key. These feed a launched effect, and the
    * method returns the clamped result. The start and end replace-group calls must stay balanced
    * and keep their fixed keys.
    */
   public static final StartupOverlayState rememberLoadingProgress(boolean ready, StartupProgressStep targetStage, Composer composer) {
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      String stageKey = targetStage.key;
      composer.startReplaceGroup(-73200318);
      // rememberUpdatedState lets the running effect read the newest target step without being
      // restarted just to see it.
      State currentStage = SnapshotStateKt.rememberUpdatedState(targetStage, composer, 0);
      composer.startReplaceGroup(1876856795);
      Object readyValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (readyValue == empty) {
         // The ready argument seeds this state only on first composition; later values reach it
         // only through the effect, which receives readyState.
         readyValue = SnapshotStateKt.mutableStateOf(ready, policy);
         composer.updateRememberedValue(readyValue);
      }

      MutableState readyState = (MutableState) readyValue;
      Object progressValue = LogUtils.nextRememberedValue(1876858874, composer, false);
      if (progressValue == empty) {
         progressValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
         composer.updateRememberedValue(progressValue);
      }

      MutableFloatState progress = (MutableFloatState) progressValue;
      Object timestampValue = LogUtils.nextRememberedValue(1876860953, composer, false);
      if (timestampValue == empty) {
         timestampValue = SnapshotLongStateKt.mutableLongStateOf(0L);
         composer.updateRememberedValue(timestampValue);
      }

      MutableLongState timestamp = (MutableLongState) timestampValue;
      Object shownValue = LogUtils.nextRememberedValue(1876862939, composer, false);
      if (shownValue == empty) {
         shownValue = SnapshotStateKt.mutableStateOf(stageKey, policy);
         composer.updateRememberedValue(shownValue);
      }

      MutableState shownStage = (MutableState) shownValue;
      composer.endReplaceGroup();
      // The effect restarts whenever ready, the stage key, its actual progress, floor or ceiling
      // changes.
      Object[] keys = {ready, stageKey, targetStage.actualProgress, targetStage.floor, targetStage.ceiling};
      composer.startReplaceGroup(1876868240);
      // The effect block is rebuilt when ready or the target step changes, so a restarted effect
      // captures the current values.
      boolean invalid = composer.changed(ready) | composer.changed(currentStage) | composer.changed(targetStage);
      Object effectValue = composer.rememberedValue();
      if (invalid || effectValue == empty) {
         TrailerPlaybackCoroutine effect = new TrailerPlaybackCoroutine(ready, targetStage, readyState, progress, shownStage, currentStage, timestamp, null);
         composer.updateRememberedValue(effect);
         effectValue = effect;
      }

      Function2 effectBlock = (Function2) effectValue;
      composer.endReplaceGroup();
      // LaunchedEffect cancels the previous run and starts effectBlock again whenever any entry in
      // keys changes.
      EffectsKt.LaunchedEffect(keys, effectBlock, composer, 0);
      boolean isReady = (Boolean) readyState.getValue();
      float progressNow = progress.getFloatValue();
      composer.startReplaceGroup(1876910324);
      // The returned state is rebuilt only when the ready flag or progress read in this
      // composition has changed.
      boolean changed = composer.changed(isReady) | composer.changed(progressNow);
      Object stateValue = composer.rememberedValue();
      if (changed || stateValue == empty) {
         boolean readyNow = (Boolean) readyState.getValue();
         // Progress is clamped to 0..1, so a value of 1.2 becomes 1.0 and a value of -0.1 becomes
         // 0.0.
         float clamped = RangesKt.coerceIn(progress.getFloatValue(), 0.0F, 1.0F);
         stateValue = new StartupOverlayState(clamped, readyNow);
         composer.updateRememberedValue(stateValue);
      }

      StartupOverlayState overlay = (StartupOverlayState) stateValue;
      composer.endReplaceGroup();
      composer.endReplaceGroup();
      return overlay;
   }

   /**
    * The checks run in a fixed order and the first match wins, so moving one changes which step
    * shows when several flags are set. Each step carries a key, a floor, a ceiling and, for
    * loading steps, an actual progress value. Example: with the overlay hidden, "complete" is
    * returned whatever else is true.
    */
   public static final StartupProgressStep resolveStartupStage(LiveTvStartupProgressInputs inputs) {
      boolean streamConnected = inputs.streamAttached;
      LoadingStage stage = inputs.countryLoadStage;
      boolean groupsReady = inputs.hasPreparedContent;
      boolean streamRequested = inputs.hasStreamSelection;
      boolean restoreRequested = inputs.isRestoring;
      // A restore is being dispatched when a restore and a stream selection are both requested but
      // content is not yet prepared.
      boolean dispatchRestore = restoreRequested && streamRequested && !groupsReady;
      boolean loadingChannels = inputs.isLoadingCountry;
      // Nothing is loading, prepared, restoring or selected yet, so the generic prepare band is
      // used.
      boolean idle = !loadingChannels && !groupsReady && !restoreRequested && !streamRequested;
      if (!inputs.showStartupOverlay) {
         return new StartupProgressStep("complete", 1.0F, 1.0F, null);
      }
      if (!inputs.startupStateAvailable) {
         return new StartupProgressStep("entry_handoff", 0.05F, 0.16F, null);
      }
      if (!inputs.playerInitObserved) {
         return new StartupProgressStep("screen_attach", 0.16F, 0.24F, null);
      }
      if (inputs.isBootstrapping) {
         return new StartupProgressStep("bootstrap_session", 0.24F, 0.38F, null);
      }
      // A pending cold-start restore only shows while channels are not loading; once loading
      // starts, the loading stages take over.
      if (inputs.isColdStartRestorePending && !loadingChannels) {
         return new StartupProgressStep("restore_prepare", 0.38F, 0.54F, null);
      }
      if (dispatchRestore) {
         return new StartupProgressStep("restore_dispatch", 0.54F, 0.68F, null);
      }
      if (idle) {
         return new StartupProgressStep("startup_prepare", 0.5F, 0.64F, null);
      }
      // Example: loading with stage LoadingCategories gives "channel_load" with band 0.68 to 0.8
      // and the country loading progress.
      if (loadingChannels && stage == LoadingStage.LoadingCategories) {
         return new StartupProgressStep("channel_load", 0.68F, 0.8F, inputs.countryLoadingProgress);
      }
      if (loadingChannels && (stage == LoadingStage.BuildingChannels || stage == LoadingStage.FinalizingGroups)) {
         return new StartupProgressStep("group_ready", 0.8F, 0.9F, inputs.groupBuildProgress);
      }
      // This is checked before "stream_ready", so prepared groups with a selected but unattached
      // stream show "connecting" even when the screen already accepts input.
      if (groupsReady && streamRequested && !streamConnected) {
         return new StartupProgressStep("stream_connecting", 0.9F, 0.96F, null);
      }
      if (groupsReady && (streamConnected || inputs.screenReadyForInput || inputs.rootHasFocus)) {
         return new StartupProgressStep("stream_ready", 0.97F, 0.99F, null);
      }
      // Groups are prepared, but no stream is selected and nothing signals readiness, so the group
      // band is shown again without a progress value.
      if (groupsReady) {
         return new StartupProgressStep("group_ready", 0.8F, 0.9F, null);
      }
      // Reached, for example, while loading with a stage other than the three handled above.
      return new StartupProgressStep("startup_prepare", 0.5F, 0.64F, null);
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast is unchecked, so the original throwable leaves unchanged. The
      // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
      throw (T) thrown;
   }
}
