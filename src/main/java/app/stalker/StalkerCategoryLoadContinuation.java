/*
 * Coroutine body with two modes that share the single lazily created StalkerClient. Mode 0
 * finishes an initial country load: it logs the trace's request count and highest page, then
 * clears the trace. Mode 1 loads live categories. It first sends get_genres to each endpoint
 * candidate in turn and takes the first non-empty answer. If none answers, it pages ordered_list
 * channels for several genre wildcards and groups them by the country parsed from each channel
 * name. It caches those channels in the client's genreCache under synthesized category ids and
 * builds one category per country. Either way, the result is returned as a list of
 * XtreamLiveCategory.
 */
package app.stalker;

import android.util.Log;

import app.catalog.ItemComparator;
import app.catalog2.LogStringHelper;
import app.provider.ProviderType;
import app.support.RuntimeSupport;
import app.text.TextHelpers;
import app.xtream.XtreamLiveCategory;

import iptv.group.GroupTitleParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * mode chooses which body invoke, create and invokeSuspend run. create copies mode and client, so
 * a fresh instance keeps the same behaviour.
 */
public final class StalkerCategoryLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final StalkerRepository client;

    public StalkerCategoryLoadContinuation(StalkerRepository stalkerRepository, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.client = stalkerRepository;
    }

    /**
     * Each call builds a fresh instance through create and runs its body. Mode 0 returns Unit
     * whatever the body yields, while mode 1 hands back the body's result, which is the category
     * list.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.mode) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation = (Continuation) completion;
                StalkerCategoryLoadContinuation next = (StalkerCategoryLoadContinuation) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation = (Continuation) completion;
                return ((StalkerCategoryLoadContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new StalkerCategoryLoadContinuation(this.client, continuation, 0);
            default:
                return new StalkerCategoryLoadContinuation(this.client, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                RuntimeSupport.throwOnFailure(result);
                StalkerClient session = StalkerSessionHolder.getSession();
                InitialCountryLoadTrace initialCountryLoadTrace = session.countryState;
                // When no trace is set, nothing is logged. Clearing countryState after logging
                // means a repeated call stays silent until a new trace is installed.
                if (initialCountryLoadTrace != null) {
                    String countryCode = initialCountryLoadTrace.countryCode;
                    int requestCount = initialCountryLoadTrace.requestCount.get();
                    int maxPageRequested = initialCountryLoadTrace.maxPageRequested.get();
                    StringBuilder builder = TextHelpers.builderOf("Stalker initial country load end: country=", countryCode, " totalOrderedListRequests=", requestCount, " maxPageRequested=");
                    builder.append(maxPageRequested);
                    Log.d("QSAI_StalkerClient", builder.toString());
                    session.countryState = null;
                }
                return Unit.INSTANCE;
            }
            default: {
                RuntimeSupport.throwOnFailure(result);
                StalkerClient session = StalkerSessionHolder.getSession();
                EmptyList emptyList = EmptyList.INSTANCE;
                // The primary session supplies the endpoint from which the candidate list is
                // derived, and it is reused for that endpoint without a new handshake.
                StalkerSession primarySession = session.ensureSession();
                LinkedHashMap genreCache = session.genreCache;
                // Cleared before any probe so channels cached by an earlier fallback never survive
                // a reload. If get_genres succeeds, the cache stays empty.
                genreCache.clear();
                Log.d("QSAI_StalkerClient", "Stalker category load: endpoint-aware get_genres probe");
                String primaryEndpoint = primarySession.endpoint;
                // Candidates are tried in list order, and the first endpoint that returns
                // non-empty categories ends the loop.
                Iterator endpoints = RuntimeSupport.endpointCandidates(primaryEndpoint).iterator();
                // Holds the failure from the most recent endpoint tried and is read only by the
                // final error log.
                Throwable lastError = null;
                List categories = emptyList;
                boolean loaded = false;
                while (endpoints.hasNext()) {
                    String endpoint = (String) endpoints.next();
                    Throwable error;
                    try {
                        StalkerSession endpointSession;
                        // The primary endpoint reuses its existing session, while any other
                        // endpoint gets a fresh handshake first. A handshake failure is caught
                        // below like any other error.
                        if (Intrinsics.areEqual(endpoint, primaryEndpoint)) {
                            endpointSession = primarySession;
                        } else {
                            Log.d("QSAI_StalkerClient", "Stalker category load: establishing alternate session endpoint=" + endpoint);
                            endpointSession = session.handshake(endpoint, false);
                        }
                        if (!Intrinsics.areEqual(endpoint, primaryEndpoint)) {
                            Log.d("QSAI_StalkerClient", "Stalker category load: using alternate session endpoint=" + endpoint);
                        } else {
                            Log.d("QSAI_StalkerClient", "Stalker category load: using session endpoint=" + endpoint);
                        }
                        String token = endpointSession.token;
                        Pair[] params = new Pair[3];
                        params[0] = new Pair("type", "itv");
                        params[1] = new Pair("action", "get_genres");
                        params[2] = new Pair("JsHttpRequest", "1-xml");
                        // Sends type=itv, action=get_genres and JsHttpRequest=1-xml with the
                        // endpoint's token.
                        Object response = session.executeRequest(endpoint, token, MapsKt.mapOf(params));
                        ArrayList parsedCategories = StalkerClient.parseCategories(response);
                        // categories always holds the last parsed list, even an empty one, so a
                        // total failure leaves it empty when the fallback check runs.
                        categories = parsedCategories;
                        // On success the client switches to this endpoint and session and is
                        // classified STALKER_STANDARD, and the break skips the error bookkeeping
                        // below.
                        if (!parsedCategories.isEmpty()) {
                            StalkerClient.logGermanGenres(response);
                            session.updateEndpoint(endpointSession, endpoint);
                            session.setClassification(ProviderType.STALKER_STANDARD, "get_genres returned " + parsedCategories.size() + " categories from " + endpoint);
                            Log.d("QSAI_StalkerClient", "Stalker category load success endpoint=" + endpoint + " count=" + parsedCategories.size());
                            loaded = true;
                            break;
                        }
                        // An empty answer counts as a failure, so lastError is non-null and the
                        // next candidate is tried.
                        error = new IllegalStateException("Empty Stalker categories for " + endpoint);
                        Log.w("QSAI_StalkerClient", "Stalker category load empty endpoint=" + endpoint);
                    } catch (Throwable th) {
                        error = th;
                        Log.w("QSAI_StalkerClient", "Stalker category load failed endpoint=" + endpoint + " reason=" + error.getMessage());
                    }
                    lastError = error;
                }
                if (!loaded) {
                    // get_genres gave nothing: build country categories from ordered_list channels
                    List genres = CollectionsKt.listOf(new String[]{"*", "0", "all"});
                    Iterator fallbackEndpoints = RuntimeSupport.endpointCandidates(primaryEndpoint).iterator();
                    Throwable fallbackError = null;
                    boolean fallbackLoaded = false;
                    probe:
                    while (fallbackEndpoints.hasNext()) {
                        String endpoint = (String) fallbackEndpoints.next();
                        for (String genre : (List<String>) genres) {
                            // An empty probe puts this value back, so only thrown exceptions
                            // change fallbackError.
                            Throwable previousError = fallbackError;
                            try {
                                StalkerSession endpointSession;
                                if (Intrinsics.areEqual(endpoint, primaryEndpoint)) {
                                    endpointSession = primarySession;
                                } else {
                                    Log.d("QSAI_StalkerClient", "Stalker fallback category load: establishing alternate session endpoint=" + endpoint);
                                    // For an alternate endpoint the handshake is redone for each
                                    // genre tried, because the session is not kept across genre
                                    // iterations.
                                    endpointSession = session.handshake(endpoint, false);
                                }
                                if (!Intrinsics.areEqual(endpoint, primaryEndpoint)) {
                                    Log.d("QSAI_StalkerClient", "Stalker fallback category load: using alternate session endpoint=" + endpoint);
                                }
                                Log.d("QSAI_StalkerClient", "Stalker fallback category load: ordered_list probe endpoint=" + endpoint + " genre=" + genre);
                                ArrayList channels = new ArrayList();
                                // Pages start at 1. Paging stops when the server reports no more
                                // pages or returns an empty page, even if it claims more. For
                                // example, if pages 1 and 2 hold channels and page 2 says no more,
                                // two requests are made and page ends at 3.
                                boolean hasMore = true;
                                int page = 1;
                                while (hasMore) {
                                    Pair orderedListChannels = session.getOrderedListChannels(endpoint, endpointSession.token, genre, page);
                                    List pageChannels = (List) orderedListChannels.getFirst();
                                    hasMore = (Boolean) orderedListChannels.getSecond();
                                    if (pageChannels.isEmpty()) {
                                        hasMore = false;
                                        continue;
                                    }
                                    CollectionsKt.toCollection(pageChannels, channels);
                                    page++;
                                }
                                // No channels for this genre means the next genre is tried on the
                                // same endpoint.
                                if (channels.isEmpty()) {
                                    Log.w("QSAI_StalkerClient", "Stalker fallback category load empty ordered_list endpoint=" + endpoint + " genre=" + genre);
                                    fallbackError = previousError;
                                    continue;
                                }
                                LinkedHashMap channelsByCountry = new LinkedHashMap();
                                int size = channels.size();
                                for (int index = 0; index < size; index++) {
                                    StalkerChannel stalkerChannel = (StalkerChannel) channels.get(index);
                                    // The country is parsed from the channel name, trimmed and
                                    // upper-cased with Locale.ROOT. A null or blank result becomes
                                    // "GLOBAL". For example, " de " gives the key
                                    // "stalker_fallback_country:DE".
                                    String country = "GLOBAL";
                                    String parsedCountry = GroupTitleParser.parseCountryFromGroup(stalkerChannel.name);
                                    String trimmedCountry = parsedCountry != null ? StringsKt.trim((CharSequence) parsedCountry).toString() : null;
                                    if (trimmedCountry != null && StringsKt.isBlank(trimmedCountry)) {
                                        trimmedCountry = null;
                                    }
                                    if (trimmedCountry != null) {
                                        country = trimmedCountry.toUpperCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(country, "toUpperCase(...)");
                                    }
                                    String countryKey = StringsKt.trim((CharSequence) country).toString().toUpperCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(countryKey, "toUpperCase(...)");
                                    String categoryId = "stalker_fallback_country:".concat(countryKey);
                                    Object countryChannels = channelsByCountry.get(categoryId);
                                    if (countryChannels == null) {
                                        countryChannels = new ArrayList();
                                        channelsByCountry.put(categoryId, countryChannels);
                                    }
                                    ((List) countryChannels).add(new StalkerChannel(stalkerChannel.id, stalkerChannel.name, categoryId, stalkerChannel.cmd, stalkerChannel.logo, stalkerChannel.hasReplay));
                                }
                                if (channelsByCountry.isEmpty()) {
                                    Log.w("QSAI_StalkerClient", "Stalker fallback category load produced no country-mapped channels endpoint=" + endpoint + " genre=" + genre + " channels=" + channels.size());
                                    fallbackError = previousError;
                                    continue;
                                }
                                // Cleared again so only this probe's countries are cached. Each
                                // list keeps the first channel for every id in arrival order; a
                                // HashSet admits one null, so of several null-id channels only the
                                // first stays.
                                genreCache.clear();
                                for (Object item : channelsByCountry.entrySet()) {
                                    Map.Entry entry = (Map.Entry) item;
                                    String key = (String) entry.getKey();
                                    List value = (List) entry.getValue();
                                    HashSet seenIds = new HashSet();
                                    ArrayList uniqueChannels = new ArrayList();
                                    for (Object channel : value) {
                                        if (seenIds.add(((StalkerChannel) channel).id)) {
                                            uniqueChannels.add(channel);
                                        }
                                    }
                                    genreCache.put(key, uniqueChannels);
                                }
                                Set keys = genreCache.keySet();
                                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                                ArrayList fallbackCategories = new ArrayList();
                                // Every cache key carries the prefix here, so each becomes a
                                // category named "LIVE | <country> | General". A key whose suffix
                                // is blank gets no category.
                                for (Object keyItem : (Iterable) keys) {
                                    String key = (String) keyItem;
                                    Intrinsics.checkNotNull(key);
                                    String countrySuffix = StringsKt.removePrefix(key, (CharSequence) "stalker_fallback_country:");
                                    if (!StringsKt.startsWith(key, "stalker_fallback_country:", false) || StringsKt.isBlank(countrySuffix)) {
                                        countrySuffix = null;
                                    }
                                    StalkerCategory stalkerCategory;
                                    if (countrySuffix == null) {
                                        stalkerCategory = null;
                                    } else {
                                        String countryLabel = StringsKt.trim((CharSequence) countrySuffix).toString().toUpperCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(countryLabel, "toUpperCase(...)");
                                        if (StringsKt.isBlank(countryLabel)) {
                                            countryLabel = "GLOBAL";
                                        }
                                        stalkerCategory = new StalkerCategory(key, TextHelpers.concatThree("LIVE | ", countryLabel, " | General"));
                                    }
                                    if (stalkerCategory != null) {
                                        fallbackCategories.add(stalkerCategory);
                                    }
                                }
                                // The categories are ordered by ItemComparator(17), whatever order
                                // the countries were first seen in.
                                categories = CollectionsKt.sortedWith(fallbackCategories, new ItemComparator(17));
                                // On success the client adopts this endpoint and session and
                                // records the STALKER_LEGACY_NO_GENRES classification. Breaking to
                                // probe leaves both the genre loop and the endpoint loop.
                                session.updateEndpoint(endpointSession, endpoint);
                                session.setClassification(ProviderType.STALKER_LEGACY_NO_GENRES, "handshake/profile ok, get_genres empty, ordered_list fallback categories=" + categories.size());
                                Log.d("QSAI_StalkerClient", "Stalker fallback category load success endpoint=" + endpoint + " genre=" + genre + " categories=" + categories.size() + " channels=" + channels.size());
                                fallbackLoaded = true;
                                break probe;
                            } catch (Throwable th) {
                                // Any exception, including a failed handshake, is logged and the
                                // next genre is tried rather than the next endpoint.
                                fallbackError = th;
                                String message = fallbackError.getMessage();
                                LogStringHelper.appendAndWarn(LogStringHelper.concatFive("Stalker fallback category load failed endpoint=", endpoint, " genre=", genre, " reason="), message, "QSAI_StalkerClient");
                            }
                        }
                    }
                    // After every endpoint and genre combination has failed, the list is reset to
                    // empty.
                    if (!fallbackLoaded) {
                        Log.e("QSAI_StalkerClient", "Stalker fallback category load exhausted all probes; returning empty list. lastError=" + (fallbackError != null ? fallbackError.getMessage() : null));
                        categories = emptyList;
                    }
                    // Reached with an empty list only when the fallback also failed, so the
                    // get_genres error is logged after the fallback error.
                    if (categories.isEmpty()) {
                        Log.e("QSAI_StalkerClient", "Stalker category load exhausted all endpoints; returning empty list. lastError=" + (lastError != null ? lastError.getMessage() : null));
                        categories = emptyList;
                    }
                }
                // Reads back the classification set during this load; when no probe succeeded it
                // is whatever was set earlier, or null, in which case nothing is logged.
                ProviderType providerType = StalkerSessionHolder.getSession().classification;
                if (providerType != null) {
                    int size = categories.size();
                    Log.d("QSAI_StalkerRepo", "Detected Stalker runtime kind=" + providerType + " categoryCount=" + size);
                }
                // Each category's id and name are copied one to one, and an empty list gives an
                // empty result.
                ArrayList liveCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
                for (StalkerCategory stalkerCategory : (List<StalkerCategory>) categories) {
                    liveCategories.add(new XtreamLiveCategory(stalkerCategory.id, stalkerCategory.name));
                }
                return liveCategories;
            }
        }
    }
}
