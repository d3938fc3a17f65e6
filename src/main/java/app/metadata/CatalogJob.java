/*
 * Bundles small jobs of kinds 0 to 11 in one class, with classId choosing which body runs. f
 * builds a fresh instance through n, which copies primary, secondary and L$0 onto a new job bound
 * to the given continuation, then calls p on that copy. p dispatches on classId: fetching movie
 * details, starting two trailer tasks, bucketing channels, prewarming country groups from the disk
 * cache, reporting or starting a country load, building continue-watching series cards, logging
 * hero image and metadata events, cancelling trailer sessions, and recording a Stalker
 * initial-load trace. Most bodies read LiveTvViewModel or repository state and write results back
 * to it.
 */
package app.metadata;

import app.catalog.PlaybackEntry;
import app.catalog.VodItem;
import app.catalog2.Episode;
import app.catalog2.LogStringHelper;
import app.channels.Category;
import app.channels.Channel;
import app.channels.ChannelCategory;
import app.channels.ChannelGroups;
import app.channels.ChannelRepository;
import app.channels.CountryCache;
import app.channels.CountryGroup;
import app.channels.CountryLoadProgress;
import app.channels.LiveTvSessionState;
import app.channels.LiveTvViewModel;
import app.channels.LoadingStage;
import app.channels.UiParsedGroup;
import app.config.AppConfig;
import app.countrydata.CountryPayload;
import app.countrydata.LiveDiskCache;
import app.data.TrailerRepository;
import app.data.TrailerSource;
import app.history.WatchHistoryStore;
import app.home.CatalogCard;
import app.home.CatalogItemMapper;
import app.launch.EntryLauncher;
import app.playback2.LivePlaybackController;
import app.stalker.InitialCountryLoadTrace;
import app.stalker.StalkerClient;
import app.stalker.StalkerRepository;
import app.stalker.StalkerSessionHolder;
import app.trailer.TrailerHost;
import app.util.LogUtils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import K.M0_2;
import K.a0_2;
import n4.C_2;

public final class CatalogJob extends W3.i implements d4.e_2 {
    /**
     * Selects the branch in f, n and p; n turns any value outside 0 to 10 into kind 11, and p
     * sends such values to its default branch.
     */
    public final int classId;
    /**
     * Untyped so each kind can cast it to its own input, for example a VodItem for kind 0 or a
     * country name for the default kind.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Holds the third input for kinds 2 to 11, set by the five-argument constructor, and the value
     * handed to n for kinds 0 and 1; it is the only non-final field.
     */
    public Object L$0;

    /**
     * Leaves L$0 null; n uses this form for kinds 0 and 1 and then assigns L$0 itself.
     */
    public CatalogJob(Object primary, Object secondary, U3.d_2 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Used by n for kinds 2 to 11, carrying the current L$0 forward so the fresh job sees the same
     * three inputs.
     */
    public CatalogJob(Object first, Object primary, Object secondary, U3.d_2 continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.L$0 = first;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 6 builds the series continue-watching row: series_episode history entries of the active
     * profile, or of the "" profile id when the active one has none, filtered by progress, passed
     * through R3.m_2.Y0 with 16, and mapped to CatalogCard objects.
     */
    private Object loadContinueWatchingSeries(Object result) {
        E4.d_2.j0(result);
        // L$0 is the Context for kind 6, copied forward by n.
        Context context = (Context) this.L$0;
        Iterable entries = WatchHistoryStore.loadEntries(context, AppConfig.activeProfileId());
        ArrayList episodes = new ArrayList<>();
        for (Object entry : entries) {
            // The type match is exact and case-sensitive, so entries of any other type never reach
            // the row.
            if (((PlaybackEntry) entry).type.equals("series_episode")) {
                episodes.add(entry);
            }
        }
        // Fall back to the entries of all profiles
        if (episodes.isEmpty()) {
            Iterable allEntries = WatchHistoryStore.loadEntries(context, "");
            episodes = new ArrayList<>();
            for (Object entry : allEntries) {
                if (((PlaybackEntry) entry).type.equals("series_episode")) {
                    episodes.add(entry);
                }
            }
        }
        ArrayList inProgress = new ArrayList<>();
        int size = episodes.size();
        int index = 0;
        while (index < size) {
            Object entry = episodes.get(index);
            index++;
            float progress = CatalogItemMapper.progressOf((PlaybackEntry) entry);
            // Both bounds are inclusive: progress 0.04 or 0.96 is dropped, while 0.05, 0.5 and
            // 0.95 are kept.
            if (0.05F <= progress && progress <= 0.95F) {
                inProgress.add(entry);
            }
        }
        Iterable recent = R3.m_2.Y0(inProgress, 16);
        String fallbackTitle = (String) this.primary;
        n4.A_2 scope = (n4.A_2) this.secondary;
        ArrayList cards = new ArrayList<>(R3.o_2.y0(recent, 10));
        // position counts the cards built so far and picks palettes round-robin; with three
        // palettes, cards 0, 1, 2 and 3 get palettes 0, 1, 2 and 0. PALETTES must be non-empty,
        // since the modulo divides by its size.
        int position = 0;
        for (Object item : recent) {
            String imageUrl = null;
            PlaybackEntry entry = (PlaybackEntry) item;
            List palettes = CatalogItemMapper.PALETTES;
            List palette = (List) palettes.get(position % palettes.size());
            String rawImage = entry.imageUrl;
            // imageUrl stays null when entry.imageUrl is null or when m4.h_2.r0 holds for its L0
            // result, so the card gets null rather than that text.
            if (rawImage != null) {
                String trimmed = m4.h_2.L0(rawImage).toString();
                if (trimmed != null && !m4.h_2.r0(trimmed)) {
                    imageUrl = trimmed;
                }
            }
            float progress = CatalogItemMapper.progressOf(entry);
            String trimmedTitle = m4.h_2.L0(entry.title).toString();
            // Falls back to the title passed in primary when m4.h_2.r0 holds for the entry title
            // after L0.
            String title = m4.h_2.r0(trimmedTitle) ? fallbackTitle : trimmedTitle;
            String profileId = entry.profileId;
            // Entries without a usable profile id are keyed under the active profile, so every key
            // names some profile.
            if (m4.h_2.r0(profileId)) {
                profileId = AppConfig.activeProfileId();
            }
            String id = m4.h_2.L0(entry.id).toString();
            // For profile p1 and id 42 the key is continue_series:p1|42; including the profile
            // keeps equal ids from different profiles distinct.
            String key = "continue_series:" + profileId + "|" + id;
            Float progressValue = Float.valueOf(progress);
            // Shows position over duration, each formatted by CatalogItemMapper.formatTime and
            // joined with " / ".
            String timeText = LogUtils.join(CatalogItemMapper.formatTime(entry.position), " / ",
                    CatalogItemMapper.formatTime(entry.duration));
            // The launcher gets the entry, the scope taken from secondary and the Context, with
            // the trailing argument 4.
            EntryLauncher onClick = new EntryLauncher(entry, scope, context, 4);
            cards.add(new CatalogCard(title, "", palette, key, imageUrl, progressValue, timeText, onClick));
            position++;
        }
        return cards;
    }

    /**
     * Kind 9: when the url in L$0 is null or m4.h_2.r0 holds for it, logs a cancel with the
     * session id read from primary and calls b on the callback in secondary; otherwise it does
     * nothing.
     */
    private Object cancelTrailerIfNoUrl(Object result) {
        E4.d_2.j0(result);
        String url = (String) this.L$0;
        if (url == null || m4.h_2.r0(url)) {
            Log.w("QSAI_TRAILER", "TRAILER_SESSION_CANCEL sessionId=" + ((a0_2) primary).getValue() + " reason=no_url");
            ((d4.a_2) secondary).b();
        }
        return Q3.o_2.a;
    }

    /**
     * Kind 10: reads the flag held in L$0 and, only when it is true, logs a player error for the
     * session id in primary and calls b on the callback in secondary.
     */
    private Object stopTrailerOnError(Object result) {
        E4.d_2.j0(result);
        boolean hasError = (Boolean) ((a0_2) L$0).getValue();
        Q3.o_2 unit = Q3.o_2.a;
        if (!hasError) {
            return unit;
        }
        Log.w("QSAI_TRAILER", "TRAILER_ERROR sessionId=" + ((a0_2) primary).getValue() + " reason=player_error");
        ((d4.a_2) secondary).b();
        return unit;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        int classId = this.classId;
        n4.A_2 scope = (n4.A_2) value;
        U3.d_2 completion = (U3.d_2) continuation;
        switch (classId) {
            case 0:
            case 1:
            case 2:
            case 6:
                return ((CatalogJob) n(completion, scope)).p(Q3.o_2.a);
            default:
                {
                    CatalogJob job = (CatalogJob) n(completion, scope);
                    Q3.o_2 unit = Q3.o_2.a;
                    job.p(unit);
                    return unit;
                }
        }
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object value) {
        switch (classId) {
            case 0:
                {
                    CatalogJob job = new CatalogJob((VodItem) primary, (TmdbMetadataClient) secondary, continuation, 0);
                    job.L$0 = value;
                    return job;
                }
            case 1:
                {
                    CatalogJob job = new CatalogJob((TrailerHost) primary, (TrailerSource) secondary, continuation, 1);
                    job.L$0 = value;
                    return job;
                }
            case 2:
                return new CatalogJob((a0_2) this.L$0, (ChannelCategory) primary, (String) secondary, continuation, 2);
            case 3:
                return new CatalogJob((ArrayList) this.L$0, (LiveTvViewModel) primary, (String) secondary, continuation, 3);
            case 4:
                return new CatalogJob((LiveTvViewModel) this.L$0, (String) primary, (Throwable) secondary, continuation, 4);
            case 5:
                return new CatalogJob((LiveTvViewModel) this.L$0, (String) primary, (Set) secondary, continuation, 5);
            case 6:
                return new CatalogJob((Context) this.L$0, (String) primary, (n4.A_2) secondary, continuation, 6);
            case 7:
                return new CatalogJob((Episode) this.L$0, (String) primary, (String) secondary, continuation, 7);
            case 8:
                return new CatalogJob((String) this.L$0, (a0_2) primary, (a0_2) secondary, continuation, 8);
            case 9:
                return new CatalogJob((String) this.L$0, (a0_2) primary, (d4.a_2) secondary, continuation, 9);
            case 10:
                return new CatalogJob((a0_2) this.L$0, (a0_2) primary, (d4.a_2) secondary, continuation, 10);
            default:
                // Any classId outside 0 to 10 produces a kind 11 job.
                return new CatalogJob((StalkerRepository) this.L$0, (String) primary, (List) secondary, continuation, 11);
        }
    }

    @Override
    public final Object p(Object result) {
        switch (classId) {
            case 0:
                {
                    // Kind 0 hands the VodItem to TmdbMetadataClient.fetchMovieDetails and returns
                    // that result as is.
                    return ((TmdbMetadataClient) secondary).fetchMovieDetails((VodItem) primary);
                }
            case 1:
                {
                    E4.d_2.j0(result);
                    n4.A_2 coroutineScope = (n4.A_2) this.L$0;
                    TrailerHost host = (TrailerHost) this.primary;
                    TrailerSource trailerSource = (TrailerSource) secondary;
                    // Kind 1 passes two TrailerRepository instances, differing only in their last
                    // argument 1 and 2, to C_2.r in that order on the scope held in L$0; only the
                    // second call's result is returned.
                    C_2.r(coroutineScope, null, new TrailerRepository(host, trailerSource, null, 1), 1);
                    return C_2.r(coroutineScope, null, new TrailerRepository(host, trailerSource, null, 2), 1);
                }
            case 2:
                {
                    E4.d_2.j0(result);
                    // Kind 2 groups the channel list held in L$0 by bucket key: the first map
                    // records each channel's key, the second collects channels per key in
                    // first-seen order, and both are returned together in a Q3.g_2.
                    M0_2 channelsState = (a0_2) this.L$0;
                    int size = ((List) channelsState.getValue()).size();
                    Map linkedHashMap = new LinkedHashMap<>(size);
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                    // getValue is read twice, so if the state changes between the reads the size
                    // hint and the iterated list can differ; only the initial capacity depends on
                    // the first read.
                    Iterable channels = (List) channelsState.getValue();
                    ChannelCategory channelCategory = (ChannelCategory) this.primary;
                    String token = (String) secondary;
                    for (Channel channel : (Iterable<Channel>) channels) {
                        String channelId = channel.id;
                        String groupTitle = channel.groupTitle;
                        if (groupTitle == null) {
                            // A missing group title is treated as empty so bucketKey always
                            // receives a non-null string.
                            groupTitle = "";
                        }
                        String bucketKey = CountryCache.bucketKey(channelCategory, channelId, token, groupTitle);
                        // Channels that are equal share one entry here, the later key winning,
                        // while the bucket lists below still receive each of them.
                        linkedHashMap.put(channel, bucketKey);
                        Object bucket = linkedHashMap2.get(bucketKey);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            linkedHashMap2.put(bucketKey, bucket);
                        }
                        ((List) bucket).add(channel);
                    }
                    return new Q3.g_2(linkedHashMap, linkedHashMap2);
                }
            case 3:
                {
                    // Kind 3 prewarms country groups from the disk cache for the category list in
                    // L$0, for as long as requestedToken stays the current request.
                    String requestedToken = (String) secondary;
                    LiveTvViewModel viewModel = (LiveTvViewModel) this.primary;
                    Q3.o_2 unit = Q3.o_2.a;
                    E4.d_2.j0(result);
                    ArrayList categories = (ArrayList) this.L$0;
                    // An empty list or a stale request returns at once without logging.
                    if (!categories.isEmpty() && LiveTvViewModel.isCurrentRequest(requestedToken)) {
                        LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
                        int size = categories.size();
                        int index = 0;
                        while (index < size) {
                            Object item = categories.get(index);
                            index++;
                            Category category = (Category) item;
                            // The token is rechecked on every step, so a newer request stops this
                            // loop midway without touching the repository.
                            if (!LiveTvViewModel.isCurrentRequest(requestedToken)) {
                                return unit;
                            }
                            UiParsedGroup parsed = ChannelGroups.parseGroup(category.categoryName);
                            // Only categories whose name parses and passes
                            // ChannelGroups.isCandidate take part; the rest are skipped.
                            if (parsed == null || !ChannelGroups.isCandidate(parsed)) {
                                continue;
                            }
                            String countryCode = parsed.countryCode;
                            Object set = linkedHashMap3.get(countryCode);
                            if (set == null) {
                                set = new LinkedHashSet<>();
                                linkedHashMap3.put(countryCode, set);
                            }
                            ((LinkedHashSet) set).add(category.categoryId);
                        }
                        // When no category qualified there is nothing to warm, and no summary is
                        // logged.
                        if (linkedHashMap3.isEmpty()) {
                            return unit;
                        }
                        int prewarmedCount = 0;
                        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                            String countryToPrewarm = (String) entry2.getKey();
                            LinkedHashSet targetIds = (LinkedHashSet) entry2.getValue();
                            boolean current = LiveTvViewModel.isCurrentRequest(requestedToken);
                            ChannelRepository channelRepository = viewModel.repository;
                            if (!current) {
                                return unit;
                            }
                            // Codes are upper-cased with Locale.ROOT after L0, so de and DE
                            // address one repository key regardless of the device locale.
                            String code = m4.h_2.L0(countryToPrewarm).toString().toUpperCase(Locale.ROOT);
                            // Countries already in countryGroups are skipped, so a loaded group is
                            // never overwritten from the cache.
                            if (!m4.h_2.r0(code) && !channelRepository.countryGroups.containsKey(code)) {
                                CountryPayload countryPayload = LiveDiskCache.load(code);
                                if (countryPayload == null) {
                                    continue;
                                }
                                int schemaVersion = countryPayload.schemaVersion;
                                // Payloads with schemaVersion below 33 are logged and ignored:
                                // version 32 is skipped, while 33 and above go on to the category
                                // check.
                                if (schemaVersion >= 33) {
                                    // The cached payload must match the requested category ids
                                    // before it is turned into a group.
                                    if (!LiveTvViewModel.matchesCategories(targetIds, countryPayload.categoryIds,
                                            countryPayload.categoryKeys())) {
                                        continue;
                                    }
                                    CountryGroup countryGroup = LiveTvViewModel.buildCountryGroup(code, targetIds, countryPayload);
                                    if (countryGroup == null) {
                                        continue;
                                    }
                                    // Checked once more right before the write, after the disk
                                    // read and group build, so a stale request leaves
                                    // countryGroups unchanged.
                                    if (!LiveTvViewModel.isCurrentRequest(requestedToken)) {
                                        return unit;
                                    }
                                    channelRepository.countryGroups.put(code, countryGroup);
                                    prewarmedCount++;
                                } else {
                                    Log.d("QSAI_LiveTvVM",
                                            "COUNTRY CACHE PREWARM IGNORE: code=" + code + " schemaVersion=" + schemaVersion
                                            + " required=33 reason=replay_cache_schema");
                                }
                            }
                        }
                        // warmed counts only groups actually stored, while categories counts every
                        // input category, including ones that did not parse.
                        Log.d("QSAI_LiveTvVM", "COUNTRY CACHE PREWARM: categories=" + categories.size() + " warmed=" + prewarmedCount);
                        return unit;
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4 reports a failed country load for the token in primary: error
                    // message, loading off in the Ready stage, country jobs reset, channels,
                    // categories and groups emptied, session state rewritten, then the stored
                    // channel reselected.
                    Throwable loadError = (Throwable) secondary;
                    Q3.o_2 unit = Q3.o_2.a;
                    E4.d_2.j0(result);
                    LiveTvViewModel viewModel = (LiveTvViewModel) this.L$0;
                    ChannelRepository channelRepository = viewModel.repository;
                    if (LiveTvViewModel.isCurrentRequest((String) this.primary)) {
                        q4.C_2 errorMessage = viewModel.errorMessage;
                        String message = loadError.getMessage();
                        // Uses the simple class name when the error has no message; a bare
                        // IllegalStateException gives "COUNTRY_LOAD: IllegalStateException".
                        errorMessage.h("COUNTRY_LOAD: ".concat(message == null ? loadError.getClass().getSimpleName() : message));
                        q4.C_2 isLoading = viewModel.isLoading;
                        isLoading.i(null, Boolean.FALSE);
                        q4.C_2 loadingStage = viewModel.loadingStage;
                        loadingStage.i(null, LoadingStage.Ready);
                        viewModel.resetCountryJobs();
                        R3.u_2 empty = R3.u_2.g;
                        channelRepository.setChannels(empty);
                        channelRepository.setCategories(empty);
                        channelRepository.setGroups(empty);
                        q4.C_2 sessionState = viewModel.sessionState;
                        Object value;
                        // Retry until the compare-and-set succeeds
                        while (!sessionState.g(value = sessionState.getValue(),
                                LiveTvViewModel.withDerivedState(LiveTvSessionState.copy((LiveTvSessionState) value,
                                        null, null, null, null, null, null, null, false, null, 383)))) {}
                        // The selected channel is kept through the reset, so its name and id are
                        // published again and playback is pointed back at it.
                        Channel selectedChannel = channelRepository.selectedChannel;
                        if (selectedChannel != null) {
                            String channelId = selectedChannel.id;
                            viewModel.selectedChannelName.h(selectedChannel.name);
                            viewModel.selectedChannelId.h(channelId);
                            LivePlaybackController.selectChannel(channelId);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 starts a country load for the token in primary: prepares the view
                    // model, turns loading on at LoadingCategories and sets progress to zero of
                    // the size of the set in secondary, so a set of three gives 0 of 3.
                    Q3.o_2 unit = Q3.o_2.a;
                    E4.d_2.j0(result);
                    LiveTvViewModel viewModel = (LiveTvViewModel) this.L$0;
                    if (LiveTvViewModel.isCurrentRequest((String) this.primary)) {
                        LiveTvViewModel.prepareCountryLoad(viewModel);
                        q4.C_2 isLoading = viewModel.isLoading;
                        isLoading.i(null, Boolean.TRUE);
                        q4.C_2 loadingStage = viewModel.loadingStage;
                        loadingStage.i(null, LoadingStage.LoadingCategories);
                        q4.C_2 countryProgress = viewModel.countryProgress;
                        int size = ((Set) secondary).size();
                        CountryLoadProgress progress = new CountryLoadProgress(0, size);
                        countryProgress.i(null, progress);
                        // Same reselection as in kind 4, so the current channel stays shown and
                        // playing while loading runs.
                        Channel selectedChannel = viewModel.repository.selectedChannel;
                        if (selectedChannel != null) {
                            String channelId = selectedChannel.id;
                            viewModel.selectedChannelName.h(selectedChannel.name);
                            viewModel.selectedChannelId.h(channelId);
                            LivePlaybackController.selectChannel(channelId);
                        }
                    }
                    return unit;
                }
            case 6:
                return loadContinueWatchingSeries(result);
            case 7:
                {
                    // Kind 7 only logs: a null episode prints none for both season and episode,
                    // and urlPresent tells whether the string in secondary is non-null without
                    // printing it.
                    E4.d_2.j0(result);
                    Episode episode = (Episode) this.L$0;
                    Object season;
                    if (episode != null) {
                        season = Integer.valueOf(episode.season);
                    } else {
                        season = "none";
                    }
                    Object episodeNumber = "none";
                    if (episode != null) {
                        episodeNumber = Integer.valueOf(episode.episode);
                    }
                    String source = (String) this.primary;
                    boolean urlPresent = (String) secondary != null;
                    Log.d("QSAI_SERIES_HERO_IMAGE",
                            "hero_image season=" + season + " ep=" + episodeNumber + " src=" + source + " urlPresent=" + urlPresent);
                    return Q3.o_2.a;
                }
            case 8:
                {
                    // Kind 8 only logs, when a metadata value is present and e4.j_2.a returns
                    // false for the string in secondary and the one in L$0; it changes no state.
                    E4.d_2.j0(result);
                    M0_2 vodMetadata = (a0_2) this.primary;
                    if ((VodMetadata) vodMetadata.getValue() != null
                            && !e4.j_2.a((String) ((a0_2) secondary).getValue(), (String) this.L$0)) {
                        Log.d("QSAI_VOD", "stale metadata ignored for hero");
                    }
                    return Q3.o_2.a;
                }
            case 9:
                return cancelTrailerIfNoUrl(result);
            case 10:
                return stopTrailerOnError(result);
            default:
                {
                    // Kind 11 records an InitialCountryLoadTrace on the current Stalker session:
                    // the country name goes through L0 and Locale.ROOT upper-casing, each genre id
                    // through L0, ids for which m4.h_2.r0 holds are dropped, and the rest become a
                    // set via R3.m_2.f1.
                    E4.d_2.j0(result);
                    StalkerClient stalkerClient = StalkerSessionHolder.getSession();
                    String countryName = (String) this.primary;
                    Iterable genreIds = (List) secondary;
                    String countryCode = m4.h_2.L0(countryName).toString().toUpperCase(Locale.ROOT);
                    int capacity = R3.o_2.y0(genreIds, 10);
                    ArrayList trimmedIds = new ArrayList<>(capacity);
                    for (String genreId : (Iterable<String>) genreIds) {
                        trimmedIds.add(m4.h_2.L0(genreId).toString());
                    }
                    ArrayList nonBlankIds = new ArrayList<>();
                    int size = trimmedIds.size();
                    int index = 0;
                    while (index < size) {
                        Object genreId = trimmedIds.get(index);
                        index++;
                        if (!m4.h_2.r0((String) genreId)) {
                            nonBlankIds.add(genreId);
                        }
                    }
                    Set genreSet = R3.m_2.f1(nonBlankIds);
                    // Replaces any trace already stored on the session client, so only the latest
                    // initial load is recorded.
                    stalkerClient.initialCountryLoad = new InitialCountryLoadTrace(countryCode, genreSet);
                    LogStringHelper.log("Stalker initial country load start: country=", countryCode, " genreIds=",
                            R3.m_2.R0((Iterable) genreSet, ",", null, null, null, 62), "QSAI_StalkerClient");
                    return Q3.o_2.a;
                }
        }
    }
}
