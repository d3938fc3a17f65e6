/*
 * Adds one entry per element of items to the receiver passed to a. A ListItemContent draws each
 * entry and shares the same language, focusIndex, sizes, tags, pageController and callbacks across
 * all of them. Unlike LanguageNavSectionList, it adds no trailing fixed-key entry after the items.
 */
package app.home;

import java.util.List;

import app.portal.ListIndexLambda;
import model.Language;

public final class SectionListContent implements d4.c_2 {
    public final List items;
    public final Language language;
    public final K.e0_2 focusIndex;
    public final long width;
    public final long height;
    public final long padding;
    public final List tags;
    public final y.v pageController;
    public final d4.a_2 onClick;
    public final d4.c_2 content;
    public final long spacing;

    public SectionListContent(List items, Language language, K.e0_2 focusIndex, long width, long height, long padding, List tags,
            y.v pageController, d4.a_2 onClick, d4.c_2 content,
            long spacing) {
        this.items = items;
        this.language = language;
        this.focusIndex = focusIndex;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.tags = tags;
        this.pageController = pageController;
        this.onClick = onClick;
        this.content = content;
        this.spacing = spacing;
    }

    @Override
    public final Object a(Object receiver) {
        y.i scope = (y.i) receiver;
        e4.j_2.e(scope, "$this$LazyColumn");
        List collection = this.items;
        int count = collection.size();
        // ListIndexLambda with kind 11 wraps the same list object that is passed twice to
        // ListItemContent, so all three read one list. The count matches that list only at the
        // moment a runs.
        ListIndexLambda listIndexLambda = new ListIndexLambda(11, collection);
        ListItemContent itemContent = new ListItemContent(collection, this.language, this.focusIndex, this.width, this.height, this.padding, tags, collection, this.pageController,
                this.onClick, this.content, this.spacing);
        scope.e0(count, null, listIndexLambda, new S.b_2(-1091073711, itemContent, true));
        return Q3.o_2.a;
    }

}
