/*
 * Builds and sends requests to an Xtream-style player API (player_api.php and /live/ stream URLs),
 * using the credentials and base URL held in AppConfig. Before a request, a base URL is picked
 * from the configured base and the working base stored in ServerUrlStore. fetch tries the URL
 * directly, then each resolved IP of its host, then directly once more. A success writes the
 * response's final URL back to ServerUrlStore and the IP that worked to the shared DnsCache.
 * Response bodies are parsed into JSON arrays or EPG event lists, and passwords are masked before
 * anything is logged.
 */
package app.xtream;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import app.blueprint.ClassifierApi;
import app.catalog.ItemComparator;
import app.config.AppConfig;
import app.core.AppContextHolder;
import app.network.DnsCache;
import app.network.DnsCacheEntry;
import app.network.HttpClient;
import app.network.HttpResponse;
import app.prefs.ServerUrlStore;
import app.provider.ProviderType;

import java.net.InetAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ClassifierApi. Its suspending entry points move work onto the IO dispatcher. The
 * static helpers keep no state of their own; they read and write AppConfig, ServerUrlStore and
 * DnsCache, which other code shares.
 */
public final class XtreamRepository implements ClassifierApi {

    @Override
    public final Object loadRules(String str, Continuation cVar) {
        // Runs a FetchJob with selector 0 for the given string on the IO dispatcher and suspends
        // the caller until it completes; loadCountries differs only in passing selector 1.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchJob(this, str, null, 0), cVar);
    }

    @Override
    public final Object loadCountries(String str, Continuation cVar) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchJob(this, str, null, 1), cVar);
    }

    @Override
    public final Object loadAll(Continuation cVar) {
        // Runs an XtreamRepoContinuation on the IO dispatcher, so the blocking network work stays
        // off the caller's thread.
        return BuildersKt.withContext(Dispatchers.getIO(), new XtreamRepoContinuation(this, null, 0), cVar);
    }

    @Override
    public final String resolveLabel(String streamId, String containerExtension) {
        // Side effect: each call switches the global provider type to XTREAM_STANDARD before the
        // URL is built.
        AppConfig.providerType = ProviderType.XTREAM_STANDARD;
        // The live URL uses the working base from resolveBaseUrl, not the configured one, so it
        // follows whatever base the last successful API fetch stored.
        String strResolveBaseUrl = resolveBaseUrl();
        String string = StringsKt.trim((CharSequence) StringsKt.trim((CharSequence) AppConfig.username).toString()).toString();
        String string2 = StringsKt.trim((CharSequence) StringsKt.trim((CharSequence) AppConfig.password).toString()).toString();
        String strL0 = StringsKt.trim((CharSequence) containerExtension).toString();
        if (StringsKt.isBlank(strL0)) {
            strL0 = "ts";
        }
        Log.d("APP_XtreamRepo", "BUILD_LIVE_URL streamId=" + streamId + " containerExtension=" + strL0);
        // Username and password go in trimmed, as path segments, in the order
        // /live/user/password/streamId.extension.
        StringBuilder sbB = new StringBuilder();
        sbB.append(strResolveBaseUrl);
        sbB.append("/live/");
        sbB.append(string);
        sbB.append('/');
        sbB.append(string2);
        sbB.append('/');
        sbB.append(streamId);
        sbB.append('.');
        sbB.append(strL0);
        return sbB.toString();
    }

    /**
     * The full EPG of a stream (get_simple_data_table), parsed like the short EPG. It blocks; the
     * live-TV view model calls it on the IO dispatcher.
     */
    public final List<XtreamEpgEvent> fetchFullEpg(String streamId) {
        // The stream id is URL-encoded into the query. A failed fetch throws out of here, while a
        // blank or array-less body yields an empty list.
        return parseEpgListings(this, streamId, fetchApi(this, "get_simple_data_table", "stream_id=" + urlEncode(streamId)).body);
    }

    /**
     * An API request as loadAll makes it: to the portal's configured base first, then, when that
     * fails, to the working base stored for it. The base that answers is stored as the working
     * one, which the live URLs use.
     */
    public static HttpResponse fetchApi(XtreamRepository repository, String action, String query) {
        String configured = normalizeBaseUrl(configuredBaseUrl());
        String working = resolveBaseUrl();
        // Only one attempt is made when the configured base is blank or already equals the working
        // base. An exception from the final fetch against the working base is not caught and
        // reaches the caller.
        if (!StringsKt.isBlank(configured) && !configured.equals(working)) {
            try {
                return fetch(repository, buildApiUrl(configured, action, query), action);
            } catch (Exception e) {
                Log.w("APP_XtreamRepo", "API_FETCH[" + action + "] configured base failed, working base next: " + e.getMessage());
            }
        }
        return fetch(repository, buildApiUrl(working, action, query), action);
    }

    /**
     * Returns (label, base) pairs in order of preference: "baseClean" is the working base without
     * trailing slashes, and "original" is the configured base when it differs. Blank bases are
     * left out.
     */
    public static final ArrayList buildCandidateBases(XtreamRepository xtreamRepository) {
        String strTrimmed = StringsKt.trim((CharSequence) resolveBaseUrl()).toString();
        String strSubstring2 = StringsKt.trimEnd(strTrimmed, new char[]{'/'});
        String strConfiguredBaseUrl = configuredBaseUrl();
        ArrayList arrayListExtra = new ArrayList(CollectionsKt.collectionSizeOrDefault(CollectionsKt.emptyList(), 10));
        ArrayList arrayList = new ArrayList();
        int size = arrayListExtra.size();
        int i = 0;
        while (i < size) {
            Object next = arrayListExtra.get(i);
            i++;
            if (!StringsKt.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size() + 2);
        if (!StringsKt.isBlank(strSubstring2)) {
            arrayList2.add(new Pair("baseClean", strSubstring2));
        }
        if (!StringsKt.isBlank(strConfiguredBaseUrl) && !strConfiguredBaseUrl.equals(strSubstring2)) {
            arrayList2.add(new Pair("original", strConfiguredBaseUrl));
        }
        Iterator it3 = arrayList.iterator();
        int i3 = 0;
        while (it3.hasNext()) {
            i3++;
            String next2 = (String) it3.next();
            if (!Intrinsics.areEqual(next2, strSubstring2) && !Intrinsics.areEqual(next2, strConfiguredBaseUrl)) {
                arrayList2.add(new Pair("extra" + i3, next2));
            }
        }
        // Duplicates are removed by the URL in each pair, not by its label; the first pair with a
        // given URL keeps its place.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList3 = new ArrayList();
        int size2 = arrayList2.size();
        int i4 = 0;
        while (i4 < size2) {
            Object next4 = arrayList2.get(i4);
            i4++;
            if (linkedHashSet.add((String) ((Pair) next4).getSecond())) {
                arrayList3.add(next4);
            }
        }
        return arrayList3;
    }

    /**
     * Builds base + "/player_api.php?username=…&password=…&action=…" with trailing slashes removed
     * from the base. Credentials are URL-encoded here, but the action and the extra query are
     * appended verbatim, so callers must encode the query values, as fetchFullEpg does.
     */
    public static String buildApiUrl(String str, String str2, String str3) {
        StringBuilder sbB = new StringBuilder();
        sbB.append(StringsKt.trimEnd(StringsKt.trim((CharSequence) str).toString(), '/'));
        sbB.append("/player_api.php");
        sbB.append("?username=");
        sbB.append(urlEncode(StringsKt.trim((CharSequence) AppConfig.username).toString()));
        sbB.append("&password=");
        sbB.append(urlEncode(StringsKt.trim((CharSequence) AppConfig.password).toString()));
        sbB.append("&action=");
        sbB.append(str2);
        // A blank query adds nothing. Otherwise it is joined with "&", e.g. "stream_id=42" gives
        // "…&action=get_simple_data_table&stream_id=42".
        sbB.append(StringsKt.isBlank(str3) ? "" : "&".concat(str3));
        return sbB.toString();
    }

    /**
     * The third argument is only a label for log lines. It returns the first response that does
     * not throw, trying the direct URL, then each IP, then the direct URL again. Every success
     * stores the response's final URL as the working one.
     */
    public static final HttpResponse fetch(XtreamRepository xtreamRepository, String str, String str2) {
        Context applicationContext = AppContextHolder.getContext();
        Log.d("APP_XtreamRepo", "API_FETCH[" + str2 + "] start url=" + redactPassword(str));
        try {
            HttpResponse httpResponseGet = HttpClient.instance.get(str, null);
            String str3 = httpResponseGet.finalUrl;
            // The final URL reported by the response is what gets stored, so a redirect to another
            // host becomes the working base used by resolveBaseUrl and the live URLs.
            ServerUrlStore.saveWorkingUrl(applicationContext, str3);
            Log.d("APP_XtreamRepo", "API_FETCH[" + str2 + "] success direct code=" + httpResponseGet.code + " finalUrl=" + redactPassword(str3) + " body=" + redactPassword(sanitizeBody(xtreamRepository, httpResponseGet.body)));
            return httpResponseGet;
        } catch (Exception e) {
            Log.w("APP_XtreamRepo", "API_FETCH[" + str2 + "] direct failed url=" + redactPassword(str) + " reason=" + e.getMessage());
            String host = null;
            try {
                // A URL that URI cannot parse leaves host null, which skips the IP fallback and
                // goes straight to the last direct attempt.
                host = new URI(str).getHost();
            } catch (Exception unused) {
            }
            if (host != null && !StringsKt.isBlank(host)) {
                boolean z;
                if (StringsKt.isBlank(host)) {
                    z = false;
                } else {
                    Pattern patternCompile = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");
                    String string = StringsKt.trim((CharSequence) host).toString();
                    z = patternCompile.matcher(string).matches();
                }
                // Hosts given by name are retried against each of their resolved IPs.
                if (!z) {
                    List listCandidates;
                    try {
                        // Every address the resolver returns is kept, IPv4 and IPv6 alike, as
                        // trimmed text. A resolution failure gives an empty candidate list, so no
                        // IP attempts are made.
                        InetAddress[] allByName = InetAddress.getAllByName(host);
                        ArrayList arrayListAddresses = new ArrayList();
                        for (InetAddress address : allByName) {
                            String hostAddress = address.getHostAddress();
                            String strAddress = hostAddress != null ? StringsKt.trim((CharSequence) hostAddress).toString() : null;
                            if (strAddress != null) {
                                arrayListAddresses.add(strAddress);
                            }
                        }
                        ArrayList arrayListNonBlank = new ArrayList();
                        int size = arrayListAddresses.size();
                        int i = 0;
                        while (i < size) {
                            Object next = arrayListAddresses.get(i);
                            i++;
                            if (!StringsKt.isBlank((String) next)) {
                                arrayListNonBlank.add(next);
                            }
                        }
                        // distinct keeps the first occurrence of each address, so the resolver's
                        // order is preserved.
                        listCandidates = CollectionsKt.distinct(arrayListNonBlank);
                    } catch (Exception unused) {
                        listCandidates = CollectionsKt.emptyList();
                    }
                    ConcurrentHashMap entries = DnsCache.entries;
                    // Cache entries are keyed by host name and shared through a ConcurrentHashMap,
                    // so a working IP found by one request is reused by later requests to the same
                    // host.
                    DnsCacheEntry cacheEntry = (DnsCacheEntry) entries.get(host);
                    String strCachedIp;
                    if (cacheEntry == null) {
                        strCachedIp = null;
                    } else if (System.currentTimeMillis() - cacheEntry.savedAtMillis > 600000L) {
                        // Cached IPs expire after ten minutes.
                        entries.remove(host);
                        strCachedIp = null;
                    } else {
                        strCachedIp = cacheEntry.ip;
                    }
                    // The last IP that worked is tried first.
                    if (strCachedIp != null && listCandidates.contains(strCachedIp)) {
                        List listFirst = CollectionsKt.listOf(strCachedIp);
                        ArrayList arrayListRest = new ArrayList();
                        Iterator it = listCandidates.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (!Intrinsics.areEqual((String) next, strCachedIp)) {
                                arrayListRest.add(next);
                            }
                        }
                        listCandidates = CollectionsKt.plus(listFirst, arrayListRest);
                    }
                    Log.d("APP_XtreamRepo", "API_FETCH[" + str2 + "] ipFallback host=" + host + " candidates=" + CollectionsKt.joinToString(listCandidates, ", ", "", "", -1, "...", null));
                    for (String str4 : (List<String>) listCandidates) {
                        try {
                            // Each IP attempt goes through HttpClient.getViaIp with the original
                            // URL. A failure is logged and the next IP is tried.
                            HttpResponse viaIp = HttpClient.getViaIp(str, str4);
                            // The cache is refreshed with the current time on every success, so an
                            // IP that keeps working never reaches the ten-minute expiry.
                            DnsCache.entries.put(host, new DnsCacheEntry(System.currentTimeMillis(), str4));
                            ServerUrlStore.saveWorkingUrl(applicationContext, viaIp.finalUrl);
                            Log.d("APP_XtreamRepo", "API_FETCH[" + str2 + "] success viaIp=" + str4 + " code=" + viaIp.code + " finalUrl=" + redactPassword(viaIp.finalUrl) + " body=" + redactPassword(sanitizeBody(xtreamRepository, viaIp.body)));
                            return viaIp;
                        } catch (Exception e2) {
                            Log.w("APP_XtreamRepo", "API_FETCH[" + str2 + "] viaIp failed ip=" + str4 + " reason=" + e2.getMessage());
                        }
                    }
                }
            }
            // Reached when the host is an IPv4 literal, cannot be parsed, resolves to nothing, or
            // every IP failed. An exception from this last attempt is not caught and propagates
            // out of fetch.
            HttpResponse httpResponseGet2 = HttpClient.instance.get(str, null);
            String str5 = httpResponseGet2.finalUrl;
            ServerUrlStore.saveWorkingUrl(applicationContext, str5);
            Log.d("APP_XtreamRepo", "API_FETCH[" + str2 + "] lastAttempt success code=" + httpResponseGet2.code + " finalUrl=" + redactPassword(str5) + " body=" + redactPassword(sanitizeBody(xtreamRepository, httpResponseGet2.body)));
            return httpResponseGet2;
        }
    }

    /**
     * Order of preference: the stored working base for the configured base, then the configured
     * base itself, then whatever base the store returns for an empty key. Every result is
     * normalized, and a blank result means none of the three yielded a base.
     */
    public static String resolveBaseUrl() {
        Context applicationContext = AppContextHolder.getContext();
        String baseUrl = normalizeBaseUrl(configuredBaseUrl());
        String resolvedUrl = "";
        try {
            // Any Throwable from the store is swallowed and treated as "no stored base".
            resolvedUrl = normalizeBaseUrl(ServerUrlStore.getResolvedBaseUrl(applicationContext, baseUrl));
        } catch (Throwable unused) {
        }
        if (!StringsKt.isBlank(resolvedUrl)) {
            return resolvedUrl;
        }
        if (!StringsKt.isBlank(baseUrl)) {
            return baseUrl;
        }
        return normalizeBaseUrl(savedBaseUrl());
    }

    public static String configuredBaseUrl() {
        return StringsKt.trimEnd(StringsKt.trim((CharSequence) StringsKt.trim((CharSequence) AppConfig.baseUrl).toString()).toString(), '/');
    }

    public static String savedBaseUrl() {
        String strSaved = "";
        Context applicationContext = AppContextHolder.getContext();
        try {
            // Asks the store with an empty key; errors give "" instead of an exception.
            strSaved = StringsKt.trimEnd(StringsKt.trim((CharSequence) ServerUrlStore.getResolvedBaseUrl(applicationContext, "")).toString(), '/');
        } catch (Throwable unused) {
        }
        return strSaved;
    }

    /**
     * The third argument names the request in error messages. A top-level array is returned as it
     * is. For an object, the first array under "categories", "results" or "data", in that order,
     * is returned.
     */
    public static final JSONArray parseArrayResponse(XtreamRepository xtreamRepository, String str, String str2) {
        try {
            String str3;
            String strL0 = StringsKt.trim((CharSequence) str).toString();
            if (StringsKt.startsWith(strL0, "[", false)) {
                return new JSONArray(strL0);
            }
            if (!StringsKt.startsWith(strL0, "{", false)) {
                // Non-JSON bodies, such as HTML error pages, become an IllegalStateException that
                // quotes the first 200 characters with line breaks flattened.
                throw new IllegalStateException(str2 + ": Non-JSON response: " + StringsKt.replace(StringsKt.take(strL0, 200), "\n", " ", false));
            }
            JSONObject jSONObject = new JSONObject(strL0);
            String strOptString = jSONObject.optString("message");
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("user_info");
            String strOptString2 = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("status") : null;
            String strOptString3 = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("exp_date") : null;
            String strOptString4 = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("auth") : null;
            Iterator it = CollectionsKt.listOf(new String[]{"categories", "results", "data"}).iterator();
            while (it.hasNext()) {
                JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray((String) it.next());
                if (jSONArrayOptJSONArray != null) {
                    return jSONArrayOptJSONArray;
                }
            }
            // With no array found, the error message is built from the object's message, status,
            // auth and expiry, joined by " | ", e.g. "get_live_categories: status=Disabled |
            // auth=0". If all are blank, up to 220 characters of the body are quoted instead.
            StringBuilder sb = new StringBuilder();
            if (strOptString != null && !StringsKt.isBlank(strOptString)) {
                sb.append(strOptString);
            }
            if (strOptString2 != null && !StringsKt.isBlank(strOptString2)) {
                sb.append(sb.length() > 0 ? " | " : "");
                sb.append("status=");
                sb.append(strOptString2);
            }
            if (strOptString4 != null && !StringsKt.isBlank(strOptString4)) {
                sb.append(sb.length() > 0 ? " | " : "");
                sb.append("auth=");
                sb.append(strOptString4);
            }
            if (strOptString3 != null && !StringsKt.isBlank(strOptString3)) {
                sb.append(sb.length() > 0 ? " | " : "");
                sb.append("exp=");
                sb.append(strOptString3);
            }
            String string = sb.toString();
            if (StringsKt.isBlank(string)) {
                str3 = "Unexpected JSON object response: " + sanitizeBody(xtreamRepository, strL0);
            } else {
                str3 = string;
            }
            throw new IllegalStateException(str2 + ": " + str3);
        } catch (Throwable th) {
            // Malformed JSON from the org.json constructors, a checked exception, leaves through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * The second argument is the stream id, used for logging and fallback ids; the third is the
     * raw response body. A blank body or a missing "epg_listings" array gives an empty list rather
     * than an error.
     */
    public static final List parseEpgListings(XtreamRepository xtreamRepository, String str, String str2) {
        try {
            String strL0 = StringsKt.trim((CharSequence) str2).toString();
            if (StringsKt.isBlank(strL0)) {
                return CollectionsKt.emptyList();
            }
            JSONArray jSONArrayOptJSONArray = new JSONObject(strL0).optJSONArray("epg_listings");
            if (jSONArrayOptJSONArray == null) {
                jSONArrayOptJSONArray = new JSONArray();
            }
            // "Now" is read once, so every event in this call is compared with the same instant.
            long jCurrentTimeMillis = System.currentTimeMillis();
            ArrayList arrayList = new ArrayList(jSONArrayOptJSONArray.length());
            int length = jSONArrayOptJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i);
                if (jSONObjectOptJSONObject == null) {
                    continue;
                }
                // The title falls back from "title" to "name". After Base64 decoding, a blank
                // title becomes "EPG Event"; the description falls back from "description" to
                // "descr" and may stay blank.
                String strTitle = jSONObjectOptJSONObject.optString("title");
                if (StringsKt.isBlank(strTitle)) {
                    strTitle = jSONObjectOptJSONObject.optString("name");
                }
                String strL02 = decodeBase64Text(strTitle);
                if (StringsKt.isBlank(strL02)) {
                    strL02 = "EPG Event";
                }
                String strDescription = jSONObjectOptJSONObject.optString("description");
                if (StringsKt.isBlank(strDescription)) {
                    strDescription = jSONObjectOptJSONObject.optString("descr");
                }
                String strDecodeBase64Text2 = decodeBase64Text(strDescription);
                String strOptString = jSONObjectOptJSONObject.optString("start_timestamp");
                String strOptString2 = jSONObjectOptJSONObject.optString("stop_timestamp");
                // now_playing counts as true when given as the number 1 or the string "1". It is
                // logged and kept in the parsed row, but the flag in the returned events comes
                // from the index computed further down.
                boolean z = jSONObjectOptJSONObject.optInt("now_playing", 0) == 1 || Intrinsics.areEqual(jSONObjectOptJSONObject.optString("now_playing"), "1");
                long jParseTimestampMillis = parseTimestampMillis(strOptString);
                long jParseTimestampMillis2 = parseTimestampMillis(strOptString2);
                // Only events with a positive start and an end strictly after it are kept; others
                // are logged as skipped, so an event without a stop timestamp is dropped.
                if (jParseTimestampMillis > 0L && jParseTimestampMillis2 > jParseTimestampMillis) {
                    String strRangeStart = formatTimestamp(jParseTimestampMillis);
                    String strRangeEnd = formatTimestamp(jParseTimestampMillis2);
                    String strFormatTimestamp = formatTimestamp(jParseTimestampMillis);
                    String strFormatTimestamp2 = formatTimestamp(jParseTimestampMillis2);
                    Log.d("APP_XtreamRepo", "EPG_PARSE streamId=" + str + " idx=" + i + " title=" + strL02 + " tsStart=" + strOptString + " tsEnd=" + strOptString2 + " providerNow=" + z + " tsRange=" + strRangeStart + " -> " + strRangeEnd + " chosen=timestamp start=" + strFormatTimestamp + " end=" + strFormatTimestamp2);
                    String strOptString3 = jSONObjectOptJSONObject.optString("id");
                    if (StringsKt.isBlank(strOptString3)) {
                        // With no "id", the id becomes streamId-index, e.g. "42-3" for the fourth
                        // listing of stream 42. The index counts skipped listings too.
                        strOptString3 = str + "-" + i;
                    }
                    arrayList.add(new ParsedEpgRow(strOptString3, strL02, strDecodeBase64Text2, jParseTimestampMillis, jParseTimestampMillis2, z));
                } else {
                    String strRangeStart = formatTimestamp(jParseTimestampMillis);
                    String strRangeEnd = formatTimestamp(jParseTimestampMillis2);
                    Log.d("APP_XtreamRepo", "EPG_PARSE_SKIP streamId=" + str + " idx=" + i + " title=" + strL02 + " tsStart=" + strOptString + " tsEnd=" + strOptString2 + " tsRange=" + strRangeStart + " -> " + strRangeEnd);
                }
            }
            // Rows are ordered with ItemComparator(3) before duplicates are removed, so which copy
            // of a duplicate survives depends on that order.
            List listX0 = CollectionsKt.sortedWith(arrayList, new ItemComparator(3));
            List listArrayList;
            if (listX0.size() >= 2) {
                int size = listX0.size();
                LinkedHashSet linkedHashSet = new LinkedHashSet(size);
                ArrayList arrayListUnique = new ArrayList(listX0.size());
                Iterator it = listX0.iterator();
                while (it.hasNext()) {
                    ParsedEpgRow parsedEpgRow2 = (ParsedEpgRow) it.next();
                    String strTrimmedTitle = StringsKt.trim((CharSequence) parsedEpgRow2.title).toString();
                    // Rows count as duplicates when start, end and trimmed title all match; the
                    // first one in sorted order is kept.
                    if (linkedHashSet.add(new EpgDedupKey(parsedEpgRow2.startMillis, parsedEpgRow2.endMillis, strTrimmedTitle))) {
                        arrayListUnique.add(parsedEpgRow2);
                    }
                }
                listArrayList = arrayListUnique;
            } else {
                listArrayList = listX0;
            }
            if (listArrayList.isEmpty()) {
                return CollectionsKt.emptyList();
            }
            // The current event is the first one running now (with five minutes of slack);
            // if none is, the event nearest to now is taken.
            int iIndex;
            if (!listArrayList.isEmpty()) {
                Iterator itA = listArrayList.iterator();
                iIndex = 0;
                while (true) {
                    if (!itA.hasNext()) {
                        iIndex = -1;
                        break;
                    }
                    ParsedEpgRow parsedEpgRow3 = (ParsedEpgRow) itA.next();
                    long start = parsedEpgRow3.startMillis;
                    if (start > 0L) {
                        long end = parsedEpgRow3.endMillis;
                        // The slack widens both ends: an event from 12:00 to 13:00 counts as
                        // current from 11:55 up to, but not including, 13:05. The first match in
                        // list order wins.
                        if (end > start && jCurrentTimeMillis >= start - 300000L && jCurrentTimeMillis < end + 300000L) {
                            break;
                        }
                    }
                    iIndex++;
                }
                if (iIndex < 0) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = listArrayList.iterator();
                    int i4 = 0;
                    while (it2.hasNext()) {
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Object next = it2.next();
                        IndexedValue indexedRow = new IndexedValue(i4, next);
                        ParsedEpgRow parsedEpgRow4 = (ParsedEpgRow) next;
                        long start = parsedEpgRow4.startMillis;
                        // Only rows with a valid time range compete; each keeps its position in
                        // the deduplicated list, so the chosen index matches the final output.
                        if (start > 0L && parsedEpgRow4.endMillis > start) {
                            arrayList2.add(indexedRow);
                        }
                        i4 = i5;
                    }
                    Iterator it3 = arrayList2.iterator();
                    Object next2;
                    if (!it3.hasNext()) {
                        next2 = null;
                    } else {
                        next2 = it3.next();
                        if (it3.hasNext()) {
                            ParsedEpgRow parsedEpgRow5 = (ParsedEpgRow) ((IndexedValue) next2).getValue();
                            long j = parsedEpgRow5.startMillis;
                            long j2;
                            // The distance is zero inside an event, the wait until its start
                            // before it, or the time since its end after it. At 12:00, events from
                            // 10:00 to 11:00 (60 minutes away) and from 12:30 to 13:00 (30 minutes
                            // away) pick the second.
                            if (jCurrentTimeMillis < j) {
                                j2 = j - jCurrentTimeMillis;
                            } else {
                                long end = parsedEpgRow5.endMillis;
                                j2 = jCurrentTimeMillis >= end ? jCurrentTimeMillis - end : 0L;
                            }
                            do {
                                Object next3 = it3.next();
                                ParsedEpgRow parsedEpgRow6 = (ParsedEpgRow) ((IndexedValue) next3).getValue();
                                long j3 = parsedEpgRow6.startMillis;
                                long j4;
                                if (jCurrentTimeMillis < j3) {
                                    j4 = j3 - jCurrentTimeMillis;
                                } else {
                                    long end = parsedEpgRow6.endMillis;
                                    j4 = jCurrentTimeMillis >= end ? jCurrentTimeMillis - end : 0L;
                                }
                                // The comparison is strict, so on equal distances the earlier row
                                // stays chosen.
                                if (j2 > j4) {
                                    next2 = next3;
                                    j2 = j4;
                                }
                            } while (it3.hasNext());
                        }
                    }
                    IndexedValue nearest = (IndexedValue) next2;
                    iIndex = nearest != null ? nearest.getIndex() : -1;
                }
            } else {
                iIndex = -1;
            }
            String strFormatTimestamp3 = formatTimestamp(jCurrentTimeMillis);
            String strR0 = CollectionsKt.joinToString(listArrayList, " | ", "", "", -1, "...", new CallbackAdapter(0, xtreamRepository));
            Log.d("APP_XtreamRepo", "EPG_NOW_SELECT streamId=" + str + " nowIndex=" + iIndex + " nowLocal=" + strFormatTimestamp3 + " titles=" + strR0);
            List list2 = listArrayList;
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator it4 = list2.iterator();
            int i6 = 0;
            while (it4.hasNext()) {
                Object next5 = it4.next();
                int i7 = i6 + 1;
                if (i6 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ParsedEpgRow parsedEpgRow7 = (ParsedEpgRow) next5;
                // Exactly one event is marked current when an index was found; with index -1 none
                // is.
                arrayList3.add(new XtreamEpgEvent(parsedEpgRow7.id, parsedEpgRow7.title, parsedEpgRow7.description, parsedEpgRow7.startMillis, parsedEpgRow7.endMillis, i6 == iIndex));
                i6 = i7;
            }
            return arrayList3;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Appends (label_n, URL) pairs to the given list, numbered from 1 in order. A blank input adds
     * nothing. A URL that is unparseable, or lacks a scheme or host, is added once as normalized.
     */
    public static final void addUrlCandidates(ArrayList arrayList, String str, String str2) {
        Iterable arrayList2;
        URI uri;
        String strNormalizeBaseUrl = normalizeBaseUrl(str2);
        if (StringsKt.isBlank(strNormalizeBaseUrl)) {
            arrayList2 = CollectionsKt.emptyList();
        } else {
            try {
                uri = new URI(strNormalizeBaseUrl);
            } catch (Throwable unused) {
                uri = null;
            }
            if (uri == null) {
                arrayList2 = CollectionsKt.listOf(strNormalizeBaseUrl);
            } else {
                String scheme = uri.getScheme();
                if (scheme == null) {
                    arrayList2 = CollectionsKt.listOf(strNormalizeBaseUrl);
                } else {
                    String host = uri.getHost();
                    if (host == null) {
                        arrayList2 = CollectionsKt.listOf(strNormalizeBaseUrl);
                    } else {
                        int port = uri.getPort();
                        StringBuilder sb = new StringBuilder();
                        sb.append(scheme);
                        sb.append("://");
                        sb.append(host);
                        // The origin keeps scheme, host and an explicit port only. Query and
                        // fragment are dropped, and a default port left implicit stays implicit.
                        sb.append(port != -1 ? ":" + port : "");
                        String string = sb.toString();
                        String path = uri.getPath();
                        if (path == null) {
                            path = "";
                        }
                        String strSubstring2 = StringsKt.trim(StringsKt.trim((CharSequence) path).toString(), '/');
                        if (StringsKt.isBlank(strSubstring2)) {
                            arrayList2 = CollectionsKt.listOf(string);
                        } else {
                            // One candidate per path prefix, longest first, then the bare origin.
                            Iterable iterableA0 = StringsKt.split(strSubstring2, new char[]{'/'}, false, 0);
                            ArrayList arrayList3 = new ArrayList();
                            for (Object next : iterableA0) {
                                if (!StringsKt.isBlank((String) next)) {
                                    arrayList3.add(next);
                                }
                            }
                            ArrayList arrayList4 = new ArrayList(arrayList3.size() + 1);
                            for (int length3 = arrayList3.size(); length3 > 0; length3--) {
                                arrayList4.add(string + "/" + CollectionsKt.joinToString(CollectionsKt.take(arrayList3, length3), "/", "", "", -1, "...", null));
                            }
                            arrayList4.add(string);
                            arrayList2 = arrayList4;
                        }
                    }
                }
            }
        }
        Iterator it = arrayList2.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            i2++;
            String next = (String) it.next();
            arrayList.add(new Pair(str + '_' + i2, next));
        }
    }

    public static String decodeBase64Text(String text) {
        String decoded = null;
        // Null or blank input gives "" without trying to decode.
        String trimmed = text != null ? StringsKt.trim(text).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (StringsKt.isBlank(trimmed)) {
            return "";
        }
        try {
            // Only text made of whole Base64 blocks is decoded, and the bytes must be valid UTF-8
            // without control characters; otherwise the trimmed text is returned instead.
            String compact = trimmed.replaceAll("\\s", "");
            if (compact.length() % 4 == 0 && compact.matches("[A-Za-z0-9+/]*={0,2}")) {
                byte[] bytes = Base64.decode(compact, Base64.DEFAULT);
                // The UTF-8 decoder reports malformed bytes by throwing, which lands in the catch,
                // so invalid byte sequences fall back to the original text rather than showing
                // replacement characters.
                String decodedText = StringsKt.trim(Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString()).toString();
                // A plain word whose length is a multiple of four and whose letters are all in the
                // Base64 alphabet passes the shape test, so it relies on this UTF-8 and
                // control-character check to come back unchanged.
                if (!StringsKt.isBlank(decodedText) && decodedText.chars().noneMatch(c -> Character.isISOControl(c) && !Character.isWhitespace(c))) {
                    decoded = decodedText;
                }
            }
        } catch (Throwable unused) {
        }
        return decoded == null ? trimmed : decoded;
    }

    public static String formatTimestamp(long j) {
        // Zero or negative times, which parseTimestampMillis uses for missing or invalid values,
        // print as a dash.
        if (j <= 0) {
            return "—";
        }
        try {
            // The default time zone of the device is used; Locale.US only fixes the digits and
            // separators.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(j));
        } catch (Throwable unused) {
            return "—";
        }
    }

    /**
     * Blank input returns "". Otherwise the base from ServerUrlStore.extractBaseUrl is preferred,
     * with trailing slashes removed, and any failure there is ignored.
     */
    public static String normalizeBaseUrl(String str) {
        String strA = StringsKt.trimEnd(StringsKt.trim((CharSequence) str).toString(), '/');
        if (StringsKt.isBlank(strA)) {
            return "";
        }
        String strExtracted = null;
        try {
            strExtracted = ServerUrlStore.extractBaseUrl(strA);
        } catch (Throwable unused) {
        }
        String str2 = "";
        if (strExtracted != null) {
            str2 = StringsKt.trimEnd(StringsKt.trim((CharSequence) strExtracted).toString(), '/');
        }
        if (!StringsKt.isBlank(str2)) {
            return str2;
        }
        // Without an extracted base, anything from "/player_api.php" on is cut off.
        int iP0 = StringsKt.indexOf(strA, "/player_api.php", 0, true);
        if (iP0 >= 0) {
            String strSubstring3 = strA.substring(0, iP0);
            strA = StringsKt.trimEnd(strSubstring3, '/');
        }
        return strA;
    }

    // Timestamps below 10^11 are taken as seconds and converted to milliseconds.
    public static long parseTimestampMillis(String str) {
        String strL0 = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
        if (strL0 == null) {
            strL0 = "";
        }
        if (StringsKt.isBlank(strL0)) {
            return 0L;
        }
        Long lF0 = StringsKt.toLongOrNull(strL0);
        if (lF0 == null) {
            return 0L;
        }
        long jLongValue = lF0.longValue();
        // "3600" becomes 3,600,000 ms and "100000000000" stays as it is. Non-numeric text such as
        // "12.5", zero and negative values all give 0, which callers treat as invalid.
        return jLongValue <= 0 ? 0L : jLongValue < 100000000000L ? jLongValue * 1000 : jLongValue;
    }

    public static String sanitizeBody(XtreamRepository xtreamRepository, String str) {
        // Line breaks become spaces, and the result is trimmed and cut to 220 characters, so
        // bodies fit on one log line.
        String strBody = StringsKt.take(StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(str, "\n", " ", false), "\r", " ", false)).toString(), 220);
        return strBody == null ? "" : strBody;
    }

    public static String urlEncode(String str) {
        try {
            // Uses form encoding, so a space becomes "+" and "&" becomes "%26"; this keeps
            // credentials from splitting the query.
            return URLEncoder.encode(str, Charsets.UTF_8.name());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Hides passwords in URLs and response bodies before they are logged.
    private static String redactPassword(String text) {
        if (text == null) {
            return null;
        }
        // "password=abc&action=x" becomes "password=***&action=x", and a JSON field "password":
        // "abc" keeps its quotes around "***". The first pattern is case-sensitive and stops at
        // "&" or whitespace.
        return text.replaceAll("(password=)[^&\\s]*", "$1***")
                .replaceAll("(\"password\"\\s*:\\s*\")[^\"]*", "$1***");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown unchanged. The declared RuntimeException return is never produced; it only lets
        // callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
