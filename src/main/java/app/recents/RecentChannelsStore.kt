/*
 * RecentChannelEntry is the record kept for each played channel, and the store keeps a JSON array
 * of them under one preferences key per signature and bucket. bucketFor turns a subgroup title or
 * channel name into a bucket name. record reads that bucket's list through entries, puts the new
 * entry at the front, drops older entries and writes the whole array back. entries parses the
 * array back into entries.
 */
package app.recents

import android.content.Context
import app.core.AppContextHolder
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/** One recently played channel. */
data class RecentChannelEntry(
    val channelId: String,
    val name: String,
    val playUrl: String,
    val logoUrl: String?,
    val programTitle: String?,
    val programTime: String?,
    val countryCode: String?,
    val subgroup: String?,
    val playedAt: Long,
)

/**
 * Recently played channels per portal signature and bucket (the subgroup kind, e.g. "sport",
 * "news"), newest first, at most [LIMIT] per bucket; a channel played again moves to the front.
 * Kept as JSON in the "qsai_recent_channels" preferences.
 */
object RecentChannelsStore {
    const val LIMIT = 20

    /**
     * The order matters because the first bucket with a matching word wins. For example, "SPORT
     * NEWS 24" contains both SPORT and NEWS and lands in "sport".
     */
    private val buckets = listOf(
        "sport" to listOf("SPORT"),
        "news" to listOf("NEWS"),
        "kids" to listOf("KIDS", "CHILDREN", "CARTOON"),
        "movies" to listOf("MOVIE", "CINEMA", "FILM"),
        "music" to listOf("MUSIC"),
        "documentary" to listOf("DOCUMENT"),
        "entertainment" to listOf("ENTERTAINMENT", "GENERAL"),
    )

    private val prefs get() =
        AppContextHolder.getContext().getSharedPreferences("qsai_recent_channels", Context.MODE_PRIVATE)

    /** The bucket a subgroup title or channel name falls in, null when none fits. */
    fun bucketFor(label: String?): String? {
        // A null, blank or whitespace-only label gives null before any bucket is tried.
        val upper = label?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotBlank() } ?: return null
        // The match is a substring test on the upper-cased label, so "Kids Cartoons" gives "kids"
        // and "Documentaries" gives "documentary" through DOCUMENT.
        return buckets.firstOrNull { (_, words) -> words.any { upper.contains(it) } }?.first
    }

    /**
     * The read-modify-write runs under the object's monitor, and entries takes the same monitor
     * reentrantly, so two record calls cannot both read the old list and lose one write.
     */
    @Synchronized
    fun record(signature: String, bucket: String, entry: RecentChannelEntry) {
        // Duplicates are found by playUrl, not channelId. A replay of the same URL drops its older
        // copy before the new one goes in front.
        val kept = entries(signature, bucket).filter { it.playUrl != entry.playUrl }
        // The new entry plus up to 20 kept ones can give 21 entries, and take keeps the newest 20.
        val list = (listOf(entry) + kept).take(LIMIT)
        val arr = JSONArray()
        for (e in list) {
            arr.put(
                JSONObject().put("id", e.channelId).put("name", e.name).put("playUrl", e.playUrl)
                    .put("logoUrl", e.logoUrl).put("programTitle", e.programTitle)
                    .put("programTime", e.programTime).put("country", e.countryCode)
                    .put("subgroup", e.subgroup).put("playedAt", e.playedAt)
            )
        }
        prefs.edit().putString(key(signature, bucket), arr.toString()).apply()
    }

    @Synchronized
    fun entries(signature: String, bucket: String): List<RecentChannelEntry> {
        // A bucket that was never written gives an empty list.
        val json = prefs.getString(key(signature, bucket), null) ?: return emptyList()
        val arr = JSONArray(json)
        // The parse is not caught, so a stored value that is not a JSON array throws out of this
        // call.
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            // The nullable fields were removed when put was given null, so optString returns ""
            // for them and takeIf turns that back into null. A missing playedAt reads as 0.
            RecentChannelEntry(
                o.getString("id"), o.getString("name"), o.getString("playUrl"),
                o.optString("logoUrl").takeIf { it.isNotBlank() },
                o.optString("programTitle").takeIf { it.isNotBlank() },
                o.optString("programTime").takeIf { it.isNotBlank() },
                o.optString("country").takeIf { it.isNotBlank() },
                o.optString("subgroup").takeIf { it.isNotBlank() },
                o.optLong("playedAt"),
            )
        }
    }

    private fun key(signature: String, bucket: String) = "recent|$signature|$bucket"
}
