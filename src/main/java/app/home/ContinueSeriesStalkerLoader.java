/*
 * Resolves the Episode to resume for a playback entry, as a coroutine body. invokeSuspend looks up
 * cached series info by the cache key, takes the first season whose number matches, then the first
 * matching episode in that season, and logs a hit when one is found. Otherwise it builds a new
 * Episode from the entry's trimmed movieId, its title, the requested season and episode numbers
 * and its container extension. Any throwable in that work yields null instead of an Episode.
 * invoke goes through create, which copies the captured values into a new instance and keeps the
 * scope argument in value.
 */
package app.home;

import android.util.Log;

import app.catalog.PlaybackEntry;
import app.catalog2.Episode;
import app.catalog2.Season;
import app.catalog2.SeriesCache;
import app.catalog2.SeriesInfo;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;

public final class ContinueSeriesStalkerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the first argument passed to invoke, and read back in invokeSuspend as the
     * coroutine scope.
     */
    public Object value;
    public final String $cacheKey;
    public final PlaybackEntry $item;
    public final int $season;
    public final int $episode;

    public ContinueSeriesStalkerLoader(String cacheKey, PlaybackEntry item, int season, int episode, Continuation continuation) {
        super(2, continuation);
        this.$cacheKey = cacheKey;
        this.$item = item;
        this.$season = season;
        this.$episode = episode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call builds a fresh instance through create, so the value field is never shared
        // between runs; Unit is passed in as the start result.
        return ((ContinueSeriesStalkerLoader) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int season = this.$season;
        int episode = this.$episode;
        ContinueSeriesStalkerLoader continueSeriesStalkerLoader = new ContinueSeriesStalkerLoader(this.$cacheKey, this.$item, season, episode, continuation);
        continueSeriesStalkerLoader.value = obj;
        return continueSeriesStalkerLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, before the try, so it is not turned into null
        // like the errors below.
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.value;
        String cacheKey = this.$cacheKey;
        PlaybackEntry item = this.$item;
        String movieId = item.movieId;
        Object outcome;
        try {
            SeriesInfo seriesInfo = SeriesCache.INSTANCE.getSeriesInfo(cacheKey);
            int seasonNumber = this.$season;
            int episodeNumber = this.$episode;
            Episode cached = null;
            if (seriesInfo != null) {
                Season season = null;
                // This is a linear scan, so with duplicate season numbers the first in the list
                // wins; if no season matches, season stays null and the episode search is skipped.
                Iterator it = seriesInfo.seasons.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((Season) next).seasonNumber == seasonNumber) {
                        season = (Season) next;
                        break;
                    }
                }
                if (season != null) {
                    Iterator it2 = season.episodes.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        if (((Episode) next2).episodeNumber == episodeNumber) {
                            cached = (Episode) next2;
                            break;
                        }
                    }
                }
            }
            if (cached != null) {
                Log.d("APP_MainHome", "continue_series_stalker: cache hit movieId=" + movieId);
            }
            // fall back to an episode built from the playback entry when the cache has none
            outcome = (cached == null ? new Episode(StringsKt.trim((CharSequence) movieId).toString(), item.title, seasonNumber, episodeNumber, item.containerExtension, null, null, null, null, null, 4064) : cached);
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // Callers get either an Episode or null, never a failure wrapper: a throw from the cache
        // lookup and a throw from the fallback constructor both end as null.
        return !(outcome instanceof Result.Failure) ? outcome : null;
    }
}
