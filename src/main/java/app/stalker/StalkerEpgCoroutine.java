/*
 * Runs one of two jobs against the portal session from StalkerSessionHolder, chosen by mode. Mode
 * 0 lists live streams for the given id, caches each stream's command in the repository and
 * converts the streams to XtreamLiveStream. Mode 1 fetches up to 50 short-EPG entries for a
 * channel, turns them into StalkerEpgEvent values, drops duplicates and maps them to
 * XtreamEpgEvent. The repository starts each job through withContext, and the coroutine machinery
 * calls create and then invokeSuspend, so each run works on a fresh copy that carries the same
 * mode and captured fields. Neither branch suspends: each computes its list in one pass and
 * returns it from invokeSuspend.
 */
package app.stalker;

import app.catalog.ItemComparator;
import app.xtream.XtreamEpgEvent;
import app.xtream.XtreamLiveStream;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.ResultKt;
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

import org.json.JSONArray;
import org.json.JSONObject;

public final class StalkerEpgCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 for the live-stream listing, 1 for
     * the short EPG. It is fixed by which constructor is used.
     */
    public final int mode;
    /**
     * Id handed to the portal: the first argument to getLiveStreams in mode 0, and the ch_id
     * request parameter in mode 1.
     */
    public final String channelId;
    /**
     * Owner of commandCache, which mode 0 fills; mode 1 only carries it into the copies made by
     * create.
     */
    public final StalkerRepository repository;

    /**
     * Putting the id first selects mode 1, the short EPG job; StalkerRepository.loadCountries uses
     * this form.
     */
    public StalkerEpgCoroutine(String channelId, StalkerRepository stalkerRepository, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.channelId = channelId;
        this.repository = stalkerRepository;
    }

    /**
     * Putting the repository first selects mode 0, the live-stream job;
     * StalkerRepository.loadRules uses this form.
     */
    public StalkerEpgCoroutine(StalkerRepository repository, String str, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.repository = repository;
        this.channelId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new StalkerEpgCoroutine(this.repository, this.channelId, continuation);
            default:
                return new StalkerEpgCoroutine(this.channelId, this.repository, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                return ((StalkerEpgCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StalkerEpgCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        String channelId = this.channelId;
        switch (mode) {
            case 0: {
                // Rethrows if the value handed to this step carries a failure, before any request
                // is made.
                ResultKt.throwOnFailure(obj);
                StalkerClient client = StalkerSessionHolder.getSession();
                AtomicInteger atomicInteger = StalkerClient.requestCounter;
                ArrayList<StalkerChannel> list2 = client.getLiveStreams(channelId, Integer.MAX_VALUE);
                ArrayList<XtreamLiveStream> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                int size = list2.size();
                int index = 0;
                while (index < size) {
                    // The loop walks the list by index. If two channels share an id, the later
                    // command overwrites the earlier one in commandCache.
                    StalkerChannel stalkerChannel = list2.get(index);
                    index++;
                    // Remember each stream's command so its playback link can be resolved later
                    repository.commandCache.put(stalkerChannel.id, stalkerChannel.cmd);
                    String str2 = stalkerChannel.id;
                    String str3 = stalkerChannel.name;
                    String str4 = stalkerChannel.categoryId;
                    String str5 = stalkerChannel.logo;
                    boolean z = stalkerChannel.hasReplay;
                    String str6 = stalkerChannel.cmd;
                    list.add(new XtreamLiveStream(str2, str3, str4, str5, null, null, z, str6, 48));
                }
                // Streams keep the order in which getLiveStreams returned them; an empty channel
                // list gives an empty result.
                return list;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Log.d("QSAI_StalkerRepo", "Stalker repository short EPG request: channelId=" + channelId + " limit=50");
                StalkerClient client = StalkerSessionHolder.getSession();
                // Throws if channelId is null, before any session or request work starts.
                Intrinsics.checkNotNullParameter(channelId, "channelId");
                // ensureSession supplies the endpoint and token for this single request, which
                // goes through executeRequest rather than the requestWithReauth call that
                // resolveLabel uses.
                StalkerSession session3 = client.ensureSession();
                String endpoint = session3.endpoint;
                Log.d("QSAI_StalkerClient",
                        "Stalker short EPG request: channelId=" + channelId + " limit=50 endpoint=" + endpoint);
                String token = session3.token;
                // The size value 50 is also written as a literal in both log messages above, so
                // changing the limit means changing those strings too.
                Pair[] pairArr = new Pair[5];
                pairArr[0] = new Pair("type", "itv");
                pairArr[1] = new Pair("action", "get_short_epg");
                pairArr[2] = new Pair("ch_id", channelId);
                String limit = String.valueOf(50);
                pairArr[3] = new Pair("size", limit);
                pairArr[4] = new Pair("JsHttpRequest", "1-xml");
                // unwrapPayload may return any shape, so the result is checked by type below
                // rather than assumed to be an array.
                Object unwrapped = StalkerClient.unwrapPayload(client.executeRequest(endpoint, token, MapsKt.mapOf(pairArr)));
                boolean isArray = unwrapped instanceof JSONArray;
                // rawType only feeds the log lines. It names the kind of value that was unwrapped,
                // for example Integer for a bare number, or null.
                String rawType;
                if (isArray) {
                    rawType = "array";
                } else if (unwrapped instanceof JSONObject) {
                    rawType = "object";
                } else if (unwrapped == null) {
                    rawType = "null";
                } else {
                    rawType = unwrapped.getClass().getSimpleName();
                }
                // The events may come as a bare array or wrapped under "data", "epg" or "js"
                JSONArray items;
                if (isArray) {
                    items = (JSONArray) unwrapped;
                } else if (unwrapped instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) unwrapped;
                    items = jSONObject.optJSONArray("data");
                    if (items == null) {
                        items = jSONObject.optJSONArray("epg");
                        if (items == null) {
                            items = jSONObject.optJSONArray("js");
                            if (items == null) {
                                items = new JSONArray();
                            }
                        }
                    }
                } else {
                    // Any other shape, including null, is treated as zero events, as is an object
                    // without data, epg or js arrays.
                    items = new JSONArray();
                }
                int itemCount = items.length();
                Log.d("QSAI_StalkerClient", "Stalker short EPG response: channelId=" + channelId + " rawType=" + rawType
                        + " itemCount=" + itemCount);
                EmptyList emptyList = EmptyList.INSTANCE;
                List list;
                List result;
                // An empty array returns the empty list at once and skips the parse loop.
                if (items.length() == 0) {
                    Log.d("QSAI_StalkerClient", "Stalker short EPG empty: channelId=" + channelId + " rawType=" + rawType);
                    list = emptyList;
                    result = list;
                } else {
                    // The clock is read once, so every event in this response is compared against
                    // the same instant when setting nowPlaying.
                    long nowMillis = System.currentTimeMillis();
                    ArrayList<StalkerEpgEvent> list404 = new ArrayList<>(items.length());
                    int length = items.length();
                    // skipped counts entries that are not objects, or that lack a positive start
                    // or a later end; it is only used in log output.
                    int skipped = 0;
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject2 = items.optJSONObject(i);
                        if (jSONObject2 == null) {
                            skipped++;
                        } else {
                            // optString gives an empty string for a missing key, so name falls
                            // back to title when it is either missing or whitespace-only.
                            String optString = jSONObject2.optString("name");
                            if (StringsKt.isBlank(optString)) {
                                optString = jSONObject2.optString("title");
                            }
                            Intrinsics.checkNotNullExpressionValue(optString, "ifBlank(...)");
                            String title = StringsKt.trim(optString).toString();
                            // A title that is still blank after trimming becomes the literal EPG
                            // Event, so every kept event has a non-empty title.
                            if (StringsKt.isBlank(title)) {
                                title = "EPG Event";
                            }
                            // The description tries descr, then description, then text. If all
                            // three are blank, it ends up as an empty string after trimming.
                            String ifBlank5 = jSONObject2.optString("descr");
                            if (StringsKt.isBlank(ifBlank5)) {
                                ifBlank5 = jSONObject2.optString("description");
                            }
                            if (StringsKt.isBlank(ifBlank5)) {
                                ifBlank5 = jSONObject2.optString("text");
                            }
                            Intrinsics.checkNotNullExpressionValue(ifBlank5, "ifBlank(...)");
                            String trim = StringsKt.trim(ifBlank5).toString();
                            // parseTimestamp receives several alternative key names for the start
                            // and for the end. Only its returned number is used here, and it is
                            // checked for positivity below.
                            long startMillis = StalkerClient.parseTimestamp(jSONObject2, "time", "start_timestamp", "start",
                                    "begin_timestamp", "begin");
                            long endMillis = StalkerClient.parseTimestamp(jSONObject2, "time_to", "stop_timestamp", "end",
                                    "stop", "end_timestamp");
                            // Events without a usable end time get a default length of 30 minutes
                            if (endMillis <= startMillis && startMillis > 0L) {
                                // Example: start 1,000,000 with end 0 gives end 2,800,000. A start
                                // that is not positive is left alone, and that event is skipped
                                // below.
                                endMillis = startMillis + 1800000L;
                            }
                            // Keeps only events that have a positive start and end after they
                            // begin.
                            if (startMillis > 0L && endMillis > startMillis) {
                                Object id2 = jSONObject2.opt("id");
                                String idText;
                                String eventId;
                                // The id can be a JSON number or a string, so it is converted to
                                // text and trimmed before the blank check.
                                if (id2 != null && (idText = id2.toString()) != null) {
                                    eventId = StringsKt.trim(idText).toString();
                                } else {
                                    eventId = null;
                                }
                                if (eventId == null) {
                                    eventId = "";
                                }
                                if (StringsKt.isBlank(eventId)) {
                                    // Fallback id built from the channel and the raw array index;
                                    // for example, channel 42 at index 3 gives 42-3. The index
                                    // also counts skipped entries, so these ids are unique within
                                    // one response.
                                    eventId = channelId + "-" + i;
                                }
                                // An event is now playing when the current time falls in [start,
                                // end); at the end instant itself the event counts as over.
                                boolean nowPlaying = startMillis <= nowMillis && nowMillis < endMillis;
                                list404.add(new StalkerEpgEvent(eventId, title, trim, startMillis, endMillis, nowPlaying));
                            } else {
                                skipped++;
                            }
                        }
                    }
                    if (!list404.isEmpty()) {
                        // A single event cannot have duplicates, so it is only sorted. result
                        // stays empty here and is replaced by the mapped list further down.
                        if (list404.size() < 2) {
                            list = CollectionsKt.sortedWith(list404, new ItemComparator(18));
                            int rawItems = items.length();
                            int parsed = list.size();
                            int deduped = list.size();
                            Log.d("QSAI_StalkerClient", new StringBuilder("Stalker short EPG normalized: channelId=")
                                    .append(channelId).append(" rawItems=").append(rawItems).append(" parsed=")
                                    .append(parsed).append(" skipped=").append(skipped).append(" deduped=")
                                    .append(deduped).toString());
                            result = emptyList;
                        } else {
                            // Drop events that share start, end and title
                            LinkedHashSet<EpgDedupeKey> seen = new LinkedHashSet<>(list404.size());
                            ArrayList<StalkerEpgEvent> range = new ArrayList<>(list404.size());
                            // Dedupe runs over a sorted copy, so ItemComparator(19) decides which
                            // of two duplicates survives, and the output keeps that sorted order.
                            for (StalkerEpgEvent p : (List<StalkerEpgEvent>) CollectionsKt.sortedWith(list404,
                                    new ItemComparator(19))) {
                                String trimmedTitle = StringsKt.trim(p.title).toString();
                                long start = p.startMillis;
                                long end = p.endMillis;
                                // Relies on EpgDedupeKey equality: add returns false when an equal
                                // key is already in the set, so only the first event for each
                                // start, end and trimmed title is kept.
                                if (seen.add(new EpgDedupeKey(start, end, trimmedTitle))) {
                                    range.add(p);
                                }
                            }
                            result = emptyList;
                            int rawItems = items.length();
                            int parsed = list404.size();
                            // parsed minus deduped gives the number of duplicate events dropped.
                            int deduped = range.size();
                            Log.d("QSAI_StalkerClient", new StringBuilder("Stalker short EPG normalized: channelId=")
                                    .append(channelId).append(" rawItems=").append(rawItems).append(" parsed=")
                                    .append(parsed).append(" skipped=").append(skipped).append(" deduped=")
                                    .append(deduped).toString());
                            list = range;
                        }
                    } else {
                        // Reached when the array had entries but every one of them was skipped.
                        Log.d("QSAI_StalkerClient", new StringBuilder("Stalker short EPG normalized empty: channelId=")
                                .append(channelId).append(" rawItems=").append(items.length()).append(" skipped=")
                                .append(skipped).toString());
                        list = emptyList;
                        result = list;
                    }
                }
                // list is empty when there were no items or all were skipped; result then still
                // holds the empty list set earlier.
                if (list.isEmpty()) {
                    Log.d("QSAI_StalkerRepo", "Stalker repository short EPG empty: channelId=" + channelId + " mapped=0");
                } else {
                    // Each StalkerEpgEvent becomes an XtreamEpgEvent field for field, in the order
                    // established above.
                    ArrayList<XtreamEpgEvent> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    result = mapped;
                    for (StalkerEpgEvent event : (List<StalkerEpgEvent>) list) {
                        String id = event.id;
                        String title = event.title;
                        String description = event.description;
                        long startMillis = event.startMillis;
                        long endMillis = event.endMillis;
                        boolean nowPlaying = event.isNow;
                        mapped.add(new XtreamEpgEvent(id, title, description, startMillis, endMillis, nowPlaying));
                    }
                    Log.d("QSAI_StalkerRepo",
                            "Stalker repository short EPG mapped: channelId=" + channelId + " mapped=" + mapped.size());
                }
                // Returns the mapped XtreamEpgEvent list, or the empty list.
                return result;
            }
        }
    }
}
