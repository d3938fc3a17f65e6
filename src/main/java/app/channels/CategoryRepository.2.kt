package app.channels

import app.blueprint.ExcludedGroup
import app.session.PortalSession

// Moved unchanged from CategoryRepository (left out: see README, issue 7).

    fun applyChannels(raw: List<RawChannel>, destructive: Boolean) {
        _channelList.value = raw

        // Fast path: cached prefix countries for the current portal.
        val prefixPortal = PortalSession.currentPortalKey()
        // A complete cache can still lack an entry for this portal; then the normal build below
        // runs.
        if (PrefixGroupCache.isComplete(prefixPortal)) {
            val cached = PrefixGroupCache.cache[prefixPortal]
            if (cached != null) {
                val codes = cached.countries
                _categoryMap.value = cached.groups.mapValues { (_, ids) -> ids.toList() }
                _orderedKeys.value = codes
                val current = _channelList.value
                // These lists are taken over every channel, with no exclusion check and no
                // priority between the rules, so one id can appear in several lists.
                _groupIdsC.value = current.filter { ch ->
                    CricketRules.isSouthAsianCricketL1Full(ch.name)
                }.map { it.categoryId }
                _groupIdsH.value = current.filter { ch ->
                    SportsChannelRules.isAsiaSportsF(ch.name)
                }.map { it.categoryId }
                _groupIdsK.value = current.filter { ch ->
                    RugbyChannelFilter.isSkySportsUhdRugbyF(ch.name)
                }.map { it.categoryId }
                _groupIdsM.value = current.filter { ch ->
                    MmaCategoryRules.isUfcInternational(ch.name)
                }.map { it.categoryId }
                // The prefix rail has no VIP or A groups, so both are emptied.
                vipIds.value = emptyList()
                _groupIdsA.value = emptyList()
                _uiState.value = _uiState.value.copy(
                    categories = _channelList.value.map { ChannelEntry(it.categoryId, it.name) },
                )
                Log.i("QSAI_PREFIX_RAIL", "prefix rail applied portal=$prefixPortal countries=${codes.size}")
                return
            }
        }

        // The channel list above is already replaced; only the groups, keys and categories keep
        // their previous values.
        if (!destructive && PortalBlueprint.filterScopeFor(PortalSession.currentPortalKey()) ==
            FilterScope.CHANNEL_PREFIX
        ) {
            // Prefix portals without a cached prefix map keep their current groups.
            return
        }

        // Build country and VIP groups from the raw channel list.
        val groups = mutableMapOf<String, MutableList<String>>()
        val vipIdsList = mutableListOf<String>()
        val groupKeyToRegion = mutableMapOf<String, String>()
        val vipGroups = mutableMapOf<String, MutableList<String>>()
        val cIds = mutableListOf<String>()
        val aIds = mutableListOf<String>()
        val hIds = mutableListOf<String>()
        val mIds = mutableListOf<String>()
        val kIds = mutableListOf<String>()

        for (ch in raw) {
            val name = ch.name
            val id = ch.categoryId
            // Skip excluded groups.
            if (ChannelGroupClassifier.classify(name) is ExcludedGroup) continue

            // Cricket and rugby are tested before the exclusive checks below, so a channel can
            // also land in H, M, A or a country group.
            if (CricketRules.isSouthAsianCricketL1Full(name)) cIds.add(id)
            if (RugbyChannelFilter.isSkySportsUhdRugbyF(name)) kIds.add(id)

            // H, M and A are exclusive in this order, and a channel in any of them gets no country
            // or VIP group.
            if (SportsChannelRules.isAsiaSportsF(name)) {
                hIds.add(id)
                continue
            }
            if (MmaCategoryRules.isUfcInternational(name)) {
                mIds.add(id)
                continue
            }
            if (ArabicChannelRules.isArabicCricketL2Full(name)) {
                aIds.add(id)
                continue
            }

            val group = ChannelNameMatcher.parseGroup(name) ?: continue

            if (group.isVip) {
                vipIdsList.add(id)
                // VIP key is built from the last non-blank "|" segment of the name.
                val parts = name.split("|").map { it.trim() }
                // With "Sports | VIP | UK " the segments are "Sports", "VIP" and "UK", so the key
                // is "VIP UK". If every segment is blank, the trimmed full name is the key.
                val region = parts.lastOrNull { !it.isBlank() } ?: ""
                val key = if (region.isBlank()) name.trim() else "VIP $region"
                vipGroups.getOrPut(key) { mutableListOf() }.add(id)
                // All VIP keys share region "VIP", so they sort together.
                groupKeyToRegion[key] = "VIP"
                continue
            }

            val code = group.countryCode.trim().uppercase()
            // Blank and ALL codes produce no country group.
            if (code.isBlank() || code == "ALL") continue

            if (code == "DE") {
                Log.d("QSAI_GERMANY_DEBUG", "germany_match id=$id title=$name")
            }
            groups.getOrPut(code) { mutableListOf() }.add(id)
            // If channels with one code give different regions, the last one read is kept.
            groupKeyToRegion[code] = group.region.trim().uppercase()
        }

        // On a key clash, the VIP group replaces the country group.
        val allGroups = groups + vipGroups
        val merged: Map<String, List<String>> = allGroups.mapValues { it.value.toList() }

        val g = merged["DE"]
        val listed = g ?: emptyList()
        if (listed.isNotEmpty()) {
            Log.d("QSAI_GERMANY_DEBUG", "germany_match_summary ids=${listed.joinToString(",")}")
            raw.forEachIndexed { index, ch ->
                if (ch.categoryId in listed) {
                    Log.d("QSAI_GERMANY_DEBUG", "germany_group_plan index=$index title=${ch.name} genreId=${ch.categoryId}")
                }
            }
        } else {
            Log.d("QSAI_GERMANY_DEBUG", "germany_match_summary ids=<none>")
        }

        _categoryMap.value = merged

        // Region order, then region name, then key.
        val keys = merged.keys
        // Keys whose region is not in CategoryOrder.regions sort after all listed regions. Ties
        // fall back to region name, then key. Every merged key has a region entry.
        val sortedKeys = keys.sortedWith(
            compareBy<String>(
                { key ->
                    CategoryOrder.regions.indexOf(groupKeyToRegion[key] ?: "")
                        .let { if (it < 0) Int.MAX_VALUE else it }
                },
                { key -> groupKeyToRegion[key] },
                { it },
            )
        )
        _orderedKeys.value = sortedKeys

        // toList copies each builder, so the published lists are not the mutable ones filled
        // above.
        vipIds.value = vipIdsList.toList()
        _groupIdsC.value = cIds.toList()
        _groupIdsA.value = aIds.toList()
        _groupIdsH.value = hIds.toList()
        _groupIdsM.value = mIds.toList()
        _groupIdsK.value = kIds.toList()
        Log.d("QSAI_GERMANY_DEBUG", "vip_category_ids count=${vipIdsList.size} ids=${vipIdsList.joinToString(",")}")
        // Mirror categories into uiState
        _uiState.value = _uiState.value.copy(
            categories = raw.map { ChannelEntry(it.categoryId, it.name) },
        )
    }

