package app.blueprint

import android.content.Context
import android.util.Log
import app.xtream.XtreamLiveCategory
import app.xtream.XtreamLiveStream
import com.quaratix.tv.QsaiApp
import java.util.concurrent.ConcurrentHashMap

/**
 * Data-driven provider fingerprint — FOUNDATION (detect + cache + log).
 *
 * Adds the structural grammar dimensions (separator style, country position) to the
 * prefix-vs-category blueprint decision, and collects the preview layers (platform groups,
 * country order) as data only.
 *
 * Cached in RAM and in the "qsai_blueprint_cache" SharedPreferences file.
 */
object PortalBlueprint {

    /** Leading category-name tags that mark a region tier (e.g. "EU| ..."). */
    val regionTags = setOf(
        "EU", "AM", "AS", "AR", "AF", "VIP", "LA", "MENA", "ME", "LATAM",
        "AMERICA", "ASIA", "AFRICA", "EUROPE", "EUR", "ARAB"
    )

    /** Platform/brand names that mark platform groups in category names. */
    val platformTags = listOf(
        "OSN", "STARZPLAY", "STARZ PLAY", "HBO", "PRIME VIDEO",
        "NETFLIX", "SHAHID", "BEIN", "MBC", "ROTANA", "HULU", "DISNEY", "ALWAN", "THMANYAH", "ALKASS", "TOD",
        "ANGHAMI", "WEYYAK", "WATCH IT", "ROYA", "VIVO", "TUBI", "JOYN", "VIX", "CANAL", "SUPERSPORT", "DAZN"
    )

    /** Superscript/subscript unicode tags in category names. */
    val superscriptPattern = Regex("[\u1d2c-\u1dbf\u2070-\u209f\u00b2\u00b3\u00b9]")

    /** Short tag followed directly by a pipe, e.g. "AR|". */
    val prefixPattern = Regex("^[A-Za-z0-9]{1,6}\\|")

    /** Quality variant markers in category names. */
    val qualityPattern = Regex("\\b(HEVC|UHD|FHD|4K|8K)\\b|HD ?& ?HEVC")

    /** Event / VIP / pay-per-view markers in category names. */
    val eventPattern = Regex("\\bVIP\\b|\\bPPV\\b|WORLD CUP|\\bCDM\\b|REPLAY|\\bUEFA\\b|EVENT")

    /** Compute + cache the fingerprint, or return the cached one. Null on a blank key or failure. */
    suspend fun computeFingerprint(portalKey: String, fetcher: ClassifierApi): ProviderFingerprint? {
        if (portalKey.isBlank()) return null
        // A cached fingerprint is returned without refetching, even if the portal's data has since
        // changed.
        cache[portalKey]?.let { return it }

        val categories = runCatching { fetcher.loadAll() }.getOrElse { error ->
            Log.w("QSAI_FINGERPRINT", "fingerprint compute failed portal=$portalKey: ${error.message}")
            // Nothing is cached on failure, so the next call retries the fetch.
            return null
        }

        // Adaptive live sample: if the full live list already has 2000+ streams it is used whole;
        // otherwise streams are collected from ~24 spread categories, up to 1800 streams.
        val liveStreams = runCatching { fetcher.loadRules("") }.getOrDefault(emptyList()).let { whole ->
            if (whole.size >= 2000) whole else {
                val collected = ArrayList<XtreamLiveStream>(1800)
                if (categories.isNotEmpty()) {
                    // Sampling stride spreads about 24 fetches across the list. For example, 100
                    // categories give a stride of 4, so indices 0, 4, …, 96 are fetched (25
                    // categories); fewer than 24 categories gives a stride of 1 and every one is
                    // fetched.
                    val every = (categories.size / 24).coerceAtLeast(1)
                    var i = 0
                    // The 1800 cap is checked only before each fetch, so the last category added
                    // can push the sample past 1800.
                    while (i < categories.size && collected.size < 1800) {
                        // A failing category is skipped without a log so the rest of the sample
                        // still loads.
                        runCatching { collected += fetcher.loadRules(categories[i].categoryId) }
                        i += every
                    }
                }
                collected
            }
        }

        // An empty sample from a non-empty category list means the stream fetches failed; nothing
        // is cached so the next call retries.
        if (liveStreams.isEmpty() && categories.isNotEmpty()) {
            Log.w("QSAI_FINGERPRINT", "fingerprint compute failed portal=$portalKey: empty live sample")
            return null
        }

        val fingerprint = runCatching {
            val built = buildBlueprint(portalKey, categories, liveStreams)
            // For heavy CHANNEL_PREFIX portals build the prefix-grouped index from the data already
            // on hand (categories + liveStreams).
            if (built.blueprintId == FilterScope.CHANNEL_PREFIX && liveStreams.size >= 2000) {
                // This runs inside the same runCatching as the build, so a failure here discards
                // the fingerprint too: the call returns null and nothing is cached.
                PrefixGroupCache.buildAndPersistGroups(portalKey, categories, liveStreams)
            }
            built
        }.getOrElse { error ->
            Log.w("QSAI_FINGERPRINT", "fingerprint compute failed portal=$portalKey: ${error.message}")
            return null
        }
        // RAM is updated before the preference write, so loadCachedMode sees the new mode even if
        // persisting fails.
        cache[portalKey] = fingerprint
        persistMode(portalKey, fingerprint.blueprintId)

        // FOUNDATION summary log line.
        Log.i(
            "QSAI_FINGERPRINT",
            "portal=$portalKey blueprint=${fingerprint.blueprintId} " +
                "live[cats=${fingerprint.liveCategoryCount} sep=${fingerprint.liveSeparator} " +
                "regionTier=${fingerprint.liveHasRegionTier} unicode=${fingerprint.liveHasUnicodeTags} " +
                "strategy=${fingerprint.liveCountryStrategy} prefixCov=${fingerprint.livePrefixCoveragePct}% " +
                "countries~${fingerprint.liveCountryOrder.size} platforms=${fingerprint.livePlatformGroups.size} " +
                "qualityVarGroups=${fingerprint.liveQualityVariantGroups} eventVip=${fingerprint.liveEventVipGroups} " +
                "sample=${fingerprint.liveSampleSize}] " +
                "vodCollected=false seriesCollected=false [FOUNDATION detect+log only — grouping unchanged]"
        )
        // Per-layer previews (first 12 entries; full lists are in the object).
        Log.i("QSAI_FINGERPRINT", "  liveCategoryOrder=${fingerprint.liveCategoryOrder.take(12)}")
        Log.i("QSAI_FINGERPRINT", "  liveCountryOrder=${fingerprint.liveCountryOrder.take(12)}")
        Log.i("QSAI_FINGERPRINT", "  platformGroups=${fingerprint.livePlatformGroups.take(12)}")
        return fingerprint
    }

    /**
     * Pure detection from the already-fetched data (no classifier mutation, no extra fetch).
     *
     * The blueprint follows the country strategy (channel-name prefixes vs categories); the
     * structural axes (separator style, region tier, unicode tags, qualities/event/platform) are
     * recorded alongside it.
     */
    fun buildBlueprint(
        portalKey: String,
        categories: List<XtreamLiveCategory>,
        liveStreams: List<XtreamLiveStream>
    ): ProviderFingerprint {
        val names = categories.map { it.categoryName }

        // Dominant separator style across category names.
        val spaced = names.count { it.contains(" | ") }
        // Names holding " | " count only as spaced; untagged means no pipe at all, so the three
        // counts never overlap.
        val tight = names.count { prefixPattern.containsMatchIn(it) && !it.contains(" | ") }
        val untagged = names.count { !it.contains("|") }
        // Branch order matters: ties go to SPACED_PIPE over TIGHT_PIPE, and MIXED means untagged
        // names strictly outnumber both. For example, 6 spaced, 3 tight and 1 untagged give
        // SPACED_PIPE.
        val separator = when {
            spaced == 0 && tight == 0 -> SeparatorStyle.NONE
            spaced >= tight && spaced >= untagged -> SeparatorStyle.SPACED_PIPE
            tight >= spaced && tight >= untagged -> SeparatorStyle.TIGHT_PIPE
            else -> SeparatorStyle.MIXED
        }
        // === REGION tier: a signal only, it does not set the blueprint. ===
        val liveHasRegionTier = categories.isNotEmpty() &&
            (names.count { regionTags.contains(it.split("|").firstOrNull()?.trim()?.uppercase() ?: "") }
                .toDouble() / categories.size) >= 0.4
        val liveHasUnicodeTags = names.any { superscriptPattern.containsMatchIn(it) }

        // === PREFIX→strategy decision (the blueprint is derived from it). ===
        // Actual channel-name prefix variants (data-driven): does the catalog look prefix-packed?
        val liveHasChannelPrefix = liveStreams.isNotEmpty() &&
            (liveStreams.count { val d = ChannelClassifier.classify(it.name); d.type == ChannelKind.COUNTRY || d.type == ChannelKind.LANGUAGE }
                .toDouble() / liveStreams.size) >= 0.3
        val countryStrategy = if (liveHasChannelPrefix) ParseScope.CHANNEL_PREFIX else ParseScope.CATEGORY
        val liveHits = liveStreams.count { val d = ChannelClassifier.classify(it.name); d.type == ChannelKind.COUNTRY || d.type == ChannelKind.LANGUAGE }
        // Integer division truncates. For example, 299 hits in 1000 streams give 29, matching the
        // CATEGORY decision above since 0.299 is below 0.3.
        val livePrefixCoveragePct = if (liveStreams.isEmpty()) 0 else (liveHits * 100 / liveStreams.size)

        val blueprintId = when (countryStrategy) {
            ParseScope.CATEGORY -> FilterScope.CATEGORY
            ParseScope.CHANNEL_PREFIX -> FilterScope.CHANNEL_PREFIX
        }

        // Country codes in stream order (at most 60), detected from each stream's name and category.
        val categoryNamesById = categories.associate { it.categoryId to it.categoryName }
        val countries = LinkedHashSet<String>()
        for (stream in liveStreams) {
            val country = CountryDetector.detectCountry(stream.name, categoryNamesById[stream.categoryId] ?: "")
            if (country != null) {
                countries.add(country)
            }
            // Checked after adding, so the list holds at most 60 distinct codes, in first-seen
            // order.
            if (countries.size >= 60) break
        }
        val liveCountryOrder = countries.toList()

        // Category-name scans for the preview layers (data only).
        val platformGroups = names.filter { name ->
            val upper = name.uppercase()
            // Tags match anywhere in the upper-cased name; only the first 40 distinct matching
            // names are kept.
            platformTags.any { upper.contains(it) }
        }.distinct().take(40)
        val qualityVariantGroups = names.count { qualityPattern.containsMatchIn(it) }
        val eventVipGroups = names.count { eventPattern.containsMatchIn(it) }

        return ProviderFingerprint(
            portalKey,
            blueprintId,
            categories.size,
            separator,
            liveHasRegionTier,
            liveHasUnicodeTags,
            countryStrategy,
            livePrefixCoveragePct,
            liveStreams.size,
            names.take(40),
            liveCountryOrder,
            platformGroups,
            qualityVariantGroups,
            eventVipGroups
        )
    }

    // ---- Persistence ----

    /**
     * Read the cached blueprint for a portal: RAM first, then SharedPreferences. Null on a blank
     * key, when unknown, or when unreadable.
     */
    fun loadCachedMode(portalKey: String): FilterScope? {
        if (portalKey.isBlank()) return null
        // RAM wins, so a fingerprint computed this session overrides any stored value.
        cache[portalKey]?.let { return it.blueprintId }  // same-session: RAM already has it
        return runCatching {
            // An unknown stored name makes valueOf throw, which getOrNull turns into null.
            QsaiApp.context.getSharedPreferences("qsai_blueprint_cache", Context.MODE_PRIVATE)
                .getString(portalKey, null)?.let { FilterScope.valueOf(it) }
        }.getOrNull()
    }

    private fun persistMode(portalKey: String, mode: FilterScope) {
        // Preference errors are swallowed; the mode then survives only in RAM for this process.
        runCatching {
            QsaiApp.context.getSharedPreferences("qsai_blueprint_cache", Context.MODE_PRIVATE)
                .edit().putString(portalKey, mode.name).apply()
        }
    }

    /**
     * Concurrent map because computeFingerprint is suspend and may run in parallel; two calls for
     * the same key can both compute, and the last write wins.
     */
    val cache = ConcurrentHashMap<String, ProviderFingerprint>()
}
