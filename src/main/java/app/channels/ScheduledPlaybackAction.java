/*
 * A callback that, given a Composer as its first argument, renders AppHelpersKt.EpgDetailContent.
 * It passes the twenty-three values captured at construction, plus the completion callback and
 * Z(1). Both kind values lead to the same call, and the second argument is only read as a number.
 */
package app.channels;

import java.util.List;

import app.epg.AppHelpersKt;

public final class ScheduledPlaybackAction implements d4.Function2 {
/**
 * Taken directly from the last constructor argument. Any value other than 0 goes to the default
 * branch.
 */
public final int kind;
public final BlueprintType mode;
public final String url;
public final String title;
public final List episodes;
public final List seasons;
public final List categories;
public final boolean isActive;
public final String name;
public final y.v sortState;
public final int firstIndex;
public final int secondIndex;
public final int thirdIndex;
public final y.v filterState;
public final int pageSize;
public final int pageOffset;
public final int pageCount;
public final int retryCount;
public final int maxRetries;
public final y.v loadingState;
public final y.v errorState;
public final int startIndex;
public final int endIndex;
public final int totalCount;
public final d4.Function0 completion;

/**
 * Stores each remaining argument, unchanged, in the field of the same name. None of them is
 * checked for null here.
 */
public ScheduledPlaybackAction(BlueprintType mode, String url, String title,
List episodes, List seasons, List categories,
boolean isActive, String name, y.v sortState, int firstIndex,
int secondIndex, int thirdIndex, y.v filterState, int pageSize,
int pageOffset, int pageCount, int retryCount, int maxRetries,
y.v loadingState, y.v errorState, int startIndex,
int endIndex, int totalCount, d4.Function0 completion, int reserved, int kind) {
this.kind = kind;
this.mode = mode;
this.url = url;
this.title = title;
this.episodes = episodes;
this.seasons = seasons;
this.categories = categories;
this.isActive = isActive;
this.name = name;
this.sortState = sortState;
this.firstIndex = firstIndex;
this.secondIndex = secondIndex;
this.thirdIndex = thirdIndex;
this.filterState = filterState;
this.pageSize = pageSize;
this.pageOffset = pageOffset;
this.pageCount = pageCount;
this.retryCount = retryCount;
this.maxRetries = maxRetries;
this.loadingState = loadingState;
this.errorState = errorState;
this.startIndex = startIndex;
this.endIndex = endIndex;
this.totalCount = totalCount;
this.completion = completion;
}

@Override
public final Object invoke(Object obj, Object obj2) {
// The cast happens before the switch, so a first argument that is not a Composer fails with
// ClassCastException whatever kind is.
K.Composer composer = (K.Composer) obj;
switch (this.kind) {
case 0: {
((Number)(Object)obj2).intValue();
// The constant 1 goes through Z on every call, independent of obj2 and kind.
int i5 = K.d_2.Z(1);
AppHelpersKt.EpgDetailContent(this.mode, this.url, this.title, this.episodes, this.seasons,
this.categories, this.isActive, this.name, this.sortState, this.firstIndex,
this.secondIndex, this.thirdIndex, this.filterState, this.pageSize,
this.pageOffset, this.pageCount, this.retryCount, this.maxRetries,
this.loadingState, this.errorState, this.startIndex, this.endIndex,
this.totalCount, this.completion, composer, i5);
break;
}
default: {
((Number)(Object)obj2).intValue();
int i6 = K.d_2.Z(1);
AppHelpersKt.EpgDetailContent(this.mode, this.url, this.title, this.episodes, this.seasons,
this.categories, this.isActive, this.name, this.sortState, this.firstIndex,
this.secondIndex, this.thirdIndex, this.filterState, this.pageSize,
this.pageOffset, this.pageCount, this.retryCount, this.maxRetries,
this.loadingState, this.errorState, this.startIndex, this.endIndex,
this.totalCount, this.completion, composer, i6);
break;
}
}
return Q3.Unit.INSTANCE;
}
}
