/*
 * Finds the first home rail category that has content for the selected language: mode 0 for movie
 * (VOD) categories and streams, mode 1 for series categories and series. Each mode reads its
 * category list from a cache snapshot, loads it when it is missing or empty, and splits it by
 * language into ordered phases. It then walks the categories of at most the first two phases,
 * using cached per-category content or loading it, and stops doing work after the first non-empty
 * result. Load failures are logged and stored in the cache as empty lists. p returns a Q3.g_2
 * built from the found list and its MainCategoryTarget, or an empty list and null when nothing has
 * content.
 */
package app.home;

import android.util.Log;
import app.catalog.Snapshot;
import app.catalog.StreamCache;
import app.catalog.ValueMapper;
import app.catalog.VodCategory;
import app.catalog2.LogStringHelper;
import app.catalog2.SeriesCache;
import app.catalog2.SeriesCategory;
import app.iptv.ui.IptvUiHelpers;
import app.language.Language;
import app.util.ClosingHelper;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.StringUtils;
import java.util.Iterator;
import java.util.List;

public final class HomeCategoryLoader extends W3.i implements d4.e_2 {
    public final Language selectedLanguage;
    /**
     * Set by n on each new instance.
     */
    public Object scope;
    /**
     * 0 loads movie categories; any other value loads series categories.
     */
    public final int mode;

    public HomeCategoryLoader(Language selectedLanguage, U3.d_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.selectedLanguage = selectedLanguage;
    }

    /**
     * Copies the language and mode into a new loader and records the scope on it.
     */
    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object scope) {
        switch (this.mode) {
            case 0: {
                HomeCategoryLoader homeCategoryLoader = new HomeCategoryLoader(this.selectedLanguage, continuation, 0);
                homeCategoryLoader.scope = scope;
                return homeCategoryLoader;
            }
            default: {
                HomeCategoryLoader homeCategoryLoader = new HomeCategoryLoader(this.selectedLanguage, continuation, 1);
                homeCategoryLoader.scope = scope;
                return homeCategoryLoader;
            }
        }
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        n4.A_2 coroutineScope = (n4.A_2) scope;
        U3.d_2 cont = (U3.d_2) continuation;
        return ((HomeCategoryLoader) n(cont, coroutineScope)).p(Q3.o_2.a);
    }

    @Override
    public final Object p(Object result) {
        switch (this.mode) {
            case 0: {
                E4.d_2.j0(result);
                n4.A_2 coroutineScope = (n4.A_2) this.scope;
                Snapshot snapshot = StreamCache.instance.snapshot();
                List categories = snapshot.categories;
                boolean hasLoadedCategories = snapshot.hasLoadedCategories;
                List emptyList = R3.u_2.g;
                // Categories are fetched only when the snapshot reports none loaded or holds an
                // empty list; otherwise the cached list is used as is.
                if (!hasLoadedCategories || categories.isEmpty()) {
                    Object loadedCategories;
                    try {
                        loadedCategories = IptvUiHelpers.loadCategories();
                    } catch (Throwable th) {
                        // A thrown error is wrapped as a value instead of escaping, so the check
                        // below can log it; a non-null result from Q3.j_2.a marks the load as
                        // failed.
                        loadedCategories = E4.d_2.N(th);
                    }
                    Throwable error = Q3.j_2.a(loadedCategories);
                    if (error != null) {
                        Log.e("QSAI_MainHome", "HOME_VOD_CATEGORIES_FAILED err=" + error.getMessage());
                    }
                    // A failed load becomes an empty list, and that empty list is still written to
                    // the cache.
                    categories = (List) (Q3.j_2.a(loadedCategories) != null ? emptyList : loadedCategories);
                    StreamCache.instance.putCategories(categories);
                }
                ValueMapper mapper = new ValueMapper(26);
                Language language = this.selectedLanguage;
                // Splits the categories into ordered phases for the language; the log below labels
                // phase 2 as the English phase.
                List phases = RailComposables.filterByLanguage(categories, language, true, mapper);
                // Lines from here down to the phase log only build diagnostic text and do not
                // affect the result.
                String categoryNames = ListUtils.joinToString(categories, null, null, null, new ValueMapper(27), 31);
                Log.d("QSAI_MainHome", "MOVIES_LANGUAGE_LOAD selectedLanguage=" + language + " categories=" + categoryNames);
                int phaseIndex = 0;
                List firstPhase = (List) ListUtils.getOrNull(0, phases);
                String firstPhaseNames = ListUtils.joinToString(firstPhase == null ? emptyList : firstPhase, null, null, null, new ValueMapper(28), 31);
                List secondPhase = (List) ListUtils.getOrNull(1, phases);
                String secondPhaseNames = ListUtils.joinToString(secondPhase == null ? emptyList : secondPhase, null, null, null, new ValueMapper(29), 31);
                Log.d("QSAI_MainHome", "MOVIES_LANGUAGE_PHASES selectedLanguage=" + language + " phase1=" + firstPhaseNames + " phase2English=" + secondPhaseNames);
                // searches the first two phases for the first category that has streams
                Iterator iterator = ListUtils.take(phases, 2).iterator();
                List streams = emptyList;
                MainCategoryTarget category = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int phase = phaseIndex + 1;
                    if (phaseIndex < 0) {
                        R3.n_2.x0();
                        throw null;
                    }
                    Iterable phaseCategories = (List) next;
                    // Once a phase has produced streams, later phases are still iterated but do no
                    // work.
                    if (streams.isEmpty()) {
                        for (VodCategory vodCategory : (Iterable<VodCategory>) phaseCategories) {
                            // This inner guard skips the remaining categories of the same phase
                            // after the first hit.
                            if (streams.isEmpty()) {
                                String id = vodCategory.id;
                                String name = vodCategory.name;
                                String displayName = RailComposables.displayName(name);
                                LogStringHelper.appendAndLog(new StringBuilder("MOVIES_LANGUAGE_LOAD_CATEGORY selectedLanguage=")
                                        .append(language).append(" phase=").append(phase).append(" categoryId="), id,
                                        " category=", displayName, "QSAI_MainHome");
                                List categoryStreams = StreamCache.instance.getStreams(id);
                                // Content is refetched when nothing is cached or the cached list
                                // is empty while phaseIndex is below 3. Because at most two phases
                                // run, phaseIndex is only 0 or 1, so a cached empty list is always
                                // retried; for example, in phase 2 phaseIndex is 1.
                                if (categoryStreams == null || (categoryStreams.isEmpty() && phaseIndex < 3)) {
                                    Object loadedStreams;
                                    try {
                                        loadedStreams = IptvUiHelpers.loadStreams(id);
                                    } catch (Throwable th) {
                                        loadedStreams = E4.d_2.N(th);
                                    }
                                    Throwable error = Q3.j_2.a(loadedStreams);
                                    if (error != null) {
                                        Log.e("QSAI_MainHome", "HOME_VOD_STREAMS_FAILED cat=" + id + " err=" + error.getMessage());
                                    }
                                    // A failed stream load is cached as an empty list, so the
                                    // category counts as having no content.
                                    categoryStreams = (List) (Q3.j_2.a(loadedStreams) == null ? loadedStreams : emptyList);
                                    StreamCache.instance.putStreams(id, categoryStreams);
                                }
                                String resultName = RailComposables.displayName(name);
                                int count = categoryStreams.size();
                                StringBuilder builder = new StringBuilder("MOVIES_LANGUAGE_LOAD_RESULT selectedLanguage=");
                                builder.append(language);
                                builder.append(" phase=");
                                builder.append(phase);
                                builder.append(" categoryId=");
                                LogUtils.appendFields(builder, id, " category=", resultName, " count=");
                                Log.d("QSAI_MainHome", builder.append(count).toString());
                                // The first category with streams becomes the target, using its
                                // display name unless that is blank, in which case the raw name is
                                // kept.
                                if (!categoryStreams.isEmpty()) {
                                    String targetName = RailComposables.displayName(name);
                                    if (!StringUtils.isBlank(targetName)) {
                                        name = targetName;
                                    }
                                    category = new MainCategoryTarget(id, name);
                                    streams = categoryStreams;
                                }
                            }
                        }
                    }
                    // phaseIndex now holds the 1-based number of the phase just searched, which is
                    // the 0-based index of the next one.
                    phaseIndex = phase;
                }
                // A missing target is logged with an empty id and name.
                String categoryId = category != null ? category.categoryId : null;
                if (categoryId == null) {
                    categoryId = "";
                }
                String categoryName = category != null ? category.categoryName : null;
                if (categoryName == null) {
                    categoryName = "";
                }
                Log.d("QSAI_MainHome", "MOVIES_LANGUAGE_FINAL selectedLanguage=" + language + " targetId=" + categoryId + " target=" + categoryName + " count=" + streams.size());
                // streams is empty and category is null when no searched category had content.
                return new Q3.g_2(streams, category);
            }
            // The series path follows the same flow against SeriesCache, using the false flag and
            // HomeLambdaSwitch(0) for the language split, and writes fewer logs.
            default: {
                E4.d_2.j0(result);
                n4.A_2 coroutineScope = (n4.A_2) this.scope;
                app.catalog2.Snapshot snapshot = SeriesCache.instance.snapshot();
                List categories = snapshot.categories;
                boolean hasLoadedCategories = snapshot.hasLoadedCategories;
                List emptyList = R3.u_2.g;
                if (!hasLoadedCategories || categories.isEmpty()) {
                    Object loadedCategories;
                    try {
                        loadedCategories = ClosingHelper.loadSeriesCategories();
                    } catch (Throwable th) {
                        loadedCategories = E4.d_2.N(th);
                    }
                    Throwable error = Q3.j_2.a(loadedCategories);
                    if (error != null) {
                        Log.e("QSAI_MainHome", "HOME_SERIES_CATEGORIES_FAILED err=" + error.getMessage());
                    }
                    categories = (List) (Q3.j_2.a(loadedCategories) != null ? emptyList : loadedCategories);
                    SeriesCache.instance.putCategories(categories);
                }
                HomeLambdaSwitch mapper = new HomeLambdaSwitch(0);
                Language language = this.selectedLanguage;
                int phaseIndex = 0;
                Iterator iterator = ListUtils.take(RailComposables.filterByLanguage(categories, language, false, mapper), 2).iterator();
                List seriesList = emptyList;
                MainCategoryTarget category = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int phase = phaseIndex + 1;
                    if (phaseIndex < 0) {
                        R3.n_2.x0();
                        throw null;
                    }
                    Iterable phaseCategories = (List) next;
                    if (seriesList.isEmpty()) {
                        for (SeriesCategory seriesCategory : (Iterable<SeriesCategory>) phaseCategories) {
                            if (seriesList.isEmpty()) {
                                SeriesCache seriesCache = SeriesCache.instance;
                                String id = seriesCategory.id;
                                String name = seriesCategory.name;
                                List series = seriesCache.getSeries(id);
                                // The same refetch rule as the movie path applies, so a cached
                                // empty series list is always retried within the two searched
                                // phases.
                                if (series == null || (series.isEmpty() && phaseIndex < 3)) {
                                    Object loadedSeries;
                                    try {
                                        loadedSeries = ClosingHelper.loadSeriesList(id);
                                    } catch (Throwable th) {
                                        loadedSeries = E4.d_2.N(th);
                                    }
                                    Throwable error = Q3.j_2.a(loadedSeries);
                                    if (error != null) {
                                        Log.e("QSAI_MainHome", "HOME_SERIES_LOAD_FAILED cat=" + id + " err=" + error.getMessage());
                                    }
                                    // A failed series load is replaced by an empty list before it
                                    // is cached.
                                    if (Q3.j_2.a(loadedSeries) != null) {
                                        loadedSeries = emptyList;
                                    }
                                    series = (List) loadedSeries;
                                    SeriesCache.instance.putSeries(id, series);
                                }
                                if (!series.isEmpty()) {
                                    String targetName = RailComposables.displayName(name);
                                    if (!StringUtils.isBlank(targetName)) {
                                        name = targetName;
                                    }
                                    category = new MainCategoryTarget(id, name);
                                    seriesList = series;
                                }
                            }
                        }
                    }
                    phaseIndex = phase;
                }
                // seriesList is empty and category is null when no searched category had series.
                return new Q3.g_2(seriesList, category);
            }
        }
    }
}
