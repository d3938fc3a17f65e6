/*
 * Gathers many unrelated roles in one class. The constructor used sets classId and fills the two
 * untyped slots, first and second, and each instance method casts those slots to the types its
 * role expects, so a method only works on an instance built for that role. Static helpers build
 * and send a subtitle query and turn its JSON reply into SearchResults, walk a node hierarchy, and
 * wrap a throwable into an error result. The instance roles include paired depth-sorted node sets,
 * a bitmap cache that moves oversized entries to a weak store, a reusable buffer for serializing
 * keys, a guarded extension-constructor loader, and holders that post results through a Handler.
 */
package app.core;

import app.dispatch.DispatchRunnable;
import app.search.SearchError;
import app.search.SearchOutcome;
import app.search.SearchPending;
import app.search.SearchResults;
import app.search.SearchSuccess;
import app.search.SubtitleCandidate;
import app.subtitle.SupabaseSubtitleSearchTarget;
import app.tv.workers.FlowCollectTask;

import K.U_2;
import K.h0_2;
import K.s0;

import M2.d0_2;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v0.b0_2;
import v0.o0_2;

import x1.e0_2;

public class MultiHolder implements a3.g_2, p1.n_2, q4.d_2 {
    // Selects which role this instance plays; the meaning of first and second depends on it.
    public int classId;
    /**
     * Untyped slots whose contents depend on the constructor used; methods cast them without
     * checking classId.
     */
    public Object first;
    public Object second;

    /**
     * Sets only classId; the boolean is ignored and both slots stay null.
     */
    public MultiHolder(int classId, boolean unused) {
        this.classId = classId;
    }

    // Dispatches to the 0x100 modifier nodes of a placed node, then recurses into its children.
    public static void dispatchHierarchy(v0.A_2 layoutNode) {
        v0.H_2 delegate = layoutNode.D;
        int stage = delegate.c;
        int index = 0;
        // Only a node whose delegate stage is 5, with delegate flags e and d clear, M false and
        // F() true, has its own modifier chain visited; its children are visited whatever the
        // result.
        if (stage == 5 && !delegate.e && !delegate.d && !layoutNode.M && layoutNode.F()) {
            W.n_2 node = (W.n_2) layoutNode.C.f;
            // If bit 0x100 of the head node's j is clear, the whole chain walk is skipped.
            if ((node.j & 0x100) != 0) {
                for (; node != null; node = node.l) {
                    if ((node.i_2 & 0x100) != 0) {
                        W.n_2 current = node;
                        M.d_2 stack = null;
                        // This is a depth-first walk without recursion. A single matching child is
                        // followed directly. From the second match onward, the stack is created
                        // with 16 initial slots, and the earlier match held in current is pushed
                        // along with each further match so that none is lost.
                        while (current != null) {
                            if (current instanceof v0.m_2) {
                                v0.m_2 positioned = (v0.m_2) current;
                                positioned.u(b3.c_2.D(positioned, 256));
                            } else if ((current.i_2 & 0x100) != 0 && current instanceof v0.j_2) {
                                W.n_2 child = ((v0.j_2) current).u_3;
                                int count = 0;
                                for (; child != null; child = child.l) {
                                    if ((child.i_2 & 0x100) != 0) {
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new M.d_2(new W.n_2[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                // With exactly one matching child, current already points at it,
                                // so the loop goes on without popping the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Otherwise the next node comes from the stack; the walk ends once
                            // this yields null.
                            current = b3.c_2.i(stack);
                        }
                    }
                    // The chain walk stops as soon as the current node's j no longer has bit
                    // 0x100.
                    if ((node.j & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // L is cleared on every node reached, whether or not its modifiers were visited, and
        // before its children are handled.
        layoutNode.L = false;
        M.d_2 children = layoutNode.v();
        int size = children.i;
        if (size > 0) {
            Object[] items = children.g;
            // A do-while loop is sound here because size was checked to be positive.
            do {
                dispatchHierarchy((v0.A_2) items[index]);
            } while (++index < size);
        }
    }

    /**
     * Both branches return the same result, carrying the throwable with a null first argument.
     * Their getClass calls only act as null checks, so a null request, or a null z field, raises
     * NullPointerException.
     */
    public static c3.e_2 toErrorResult(c3.i request, Throwable throwable) {
        if (throwable instanceof c3.l_2) {
            request.getClass();
            c3.c_2 listener = request.z;
            listener.getClass();
        } else {
            request.z.getClass();
        }
        return new c3.e_2(null, request, throwable);
    }

    /**
     * Validation failures come back as SearchError before any network call. Transport, HTTP and
     * parse failures are also turned into a SearchOutcome rather than thrown.
     */
    public static SearchOutcome requestTranslation(String url, SupabaseSubtitleSearchTarget target, w4.s_2 client,
            String logPrefix) {
        String title = target.title;
        String sourceLang = target.sourceLang;
        String sourceUrl = target.sourceUrl;
        String type = target.type;
        String trimmedTitle = m4.h_2.L0(title).toString();
        String lang = m4.h_2.L0(target.lang).toString();
        // A language that r0 flags after L0 falls back to "th". A title flagged the same way ends
        // the call with blank_title.
        if (m4.h_2.r0(lang)) {
            lang = "th";
        }
        if (m4.h_2.r0(trimmedTitle)) {
            return new SearchError("blank_title");
        }
        w4.n_2 urlBuilder = new w4.n_2();
        String bodyText = null;
        urlBuilder.d(null, url);
        w4.n_2 queryBuilder = urlBuilder.b().f();
        queryBuilder.a("type", type);
        queryBuilder.a("title", trimmedTitle);
        queryBuilder.a("lang", lang);
        Number year = target.year;
        // A year of zero or less is left out of the query rather than sent.
        if (year != null) {
            if (year.intValue() <= 0) {
                year = null;
            }
            if (year != null) {
                queryBuilder.a("year", String.valueOf(year.intValue()));
            }
        }
        // Only the translation endpoint gets source_url and source_lang. Each is added only when
        // its L0 form passes the same r0 test that is applied to title and lang.
        if (url.equals("https://subtitles.example/functions/v1/translate-subtitle")) {
            if (sourceUrl != null) {
                String value = m4.h_2.L0(sourceUrl).toString();
                if (m4.h_2.r0(value)) {
                    value = null;
                }
                if (value != null) {
                    queryBuilder.a("source_url", value);
                }
            }
            if (sourceLang != null) {
                String value = m4.h_2.L0(sourceLang).toString();
                if (m4.h_2.r0(value)) {
                    value = null;
                }
                if (value != null) {
                    queryBuilder.a("source_lang", value);
                }
            }
        }
        // A series lookup needs a positive season and episode. Season is checked first, so a
        // target lacking both reports missing_season, and a season of 0 is treated as missing.
        if (e4.j_2.a(type, "series")) {
            Integer season = target.season;
            if (season != null && season.intValue() <= 0) {
                season = null;
            }
            if (season == null) {
                return new SearchError("missing_season");
            }
            Integer episode = target.episode;
            if (episode != null && episode.intValue() <= 0) {
                episode = null;
            }
            if (episode == null) {
                return new SearchError("missing_episode");
            }
            queryBuilder.a("season", String.valueOf(season.intValue()));
            queryBuilder.a("episode", String.valueOf(episode.intValue()));
        }
        C2.i requestBuilder = new C2.i();
        requestBuilder.h = queryBuilder.b();
        requestBuilder.n();
        String body = "";
        requestBuilder.j("x-api-key", "");
        requestBuilder.j("Accept", "application/json");
        D4.g_2 request = requestBuilder.l();
        // The log repeats the source cleanup but prints empty text for an absent value, so the
        // line never shows null.
        if (url.equals("https://subtitles.example/functions/v1/translate-subtitle")) {
            String logSourceUrl;
            if (sourceUrl == null || (logSourceUrl = m4.h_2.L0(sourceUrl).toString()) == null
                    || m4.h_2.r0(logSourceUrl)) {
                logSourceUrl = null;
            }
            if (logSourceUrl == null) {
                logSourceUrl = "";
            }
            String logSourceLang;
            if (sourceLang == null || (logSourceLang = m4.h_2.L0(sourceLang).toString()) == null
                    || m4.h_2.r0(logSourceLang)) {
                logSourceLang = null;
            }
            if (logSourceLang == null) {
                logSourceLang = "";
            }
            Log.d("QSAI_SUBSTREAM", "translate_subtitle_request type=" + type + " lang=" + lang + " source_url="
                    + logSourceUrl + " source_lang=" + logSourceLang);
        }
        Object result;
        try {
            // Any throwable raised while calling, reading the body or parsing lands in the outer
            // catch, including a JSONException from parseSubtitleResults. There it is stored as
            // E4.d_2.N(e) and examined below.
            w4.w_2 response = client.a(request).f();
            try {
                int code = response.j;
                U2.o_2 responseBody = response.m;
                if (responseBody != null) {
                    bodyText = responseBody.l();
                }
                if (bodyText != null) {
                    body = bodyText;
                }
                // Code 202 is tested before c(), so that reply yields SearchPending and its body
                // is never parsed.
                if (code == 202) {
                    Log.d("QSAI_SUBSTREAM", "subtitle_processing_response code=202 logPrefix=".concat(logPrefix));
                    result = SearchPending.INSTANCE;
                } else if (!response.c()) {
                    Log.d("QSAI_SUBSTREAM", logPrefix + "_failed code=" + code + " type=" + type);
                    result = new SearchError("http_" + code);
                } else {
                    result = new SearchSuccess(parseSubtitleResults(body));
                }
            } catch (Throwable e) {
                // On a failure while the response is open, b4.b_2.r receives the response and the
                // error before the rethrow. The close below runs only on the normal path.
                b4.b_2.r(response, e);
                throw e;
            }
            response.close();
        } catch (Throwable e) {
            result = E4.d_2.N(e);
        }
        // When Q3.j_2.a reports a throwable, the outcome becomes a SearchError named by its simple
        // class name, for example JSONException.
        Throwable failure = Q3.j_2.a(result);
        if (failure != null) {
            Log.d("QSAI_SUBSTREAM", logPrefix + "_failed type=" + failure.getClass().getSimpleName());
            result = new SearchError(failure.getClass().getSimpleName());
        }
        return (SearchOutcome) result;
    }

    /**
     * Returns null when the key is absent, holds JSON null, or gives text that r0 flags. optString
     * turns non-string values into text, so a numeric 5 comes back as "5".
     */
    public static String optNonBlankString(JSONObject object, String key) {
        if (object.has(key) && !object.isNull(key)) {
            String value = object.optString(key);
            if (!m4.h_2.r0(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Reads three JSON shapes: a top-level array; an object with a results or data array, where
     * results wins if both exist; or a lone object that has url, which becomes a one-element list.
     * Other input yields no candidates.
     */
    public static SearchResults parseSubtitleResults(String text) throws JSONException {
        String trimmed = m4.h_2.L0(text).toString();
        // Blank text returns empty results without attempting to parse.
        if (m4.h_2.r0(trimmed)) {
            R3.u_2 empty = R3.u_2.g;
            return new SearchResults(empty);
        }
        int index = 0;
        JSONArray array;
        // The shape is chosen by the first character only. Malformed text starting with [ or {
        // still throws JSONException, while text starting with anything else gives an empty array.
        if (m4.o_2.c0(trimmed, "[", false)) {
            array = new JSONArray(trimmed);
        } else if (m4.o_2.c0(trimmed, "{", false)) {
            JSONObject object = new JSONObject(trimmed);
            array = object.optJSONArray("results");
            if (array == null) {
                array = object.optJSONArray("data");
                if (array == null) {
                    // A single object carrying a url is treated as a one-element list.
                    if (!object.has("url")) {
                        object = null;
                    }
                    if (object != null) {
                        array = new JSONArray().put(object);
                    } else {
                        array = null;
                    }
                    if (array == null) {
                        array = new JSONArray();
                    }
                }
            }
        } else {
            array = new JSONArray();
        }
        S3.c_2 candidates = E4.d_2.O();
        int length = array.length();
        for (; index < length; index++) {
            // Entries that are not objects are skipped. Every object yields a candidate, even when
            // all its fields come out null.
            JSONObject object = array.optJSONObject(index);
            if (object != null) {
                String language = optNonBlankString(object, "language");
                String langCode = optNonBlankString(object, "lang");
                String name = optNonBlankString(object, "name");
                String subtitleUrl = optNonBlankString(object, "url");
                Boolean translated;
                // A translated value that getBoolean cannot read as a boolean becomes null instead
                // of failing the parse. org.json accepts booleans and the strings true or false in
                // any case.
                if (object.has("translated") && !object.isNull("translated")) {
                    try {
                        translated = object.getBoolean("translated");
                    } catch (JSONException e) {
                        translated = null;
                    }
                } else {
                    translated = null;
                }
                String sourceLang = optNonBlankString(object, "source_lang");
                candidates.add(new SubtitleCandidate(language, langCode, name, subtitleUrl, translated, sourceLang));
            }
        }
        S3.c_2 built = E4.d_2.G(candidates);
        return new SearchResults(built);
    }

    @Override
    public Object a() {
        return (p1.y_2) first;
    }

    @Override
    public boolean b(CharSequence charSequence, int start, int end, p1.v rasterizer) {
        if ((rasterizer.c & 4) > 0) {
            return true;
        }
        // The spannable is created on the first span and reused afterwards. Text that is already
        // Spannable is passed in as is; any other text is wrapped in a new SpannableString.
        if ((p1.y_2) first == null) {
            first = new p1.y_2(charSequence instanceof Spannable ? (Spannable) charSequence
                    : new SpannableString(charSequence));
        }
        ((S1.n_2) second).getClass();
        p1.w_2 span = new p1.w_2(rasterizer);
        ((p1.y_2) first).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Only attached nodes are accepted. For an unattached one, b3.c_2.L is called, and if that
     * returns, throw null raises NullPointerException.
     */
    public void add(v0.A_2 node) {
        if (!node.E()) {
            b3.c_2.L("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        ((o0_2) second).add(node);
    }

    /**
     * Expects first and second to be set holders such as those that classId 18 creates. With z
     * true the node goes into both sets. Otherwise it goes only into second, and only if first
     * does not already hold it.
     */
    public void addNodeToSets(v0.A_2 node, boolean z) {
        MultiHolder multiHolder = (MultiHolder) second;
        MultiHolder multiHolder2 = (MultiHolder) first;
        if (z) {
            multiHolder2.add(node);
            multiHolder.add(node);
            return;
        }
        if (!((o0_2) multiHolder2.second).contains(node)) {
            multiHolder.add(node);
        }
    }

    /**
     * With z true only first's set is consulted; otherwise a hit in either set counts.
     */
    public boolean containsNode(v0.A_2 node, boolean z) {
        boolean contains = ((o0_2) ((MultiHolder) first).second).contains(node);
        if (z) {
            return contains;
        }
        return contains || ((o0_2) ((MultiHolder) second).second).contains(node);
    }

    public void notifyListener(F1.c_2 counters) {
        // The empty block waits for any thread that holds counters' monitor to release it before
        // the post.
        synchronized (counters) {}
        Handler handler = (Handler) first;
        // When constructor 1 got a null sessionHost it stored a null handler, so nothing is
        // posted.
        if (handler != null) {
            handler.post(new NamedResult(this, counters, 1));
        }
    }

    /**
     * Both streams are shared per instance, so calls must not overlap. reset discards earlier
     * output, and the array holds only this key: a, a zero byte, b, a zero byte, then c and d as
     * 8-byte big-endian longs, then e. For example, a "ab" and b "c" give 21 bytes plus the length
     * of e. writeBytes keeps only the low byte of each char.
     */
    public byte[] serializeKey(k2.a_2 message) {
        DataOutputStream dataOutputStream = (DataOutputStream) second;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) first;
        byteArrayOutputStream.reset();
        try {
            dataOutputStream.writeBytes(message.a);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(message.b);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(message.c);
            dataOutputStream.writeLong(message.d);
            dataOutputStream.write(message.e);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public a3.b_2 k(a3.a_2 key) {
        a3.d_2 entry = (a3.d_2) ((a3.e_2) second).g(key);
        if (entry != null) {
            return new a3.b_2(entry.a, entry.b);
        }
        return null;
    }

    /**
     * The constructor is looked up under the AtomicBoolean's monitor. A ClassNotFoundException
     * sets the flag, so every later call returns null without retrying, while any other lookup
     * error becomes a RuntimeException. The constructor is invoked outside the lock, and a failure
     * there becomes an IllegalStateException.
     */
    public Z1.n_2 createExtractor(Object... args) {
        Constructor constructor;
        synchronized ((AtomicBoolean) second) {
            if (((AtomicBoolean) second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((K0.F_2) first).b();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (Z1.n_2) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public void n(int level) {
        if (level >= 40) {
            ((a3.e_2) second).n(-1);
            return;
        }
        if (10 <= level && level < 20) {
            d0_2 cache = (a3.e_2) second;
            int size;
            synchronized ((S1.n_2) cache.g) {
                size = cache.c;
            }
            cache.n(size / 2);
        }
    }

    @Override
    public void o(a3.a_2 key, Bitmap bitmap, Map extras) {
        // This size decides which store the bitmap goes to; a size exactly equal to maxSize still
        // counts as fitting.
        int allocationSize = y1.f_2.c(bitmap);
        d0_2 cache = (a3.e_2) second;
        int maxSize;
        synchronized ((S1.n_2) cache.g) {
            maxSize = cache.b;
        }
        if (allocationSize <= maxSize) {
            ((a3.e_2) second).k(key, new a3.d_2(bitmap, extras, allocationSize));
            return;
        }
        // Too large for the strong cache: drop any old entry and keep it only weakly.
        a3.e_2 lruCache = (a3.e_2) second;
        Object removed;
        // The map removal and the subtraction of l(key, removed) from c happen under the cache
        // lock. The c(key, removed, null) callback runs only after the lock is released.
        synchronized ((S1.n_2) lruCache.g) {
            B3.y_2 map = (B3.y_2) lruCache.f;
            removed = map.a.remove(key);
            if (removed != null) {
                lruCache.c -= lruCache.l(key, removed);
            }
        }
        if (removed != null) {
            lruCache.c(key, removed, null);
        }
        ((A4.r_2) first).h(key, bitmap, extras, allocationSize);
    }

    /**
     * Reads the value held in second, which constructor 19 fills from K.d_2.M with the given
     * policy.
     */
    public t0.H_2 getPolicy() {
        return (t0.H_2) ((h0_2) second).getValue();
    }

    public boolean isNotEmpty() {
        // False only when both nested sets are empty; one element in either set is enough for
        // true.
        return !(((o0_2) ((MultiHolder) second).second).isEmpty()
                && ((o0_2) ((MultiHolder) first).second).isEmpty());
    }

    /**
     * A reason of 0 posts the typeface to the callback; any other reason posts that reason
     * instead. Either way the callback runs on the handler's thread.
     */
    public void onTypefaceResult(e1.e_2 result) {
        Handler handler = (Handler) second;
        Z.a_2 callback = (Z.a_2) first;
        int reason = result.b;
        if (reason == 0) {
            Typeface typeface = result.a;
            handler.post(new n3.p_2(callback, 1, typeface));
            return;
        }
        handler.post(new e1.a_2(callback, reason));
    }

    @Override
    public Object t(q4.e_2 collector, U3.d_2 continuation) {
        e4.q_2 ref = new e4.q_2();
        Object value = ((r4.j_2) first).t(new FlowCollectTask(ref, collector, (s0) second, 3), continuation);
        if (value == V3.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return Q3.o_2.a;
    }

    @Override
    public String toString() {
        switch (classId) {
            case 17:
                return ((o0_2) second).toString();
            default:
                return super.toString();
        }
    }

    public c3.m_2 createRequestOptions(c3.i request, d3.g_2 size) {
        List transformations = request.f;
        Bitmap.Config config = request.d;
        // ARGB_8888 is forced in two cases. The first is when there are transformations and the
        // config is not in g3.e_2.a. The second is when y1.f_2.e flags the config and either
        // request.k is false or second's b rejects the size.
        if (!transformations.isEmpty() && !R3.k_2.k0(g3.e_2.a, config)
                || y1.f_2.e(config) && (y1.f_2.e(config) && !request.k || !((g3.g_2) second).b(size))) {
            config = Bitmap.Config.ARGB_8888;
        }
        b3.c_2 width = size.a;
        d3.b_2 original = d3.b_2.a;
        // request.w is kept only when both size.a and size.b differ from d3.b_2.a; if either
        // matches it, FIT is used.
        d3.f_2 scale = !width.equals(original) && !size.b.equals(original) ? request.w : d3.f_2.FIT;
        // This is computed from the config after any override above. It needs request.l, no
        // transformations, and a config other than ALPHA_8.
        boolean allowRgb565 = request.l && request.f.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new c3.m_2(request.a, config, null, size, scale, g3.d_2.a(request), allowRgb565, request.m, null,
                request.h, request.i, request.x, request.n, request.o, request.p);
    }

    /**
     * Applies the same attachment rule as add and returns the set's own result from removal.
     */
    public boolean remove(v0.A_2 node) {
        if (!node.E()) {
            b3.c_2.L("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((o0_2) second).remove(node);
    }

    // Falls back to a software config and disables the network policy when the callbacks report it unavailable.
    public c3.m_2 withAdjustedConfig(c3.m_2 options) {
        Bitmap.Config config = options.b;
        c3.b_2 networkPolicy = options.o;
        boolean changed = false;
        // A config flagged by y1.f_2.e becomes ARGB_8888 when second's a() returns false.
        if (y1.f_2.e(config) && !((g3.g_2) second).a()) {
            config = Bitmap.Config.ARGB_8888;
            changed = true;
        }
        if (options.o.g) {
            g3.j_2 callbacks = (g3.j_2) first;
            boolean available;
            // callbacks.a() runs before k is read, and both happen inside the callbacks' monitor.
            synchronized (callbacks) {
                callbacks.a();
                available = callbacks.k;
            }
            if (!available) {
                networkPolicy = c3.b_2.DISABLED;
                changed = true;
            }
        }
        // A new options object is built only if config or policy changed; otherwise the argument
        // itself is returned.
        if (changed) {
            return new c3.m_2(options.a, config, options.c, options.d, options.e, options.f, options.g, options.h,
                    options.i, options.j, options.k, options.l, options.m, options.n, networkPolicy);
        }
        return options;
    }

    public void notifyResult(e0_2 videoSize) {
        Handler handler = (Handler) first;
        if (handler != null) {
            // Posts DispatchRunnable with code 26 and the size. No handler means no post.
            handler.post(new DispatchRunnable(this, 26, videoSize));
        }
    }

    /**
     * Sets classId and stores both slots exactly as given, for roles that need no setup of their
     * own.
     */
    public MultiHolder(Object first, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    public MultiHolder(S2.g_2 imageLoader, g3.j_2 callbacks) {
        classId = 5;
        first = callbacks;
        int sdk = Build.VERSION.SDK_INT;
        // From SDK 26 on, unless g3.a_2.a is set, levels 26 and 27 get g3.i and later levels get
        // B1.u_2(true); SDK 30, for example, gets B1.u_2(true). Older levels, or a set flag, get
        // B1.u_2(false).
        if (sdk >= 26 && !g3.a_2.a) {
            second = sdk != 26 && sdk != 27 ? new B1.u_2(true) : new g3.i();
            return;
        }
        second = new B1.u_2(false);
    }

    public MultiHolder(v0.A_2 layoutNode, t0.H_2 policy) {
        classId = 19;
        first = layoutNode;
        // classId 19 keeps the layout node in first and stores in second the result of K.d_2.M
        // with the policy, which getPolicy reads.
        second = K.d_2.M(policy, U_2.l);
    }

    public MultiHolder(int classId) {
        this.classId = classId;
        // Id 17 builds an o0_2 set ordered by b0_2(1). Id 18 nests two such holders, the shape
        // that addNodeToSets, containsNode and isNotEmpty expect. Ids 21 and 22 preallocate
        // 16-slot arrays, and 22 also gets a ReferenceQueue. Id 23 builds two w4.s_2 clients that
        // differ only in the values given to b, c and a: 4, 4 and 5 against 5, 90 and 100. Any
        // other id gets the 512-byte buffer that serializeKey uses.
        switch (classId) {
            case 14:
                first = K.d_2.M(Boolean.FALSE, U_2.l);
                return;
            case 17: {
                first = n0.c_2.S(Q3.e_2.NONE, v0.k_2.i);
                b0_2 comparator = new b0_2(1);
                second = new o0_2(comparator);
                return;
            }
            case 18:
                first = new MultiHolder(17);
                second = new MultiHolder(17);
                return;
            case 21:
                first = new M.d_2(new v0.A_2[16]);
                return;
            case 22:
                first = new M.d_2(new Reference[16]);
                second = new ReferenceQueue<>();
                return;
            case 23: {
                w4.r_2 shortBuilder = new w4.r_2();
                shortBuilder.h = true;
                shortBuilder.i = true;
                shortBuilder.f = true;
                shortBuilder.b(4L);
                shortBuilder.c(4L);
                shortBuilder.a(5L);
                w4.s_2 shortClient = new w4.s_2(shortBuilder);
                w4.r_2 longBuilder = new w4.r_2();
                longBuilder.h = true;
                longBuilder.i = true;
                longBuilder.f = true;
                longBuilder.b(5L);
                longBuilder.c(90L);
                longBuilder.a(100L);
                w4.s_2 longClient = new w4.s_2(longBuilder);
                first = shortClient;
                second = longClient;
                return;
            }
            default: {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                first = byteArrayOutputStream;
                second = new DataOutputStream(byteArrayOutputStream);
                return;
            }
        }
    }

    /**
     * classId 4: the cache in second is built with this holder as its second argument. Entries too
     * large for it are handed to weakCache by o.
     */
    public MultiHolder(int maxSize, A4.r_2 weakCache) {
        classId = 4;
        first = weakCache;
        second = new a3.e_2(maxSize, this);
    }

    /**
     * Runs the classId 14 setup first, then stores the K.d_2.M result for value in second and
     * passes value to K.d_2.N.
     */
    public MultiHolder(Object value) {
        this(14);
        second = K.d_2.M(value, U_2.l);
        K.d_2.N(value);
    }

    public MultiHolder(Handler handler, SessionHost sessionHost) {
        classId = 1;
        // The handler is kept only alongside a non-null sessionHost, and then getClass makes a
        // null handler throw NullPointerException. Without a sessionHost, first is null, so the
        // posting methods do nothing.
        if (sessionHost != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        first = handler;
        second = sessionHost;
    }

    public MultiHolder(l.m_2 editText) {
        classId = 15;
        first = editText;
        r1.h_2 textWatcher = new r1.h_2(editText);
        second = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // Double-checked creation of one static r1.a_2 factory under the r1.a_2.a lock, shared by
        // every holder of this kind. The watcher is attached to the field before the factory is
        // set.
        if (r1.a_2.b == null) {
            Object lock = r1.a_2.a;
            synchronized (lock) {
                if (r1.a_2.b == null) {
                    r1.a_2 editableFactory = new r1.a_2();
                    try {
                        // The lookup does not initialize the class, and any failure leaves
                        // r1.a_2.c unset.
                        r1.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                r1.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // The watcher class is optional; the factory works without it.
                    }
                    r1.a_2.b = editableFactory;
                }
            }
        }
        editText.setEditableFactory(r1.a_2.b);
    }

    public MultiHolder(SessionDelegate sessionDelegate) {
        // classId 0 keeps only the delegate in second; first stays null.
        classId = 0;
        second = sessionDelegate;
    }

    public MultiHolder(K0.F_2 extensionLoader) {
        classId = 2;
        first = extensionLoader;
        // The flag starts false, so the first createExtractor call tries to load the constructor.
        second = new AtomicBoolean(false);
    }
}
