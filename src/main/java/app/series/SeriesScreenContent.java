/*
 * Compose content lambda for the series screen, picked by sortIndex: 0 draws the body, and any
 * other value draws a full-size surface in backgroundColor whose content is a new instance of this
 * class in mode 0. The body is a box holding a padded gradient column and, when showMoreState is
 * true, an overlay. The column has a details panel, then either a refreshing text or the series
 * row plus an action bar. Callbacks are kept with rememberedValue and rebuilt only when the states
 * they capture change, and every start call is paired with an end call.
 */
package app.series;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.catalog2.Episode;
import app.catalog2.Season;
import app.catalog2.SeriesInfo;
import app.catalog2.SeriesItem;
import app.collections.ArrayUtils;
import app.common.CommonUi;
import app.common.CommonUtils;
import app.focus.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.NoArgCallback;
import app.gradient.Gradients;
import app.graphics.ColorValue;
import app.intrinsics.FunctionAdapter;
import app.intrinsics.Intrinsics;
import app.lambdas.ComposableLambdas;
import app.lang.Unit;
import app.layout.ArrangementSpec;
import app.layout.Arrangements;
import app.layout.BoxKit;
import app.layout.ColumnKit;
import app.layout.ColumnMeasurePolicy;
import app.layout.Spacing;
import app.main.screen.SectionAction;
import app.measure.MeasurePolicy;
import app.metadata.SeasonMetadata;
import app.metadata.SeriesMetadata;
import app.metadata.TmdbEpisodeMetadata;
import app.navigation.Navigator;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.node.UiNode;
import app.playback.Composer;
import app.playback.ComposerCompanion;
import app.playback.CompositionScope;
import app.playback.EmptyMarker;
import app.playback.MutableState;
import app.playback.Updater;
import app.portal.FocusStateHandler;
import app.portal.PairSetterLambda;
import app.portal.ResetStateAction;
import app.tv.workers.SurfaceKt;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import app.tv.workers.TypographyLocals;
import app.ui.Alignments;
import app.ui.ComposedModifiers;
import app.ui.Modifier;
import app.util.LogUtils;

public final class SeriesScreenContent implements Function2 {
    /**
     * Mode switch: 0 renders the body, and every other value wraps it in a surface.
     */
    public final int sortIndex;
    /**
     * Used as the surface colour in the wrapper and as the opaque end of the column gradient in
     * the body.
     */
    public final long backgroundColor;
    /**
     * The list shown in the row and the overlay; its size is also passed to the details panel.
     */
    public final List items;
    public final long textColor;
    public final long dividerColor;
    public final long iconColor;
    public final long highlightColor;
    /**
     * Boolean state; true shows the overlay, and the reset actions built from it are handed to the
     * row and the overlay.
     */
    public final MutableState showMoreState;
    /**
     * Numeric state read as an int; the same value goes to the details panel as the displayed
     * count and to the row and overlay as the selected page.
     */
    public final MutableState pageState;
    public final MutableState focusState;
    public final SeriesInfo heroItem;
    public final SeriesItem seriesItem;
    public final Episode episodeInfo;
    public final TmdbEpisodeMetadata playerState;
    public final SeasonMetadata controls;
    public final long progressColor;
    public final Action scrollState;
    public final Action listState;
    public final Season category;
    /**
     * Captured by the section action, the pair setter and the action bar's actions, so a change to
     * it rebuilds the last two.
     */
    public final MutableState selectedIndexState;
    public final MutableState menuOpenState;
    public final MutableState sortState;
    public final Action lazyListState;
    /**
     * Boolean state read each composition as the details panel's seek flag; it is also captured by
     * the action callbacks.
     */
    public final MutableState seekState;
    public final MutableState volumeState;
    public final Context appContext;
    public final String title;
    public final String subtitle;
    public final Navigator navigator;
    public final MutableState retryState;
    /**
     * Holds the SeriesMetadata passed to the details panel as the selected season.
     */
    public final MutableState loadState;
    /**
     * Boolean state; true replaces the series row and the action bar with a text.
     */
    public final MutableState refreshState;

    /**
     * sortIndex comes last, and the wrapper branch passes 0 there to build the body instance.
     */
    public SeriesScreenContent(long backgroundColor, List items, long textColor, long dividerColor, long iconColor, long highlightColor, MutableState showMoreState, MutableState pageState, MutableState focusState, SeriesInfo heroItem, SeriesItem seriesItem, Episode episodeInfo, TmdbEpisodeMetadata playerState, SeasonMetadata controls, long progressColor, Action scrollState, Action listState, Season category, MutableState selectedIndexState, MutableState menuOpenState, MutableState sortState, Action lazyListState, MutableState seekState, MutableState volumeState, Context appContext, String title, String subtitle, Navigator navigator, MutableState retryState, MutableState loadState, MutableState refreshState, int sortIndex) {
        this.sortIndex = sortIndex;
        this.backgroundColor = backgroundColor;
        this.items = items;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
        this.iconColor = iconColor;
        this.highlightColor = highlightColor;
        this.showMoreState = showMoreState;
        this.pageState = pageState;
        this.focusState = focusState;
        this.heroItem = heroItem;
        this.seriesItem = seriesItem;
        this.episodeInfo = episodeInfo;
        this.playerState = playerState;
        this.controls = controls;
        this.progressColor = progressColor;
        this.scrollState = scrollState;
        this.listState = listState;
        this.category = category;
        this.selectedIndexState = selectedIndexState;
        this.menuOpenState = menuOpenState;
        this.sortState = sortState;
        this.lazyListState = lazyListState;
        this.seekState = seekState;
        this.volumeState = volumeState;
        this.appContext = appContext;
        this.title = title;
        this.subtitle = subtitle;
        this.navigator = navigator;
        this.retryState = retryState;
        this.loadState = loadState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = sortIndex;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                // When the low two bits of the flags are 2 and the composer allows skipping, the
                // whole group is skipped and the previous output stays.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same fill modifier is used for the outer box and as the base of the
                    // column modifier.
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.c;
                    MeasurePolicy alignment = BoxKit.measurePolicy(Alignments.boxContentAlignment, false);
                    int paddedModifierCompKey = composer.compoundKeyHash;
                    CompositionScope paddedModifierCompLocScope = composer.currentLocalMap();
                    Modifier paddedModifier = ComposedModifiers.materialize(composer, fillModifier);
                    UiNode.Companion.getClass();
                    NodeConstructor nodeConstructor = NodeSetters.constructor;
                    // A node must be started, then created when inserting or reused otherwise,
                    // before any setter runs on it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, alignment);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composer, setLocals, paddedModifierCompLocScope);
                    NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    // The composite key hash is written only on insert or when the remembered
                    // value differs, which avoids a write on each recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), paddedModifierCompKey)) {
                        LogUtils.updateCompositeKeyHash(paddedModifierCompKey, composer, paddedModifierCompKey, setCompositeKeyHash);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composer, setModifier, paddedModifier);
                    // Two colours, backgroundColor then transparent, feed the gradient, so the
                    // column fades from the screen colour into the content behind it.
                    ColorValue[] gradientColors = new ColorValue[2];
                    gradientColors[0] = new ColorValue(this.backgroundColor);
                    long transparentValue = ColorValue.transparentValue;
                    gradientColors[1] = new ColorValue(transparentValue);
                    // The fill modifier is combined with that gradient and then passed to the
                    // layout helper with 24 and 22.
                    Modifier columnModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(fillModifier,
                            Gradients.gradient(14, ArrayUtils.asList(gradientColors)), null, 6), 24, 22);
                    ArrangementSpec arrangement = Arrangements.defaultSpec;
                    // The column spaces its children 18 apart and uses the shared horizontal
                    // alignment.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKit.measurePolicy(new Spacing(18), Alignments.horizontalAlignment, composer, 6);
                    int columnCompKey = composer.compoundKeyHash;
                    CompositionScope columnCompLocScope = composer.currentLocalMap();
                    Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
                    // The column node is set up with the same start, create or reuse, then set
                    // order as the box.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnMeasurePolicy);
                    Updater.set(composer, setLocals, columnCompLocScope);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnCompKey)) {
                        LogUtils.updateCompositeKeyHash(columnCompKey, composer, columnCompKey, setCompositeKeyHash);
                    }
                    Updater.set(composer, setModifier, columnMaterialized);
                    List items = this.items;
                    // The list size goes to the details panel as its position argument.
                    int positionIndex = items.size();
                    MutableState pageState = this.pageState;
                    int displayedItemCount = ((Number) pageState.getValue()).intValue();
                    SeriesMetadata selectedSeason = (SeriesMetadata) loadState.getValue();
                    composer.startReplaceGroup(-1060204429);
                    Episode episodeInfo = this.episodeInfo;
                    boolean episodeChanged = composer.changed(episodeInfo);
                    Season category = this.category;
                    boolean actionInvalid = episodeChanged | composer.changedInstance(category);
                    Object sectionAction = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerCompanion.empty;
                    SeriesItem seriesItem = this.seriesItem;
                    MutableState selectedIndexState = this.selectedIndexState;
                    MutableState menuOpenState = this.menuOpenState;
                    MutableState sortState = this.sortState;
                    MutableState seekState = this.seekState;
                    MutableState volumeState = this.volumeState;
                    Context appContext = this.appContext;
                    String title = this.title;
                    String subtitle = this.subtitle;
                    Navigator navigator = this.navigator;
                    MutableState retryState = this.retryState;
                    // Only a change in episodeInfo, a new category instance or an empty slot
                    // rebuilds the section action; the other values it captures stay as they were
                    // when it was last built.
                    if (actionInvalid || sectionAction == emptyMarker) {
                        sectionAction = new SectionAction(episodeInfo, category, seriesItem, appContext, navigator, seekState,
                                menuOpenState, selectedIndexState, volumeState, sortState, title, subtitle, retryState);
                        composer.updateRememberedValue(sectionAction);
                    }
                    NoArgCallback onClick = (NoArgCallback) sectionAction;
                    // The helper is given group key -1060198210 and selectedIndexState; its flag
                    // and a change in menuOpenState decide whether the pair setter is rebuilt.
                    boolean pairInvalid = LogUtils.endGroupAndChanged(composer, false, -1060198210, selectedIndexState) | composer.changed(menuOpenState);
                    Object pairSetter = composer.rememberedValue();
                    if (pairInvalid || pairSetter == emptyMarker) {
                        pairSetter = new PairSetterLambda(selectedIndexState, menuOpenState);
                        composer.updateRememberedValue(pairSetter);
                    }
                    Function2 hoveredTarget = (Function2) pairSetter;
                    // This closes the replace group that holds the two remembered callbacks.
                    composer.end(false);
                    // The Boolean cast means seekState must hold a non-null Boolean.
                    boolean seekActive = (Boolean) seekState.getValue();
                    SeriesInfo heroItem = this.heroItem;
                    TmdbEpisodeMetadata playerState = this.playerState;
                    SeasonMetadata controls = this.controls;
                    long progressColor = this.progressColor;
                    long highlightColor = this.highlightColor;
                    long dividerColor = this.dividerColor;
                    long iconColor = this.iconColor;
                    Action scrollState = this.scrollState;
                    Action listState = this.listState;
                    // The section action becomes the panel's click handler and the pair setter its
                    // second callback.
                    CommonUi.detailsPanel(heroItem, seriesItem, positionIndex, displayedItemCount, episodeInfo, playerState,
                            selectedSeason, controls, progressColor, highlightColor, dividerColor, iconColor, scrollState,
                            listState, onClick, hoveredTarget, sortState, seekActive, composer, 905969664);
                    boolean refreshing = (Boolean) refreshState.getValue();
                    long textColor = this.textColor;
                    MutableState showMoreState = this.showMoreState;
                    MutableState focusState = this.focusState;
                    // While refreshing, only a string-resource text in iconColor and the body
                    // typography is shown; no row and no action bar are composed.
                    if (refreshing) {
                        // Each branch opens its own replace group with a distinct key, so
                        // remembered slots from one branch are not reused by the other.
                        composer.startReplaceGroup(1493939076);
                        TextKt.text(CommonUtils.stringResource(2131755376, composer), null, iconColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographyHolder) composer.consume(TypographyLocals.localTypography)).bodyStyle, composer, 384, 0, 65530);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1494149845);
                        composer.startReplaceGroup(-1060180275);
                        boolean itemsEmpty = items.isEmpty();
                        Action lazyListState = this.lazyListState;
                        // An empty list draws no row, but the action bar below is still composed.
                        if (!itemsEmpty) {
                            int selectedPage = ((Number) pageState.getValue()).intValue();
                            composer.startReplaceGroup(-1060160630);
                            // The load-more callback is rebuilt when pageState or focusState
                            // changes.
                            boolean loadMoreInvalid = composer.changed(pageState) | composer.changed(focusState);
                            Object loadMore = composer.rememberedValue();
                            if (loadMoreInvalid || loadMore == emptyMarker) {
                                loadMore = new GeneralResult(pageState, focusState, 0);
                                composer.updateRememberedValue(loadMore);
                            }
                            Function1 loadMoreAndFocus = (Function1) loadMore;
                            boolean showMoreInvalid = LogUtils.endGroupAndChanged(composer, false, -1060153795, showMoreState);
                            Object showMore = composer.rememberedValue();
                            if (showMoreInvalid || showMore == emptyMarker) {
                                showMore = new ResetStateAction(showMoreState, 11);
                                composer.updateRememberedValue(showMore);
                            }
                            NoArgCallback openMore = (NoArgCallback) showMore;
                            composer.end(false);
                            // The row gets the current page, the colours, the three actions, the
                            // load-more callback and the overlay opener.
                            CommonUi.seriesRow(items, selectedPage, textColor, dividerColor, iconColor, listState, scrollState,
                                    lazyListState, loadMoreAndFocus, openMore, composer, 14380416);
                        }
                        composer.end(false);
                        // A hero item supplies the image even when its imageUrl is null;
                        // seriesItem's image is used only when there is no hero item.
                        String heroImageUrl = heroItem != null ? heroItem.imageUrl : seriesItem.imageUrl;
                        String backdropUrl;
                        // The backdrop falls back to seriesItem when the hero item is missing or
                        // has a null backdropUrl, so a hero with no backdrop still shows the
                        // series one.
                        if (heroItem == null || (backdropUrl = heroItem.backdropUrl) == null) {
                            backdropUrl = seriesItem.backdropUrl;
                        }
                        composer.startReplaceGroup(-1060129607);
                        boolean focusInvalid = composer.changed(focusState);
                        Object focusHandler = composer.rememberedValue();
                        // The focus handler is rebuilt only when focusState changes.
                        if (focusInvalid || focusHandler == emptyMarker) {
                            focusHandler = new FocusStateHandler(focusState, 20);
                            composer.updateRememberedValue(focusHandler);
                        }
                        Function1 onReset = (Function1) focusHandler;
                        boolean seekInvalid = LogUtils.endGroupAndChanged(composer, false, -1060127375, seekState);
                        // Eleven change checks feed this flag, one for each value passed to
                        // NamedResult, so a change to any of them rebuilds the actions.
                        boolean actionsInvalid = composer.changed(menuOpenState) | seekInvalid | composer.changed(selectedIndexState)
                                | composer.changed(volumeState) | composer.changed(seriesItem) | composer.changed(sortState)
                                | composer.changedInstance(appContext) | composer.changed(title) | composer.changed(subtitle)
                                | composer.changedInstance(navigator) | composer.changed(retryState);
                        Object actions = composer.rememberedValue();
                        if (actionsInvalid || actions == emptyMarker) {
                            actions = new NamedResult(seriesItem, appContext, navigator, seekState, menuOpenState, selectedIndexState,
                                    volumeState, sortState, title, subtitle, retryState);
                            composer.updateRememberedValue(actions);
                        }
                        FunctionAdapter emptyActions = (FunctionAdapter) actions;
                        composer.end(false);
                        // The action bar takes the category, the season metadata, both image urls,
                        // the colours, two actions, the focus handler and the rebuilt actions.
                        CommonUi.actionBar(category, controls, heroImageUrl, backdropUrl, highlightColor, dividerColor, iconColor,
                                lazyListState, listState, onReset, (Function1) emptyActions, composer, 920322054);
                        composer.end(false);
                    }
                    // This closes the column node; the overlay that follows is composed inside the
                    // box after the column.
                    composer.end(true);
                    composer.startReplaceGroup(-201783556);
                    // The overlay is composed after the column in the same box, so it is drawn on
                    // top of it.
                    if ((Boolean) showMoreState.getValue()) {
                        int selectedPage = ((Number) pageState.getValue()).intValue();
                        composer.startReplaceGroup(-201772289);
                        boolean closeInvalid = composer.changed(showMoreState);
                        Object close = composer.rememberedValue();
                        if (closeInvalid || close == emptyMarker) {
                            close = new ResetStateAction(showMoreState, 12);
                            composer.updateRememberedValue(close);
                        }
                        NoArgCallback onClose = (NoArgCallback) close;
                        // The select callback is rebuilt when pageState, focusState or
                        // showMoreState changes, since it captures all three.
                        boolean selectInvalid = LogUtils.endGroupAndChanged(composer, false, -201769770, pageState)
                                | composer.changed(focusState) | composer.changed(showMoreState);
                        Object select = composer.rememberedValue();
                        if (selectInvalid || select == emptyMarker) {
                            select = new OverlaySelectAction(pageState, focusState, showMoreState, 0);
                            composer.updateRememberedValue(select);
                        }
                        Function1 onSelect = (Function1) select;
                        composer.end(false);
                        // The overlay gets the whole list and the current page, so it shows the
                        // same items as the row.
                        CommonUi.seriesOverlay(items, selectedPage, textColor, dividerColor, iconColor, highlightColor, onClose,
                                onSelect, composer, 224640);
                    }
                    composer.end(false);
                    // This closes the outer box node opened at the start of the body.
                    composer.end(true);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                // The wrapper follows the same skip rule as the body.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.c;
                    MutableState refreshState = this.refreshState;
                    long backgroundColor = this.backgroundColor;
                    // The wrapper's content is a new mode-0 instance carrying every field, held by
                    // composableLambda under key 2112584796 with this composer.
                    SurfaceKt.surface(fillModifier, null, backgroundColor, 0L, null, 0.0F,
                            ComposableLambdas.composableLambda(2112584796,
                                    new SeriesScreenContent(backgroundColor, this.items, this.textColor, dividerColor, this.iconColor,
                                            this.highlightColor, this.showMoreState, pageState, focusState, this.heroItem,
                                            this.seriesItem, this.episodeInfo, this.playerState, this.controls, this.progressColor,
                                            this.scrollState, this.listState, this.category, this.selectedIndexState, menuOpenState,
                                            sortState, lazyListState, seekState, volumeState, appContext, title, subtitle, navigator,
                                            retryState, loadState, refreshState, 0), composer),
                            composer, 1573254, 58);
                }
                return unit;
            }
        }
    }
}
