/*
 * A two-argument suspend lambda that carries two unrelated coroutine bodies, chosen by caseIndex.
 * Case 0 applies a default selection when the mode is DEFAULT. Case 1 resumes a recently watched
 * entry and opens the player. Each constructor fixes caseIndex and fills the shared fields. invoke
 * asks n for a fresh copy bound to the supplied continuation and runs that copy's body with Unit.
 * In case 1 the outcome goes to the success callback as TRUE or FALSE. The finished callback runs
 * after every attempt that gets past the initial guard.
 */
package app.channels;

import android.content.Context;

import java.util.List;

import app.home.RecentlyWatchedUiModel;
import app.playback2.LivePlaybackController;

// The Object fields hold different types depending on caseIndex.
public final class PlayerStartContinuation extends W3.SuspendLambda implements d4.Function2 {
/**
 * 0 means the default-selection body and 1 means the resume body. Only the two constructors set
 * it, so it cannot change after construction.
 */
public final int caseIndex;
public final Object $mode;
public final K.a0_2 $categoryState;
public final K.a0_2 $searchState;
public final K.a0_2 $pageState;
public final Object $onSuccess;
public final Object $onFinished;
public final Object $navigator;
public final Object $options;
public final String $title;
public final String $subtitle;
public final String $name;
public final K.a0_2 $canGoPrevious;
public final K.a0_2 $canGoNext;
public final boolean $isLoading;
public final List $channels;
public final boolean $isActive;
public final Object $viewModel;
public final Object $context;

/**
 * Case 0 stores the four index holders in $onSuccess, $onFinished, $navigator and $options. It
 * stores selectionState in $viewModel and fifthIndex in $context, so for this case those field
 * names do not describe what they hold.
 */
public PlayerStartContinuation(ChannelNameParser mode, K.a0_2 categoryState, K.a0_2 searchState, K.a0_2 pageState,
K.e0_2 firstIndex, K.e0_2 secondIndex, K.e0_2 thirdIndex, K.e0_2 fourthIndex, String title, String subtitle,
String name, K.a0_2 canGoPrevious, K.a0_2 canGoNext, boolean isLoading, List channels, boolean isActive,
K.a0_2 selectionState, K.e0_2 fifthIndex, U3.Continuation continuation) {
super(2, continuation);
this.caseIndex = 0;
this.$mode = mode;
this.$categoryState = categoryState;
this.$searchState = searchState;
this.$pageState = pageState;
this.$onSuccess = firstIndex;
this.$onFinished = secondIndex;
this.$navigator = thirdIndex;
this.$options = fourthIndex;
this.$title = title;
this.$subtitle = subtitle;
this.$name = name;
this.$canGoPrevious = canGoPrevious;
this.$canGoNext = canGoNext;
this.$isLoading = isLoading;
this.$channels = channels;
this.$isActive = isActive;
this.$viewModel = selectionState;
this.$context = fifthIndex;
}

/**
 * Case 1 stores each argument in the field of its own name, except the recent entry, which goes
 * into $mode.
 */
public PlayerStartContinuation(RecentlyWatchedUiModel recent, boolean isLoading, boolean isActive,
LiveTvViewModel viewModel, d4.Function1 onSuccess, d4.Function0 onFinished, List channels,
K.a0_2 categoryState, K.a0_2 searchState, K.a0_2 pageState, E3.a_2 navigator, String title,
PlayerOptions options, String subtitle, Context context, K.a0_2 canGoPrevious, K.a0_2 canGoNext,
String name, U3.Continuation continuation) {
super(2, continuation);
this.caseIndex = 1;
this.$mode = recent;
this.$isLoading = isLoading;
this.$isActive = isActive;
this.$viewModel = viewModel;
this.$onSuccess = onSuccess;
this.$onFinished = onFinished;
this.$channels = channels;
this.$categoryState = categoryState;
this.$searchState = searchState;
this.$pageState = pageState;
this.$navigator = navigator;
this.$title = title;
this.$options = options;
this.$subtitle = subtitle;
this.$context = context;
this.$canGoPrevious = canGoPrevious;
this.$canGoNext = canGoNext;
this.$name = name;
}

@Override
public final Object invoke(Object obj, Object obj2) {
// Both branches do the same thing. n copies the captured values into a new instance tied to obj2,
// then the copy's body runs. Its return value is discarded and Unit is returned.
switch (this.caseIndex) {
case 0:
PlayerStartContinuation anon1 = (PlayerStartContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj);
anon1.invokeSuspend(Q3.Unit.INSTANCE);
return Q3.Unit.INSTANCE;
default:
PlayerStartContinuation anon2 = (PlayerStartContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj);
anon2.invokeSuspend(Q3.Unit.INSTANCE);
return Q3.Unit.INSTANCE;
}
}

@Override
public final U3.Continuation n(U3.Continuation continuation, Object obj) {
// Rebuilds the lambda through the constructor that matches caseIndex, casting the Object fields
// back to that case's types. The scope passed as obj is not kept.
switch (this.caseIndex) {
case 0: {
ChannelNameParser mode = (ChannelNameParser) this.$mode;
K.e0_2 firstIndex = (K.e0_2) this.$onSuccess;
K.e0_2 secondIndex = (K.e0_2) this.$onFinished;
K.e0_2 thirdIndex = (K.e0_2) this.$navigator;
K.e0_2 fourthIndex = (K.e0_2) this.$options;
K.a0_2 selectionState = (K.a0_2) this.$viewModel;
K.e0_2 fifthIndex = (K.e0_2) this.$context;
return new PlayerStartContinuation(mode, this.$categoryState, this.$searchState, this.$pageState,
firstIndex, secondIndex, thirdIndex, fourthIndex, this.$title, this.$subtitle, this.$name,
this.$canGoPrevious, this.$canGoNext, this.$isLoading, this.$channels, this.$isActive,
selectionState, fifthIndex, continuation);
}
default: {
RecentlyWatchedUiModel recent = (RecentlyWatchedUiModel) this.$mode;
LiveTvViewModel viewModel = (LiveTvViewModel) this.$viewModel;
d4.Function1 onSuccess = (d4.Function1) this.$onSuccess;
d4.Function0 onFinished = (d4.Function0) this.$onFinished;
E3.a_2 navigator = (E3.a_2) this.$navigator;
PlayerOptions options = (PlayerOptions) this.$options;
Context context = (Context) this.$context;
return new PlayerStartContinuation(recent, this.$isLoading, this.$isActive, viewModel, onSuccess,
onFinished, this.$channels, this.$categoryState, this.$searchState, this.$pageState, navigator,
this.$title, options, this.$subtitle, context, this.$canGoPrevious, this.$canGoNext, this.$name,
continuation);
}
}
}

@Override
public final Object invokeSuspend(Object obj) {
switch (this.caseIndex) {
case 0: {
E4.d_2.j0(obj);
ChannelNameParser currentMode = (ChannelNameParser) this.$mode;
// Any mode other than DEFAULT leaves all state untouched, and the body simply returns Unit.
if (currentMode == ChannelNameParser.DEFAULT) {
LiveTvUtils.applyDefaultSelection(
this.$categoryState,
this.$searchState,
this.$pageState,
(K.e0_2) this.$onSuccess,
(K.e0_2) this.$onFinished,
(K.e0_2) this.$navigator,
(K.e0_2) this.$options,
this.$title,
this.$subtitle,
this.$name,
this.$canGoPrevious,
this.$canGoNext,
this.$isLoading,
this.$channels,
this.$isActive,
(K.a0_2) this.$viewModel,
(K.e0_2) this.$context);
}
return Q3.Unit.INSTANCE;
}
default: {
Q3.Unit unit = Q3.Unit.INSTANCE;
E4.d_2.j0(obj);
RecentlyWatchedUiModel safeResume = (RecentlyWatchedUiModel) this.$mode;
// If there is no recent entry, loading is in progress, or the screen is inactive, nothing happens
// at all, not even the finished callback.
if (safeResume != null && !this.$isLoading && this.$isActive) {
// First tries to match the saved URL against the loaded channels, using the category, search and
// page state.
Channel resolvedContent = LiveTvUtils.findChannelByUrl(
this.$channels,
this.$categoryState,
this.$searchState,
this.$pageState,
safeResume.url);
// A labelled block, so a failed start can leave early when the controller is on another URL and
// still reach the finished callback below.
resolve: {
if (resolvedContent != null) {
((LiveTvViewModel) this.$viewModel).selectChannel(resolvedContent);
// After the channel is selected, the URL is read back from the view model instead of the saved
// entry. The player then opens the stream that the selection produced.
String resolvedUrl = LiveTvUtils.currentStreamUrl((LiveTvViewModel) this.$viewModel);
if (LiveTvUtils.isPlayableUrl(resolvedUrl)) {
LiveTvUtils.openPlayer(
"QSAI_TRACE",
"QSAI_PLAYER",
(E3.a_2) this.$navigator,
this.$title,
(PlayerOptions) this.$options,
this.$subtitle,
(Context) this.$context,
this.$canGoPrevious,
this.$canGoNext,
resolvedUrl,
resolvedContent.name,
4096);
((d4.Function1) this.$onSuccess).invoke(Boolean.TRUE);
} else {
((d4.Function1) this.$onSuccess).invoke(Boolean.FALSE);
}
} else {
// No loaded channel matched, so the saved entry's own URL and channel name are used instead.
String safeUrl = m4.h_2.L0(safeResume.url).toString();
String safeName = m4.h_2.L0(safeResume.channelName).toString();
if (m4.h_2.r0(safeName)) {
// When the r0 check holds for the saved name, the captured $name is used as the display name.
safeName = this.$name;
}
boolean playable = LiveTvUtils.isPlayableUrl(safeUrl);
boolean playbackStarted = false;
if (playable) {
// Any Throwable from playStream is caught and discarded, and playbackStarted stays false.
try {
playbackStarted = ((LiveTvViewModel) this.$viewModel).playStream(safeUrl, safeName, safeResume.logoUrl);
} catch (Throwable t) {
}
}
if (LiveTvUtils.isPlayableUrl(safeUrl)) {
// A failed start still opens the player when LivePlaybackController is already playing this exact
// URL. Otherwise FALSE is reported and the player is not opened.
if (!playbackStarted) {
LivePlaybackController owner = LivePlaybackController.INSTANCE;
if (!e4.Intrinsics.areEqual(LivePlaybackController.currentPlaybackUrlValue, safeUrl)) {
((d4.Function1) this.$onSuccess).invoke(Boolean.FALSE);
break resolve;
}
}
LiveTvUtils.openPlayer(
"QSAI_TRACE",
"QSAI_PLAYER",
(E3.a_2) this.$navigator,
this.$title,
(PlayerOptions) this.$options,
this.$subtitle,
(Context) this.$context,
this.$canGoPrevious,
this.$canGoNext,
safeUrl,
safeName,
4096);
((d4.Function1) this.$onSuccess).invoke(Boolean.TRUE);
} else {
((d4.Function1) this.$onSuccess).invoke(Boolean.FALSE);
}
}
}
((d4.Function0) this.$onFinished).invoke();
}
return unit;
}
}
}
}
