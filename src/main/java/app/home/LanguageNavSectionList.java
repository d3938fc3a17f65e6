/*
 * Fills the receiver it is given with one entry per element of items, followed by one entry keyed
 * "content_lang_nav". A LanguageTab draws each per-item entry and a LanguageListItem draws the
 * trailing one. Both receive the same focusIndex, sizes, tags and pageController, so the tabs and
 * the trailing entry read and write one shared focus and paging state.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import data.DataSourceCallback;
import model.Language;

public final class LanguageNavSectionList implements d4.c_2 {
    public final ArrayList items;
    public final Language language;
    public final K.e0_2 focusIndex;
    public final long width;
    public final long height;
    public final long padding;
    public final List tags;
    public final y.v pageController;
    public final d4.c_2 onSelect;
    public final long spacing;
    public final d4.a_2 onClick;
    public final String label;
    public final long labelSize;

    public LanguageNavSectionList(ArrayList items, Language language, K.e0_2 focusIndex,
            long width, long height, long padding, List tags, y.v pageController,
            d4.c_2 onSelect, long spacing, d4.a_2 onClick, String label, long labelSize) {
        this.items = items;
        this.language = language;
        this.focusIndex = focusIndex;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.tags = tags;
        this.pageController = pageController;
        this.onSelect = onSelect;
        this.spacing = spacing;
        this.onClick = onClick;
        this.label = label;
        this.labelSize = labelSize;
    }

    @Override
    public final Object a(Object receiver) {
        y.i scope = (y.i) receiver;
        e4.j_2.e(scope, "$this$LazyColumn");
        ArrayList collection = this.items;
        // The count is taken from items.size() when a runs, so elements added later are covered
        // only when a runs again.
        int count = collection.size();
        // DataSourceCallback with kind 3 wraps the same list and goes to e0 alongside the count.
        DataSourceCallback indexProvider = new DataSourceCallback(3, collection);
        K.e0_2 focusIndex = this.focusIndex;
        long width = this.width;
        long height = this.height;
        long padding = this.padding;
        List tags = this.tags;
        y.v pageController = this.pageController;
        d4.c_2 onSelect = this.onSelect;
        long spacing = this.spacing;
        // collection is passed twice to LanguageTab, so both of its list parameters see the same
        // ArrayList. language and onSelect go only to the tabs.
        LanguageTab languageTab = new LanguageTab(collection, language, focusIndex, width, height, padding, tags, collection,
        pageController, onSelect, spacing);
        scope.e0(count, null, indexProvider, new S.b_2(-1091073711, languageTab, true));
        // onClick, label and labelSize go only to this trailing entry, which is not given language
        // or onSelect.
        LanguageListItem listItem = new LanguageListItem(collection, focusIndex, width, height, padding, tags,
        pageController, onClick, spacing, label, labelSize);
        // This call comes after e0, so the fixed-key entry is added after all the per-item
        // entries.
        y.i.d0(scope, "content_lang_nav", new S.b_2(-1859829498, listItem,
            true), 2);
        return Q3.o_2.a;
    }
}
