/*
 * Syncs the country selection with a requested country code. Once the country list is loaded, it
 * moves from the country screen to channels when everything is shown or a search is typed. It then
 * finds the category whose name matches the trimmed code, moves countryIndex to it and marks a
 * country as selected. With the default filter and either showAll or a search, it also stores a
 * key built from the search and the matching group title in countrySelectionKey.
 */
package app.channels;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public final class CountrySelectionContinuation extends SuspendLambda implements Function2 {
    public final boolean showAll;
    public final String searchQuery;
    public final String countryCode;
    public final List countries;
    public final ChannelNameParser filterMode;
    public final MutableState countryListState;
    public final MutableState screenState;
    public final MutableIntState countryIndex;
    public final MutableState countrySelected;
    public final MutableState countrySelectionKey;

    public CountrySelectionContinuation(final boolean showAll, final String searchQuery, final String countryCode, final List countries, final ChannelNameParser filterMode, final MutableState countryListState, final MutableState screenState, final MutableIntState countryIndex, final MutableState countrySelected, final MutableState countrySelectionKey, final Continuation completion) {
        this.showAll = showAll;
        this.searchQuery = searchQuery;
        this.countryCode = countryCode;
        this.countries = countries;
        this.filterMode = filterMode;
        this.countryListState = countryListState;
        this.screenState = screenState;
        this.countryIndex = countryIndex;
        this.countrySelected = countrySelected;
        this.countrySelectionKey = countrySelectionKey;
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Runs a fresh copy built by create with Unit as input; create does not use its first
        // argument.
        return ((CountrySelectionContinuation) this.create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object result, final Continuation completion) {
        return new CountrySelectionContinuation(this.showAll, this.searchQuery, this.countryCode, this.countries, this.filterMode, this.countryListState, this.screenState, this.countryIndex, this.countrySelected, this.countrySelectionKey, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // Nothing happens until countryListState holds at least one group.
        if (((List)this.countryListState.getValue()).isEmpty()) {
            return Unit.INSTANCE;
        }
        if ((this.screenState.getValue() == ViewMode.COUNTRIES) && (this.showAll || !StringsKt.isBlank(this.searchQuery))) {
            this.screenState.setValue(ViewMode.CHANNELS);
        }
        final String countryCode = this.countryCode;
        String trimmedCountryCode = null;
        if (countryCode != null) {
            final CharSequence value = StringsKt.trim((CharSequence) countryCode);
            trimmedCountryCode = value.toString();
        }
        if (trimmedCountryCode == null) {
            trimmedCountryCode = "";
        }
        // A null or blank code ends the run before countrySelected is set.
        if (StringsKt.isBlank(trimmedCountryCode)) {
            return Unit.INSTANCE;
        }
        int matchIndex = -1;
        int position = 0;
        for (final Object item : this.countries) {
            if (((ChannelCategory) item).name.equalsIgnoreCase(trimmedCountryCode)) {
                matchIndex = position;
                break;
            }
            ++position;
        }
        // countryIndex is written only on a match that differs from its current value; with no
        // match it is left as is.
        if (matchIndex >= 0 && this.countryIndex.getIntValue() != matchIndex) {
            LiveTvUtils.setChannelIndex(this.countryIndex, matchIndex);
        }
        // Set even when no category matched the code.
        this.countrySelected.setValue(Boolean.TRUE);
        // The key is only kept for the default filter while showAll is on or the search is
        // non-blank, the same condition that switches the screen above.
        if (this.filterMode != ChannelNameParser.DEFAULT || (!this.showAll && StringsKt.isBlank(this.searchQuery))) {
            return Unit.INSTANCE;
        }
        UiGroup uiGroup = null;
        for (final Object next : (List)this.countryListState.getValue()) {
            // The group title is compared to the code ignoring case; the first match is used.
            if (StringsKt.equals(((UiGroup)next).title, trimmedCountryCode, true)) {
                uiGroup = (UiGroup) next;
                break;
            }
        }
        final UiGroup country = uiGroup;
        if (country != null) {
            final String title = country.title;
            if (title != null) {
                final String queryKey = this.searchQuery.toUpperCase(Locale.ROOT);
                final String titleKey = title.toLowerCase(Locale.ROOT);
                // Example: search "news" and title "France" give "NEWS|france".
                final String key = queryKey + "|" + titleKey;
                // Since countrySelected is true at this point, the key is written only when it
                // differs from the stored one.
                if (!(Boolean)this.countrySelected.getValue() || !Intrinsics.areEqual((Object)this.countrySelectionKey.getValue(), (Object)key)) {
                    this.countrySelectionKey.setValue(key);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
