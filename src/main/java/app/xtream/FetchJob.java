/*
 * Runs as a Kotlin coroutine body: create() makes a fresh copy with the same repository, id and
 * kind bound to a new continuation, invoke() runs that copy, and invokeSuspend() does the request.
 * The result is either the parsed short EPG or a list of XtreamLiveStream.
 */
package app.xtream;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Body that XtreamRepository runs on the IO dispatcher. Kind 0 loads the live streams of the
 * category whose id is given (every live stream for a blank id); kind 1 loads the short EPG of the
 * stream whose id is given.
 */
public final class FetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final XtreamRepository repository;
    public final String id;
    public final int kind;

    /**
     * The 2 is the lambda's arity, matching Function2's scope and continuation parameters.
     */
    public FetchJob(XtreamRepository repository, String id, Continuation completion, int kind) {
        super(2, completion);
        this.repository = repository;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchJob(repository, id, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call works on its own new instance, so concurrent invocations share no state.
        return ((FetchJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any request is made.
        ResultKt.throwOnFailure(result);
        if (kind == 1) {
            return XtreamRepository.parseEpgListings(repository, id,
                    XtreamRepository.fetchApi(repository, "get_short_epg", "stream_id=" + XtreamRepository.urlEncode(id)).body);
        }
        // A blank id sends no category_id filter, so the portal returns every live stream.
        String filter = StringsKt.isBlank(id) ? "" : "category_id=" + XtreamRepository.urlEncode(id);
        JSONArray array = XtreamRepository.parseArrayResponse(repository,
                XtreamRepository.fetchApi(repository, "get_live_streams", filter).body, "get_live_streams");
        ArrayList<XtreamLiveStream> streams = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Array entries that are not JSON objects are skipped.
            if (item == null) {
                continue;
            }
            String extension = item.optString("container_extension");
            String epgChannelId = item.optString("epg_channel_id");
            // A blank extension or EPG channel id becomes null. Archive is true only when
            // tv_archive is 1; a missing value defaults to 0 and gives false.
            streams.add(new XtreamLiveStream(item.optString("stream_id"), item.optString("name"), item.optString("category_id"),
                    item.optString("stream_icon"), StringsKt.isBlank(extension) ? null : extension,
                    StringsKt.isBlank(epgChannelId) ? null : epgChannelId, item.optInt("tv_archive", 0) == 1, null, 0));
        }
        return streams;
    }
}
