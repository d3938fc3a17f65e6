/*
 * Builds the live TV screen body on each composition. It fetches a LiveTvViewModel from the
 * activity's store, keyed by the current viewModelKey value, and collects its flows into Compose
 * State. From those it derives readiness, capped progress fractions and content flags. A
 * SideEffect hands these to the caller-owned status states after each composition, and a
 * LaunchedEffect restarts whenever visibility or readiness changes. The screen then emits a
 * full-size box whose children come from CountryCache.render, given remembered callbacks that are
 * rebuilt only when the states they capture change.
 */
package app.main.screen;

import app.channels.ChannelNameParser;
import app.channels.ChannelUiState;
import app.channels.CountryBuildProgress;
import app.channels.CountryCache;
import app.channels.CountryLoadProgress;
import app.channels.InitPhase;
import app.channels.LiveSessionState;
import app.channels.LiveTvViewModel;
import app.channels.LoadingStage;
import app.channels.SeasonSelectContinuation;
import app.home.RecentlyWatchedChannelUiModel;
import app.home.ResetActions;
import app.series.ReleasePrewarmCoroutine;
import app.portal.DeferredAction;
import app.util.ComposeCalls;
import app.util.LogUtils;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.SizeKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.quaratix.tv.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ContentScreen implements Function2 {
    /**
     * Goes to the state updater, the readiness effect and the reset and deferred actions, and its
     * value is also a restart key of the readiness effect.
     */
    public final MutableState contentVisible;
    public final MutableState navigationState;
    public final MutableState viewModelKey;
    public final State sessionState;
    public final MutableState loadStatus;
    public final MutableState buildStatus;
    public final MutableState overallStatus;
    public final MutableState completionStatus;
    public final MainActivity activity;
    public final MutableState resetState;
    public final MutableState selectionState;
    public final ChannelNameParser channelNameParser;
    public final MutableState menuVisible;
    public final MutableState dialogVisible;

    public ContentScreen(MutableState contentVisible, MutableState navigationState, MutableState viewModelKey, State sessionState, MutableState loadStatus, MutableState buildStatus, MutableState overallStatus, MutableState completionStatus, MainActivity activity, MutableState resetState, MutableState selectionState, ChannelNameParser channelNameParser, MutableState menuVisible, MutableState dialogVisible) {
        this.contentVisible = contentVisible;
        this.navigationState = navigationState;
        this.viewModelKey = viewModelKey;
        this.sessionState = sessionState;
        this.loadStatus = loadStatus;
        this.buildStatus = buildStatus;
        this.overallStatus = overallStatus;
        this.completionStatus = completionStatus;
        this.activity = activity;
        this.resetState = resetState;
        this.selectionState = selectionState;
        this.channelNameParser = channelNameParser;
        this.menuVisible = menuVisible;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Read on every composition, so a new key value on a later pass resolves a different
            // ViewModel.
            String string = (String) this.viewModelKey.getValue();
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = this.activity;
            // The owner is the captured activity; if it is null there is no store to hold the
            // ViewModel and composition fails with the exception below.
            if (owner != null) {
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((ComponentActivity) (HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // Looking up by key returns the instance already held in the activity's store for
                // that key, so recompositions reuse one ViewModel instead of creating a new one
                // each pass.
                ViewModel viewModel = new ViewModelProvider(owner).get(string, LiveTvViewModel.class);
                composer.endReplaceableGroup();
                LiveTvViewModel liveTvViewModel = (LiveTvViewModel) viewModel;
                // Each collectAsState turns a ViewModel flow into State; reading getValue below
                // subscribes this composition, so any new emission recomposes the screen.
                State uiState = SnapshotStateKt.collectAsState(liveTvViewModel.getSession(), null, composer, 0, 1);
                State channels = SnapshotStateKt.collectAsState(liveTvViewModel.getChannels(), null, composer, 0, 1);
                State groups = SnapshotStateKt.collectAsState(liveTvViewModel.getSubgroups(), null, composer, 0, 1);
                State loading = SnapshotStateKt.collectAsState(liveTvViewModel.getLoading(), null, composer, 0, 1);
                State loadProgress = SnapshotStateKt.collectAsState(liveTvViewModel.getCountryProgress(), null, composer, 0, 1);
                State loadingStage = SnapshotStateKt.collectAsState(liveTvViewModel.getUiStateView(), null, composer, 0, 1);
                State buildProgress = SnapshotStateKt.collectAsState(liveTvViewModel.getSubgroupProgress(), null, composer, 0, 1);
                composer.startReplaceGroup(-147301205);
                // Remembered once per slot: the flag starts false and keeps its value across
                // recompositions, and the same instance goes to both the start effect and the
                // state updater.
                Object startedValue = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (startedValue == empty) {
                    startedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(startedValue);
                }
                MutableState started = (MutableState) startedValue;
                Object startEffectValue = LogUtils.nextRememberedValue(-147298421, composer, false);
                if (startEffectValue == empty) {
                    startEffectValue = new SeasonSelectContinuation(started, null, 5);
                    composer.updateRememberedValue(startEffectValue);
                }
                Function2 startEffect = (Function2) startEffectValue;
                composer.endReplaceGroup();
                // Keyed on the constant Unit, so the start effect launches once when the screen
                // enters composition and is not restarted by later recompositions.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, startEffect, composer, 6);
                boolean bootstrapping = ((ChannelUiState) this.sessionState.getValue()).getBootstrapStatus() == InitPhase.Bootstrapping;
                boolean restoring = ((LiveSessionState) uiState.getValue()).getRestorePending();
                String countryCode = ((LiveSessionState) uiState.getValue()).getCountryCode();
                // A missing country code becomes an empty string so the updater and the changed()
                // check always receive a non-null value.
                if (countryCode == null) {
                    countryCode = "";
                }
                // True only while a restore is pending and both lists are still empty; once either
                // list has items the screen stops waiting even if the restore flag stays set.
                boolean waitingForRestore = restoring && ((List) channels.getValue()).isEmpty() && ((List) groups.getValue()).isEmpty();
                // Progress fractions are capped at 1 and left null while the total is unknown
                Float loadFraction;
                // Example: loaded 12 of total 10 is clamped to 10/10 = 1.0, loaded 3 of 10 gives
                // 0.3, and total 0 gives null, which also avoids dividing by zero.
                if (((CountryLoadProgress) loadProgress.getValue()).total > 0) {
                    int loaded = ((CountryLoadProgress) loadProgress.getValue()).loaded;
                    int total = ((CountryLoadProgress) loadProgress.getValue()).total;
                    loadFraction = (float) (loaded > total ? total : loaded) / ((CountryLoadProgress) loadProgress.getValue()).total;
                } else {
                    loadFraction = null;
                }
                Float buildFraction;
                // Same rule as the load fraction: step 5 of 4 gives 1.0, step 1 of 4 gives 0.25,
                // and zero total steps give null.
                if (((CountryBuildProgress) buildProgress.getValue()).totalSteps > 0) {
                    int currentStep = ((CountryBuildProgress) buildProgress.getValue()).currentStep;
                    int totalSteps = ((CountryBuildProgress) buildProgress.getValue()).totalSteps;
                    buildFraction = (float) (currentStep > totalSteps ? totalSteps : currentStep) / ((CountryBuildProgress) buildProgress.getValue()).totalSteps;
                } else {
                    buildFraction = null;
                }
                // True when either the channel list or the subgroup list has at least one entry.
                boolean hasContent = !(((List) channels.getValue()).isEmpty() && ((List) groups.getValue()).isEmpty());
                boolean hasSelection;
                // A chosen subgroup counts as a selection by itself; without one, a play URL is
                // needed, and null, empty or whitespace-only URLs do not count.
                if (((LiveSessionState) uiState.getValue()).getSubgroup() == null) {
                    String validity = ((LiveSessionState) uiState.getValue()).getPlayUrl();
                    hasSelection = validity != null && !StringsKt.isBlank(validity);
                } else {
                    hasSelection = true;
                }
                // Ready needs all four at once: bootstrap finished, not loading, not waiting on a
                // restore, and the stage reported as Ready.
                boolean ready = !bootstrapping && !(Boolean) loading.getValue() && !waitingForRestore && (LoadingStage) loadingStage.getValue() == LoadingStage.Ready;
                composer.startReplaceGroup(-147226052);
                // The updater is rebuilt when any derived value or captured state differs from the
                // last pass; otherwise the remembered instance is reused.
                boolean inputsChanged = composer.changed(countryCode) | composer.changed(loadProgress) | composer.changed(buildProgress);
                MutableState visible = this.contentVisible;
                boolean updaterChanged = inputsChanged | composer.changed(visible) | composer.changed(bootstrapping) | composer.changed(waitingForRestore) | composer.changed(restoring) | composer.changed(loading) | composer.changed(loadingStage) | composer.changed(loadFraction) | composer.changed(buildFraction) | composer.changed(hasContent) | composer.changed(hasSelection);
                Object updaterValue = composer.rememberedValue();
                if (updaterChanged || updaterValue == empty) {
                    updaterValue = new StateUpdater(countryCode, bootstrapping, waitingForRestore, restoring, loadFraction, buildFraction, hasContent, hasSelection, this.loadStatus, loadProgress, this.buildStatus, buildProgress, this.overallStatus, visible, started, loading, loadingStage, this.completionStatus);
                    composer.updateRememberedValue(updaterValue);
                }
                Function0 stateUpdate = (Function0) updaterValue;
                composer.endReplaceGroup();
                // SideEffect runs the updater after each successful composition, so the shared
                // status states are written after the frame is composed rather than during it.
                EffectsKt.SideEffect(stateUpdate, composer, 0);
                Boolean visibleKey = (Boolean) visible.getValue();
                Boolean readyKey = ready;
                composer.startReplaceGroup(-147175217);
                boolean readyChanged = composer.changed(visible) | composer.changed(ready);
                MutableState navigation = this.navigationState;
                boolean effectChanged = readyChanged | composer.changed(navigation);
                Object effectValue = composer.rememberedValue();
                if (effectChanged || effectValue == empty) {
                    ReleasePrewarmCoroutine coroutine = new ReleasePrewarmCoroutine(ready, visible, navigation, null, 1);
                    composer.updateRememberedValue(coroutine);
                    effectValue = coroutine;
                }
                Function2 readyEffect = (Function2) effectValue;
                composer.endReplaceGroup();
                // Keyed on the visible value and ready: when either changes, the running coroutine
                // is cancelled and the freshly remembered one is launched.
                EffectsKt.LaunchedEffect(visibleKey, readyKey, readyEffect, composer, 0);
                // Full-size box that hosts the screen content
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // Children are stacked from the top-start corner, and the box does not pass its
                // minimum size on to them.
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Emits one layout node: it is created on the first composition and reused
                // afterwards, and the setters below only push values into it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The compound key hash is pushed to the node only on insertion or when it differs
                // from the remembered one.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    LogUtils.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                }
                ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
                MutableState menu = this.menuVisible;
                boolean menuShown = (Boolean) menu.getValue();
                MainActivity mainActivity = this.activity;
                // Reading the activity's portal state here makes this composition recompose when
                // that state changes.
                RecentlyWatchedChannelUiModel recentlyWatchedUiModel = (RecentlyWatchedChannelUiModel) mainActivity.portalState.getValue();
                composer.startReplaceGroup(1647321187);
                boolean activityChanged = composer.changedInstance(mainActivity);
                boolean navigationChanged = activityChanged | composer.changed(navigation);
                MutableState reset = this.resetState;
                boolean resetChanged = navigationChanged | composer.changed(reset) | composer.changed(visible);
                MutableState selection = this.selectionState;
                boolean resetActionChanged = resetChanged | composer.changed(selection);
                Object resetValue = composer.rememberedValue();
                // The reset callback captures the activity and four states; it is rebuilt only
                // when one of them changes, so render gets the same instance between such changes.
                if (resetActionChanged || resetValue == empty) {
                    resetValue = new ResetActions(mainActivity, navigation, reset, visible, selection, 1);
                    composer.updateRememberedValue(resetValue);
                }
                Function0 onReset = (Function0) resetValue;
                boolean menuChanged = LogUtils.nextGroupChanged(composer, false, 1647271471, menu);
                Object menuToggleValue = composer.rememberedValue();
                // Rebuilt only when the menu state object itself changes; a new menu value alone
                // keeps the same callback.
                if (menuChanged || menuToggleValue == empty) {
                    menuToggleValue = new ValueSetter(menu, 0);
                    composer.updateRememberedValue(menuToggleValue);
                }
                Function0 onMenuToggle = (Function0) menuToggleValue;
                MutableState dialog = this.dialogVisible;
                boolean dialogChanged = LogUtils.nextGroupChanged(composer, false, 1647277397, dialog);
                Object dialogToggleValue = composer.rememberedValue();
                // Built from the same class as the menu callback, with the dialog state and a
                // different trailing argument.
                if (dialogChanged || dialogToggleValue == empty) {
                    dialogToggleValue = new ValueSetter(dialog, 1);
                    composer.updateRememberedValue(dialogToggleValue);
                }
                Function0 onDialogToggle = (Function0) dialogToggleValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1647308664);
                boolean deferredChanged = composer.changedInstance(mainActivity) | composer.changed(navigation) | composer.changed(visible);
                Object deferredValue = composer.rememberedValue();
                if (deferredChanged || deferredValue == empty) {
                    deferredValue = new DeferredAction(mainActivity, navigation, visible);
                    composer.updateRememberedValue(deferredValue);
                }
                Function0 onDeferred = (Function0) deferredValue;
                composer.endReplaceGroup();
                // The ViewModel is passed on as well, so the content can read the ViewModel beyond
                // the flows collected here; it composes inside the box opened above.
                CountryCache.render(onReset, this.channelNameParser, menuShown, onMenuToggle, recentlyWatchedUiModel, onDialogToggle, onDeferred, liveTvViewModel, composer, 0);
                // Closes the node opened by startReusableNode; the two calls must stay paired.
                composer.endNode();
            } else {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        // Function2 must return a value, so the composable returns Unit on both the skip and
        // compose paths.
        return Unit.INSTANCE;
    }
}
