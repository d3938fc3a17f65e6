/*
 * Drives the one-shot live TV initial load. It validates the active portal, fetches its live
 * categories under a timeout and groups them by country. Only after both checks pass does it
 * replace the disk cache and write a country list file. Progress goes to the activity through
 * setUiState as steps advance. The portal key taken at the start is rechecked between steps, so a
 * portal switch mid-load aborts the run. On success the credential signature and load time are
 * stored in portal prefs, and the country and category counts are returned.
 */
package app.livetv.load

import android.content.Context
import android.util.Log
import app.portal.LiveTvInitialLoadUiState
import app.portal.CountSummary
import app.channels.ChannelGroups
import app.config.AppConfig
import app.countrydata.LiveDiskCache
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import app.storage.PortalPrefs
import app.xtream.XtreamLiveCategory
import com.quaratix.tv.R
import com.quaratix.tv.login.LiveTvInitialLoadActivity
import java.io.File
import kotlin.concurrent.withLock
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Holds no state of its own; it reads and writes shared state in AppConfig, LiveDiskCache and
 * PortalPrefs.
 */
object LiveTvLoadCoroutine {

    /**
     * Runs the full initial load.
     * Data is fetched from the live provider.
     */
    suspend fun run(
        activity: LiveTvInitialLoadActivity,
        appContext: Context,
        fetchCategories: suspend (Context) -> List<XtreamLiveCategory>,
    ): CountSummary {
        // Delegates unchanged, so the data read depends entirely on the fetch function the caller
        // supplies.
        return runWithExistingFlow(activity, appContext, fetchCategories)
    }

    /**
     * Compares the key captured at load start with the one AppConfig reports now. It throws
     * CancellationException rather than a plain error, so a portal switch is treated as
     * cancellation of the coroutine.
     */
    fun checkPortalUnchanged(portalKey: String) {
        if (portalKey != AppConfig.portalKey()) {
            throw kotlinx.coroutines.CancellationException("Portal changed during initial load")
        }
    }

    /**
     * Fetches live categories from provider, builds country mapping, saves cache.
     */
    private suspend fun runWithExistingFlow(
        activity: LiveTvInitialLoadActivity,
        appContext: Context,
        fetchCategories: suspend (Context) -> List<XtreamLiveCategory>,
    ): CountSummary {
        val portal = PortalUtils.getActivePortal(appContext)
            ?: throw IllegalStateException(appContext.getString(R.string.error_portal_required))
        if (portal.baseUrl().isBlank()) {
            throw IllegalArgumentException(appContext.getString(R.string.error_enter_valid_base_url))
        }
        // Each portal type needs its own credentials: API needs both username and password, and
        // STALKER needs a MAC address. A blank value fails before any network or cache work.
        when (portal.type) {
            PortalType.API -> {
                if (portal.username.isBlank() || portal.password.isBlank()) {
                    throw IllegalArgumentException(appContext.getString(R.string.error_portal_required))
                }
            }
            PortalType.STALKER -> {
                if (portal.macAddress().isBlank()) {
                    throw IllegalArgumentException(appContext.getString(R.string.error_portal_required))
                }
            }
        }

        // The active portal is set again from a copy of itself before its key is read; the copy
        // arguments are passed as they stand.
        AppConfig.setPortal(SourceConfig.copy(portal, null, null, null, null, null, null, true, 127))
        val loadPortalKey = portal.portalKey()
        // The disk cache is given the application context before its scope directory is resolved.
        LiveDiskCache.context = appContext.applicationContext
        LiveDiskCache.scopeDirectory()
        activity.setUiState(
            LiveTvInitialLoadUiState(
                0f,
                appContext.getString(R.string.live_load_step_clearing_cache),
                appContext.getString(R.string.live_load_step_clearing_cache_detail),
                0,
            ),
        )

        activity.setUiState(
            LiveTvInitialLoadUiState(
                0f,
                appContext.getString(R.string.live_load_step_preparing),
                appContext.getString(R.string.live_load_step_preparing_detail),
                0,
            ),
        )
        // The fetch is capped at 15 000 ms. The timeout exception is turned into
        // IllegalStateException, so the caller sees a load failure with a readable message instead
        // of a cancellation.
        val categories = try {
            withTimeout(15_000) {
                fetchCategories(appContext)
            }
        } catch (e: TimeoutCancellationException) {
            throw IllegalStateException(appContext.getString(R.string.error_initial_load_timeout))
        }
        checkPortalUnchanged(loadPortalKey)

        // Categories with a blank id or name are dropped. If none remain, the load fails here
        // before the cache is touched, which keeps the previous cache in place.
        val validCategories = categories.filter { it.categoryId.isNotBlank() && it.categoryName.isNotBlank() }
        if (validCategories.isEmpty()) {
            Log.w("QSAI_SAFE_RELOAD", "provider returned empty categories, keeping last cache")
            throw IllegalStateException(appContext.getString(R.string.error_safe_reload_no_channels))
        }

        // Maps each country code to its category ids in first-seen order. For example, two
        // categories parsed to the same code with ids 5 and 9 give one entry holding {5, 9}. Names
        // that don't parse or aren't candidates are skipped.
        val countryToCategoryIds = linkedMapOf<String, MutableSet<String>>()
        for (c in validCategories) {
            checkPortalUnchanged(loadPortalKey)
            val groupInfo = ChannelGroups.parseGroup(c.categoryName) ?: continue
            if (!ChannelGroups.isCandidate(groupInfo)) continue
            val cc = groupInfo.countryCode
            countryToCategoryIds.getOrPut(cc) { linkedSetOf() }.add(c.categoryId)
        }
        val countries = countryToCategoryIds.keys.toList()
        if (countries.isEmpty()) {
            Log.w("QSAI_SAFE_RELOAD", "provider returned categories but no usable countries, keeping last cache")
            throw IllegalStateException(appContext.getString(R.string.error_safe_reload_no_countries))
        }

        // Validation passed: now replace cache.
        checkPortalUnchanged(loadPortalKey)
        Log.d("QSAI_SAFE_RELOAD", "validated new data, replacing cache categories=${validCategories.size} countries=${countries.size}")

        // Old signature keys are removed before the cache is cleared, so if a later step throws,
        // no stored signature remains for this portal.
        PortalPrefs.prefs(appContext).edit()
            .remove(PortalPrefs.prefKey(loadPortalKey, "live_init_sig"))
            .remove(PortalPrefs.prefKey(loadPortalKey, "live_init_at"))
            .apply()

        // Clearing and saving run only after both validation checks, so an empty provider reply
        // never wipes the existing cache.
        LiveDiskCache.clearCache()
        LiveDiskCache.saveCategories(validCategories.map { it.categoryId to it.categoryName })
        checkPortalUnchanged(loadPortalKey)

        // The lock is held for the write; a failed write throws, so the load reports a failure.
        LiveDiskCache.lock.withLock {
            val f = File(LiveDiskCache.scopeDirectory(), "live_countries.json")
            val out = org.json.JSONObject()
            out.put("ts", System.currentTimeMillis())
            val arr = org.json.JSONArray()
            for (cc in countries) {
                // Codes are trimmed and uppercased when written, and blank ones are left out of
                // the items array.
                val v = cc.trim().uppercase()
                if (v.isNotBlank()) arr.put(v)
            }
            out.put("items", arr)
            f.writeText(out.toString())
        }

        // Progress moves to one half after saving and to the end after building, with counts shown
        // in each detail text.
        activity.setUiState(
            LiveTvInitialLoadUiState(
                1f / 2f,
                appContext.getString(R.string.live_load_step_saving),
                appContext.getString(R.string.live_load_step_saving_detail, validCategories.size),
                0,
            ),
        )
        activity.setUiState(
            LiveTvInitialLoadUiState(
                2f / 2f,
                appContext.getString(R.string.live_load_step_building),
                appContext.getString(R.string.live_load_step_building_detail, countries.size, validCategories.size),
                0,
            ),
        )
        checkPortalUnchanged(loadPortalKey)

        // Signature of the loaded portal's credentials, stored to detect later changes.
        val sig = listOf(
            portal.baseUrl().trim().trimEnd('/'),
            portal.username.trim(),
            portal.password.trim(),
        ).joinToString("|")
        PortalPrefs.prefs(appContext).edit()
            .putString(PortalPrefs.prefKey(loadPortalKey, "live_init_sig"), sig.hashCode().toString())
            .putLong(PortalPrefs.prefKey(loadPortalKey, "live_init_at"), System.currentTimeMillis())
            .apply()

        // Returns the country count first, then the count of all valid categories, including those
        // that matched no country.
        return CountSummary(countries.size, validCategories.size)
    }
}
