// Moved unchanged from FullscreenPlayerActivity.java: the parts of the fullscreen player that need
// classes the build leaves out (cuts, listed in README.md). Not compiled.
package com.quaratix.tv.ui.player;

final class FullscreenPlayerActivityCuts {
    // fields: the live-TV view model (livetv.LiveTvViewModel, left out) and the channel source (LiveTvDefaultsProvider, left out)
    public final C2.i playbackViewModel;


    // 
    public final l_2 sourceProvider;


    // constructor: the view model lazy and the channel source
        ViewModelProducer producer = new ViewModelProducer(this, 0);
        playbackViewModel = new C2.i(e4.v.a(LiveTvViewModel.class), new ViewModelProducer(this, 1), producer,
                new ViewModelProducer(this, 2));


    // 
        sourceProvider = n0.c_2.T(new LiveTvDefaultsProvider(11));


    // buildStreamUrl: resolves a dock channel's stream through the channel source (left out); its caller StreamLoadLambda is left out
    public static final String buildStreamUrl(FullscreenPlayerActivity activity, String streamId, String extension) {
        l_2 provider = activity.sourceProvider;
        if (AppConfig.portalType != PortalType.STALKER && !(provider.getValue() instanceof StalkerRepository)) {
            ClassifierApi api = (ClassifierApi) provider.getValue();
            // A null extension becomes "" before the r0 check, which picks "ts" in place of the
            // given extension.
            if (extension == null) {
                extension = "";
            }
            return api.resolveLabel(streamId, h_2.r0(extension) ? "ts" : extension);
        }
        return LogUtils.concat("stalker://stream/", h_2.L0(streamId).toString());
    }


    // setHistoryVisible: the history card's logo request (its Coil target ViewTargetAdapter is absent)
                Context applicationContext = getApplicationContext();
                S2.g_2 imageLoader = S2.a_2.a(applicationContext);
                Context applicationContext2 = getApplicationContext();
                c3.h_2 requestBuilder = new c3.h_2(applicationContext2);
                requestBuilder.c = trimmedLogo;
                // Logos are requested at 140 by 72 with all three cache policy fields set to
                // ENABLED.
                requestBuilder.d(140, 72);
                c3.b_2 cachePolicy = c3.b_2.ENABLED;
                requestBuilder.l = cachePolicy;
                requestBuilder.m = cachePolicy;
                requestBuilder.n = cachePolicy;
                requestBuilder.g = f3.b_2.a;
                requestBuilder.d = new ViewTargetAdapter(imageView, initialsView, imageView, initialsView, imageView, initialsView, 2);
                requestBuilder.c();
                c3.i request = requestBuilder.a();
                n4.C_2.c(imageLoader.e, null, new S2.e_2(imageLoader, request, null, 0), 3);


    // setHistoryVisible: the scroll to the selected card (DispatchRunnable kind 15; the merged class is left out)
                historyScroll.post(new DispatchRunnable(childAt, 15, this));


    // setProviderDockVisible: the dock's groups (CountryPayload.loadCategories, absent; the country data is left out)
                Iterable categories = CountryPayload.loadCategories();


    // loadLogo: the title logo request (its Coil target, PlayerBridge taking the activity, is absent)
        Context applicationContext = getApplicationContext();
        S2.g_2 imageLoader = S2.a_2.a(applicationContext);
        Context applicationContext2 = getApplicationContext();
        c3.h_2 requestBuilder = new c3.h_2(applicationContext2);
        requestBuilder.c = trimmedLogo;
        // Title logos are requested at 220 by 72 with all cache policy fields set to ENABLED.
        requestBuilder.d(220, 72);
        c3.b_2 cachePolicy = c3.b_2.ENABLED;
        requestBuilder.l = cachePolicy;
        requestBuilder.m = cachePolicy;
        requestBuilder.n = cachePolicy;
        requestBuilder.g = f3.b_2.a;
        requestBuilder.d = new PlayerBridge(this);
        requestBuilder.c();
        c3.i request = requestBuilder.a();
        n4.C_2.c(imageLoader.e, null, new S2.e_2(imageLoader, request, null, 0), 3);


    // dispatchKeyEvent: ENTER on a dock channel (livetv.LiveTvViewModel, CategoryRepository, CountryCache2, LiveTvSessionState, CountryPayload: left out or absent)
                        Channel channel = (Channel) m_2.N0(selectedChannelIndex, providerChannels);
                        if (channel != null) {
                            // The list shown for this group is stored under its category id before
                            // switching, so reopening the group later uses it without starting a
                            // load.
                            channelsByGroup.put(categoryId, providerChannels);
                            LiveTvViewModel viewModel = (LiveTvViewModel) playbackViewModel.getValue();
                            q4.p_2 categoryFlows = viewModel.categoryFlows;
                            CategoryRepository repository = viewModel.repository;
                            String trimmedId = h_2.L0(categoryId).toString();
                            if (!h_2.r0(trimmedId)) {
                                // Find the country whose category list contains this category.
                                Iterator entries = ((Iterable) ((Map) categoryFlows.g.getValue()).entrySet()).iterator();
                                String countryKey;
                                do {
                                    if (!entries.hasNext()) {
                                        countryKey = null;
                                        break;
                                    }
                                    Map.Entry entry = (Map.Entry) entries.next();
                                    String key = (String) entry.getKey();
                                    List ids = (List) entry.getValue();
                                    countryKey = h_2.L0(key).toString().toUpperCase(Locale.ROOT);
                                    matchCheck: {
                                        if (!h_2.r0(countryKey) && (ids == null || !ids.isEmpty())) {
                                            Iterator idIterator = ids.iterator();
                                            do {
                                                if (!idIterator.hasNext()) {
                                                    break matchCheck;
                                                }
                                            } while (!TextHelpers.sameId((String) idIterator.next(), trimmedId));
                                            continue;
                                        }
                                    }
                                    countryKey = null;
                                } while (countryKey == null);
                                if (countryKey != null) {
                                    Iterable countryIds = (List) ((Map) categoryFlows.g.getValue()).get(countryKey);
                                    Iterable idSource = countryIds == null ? u_2.g : countryIds;
                                    ArrayList cleanedIds = new ArrayList<>();
                                    for (String id : (Iterable<String>) idSource) {
                                        String trimmed = h_2.L0(id).toString();
                                        if (h_2.r0(trimmed)) {
                                            trimmed = null;
                                        }
                                        if (trimmed != null) {
                                            cleanedIds.add(trimmed);
                                        }
                                    }
                                    Set idSet = m_2.f1(cleanedIds);
                                    if (!idSet.isEmpty()) {
                                        // An in-memory cache is reused only when its sourceIds
                                        // equal the current id set, it has channels and its
                                        // schemaVersion is at least 33. Otherwise the disk cache
                                        // is tried, with the same schema floor plus isCacheValid;
                                        // if both fail, the channels are loaded afresh.
                                        CountryCache2 cache = (CountryCache2) repository.categoryCaches.get(countryKey);
                                        resolveCache: {
                                            if (cache != null) {
                                                if (!Objects.equals(cache.sourceIds, idSet) || cache.channels.isEmpty()
                                                        || cache.schemaVersion < 33) {
                                                    cache = null;
                                                }
                                                if (cache != null) {
                                                    break resolveCache;
                                                }
                                            }
                                            CountryDiskCache diskCache = CountryPayload.loadCountryCache(countryKey);
                                            if (diskCache != null) {
                                                if (diskCache.schemaVersion < 33) {
                                                    diskCache = null;
                                                }
                                                if (diskCache != null) {
                                                    if (!LiveTvViewModel.isCacheValid(idSet, diskCache.sourceIds, diskCache.items())) {
                                                        diskCache = null;
                                                    }
                                                    if (diskCache != null) {
                                                        cache = LiveTvViewModel.fromDiskCache(countryKey, idSet, diskCache);
                                                    } else {
                                                        cache = null;
                                                    }
                                                } else {
                                                    cache = null;
                                                }
                                            } else {
                                                cache = null;
                                            }
                                        }
                                        // The country, the cleared category filter and the
                                        // selected channel are set on the view model before the
                                        // session state is replaced below.
                                        repository.selectedCountry = countryKey;
                                        viewModel.setCategoryFilter(null);
                                        viewModel.selectCountry(countryKey);
                                        repository.selectedChannel = channel;
                                        q4.C_2 uiState = viewModel.uiState;
                                        Object currentState;
                                        LiveTvSessionState sessionState;
                                        String channelId;
                                        // The loop rereads uiState and rebuilds the new session
                                        // state each time g returns false, so the state passed to
                                        // g is always derived from the value just read.
                                        do {
                                            currentState = uiState.getValue();
                                            sessionState = (LiveTvSessionState) currentState;
                                            channelId = channel.id;
                                        } while (!uiState.g(currentState,
                                                LiveTvViewModel.normalizeState(LiveTvSessionState.copy(sessionState, countryKey,
                                                        null, channel, channelId, null, null, null, false, null, 496))));
                                        // With a usable cache the channels are applied at once;
                                        // otherwise a load is started for the country's ids.
                                        if (cache != null) {
                                            repository.categoryCaches.put(countryKey, cache);
                                            viewModel.applyCachedChannels(cache.categories, cache.channels, null);
                                            viewModel.refreshChannelList();
                                        } else {
                                            viewModel.loadCountryChannels(countryKey, m_2.c1((Iterable) idSet));
                                        }
                                    }
                                }
                            }
                            // While a replay is active no live playback is started, but the title,
                            // logo and dock still switch to the chosen channel below.
                            LiveTvViewModel playbackModel = (LiveTvViewModel) playbackViewModel.getValue();
                            if (playbackModel.isReplayActive()) {
                                Log.d("QSAI_REPLAY_GUARD", "Blocked LIVE override during REPLAY");
                            } else {
                                playbackModel.playChannel(channel, false, false);
                            }
                            schedulePlayerRefresh("fullscreen_provider_channel_switch");
                            String channelName = currentChannelName = channel.name;
                            logoUrl = channel.logoUrl;
                            currentNowText = channelName;
                            currentNowTimeText = "";
                            setProviderDockVisible(false);
                            currentChannelTitle.setText(currentChannelName);
                            // syncNowFromSharedState may replace the channel name just set as the
                            // now text when the shared programme data already refers to the
                            // current URL.
                            syncNowFromSharedState();
                            refreshNowViews();
                            loadLogo();
                            return true;
                        }


    // loadProviderChannels: the channel load (channel source, StalkerRepository and StreamLoadLambda are left out)
                ClassifierApi api = (ClassifierApi) sourceProvider.getValue();
                StalkerRepository stalkerRepository;
                if (api instanceof StalkerRepository) {
                    stalkerRepository = (StalkerRepository) api;
                } else {
                    stalkerRepository = null;
                }
                // For a StalkerRepository the initial load stops at page 1; other providers have
                // no page limit.
                int maxPage = stalkerRepository == null ? Integer.MAX_VALUE : firstPage;
                String plan = "PROVIDER DOCK LOAD PLAN: categoryId=" + categoryId
                        + " firstPageRequested=1 maxPageRequestedDuringInitialLoad=" + maxPage;
                Log.d(traceTag, plan);
                // The previous load is cancelled so only one load writes into the dock at a time.
                m0_2 job = channelLoadJob;
                if (job != null) {
                    job.c(null);
                }
                // The section id at launch is handed to the load.
                String loadSection = AppConfig.sectionId();
                channelLoadJob = n4.C_2.r(K_2.f(this), n4.K_2.b,
                        new StreamLoadLambda(loadSection, this, providerGroup, maxPage, stalkerRepository, null), 2);


}
