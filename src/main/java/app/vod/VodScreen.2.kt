/*
 * Builds menu groups from a flat list of VOD categories and caches the last result per input.
 * groupCategories first checks a key built from the portal, list size, first and last ids and the
 * live flag. On a miss in non-live mode it fills one insertion-ordered map in passes:
 * Arabic-script names, then repeated language tags, then repeated streaming-service tags, then
 * single categories. The map's values are then sorted with ArgComparator. categoryRank turns a
 * group's language into a numeric rank. cacheKey and cachedResult are shared state, and
 * groupCategories reads and writes them under lock.
 */
package app.vod

import app.catalog.VodCategory
import app.catalog.VodItem
import app.vod.CategoryGrouper.extractLanguage
import app.vod.CategoryGrouper.isArabic
import app.vod.CategoryGrouper.isLiveChannel
import app.vod.SortComparator as ArgComparator
import app.config.AppConfig

var cacheKey: String? = null
val arabicPattern = Regex("[\u0600-\u06FF]")

val vodPrefixPattern = Regex("^\\s*(?:video\\s+on\\s+demand|vod|movies)\\b\\s*[-_:|/\\\\]*\\s*", RegexOption.IGNORE_CASE)

val multiLanguagePattern = Regex("^\\s*(?:multilanguage|multi[\\s-]*language|multi[\\s-]*lang)(?=$|[\\s\\-_:|/\\\\▎])", RegexOption.IGNORE_CASE)

/**
 * Captures a leading 2 to 12 letter word, or X-YU, optionally in brackets, when it is followed by
 * the end or a separator. For example, "[EN] Netflix" captures "EN". An ordinary word such as
 * "Netflix" in "Netflix Kids" also matches.
 */
val languageTagPattern = Regex("^\\s*(?:[\\[(]\\s*)?([A-Za-z\u00C0-\u00FF]{2,12}|X-YU)(?:\\s*[\\])])?\\s*(?=$|[\\s\\-_:|/\\\\▎])")

val lock = Any()

var cachedResult: List<VodMenuGroup> = emptyList()

/**
 * Fixed labels map straight to a tag. Otherwise the tag comes from the first category's name, and
 * a null or unlisted tag ranks 500. For example, the label "vod | de" uppercases to "VOD | DE" and
 * ranks 20.
 */
fun categoryRank(group: VodMenuGroup): Int {
    val label = group.displayLabel.uppercase()
    val langTag = when (label) {
        "VOD | EN" -> "EN"
        "VOD | DE" -> "DE"
        "VOD | FR" -> "FR"
        else -> {
            group.categories.firstOrNull()?.let { extractLanguage(it.name) }
        }
    }
    return when (langTag) {
        "EN" -> 10
        "DE" -> 20
        "FR" -> 30
        "IT" -> 40
        "NL" -> 50
        "PT" -> 70
        "ES" -> 60
        "GR" -> 80
        "IN" -> 100
        "Multilanguage" -> 110
        "AL" -> 120
        "Nordic" -> 130
        "PL" -> 140
        "DK" -> 150
        "SW" -> 160
        "BG" -> 170
        "RU" -> 180
        "TR" -> 190
        "PK" -> 200
        "KU" -> 210
        "IR" -> 220
        "LT" -> 230
        "BR" -> 240
        "CN" -> 250
        "KO" -> 260
        "JP" -> 270
        "ID" -> 280
        "MY" -> 290
        "TH" -> 300
        "PH" -> 310
        "EX-YU" -> 320
        else -> 500
    }
}

/**
 * Looks only at the first 12 items and returns false for an empty list.
 */
fun hasBlankCategory(list: List<VodItem>): Boolean = list.take(12).any { it.posterUrl.isNullOrBlank() }

fun groupCategories(list: List<VodCategory>): List<VodMenuGroup> {
    val firstId = list.firstOrNull()?.id ?: ""
    val lastId = list.lastOrNull()?.id ?: ""
    // An empty list contributes "" for both ids.
    val key = "${AppConfig.currentPortalKey()}#${list.size}#$firstId#$lastId#${isLiveChannel()}"
    // The lock is held only while the cache is read and written, so two threads that miss can both
    // compute a result and the last writer wins.
    synchronized(lock) {
        // An empty list never returns the cached result.
        if (key == cacheKey && list.isNotEmpty()) return cachedResult
    }

    val result: List<VodMenuGroup>
    if (!isLiveChannel()) {
        val groupedMap = LinkedHashMap<String, VodMenuGroup>()
        val validIds = LinkedHashSet<String>()

        // Arabic categories are merged into one group once there are at least two of them
        val arabicCategories = list.filter { isArabic(it.name) }
        if (arabicCategories.size >= 2) {
            groupedMap["arabic"] = VodMenuGroup("arabic", "Arabic", arabicCategories, true)
            validIds.addAll(arabicCategories.map { it.id })
        }

        // The remaining categories keep their list order, each paired with its language or null.
        val languageTagged = list.filter { !validIds.contains(it.id) }
            .map { it to extractLanguage(it.name) }

        val langCount = languageTagged.mapNotNull { it.second }.groupingBy { it }.eachCount()

        for (lang in languageTagged.mapNotNull { it.second }.distinct()) {
            // A language found on only one category forms no group, so that category falls through
            // to the later passes.
            if ((langCount[lang] ?: 0) > 1) {
                val members = languageTagged.filter { it.second == lang }.map { it.first }
                groupedMap[lang] = VodMenuGroup(lang, "VOD | $lang", members, true)
                validIds.addAll(members.map { it.id })
            }
        }

        val movieList = ArrayList<Pair<VodCategory, String?>>()

        for (category in languageTagged.map { it.first }.filter { !validIds.contains(it.id) }) {
            val cleaned = vodPrefixPattern.replace(category.name, "").trim()
            // Stripping twice removes a repeated prefix. For example, "VOD - Movies - Netflix"
            // becomes "Movies - Netflix" and then "Netflix".
            val cleanedName = vodPrefixPattern.replace(cleaned, "").trim()

            val providerName: String?
            // Drop a leading language tag so the streaming service tag can be matched
            val languageTag = languageTagPattern.find(cleanedName)
            // The tag is removed only when extractLanguage also finds a language, so that a plain
            // leading word is not dropped.
            val finalName = if (languageTag != null && extractLanguage(cleaned) != null) {
                // This removes the captured tag and any separators after it without regard to
                // case. For example, "EN | Netflix" becomes "Netflix".
                Regex("^\\s*(?:[\\[(]\\s*)?${Regex.escape(languageTag.groupValues[1])}(?:\\s*[\\])])?\\s*[-_:|/\\\\▎]*\\s*", RegexOption.IGNORE_CASE).replace(cleanedName, "").trim()
            } else {
                cleaned
            }

            val movieTag = streamingServicePattern.find(finalName)
            if (movieTag != null) {
                // Aliases collapse to one provider name, and unlisted values give null.
                providerName = when (movieTag.groupValues[1].uppercase()) {
                    "NETFLIX", "NF" -> "Netflix"
                    "OSN", "OSN+" -> "OSN"
                    "DISNEY", "D+" -> "Disney"
                    "SOCCER" -> "Soccer"
                    "APPLE", "A+" -> "Apple"
                    "AMAZON", "AMZ" -> "Amazon"
                    "MARVEL", "MRVL" -> "Marvel"
                    "DREAMWORKS", "DWA" -> "DreamWorks"
                    "VIAPLAY", "VP" -> "Viaplay"
                    "UNIVERSAL", "UNV" -> "Universal"
                    else -> null
                }
            } else {
                providerName = null
            }

            movieList.add(category to providerName)
        }

        val serviceCount = movieList.mapNotNull { it.second }.groupingBy { it }.eachCount()

        for ((category, serviceName) in movieList) {
            // A provider needs at least two categories. Its single category otherwise becomes a
            // standalone entry.
            if (serviceName != null && (serviceCount[serviceName] ?: 0) >= 2) {
                val groupKey = "provider:$serviceName"
                val label = serviceName

                val existing = groupedMap[groupKey]
                groupedMap[groupKey] = if (existing == null) {
                    VodMenuGroup(groupKey, label, listOf(category), true)
                } else {
                    // Overwriting an existing key in a LinkedHashMap keeps that key's first
                    // insertion position.
                    VodMenuGroup(existing.key, existing.displayLabel, existing.categories + category, existing.isGrouped)
                }

                validIds.add(category.id)
            }
        }

        // Every category not grouped so far gets its own entry
        for ((category, _) in languageTagged) {
            // Arabic members are excluded from languageTagged, and the other grouped ids are in
            // validIds. Each remaining category gets its own ungrouped entry.
            val id = category.id
            if (!validIds.contains(id)) {
                val groupKey = "category:$id"
                groupedMap[groupKey] = VodMenuGroup(groupKey, category.name, listOf(category), false)
                validIds.add(id)
            }
        }

        // The returned order comes from ArgComparator(0), not from the map's insertion order.
        result = groupedMap.values.sortedWith(ArgComparator(0))
    } else {
        // In live mode no grouping is done, and each category becomes its own group.
        result = list.map { VodMenuGroup("category:${it.id}", it.name, listOf(it), false) }
    }

    // Results for empty input are never cached.
    if (list.isNotEmpty()) {
        synchronized(lock) {
            cacheKey = key
            cachedResult = result
        }
    }
    return result
}
