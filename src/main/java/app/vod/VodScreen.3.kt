/*
 * Turns a flat category list into ordered menu groups. Each category takes its group key and label
 * from its tag in CategoryMapper.knownGroups, else from the first keyword rule it matches, else
 * from a group of its own. Adult and 2022 World Cup categories are dropped. Each group is then
 * sorted by CategoryMapper's preferred order when it has one, otherwise by ArgComparator(1), and
 * the groups themselves are ordered by HomeLambdaSwitch(26), then (27).
 */
package app.vod

import app.catalog.CategoryMapper
import app.home.HomeLambdaSwitch
import app.series.CategoryRankMapper
import app.catalog.VodCategory

/**
 * The channel-prefix (rail) branch of groupCategories (VodScreen.2.kt), moved here unchanged and
 * left out of the build: it needs CategoryMapper's rail tables and HomeLambdaSwitch's rail order,
 * which are not built. In that mode groupCategories gives each category its own group.
 */
fun groupRailCategories(list: List<VodCategory>): List<VodMenuGroup> {
    val result: List<VodMenuGroup>
    run {
        val groupedMap = LinkedHashMap<String, MutableList<VodCategory>>()
        val labelMap = LinkedHashMap<String, String>()

        for (category in list) {
            val upperName = category.name.uppercase()
            val tagMatch = CategoryMapper.groupTagPattern.find(category.name)
            // A tag not found in knownGroups gives null and falls through to the keyword rules,
            // whose order matters. Without a known tag, "NETFLIX ASIA TOP 10" is not English
            // because it contains ASIA, but it matches "TOP " and lands in featured. Plain
            // "Netflix Asia" reaches netflix_asia.
            val match = tagMatch?.let { CategoryMapper.knownGroups[it.groupValues[1].uppercase()] }
                ?: when {
                    listOf("NETFLIX", "DISNEY", "APPLE", "HBO", "HULU", "PRIME").any { upperName.contains(it) } &&
                        !upperName.contains("ASIA") -> "english" to "English"
                    listOf("IMDB", "OSCAR", "TMDB", "FEATURED", "TOP ").any { upperName.contains(it) } -> "featured" to "Featured"
                    listOf("FOR ADULTS", "ADULT", "XXX", "PORN").any { upperName.contains(it) } -> "adult" to "Adult"
                    upperName.contains("WORLDCUP 2022") || upperName.contains("WORLD CUP 2022") -> null
                    upperName.contains("NETFLIX ASIA") -> "netflix_asia" to "Netflix Asia"
                    else -> "category:${category.name}" to category.name
                }
            val (groupKey, groupLabel) = match ?: continue

            // Categories matched as adult are skipped here, so no adult group is ever built. For
            // each key, the last label set wins.
            if (groupKey != "adult") {
                groupedMap.getOrPut(groupKey) { mutableListOf() } += category
                labelMap[groupKey] = groupLabel
            }
        }

        result = groupedMap.entries.map { (key, categories) ->
            val preferred = CategoryMapper.preferredOrder(key)
            // grouped is true exactly when the group's key has a preferred order.
            val grouped = preferred != null
            val sorted = if (preferred == null) {
                categories.sortedWith(ArgComparator(1))
            } else {
                // Position of each category in the preferred order; unknown ones go last
                val indexMap = HashMap<String, Int>(categories.size * 2)
                for (category in categories) {
                    val orderKey = CategoryMapper.orderKey(key, category.name)
                    var index = preferred.indexOf(orderKey)
                    if (index < 0) {
                        // Categories missing from the preferred order all share Int.MAX_VALUE, so
                        // SortKeySelector(1) orders them among themselves.
                        index = Int.MAX_VALUE
                    }
                    indexMap[category.id] = index
                }
                categories.sortedWith(compareBy<VodCategory>(CategoryRankMapper(indexMap, 1), SortKeySelector(1)))
            }
            VodMenuGroup(key, labelMap[key] ?: key, sorted, grouped)
        }.sortedWith(compareBy<VodMenuGroup>(HomeLambdaSwitch(26), HomeLambdaSwitch(27)))
    }
    return result
}
