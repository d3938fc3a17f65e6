/*
 * Resolves playable stream links for a Stalker portal and starts its background loading jobs.
 * commandCache maps stream ids to portal commands: StalkerEpgCoroutine in mode 0 fills it, and
 * resolveLabel reads it, so a link can be resolved from the id once streams have been loaded. Each
 * load method runs its job on the IO dispatcher through withContext.
 */
package app.stalker;

import app.blueprint.ClassifierApi;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class StalkerRepository implements ClassifierApi {
    /**
     * Written by loading jobs running on the IO dispatcher and read by resolveLabel.
     */
    public final ConcurrentHashMap<String, String> commandCache = new ConcurrentHashMap<>();

    @Override
    public final String resolveLabel(String streamId, String value) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        String text = commandCache.get(streamId);
        JSONObject obj = null;
        if (text == null) {
            text = StringsKt.trim(value).toString();
            if (StringsKt.isBlank(text)) {
                text = null;
            }
            if (text == null) {
                throw new IllegalStateException("Missing Stalker stream command for ".concat(streamId));
            }
        }
        StalkerClient client = StalkerSessionHolder.getSession();
        String clean = StalkerClient.cleanCommand(text);
        // Commands that are not plain URLs are turned into a stream link by the portal
        if (!StringsKt.startsWith(clean, "http://", false) && !StringsKt.startsWith(clean, "https://", false)) {
            Object unwrapped = StalkerClient.unwrapPayload(client.requestWithReauth(MapsKt.mapOf(
                    new Pair("type", "itv"), new Pair("action", "create_link"), new Pair("cmd", clean),
                    new Pair("series", "0"), new Pair("forced_storage", "false"), new Pair("disable_ad", "false"),
                    new Pair("download", "false"), new Pair("force_ch_link_check", "false"),
                    new Pair("JsHttpRequest", "1-xml"))));
            if (unwrapped instanceof JSONObject) {
                obj = (JSONObject) unwrapped;
            }
            // A payload that is not an object throws here. A reply whose cmd and url are both
            // blank throws after cleaning, naming the stream id in both cases.
            if (obj == null) {
                throw new IllegalStateException("create_link payload missing object for ".concat(streamId));
            }
            // The reply's cmd is preferred, with url as the fallback when cmd is blank; the chosen
            // value is cleaned the same way as the input command.
            String url = obj.optString("cmd");
            if (StringsKt.isBlank(url)) {
                url = obj.optString("url");
            }
            Intrinsics.checkNotNullExpressionValue(url, "ifBlank(...)");
            String cleanUrl = StalkerClient.cleanCommand(url);
            if (StringsKt.isBlank(cleanUrl)) {
                throw new IllegalStateException("Empty Stalker stream URL for ".concat(streamId));
            }
            return cleanUrl;
        }
        return clean;
    }

    @Override
    public final Object loadRules(String streamId, Continuation continuation) {
        // Runs the mode 0 job, which lists live streams for streamId and caches their commands.
        return BuildersKt.withContext(Dispatchers.getIO(), new StalkerEpgCoroutine(this, streamId, null), continuation);
    }

    @Override
    public final Object loadCountries(String streamId, Continuation continuation) {
        // Runs the mode 1 job, which fetches the short EPG for the channel streamId.
        return BuildersKt.withContext(Dispatchers.getIO(), new StalkerEpgCoroutine(streamId, this, null), continuation);
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new StalkerCategoryLoadContinuation(this, null, 1), continuation);
    }
}
