/*
 * Reacts to the choice of a SeriesMenuGroup. It first resets the shared title, query, paging and
 * selection holders. It then copies into pagesByKey every category of the group that SeriesCache
 * already has, and records a page count for it in pageSizes. If every category is present and at
 * least one has entries, it shows the first non-empty one at once and hands the emptied job map to
 * SeriesUi.startRoundRobin. Otherwise it clears the selection, sets a "no channels" message and
 * launches a ChannelLoader in scope, which receives the same holders and maps, and stores the new
 * job in job.
 */
package app.series;

import android.content.Context;

import app.catalog2.SeriesCache;
import app.catalog2.SeriesCategory;
import app.catalog2.SeriesItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GroupSelectHandler implements d4.c_2 {
    /**
     * Map whose values are n4.d0_2 jobs. On each selection every value gets c(null) and the map is
     * cleared, and then it is passed on to startRoundRobin or ChannelLoader.
     */
    public final Map cache;
    public final Context context;
    public final n4.A_2 scope;
    public final K.a0_2 loading;
    public final K.a0_2 title;
    public final K.a0_2 subtitle;
    public final K.a0_2 query;
    public final K.a0_2 favorite;
    public final K.a0_2 visible;
    public final K.a0_2 page;
    public final K.a0_2 pageIndex;
    public final K.a0_2 selected;
    /**
     * Category id to item list. Entries are only added here, never removed, so lists put by
     * earlier selections stay and count as loaded later.
     */
    public final U.u_2 pagesByKey;
    /**
     * Category id to RoundRobinContinuation. An entry is written only when the id is absent, so
     * the first page count computed for a category is kept even if its list later grows.
     */
    public final U.u_2 pageSizes;
    public final K.a0_2 selectedGroup;
    public final K.a0_2 selectedTitle;
    public final K.a0_2 searchFlag;
    public final K.a0_2 errorText;
    public final K.a0_2 jobs;
    public final K.a0_2 job;
    public final K.a0_2 errorShown;

    public GroupSelectHandler(
            Map cache,
            Context context,
            n4.A_2 scope,
            K.a0_2 loading,
            K.a0_2 title,
            K.a0_2 subtitle,
            K.a0_2 query,
            K.a0_2 favorite,
            K.a0_2 visible,
            K.a0_2 page,
            K.a0_2 pageIndex,
            K.a0_2 selected,
            U.u_2 pagesByKey,
            U.u_2 pageSizes,
            K.a0_2 selectedGroup,
            K.a0_2 selectedTitle,
            K.a0_2 searchFlag,
            K.a0_2 errorText,
            K.a0_2 jobs,
            K.a0_2 job,
            K.a0_2 errorShown) {
        this.cache = cache;
        this.context = context;
        this.scope = scope;
        this.loading = loading;
        this.title = title;
        this.subtitle = subtitle;
        this.query = query;
        this.favorite = favorite;
        this.visible = visible;
        this.page = page;
        this.pageIndex = pageIndex;
        this.selected = selected;
        this.pagesByKey = pagesByKey;
        this.pageSizes = pageSizes;
        this.selectedGroup = selectedGroup;
        this.selectedTitle = selectedTitle;
        this.searchFlag = searchFlag;
        this.errorText = errorText;
        this.jobs = jobs;
        this.job = job;
        this.errorShown = errorShown;
    }

    @Override
    public final Object a(Object p1) {
        SeriesMenuGroup group = (SeriesMenuGroup) p1;
        e4.j_2.e(group, "group");
        Object object = SeriesUi.cacheLock;
        // The reset runs before any lookup, so both outcomes below start from page 0, an item
        // count of 0 and no selected item.
        this.loading.setValue("");
        this.title.setValue(group.key);
        this.subtitle.setValue(group.displayLabel);
        this.query.setValue(group.displayLabel);
        this.favorite.setValue(Boolean.FALSE);
        this.visible.setValue(Boolean.FALSE);
        SeriesUi.setPageIndex(this.page, 0);
        SeriesUi.setItemCount(this.pageIndex, 0);
        this.selected.setValue(null);
        List categories = group.categories;
        for (Iterator iterator = categories.iterator(); iterator.hasNext(); ) {
            SeriesCategory category = (SeriesCategory) iterator.next();
            // A category for which getSeries returns null is skipped here. Unless pagesByKey
            // already holds it from before, it makes allLoaded false and sends control to the
            // loader branch.
            List groups = SeriesCache.instance.getSeries(category.id);
            if (groups != null) {
                U.u_2 map = this.pagesByKey;
                String categoryId = category.id;
                map.put(categoryId, groups);
                U.u_2 sizes = this.pageSizes;
                if (!sizes.containsKey(categoryId)) {
                    // Pages of 14 entries, at least one page.
                    int size = (groups.size() + 13) / 14;
                    // Only an empty list gives 0 here. For example, 0 entries gives 13/14 = 0,
                    // raised to 1; 14 gives 27/14 = 1; 15 gives 28/14 = 2.
                    if (size < 1) {
                        size = 1;
                    }
                    sizes.put(categoryId, new RoundRobinContinuation(size));
                }
            }
        }
        U.u_2 loadedPages = this.pagesByKey;
        // With no categories, allLoaded stays true, but firstPage remains null and list falls back
        // to R3.u_2.g.
        boolean allLoaded = categories.isEmpty();
        boolean complete = true;
        if (allLoaded) {
            allLoaded = true;
        } else {
            // Presence is checked in pagesByKey, not just in this pass's results, so a category
            // filled by an earlier selection or loader also counts.
            Iterator iterator2 = categories.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    break;
                }
                if (!loadedPages.containsKey(((SeriesCategory) iterator2.next()).id)) {
                    complete = false;
                    break;
                }
            }
            allLoaded = complete;
        }
        // Takes the first list in group order that exists and is non-empty; an empty list is
        // treated the same as a missing one.
        U.u_2 pages = this.pagesByKey;
        Iterator it = categories.iterator();
        List firstPage;
        while (true) {
            if (it.hasNext()) {
                firstPage = (List) pages.get(((SeriesCategory) it.next()).id);
                if (firstPage == null || firstPage.isEmpty()) {
                    firstPage = null;
                }
                if (firstPage != null) {
                    break;
                }
            } else {
                firstPage = null;
                break;
            }
        }
        R3.u_2 emptyList = R3.u_2.g;
        List list = firstPage;
        if (firstPage == null) {
            list = emptyList;
        }
        // Repeats the same search to get the category itself, so firstCategory owns list. For
        // example, with A empty and B holding 3 items, list is B's items and firstCategory is B.
        Iterator it2 = categories.iterator();
        Object firstLoaded;
        while (true) {
            if (!it2.hasNext()) {
                firstLoaded = null;
                break;
            }
            Object next = it2.next();
            List loaded = (List) pages.get(((SeriesCategory) next).id);
            if (loaded != null && !loaded.isEmpty()) {
                firstLoaded = next;
                break;
            }
        }
        SeriesCategory firstCategory = (SeriesCategory) firstLoaded;
        Map runningJobs = this.cache;
        // Both conditions are required. With A cached but empty and B not cached, allLoaded is
        // false and the loader branch runs. With A and B cached but both empty, list is empty and
        // the loader branch also runs.
        if (allLoaded && !list.isEmpty()) {
            String name;
            // Falls back to the group's display label when no non-empty category was found or its
            // name is null.
            if (firstCategory == null || (name = firstCategory.name) == null) {
                name = group.displayLabel;
            }
            this.query.setValue(name);
            this.selectedGroup.setValue(list);
            String categoryId = firstCategory != null ? firstCategory.id : null;
            this.selectedTitle.setValue(categoryId == null ? "" : categoryId);
            this.page.setValue(0);
            this.pageIndex.setValue(0);
            this.selected.setValue((SeriesItem) R3.m_2.M0(list));
            this.searchFlag.setValue(Boolean.FALSE);
            this.errorText.setValue("");
            // The old jobs get c(null) and the map is emptied before startRoundRobin receives it,
            // so that call starts from an empty map.
            Iterator it3 = runningJobs.values().iterator();
            while (it3.hasNext()) {
                ((n4.d0_2) it3.next()).c(null);
            }
            runningJobs.clear();
            SeriesUi.startRoundRobin(runningJobs, this.scope, this.jobs, this.pageSizes, this.pagesByKey, this.selectedTitle, this.selectedGroup);
            // The stored job also gets c(null), but the holder is not replaced in this branch and
            // keeps its last value.
            n4.d0_2 job = (n4.d0_2) this.job.getValue();
            if (job != null) {
                job.c(null);
            }
        } else {
            this.selectedGroup.setValue(emptyList);
            this.selectedTitle.setValue("");
            // The message is formatted with the group's display label, and errorShown is reset to
            // false alongside it.
            this.errorText.setValue(this.context.getString(R.string.series_no_channels_for_group, group.displayLabel));
            this.searchFlag.setValue(Boolean.TRUE);
            this.errorShown.setValue(Boolean.FALSE);
            Iterator it4 = runningJobs.values().iterator();
            while (it4.hasNext()) {
                ((n4.d0_2) it4.next()).c(null);
            }
            runningJobs.clear();
            // The previous job gets c(null) before the replacement is stored, so job refers only
            // to the latest ChannelLoader launch.
            n4.d0_2 previousJob = (n4.d0_2) this.job.getValue();
            if (previousJob != null) {
                previousJob.c(null);
            }
            // scope appears twice: once as the launch target and once inside ChannelLoader.
            // ChannelLoader also receives the just-cleared runningJobs map.
            this.job.setValue(n4.C_2.r(this.scope, null, new ChannelLoader(group, this.jobs, this.context, this.pagesByKey, this.pageSizes, this.errorShown, this.selectedGroup, this.query, this.selectedTitle, this.page, this.pageIndex, this.selected, this.searchFlag, this.errorText, runningJobs, this.scope, null), 3));
        }
        return Q3.o_2.a;
    }
}
