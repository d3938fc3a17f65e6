/*
 * Draws a TV-style series detail screen with Compose-style runtime calls, all from one lambda
 * class that has two modes chosen by constructor. The wrapper mode paints a full-size surface in
 * the background colour. Its content is a second instance of this class in content mode, built
 * from the same captured fields. Content mode shows a loading view, or a gradient box holding the
 * series header, a scrollable row of season chips and a lazy episode list. After that it may show
 * a menu sheet, an item-actions dialog, a series-details dialog and a series-info dialog, each
 * gated by shared mutable state. Every callback handed to those views is cached in the composer's
 * slots and rebuilt only when a state it captures changes identity.
 */
package app.series;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.catalog2.SeriesInfo;
import app.catalog2.SeriesItem;
import app.common.SeriesDialogs;
import app.common.StringResources;
import app.home.SelectionEffectBlock;
import app.iptv.ui.IptvUiHelpers;
import app.metadata.SeasonMetadata;
import app.metadata.SeriesMetadata;
import app.portal.BackHandlerAction;
import app.portal.FocusStateHandler;
import app.portal.ResetStateAction;
import brush.Gradients;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyList;
import components.ComposeComponents;
import core.Unit;
import coroutines.CoroutineScope;
import focus.Action;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.Color;
import jvm.Intrinsics;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.PaddingValues;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import layout.SpacedArrangement;
import lazy.PageController;
import material.Surfaces;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeUpdaters;
import app.playback.Composer;
import runtime.ComposerCompanion;
import app.playback.ComposerUtils;
import runtime.CompositionLocalMap;
import app.playback.MutableState;
import runtime.SlotMarker;
import runtime.State;
import scroll.ScrollModifiers;
import snapshots.GroupHelpers;
import snapshots.StateMap;
import text.StringUtils;
import ui.Alignment;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Composable lambda of the series detail screen: kind 0 draws the content, any other kind wraps it in a surface
public final class SeriesDetailLambda implements Function2 {
    /**
     * Fixed by which constructor ran: the one taking backgroundColor first sets 1 (surface
     * wrapper), the one taking loading first sets 0 (content). invoke switches on this value every
     * call.
     */
    public final int kind;
    /**
     * Used as the wrapper surface colour and passed on as the background colour for the loading
     * view, header, chips, list, menu sheet and list content.
     */
    public final long backgroundColor;
    /**
     * When true, content mode draws only the loading view under the current title and skips the
     * header, list, menu and every dialog.
     */
    public final boolean loading;
    public final long accentColor;
    public final long textColor;
    public final long gradientColor;
    /**
     * Read to decide whether the menu sheet is drawn. It is also captured by the key handler and
     * the search callback, so keys or the header can toggle it.
     */
    public final MutableState menuVisible;
    /**
     * Gates the item-actions dialog together with actionsDialogVisible; if false, the dialog never
     * appears whatever that state holds.
     */
    public final boolean actionsEnabled;
    /**
     * Looked up with the string held in actionKey to find the EntryState whose saved and watched
     * flags the actions dialog shows.
     */
    public final StateMap entryStates;
    public final MutableState actionsDialogVisible;
    public final MutableState pendingAction;
    public final MutableState selectedActionIndex;
    /**
     * Holds the current SeriesItem. The header reads it, and the info dialog takes its title,
     * year, plot and description fallbacks from it.
     */
    public final MutableState selectedSeries;
    public final MutableState searchQuery;
    /**
     * A non-null value opens the series-details dialog for that item; the header receives only
     * whether it is non-null.
     */
    public final MutableState detailSeries;
    public final MutableState actionKey;
    /**
     * True while the series-info dialog and its back handler are active; several callbacks reset
     * it to close the dialog.
     */
    public final MutableState infoVisible;
    public final Function1 onOpenSeries;
    public final MutableState title;
    /**
     * May be null; the menu sheet then gets an empty title instead of the group title.
     */
    public final SeriesMenuGroup menuGroup;
    public final long surfaceColor;
    public final MutableState menuSelection;
    public final MutableState scrollPosition;
    public final StateMap itemStatuses;
    public final MutableState actionOptions;
    public final MutableState loadingKeys;
    public final MutableState refreshState;
    public final Map categoryMap;
    public final CoroutineScope scope;
    public final MutableState favorites;
    public final MutableState history;
    public final Context context;
    public final MutableState menuResult;
    public final Action headerFocus;
    /**
     * An empty list suppresses the whole chip row and sends the header's focus target to the
     * episode list instead of the selected chip.
     */
    public final List seasonLabels;
    /**
     * Given only to the chip whose label equals selectedSeason, and used as the header's focus
     * target while labels exist.
     */
    public final Action selectedSeasonFocus;
    /**
     * Attached to the episode list and used as the fallback focus target when there are no season
     * labels.
     */
    public final Action listFocusRequester;
    /**
     * Shared by the header's layout callback and the column's graphics-layer block, so the
     * header's reported value can affect how the chip row and list are drawn.
     */
    public final MutableState headerOffset;
    public final MutableState seriesInfo;
    public final MutableState seriesMetadata;
    public final MutableState favorite;
    public final PageController listState;
    public final List episodes;
    public final MutableState focusedEpisode;
    public final MutableState selectedSeason;
    /**
     * Supplies the item list for the menu sheet; it is read only while menuVisible is true.
     */
    public final MutableState menuItems;

    /**
     * Wrapper-mode constructor. Its parameter list starts with backgroundColor then loading, while
     * the content-mode constructor starts with loading then backgroundColor. That swapped pair is
     * the only thing telling the two overloads apart, so callers pick the mode by argument order.
     */
    public SeriesDetailLambda(long backgroundColor, boolean loading, long accentColor, long textColor, long gradientColor,
            MutableState menuVisible, boolean actionsEnabled, StateMap entryStates, MutableState actionsDialogVisible,
            MutableState pendingAction, MutableState selectedActionIndex, MutableState selectedSeries,
            MutableState searchQuery, MutableState detailSeries, MutableState actionKey, MutableState infoVisible,
            Function1 onOpenSeries, MutableState title, SeriesMenuGroup menuGroup, long surfaceColor,
            MutableState menuSelection, MutableState scrollPosition, StateMap itemStatuses, MutableState actionOptions,
            MutableState loadingKeys, MutableState refreshState, Map categoryMap, CoroutineScope scope,
            MutableState favorites, MutableState history, Context context, MutableState menuResult, Action headerFocus,
            List seasonLabels, Action selectedSeasonFocus, Action listFocusRequester, MutableState headerOffset,
            MutableState seriesInfo, MutableState seriesMetadata, MutableState favorite, PageController listState,
            List episodes, MutableState focusedEpisode, MutableState selectedSeason, MutableState menuItems) {
        kind = 1;
        this.backgroundColor = backgroundColor;
        this.loading = loading;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.gradientColor = gradientColor;
        this.menuVisible = menuVisible;
        this.actionsEnabled = actionsEnabled;
        this.entryStates = entryStates;
        this.actionsDialogVisible = actionsDialogVisible;
        this.pendingAction = pendingAction;
        this.selectedActionIndex = selectedActionIndex;
        this.selectedSeries = selectedSeries;
        this.searchQuery = searchQuery;
        this.detailSeries = detailSeries;
        this.actionKey = actionKey;
        this.infoVisible = infoVisible;
        this.onOpenSeries = onOpenSeries;
        this.title = title;
        this.menuGroup = menuGroup;
        this.surfaceColor = surfaceColor;
        this.menuSelection = menuSelection;
        this.scrollPosition = scrollPosition;
        this.itemStatuses = itemStatuses;
        this.actionOptions = actionOptions;
        this.loadingKeys = loadingKeys;
        this.refreshState = refreshState;
        this.categoryMap = categoryMap;
        this.scope = scope;
        this.favorites = favorites;
        this.history = history;
        this.context = context;
        this.menuResult = menuResult;
        this.headerFocus = headerFocus;
        this.seasonLabels = seasonLabels;
        this.selectedSeasonFocus = selectedSeasonFocus;
        this.listFocusRequester = listFocusRequester;
        this.headerOffset = headerOffset;
        this.seriesInfo = seriesInfo;
        this.seriesMetadata = seriesMetadata;
        this.favorite = favorite;
        this.listState = listState;
        this.episodes = episodes;
        this.focusedEpisode = focusedEpisode;
        this.selectedSeason = selectedSeason;
        this.menuItems = menuItems;
    }

    /**
     * Entry point the runtime calls with the composer and a change mask. Both branches return
     * Unit. Only the content branch emits nodes directly; the wrapper delegates to a surface.
     */
    @Override
    public final Object invoke(Object arg, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) arg;
                    // When the low two bits of the mask equal 2 and the composer allows skipping,
                    // the previous output for this group is kept and nothing below runs.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        Alignment topStart = Alignments.TopStart;
                        // Outer box node
                        MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                        // The key hash and composition locals are read before the node starts, so
                        // they describe this position in the composition and not the child's.
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier modifier = ModifierMaterializer.materialize(composer, fillElement);
                        NodeFactory constructor = NodeUpdaters.Constructor;
                        // Every node in this method follows the same sequence: start a reusable
                        // node, create it when inserting or reuse the existing one otherwise, then
                        // set measure policy, locals, key hash and modifier. The matching
                        // end(true) further down closes it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeUpdaters.SetMeasurePolicy;
                        ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocals = NodeUpdaters.SetCompositionLocals;
                        ComposerUtils.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeUpdaters.SetCompositeKeyHash;
                        // The key hash is written only on insertion or when the remembered value
                        // differs, which avoids redundant node updates on recomposition.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            GroupHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeUpdaters.SetModifier;
                        ComposerUtils.set(composer, setModifier, modifier);
                        boolean loading = this.loading;
                        long backgroundColor = this.backgroundColor;
                        long accentColor = this.accentColor;
                        long textColor = this.textColor;
                        MutableState title = this.title;
                        // The two branches use separate replace groups with distinct keys, so
                        // switching between loading and loaded swaps the whole subtree instead of
                        // trying to reuse slots across different shapes.
                        if (loading) {
                            composer.startReplaceGroup(376719823);
                            SeriesUi.loadingView((String) title.getValue(), backgroundColor, accentColor, textColor, composer, 3504);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(377580135);
                            // Vertical gradient from gradientColor at the top to fully
                            // transparent, drawn behind the whole loaded screen.
                            Color[] colors = new Color[2];
                            colors[0] = new Color(gradientColor);
                            long transparent = Color.TRANSPARENT;
                            colors[1] = new Color(transparent);
                            Modifier background = androidx.compose.foundation.a_2.a(fillElement,
                                    Gradients.verticalGradient(14, ArrayUtils.toList(colors)), null, 6);
                            composer.startReplaceGroup(-1373304851);
                            MutableState menuVisible = this.menuVisible;
                            // The key handler is cached in a slot; it is rebuilt only when the
                            // menuVisible state object changes or on first composition, when the
                            // slot still holds the EMPTY marker.
                            boolean menuChanged = composer.changed(menuVisible);
                            Object keyHandler = composer.rememberedValue();
                            SlotMarker empty = ComposerCompanion.EMPTY;
                            if (menuChanged || keyHandler == empty) {
                                keyHandler = new SearchKeyHandler(menuVisible, 0);
                                composer.updateRememberedValue(keyHandler);
                            }
                            Function1 onKey = (Function1) keyHandler;
                            composer.end(false);
                            // The key handler sits on the gradient box's modifier, so key events
                            // reaching that box can act on menuVisible. The menu sheet is emitted
                            // inside this box, but the dialogs are not.
                            Modifier keyModifier = androidx.compose.ui.input.key.a_2.b(background, onKey);
                            MeasurePolicy keyBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                            int keyHash2 = composer.compoundKeyHash;
                            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
                            Modifier modifier2 = ModifierMaterializer.materialize(composer, keyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.set(composer, setMeasurePolicy, keyBoxPolicy);
                            ComposerUtils.set(composer, setLocals, locals2);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                                GroupHelpers.applyCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
                            }
                            ComposerUtils.set(composer, setModifier, modifier2);
                            // A second full-size box inside the key-handling box holds the header
                            // and the chip/list column stacked on top of each other.
                            MeasurePolicy innerBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                            int keyHash3 = composer.compoundKeyHash;
                            CompositionLocalMap locals3 = composer.currentCompositionLocalMap();
                            Modifier modifier3 = ModifierMaterializer.materialize(composer, fillElement);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.set(composer, setMeasurePolicy, innerBoxPolicy);
                            ComposerUtils.set(composer, setLocals, locals3);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                                GroupHelpers.applyCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHash);
                            }
                            ComposerUtils.set(composer, setModifier, modifier3);
                            MutableState selectedSeries = this.selectedSeries;
                            SeriesItem series = (SeriesItem) selectedSeries.getValue();
                            State seriesInfoState = seriesInfo;
                            SeriesInfo info = (SeriesInfo) seriesInfoState.getValue();
                            State metadataState = seriesMetadata;
                            SeriesMetadata metadata = (SeriesMetadata) metadataState.getValue();
                            boolean isFavorite = (Boolean) favorite.getValue();
                            List labels = seasonLabels;
                            boolean noLabels = labels.isEmpty();
                            Action seasonFocus = selectedSeasonFocus;
                            Action listRequester = listFocusRequester;
                            // Picks where the header's focus goes next. With labels such as "S1"
                            // and "S2" it is the selected chip's focus action; with no labels it
                            // is the list's requester.
                            Action headerTarget = !noLabels ? seasonFocus : listRequester;
                            MutableState searchQuery = this.searchQuery;
                            String query = (String) searchQuery.getValue();
                            MutableState detailSeries = this.detailSeries;
                            boolean hasDetail = detailSeries.getValue() != null;
                            MutableState actionsDialogVisible = this.actionsDialogVisible;
                            boolean dialogVisible = (Boolean) actionsDialogVisible.getValue();
                            MutableState infoVisible = this.infoVisible;
                            boolean infoShown = (Boolean) infoVisible.getValue();
                            // The four header callbacks share this replace group. Each is cached
                            // separately and rebuilt only when one of the states it captures
                            // changes.
                            composer.startReplaceGroup(-496421031);
                            boolean queryChanged = composer.changed(searchQuery) | composer.changed(menuVisible);
                            Object onSearch = composer.rememberedValue();
                            if (queryChanged || onSearch == empty) {
                                // Search callback capturing searchQuery and menuVisible; variant 4
                                // of BackHandlerAction selects its behaviour.
                                onSearch = new BackHandlerAction(searchQuery, menuVisible, 4);
                                composer.updateRememberedValue(onSearch);
                            }
                            Function0 onSearchClick = (Function0) onSearch;
                            boolean detailChanged = GroupHelpers.nextGroupChanged(composer, false, -496415079, selectedSeries)
                                    | composer.changed(detailSeries);
                            Object onDetail = composer.rememberedValue();
                            if (detailChanged || onDetail == empty) {
                                // Detail callback capturing selectedSeries and detailSeries,
                                // variant 5, which the header fires to work with the details
                                // dialog state.
                                onDetail = new BackHandlerAction(selectedSeries, detailSeries, 5);
                                composer.updateRememberedValue(onDetail);
                            }
                            Function0 onDetailClick = (Function0) onDetail;
                            boolean infoChanged = GroupHelpers.nextGroupChanged(composer, false, -496410419, infoVisible);
                            Object onInfo = composer.rememberedValue();
                            if (infoChanged || onInfo == empty) {
                                onInfo = new ResetStateAction(infoVisible, 19);
                                composer.updateRememberedValue(onInfo);
                            }
                            Function0 onInfoClick = (Function0) onInfo;
                            MutableState headerOffset = this.headerOffset;
                            boolean offsetChanged = GroupHelpers.nextGroupChanged(composer, false, -496407764, headerOffset);
                            Object onOffset = composer.rememberedValue();
                            if (offsetChanged || onOffset == empty) {
                                // Layout callback given to the header; it writes into headerOffset
                                // through variant 29 of FocusStateHandler.
                                onOffset = new FocusStateHandler(headerOffset, 29);
                                composer.updateRememberedValue(onOffset);
                            }
                            Function1 onHeaderLayout = (Function1) onOffset;
                            composer.end(false);
                            Action headerFocus = this.headerFocus;
                            // The header receives the current values read above plus the cached
                            // callbacks; 14376960 is the change mask passed through to it.
                            SeriesUi.seriesHeader(series, info, metadata, isFavorite, backgroundColor, accentColor, textColor,
                                    headerFocus, headerTarget, query, hasDetail, dialogVisible, infoShown, onSearchClick,
                                    onDetailClick, onInfoClick, onHeaderLayout, composer, 14376960);
                            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                            Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
                            Alignment topCenter = Alignments.TopCenter;
                            float horizontalPadding = 24;
                            // Full width, aligned to the top centre, with 24 of padding on the
                            // left and right and none at the top or bottom.
                            Modifier padded = androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.layout.b_2.a.a(fillWidth, topCenter), horizontalPadding, 0.0F,
                                    horizontalPadding, 0.0F, 10);
                            composer.startReplaceGroup(-496396161);
                            boolean layerChanged = composer.changed(headerOffset);
                            Object layerBlock = composer.rememberedValue();
                            if (layerChanged || layerBlock == empty) {
                                // Graphics-layer block using variant 28 of FocusStateHandler on
                                // the same headerOffset, rebuilt only when that state object
                                // changes.
                                layerBlock = new FocusStateHandler(headerOffset, 28);
                                composer.updateRememberedValue(layerBlock);
                            }
                            Function1 onLayer = (Function1) layerBlock;
                            composer.end(false);
                            Modifier layered = androidx.compose.ui.graphics.a_2.a(padded, onLayer);
                            // Column with the season chips and the episode list
                            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top,
                                    Alignments.Start, composer, 0);
                            int keyHash4 = composer.compoundKeyHash;
                            CompositionLocalMap locals4 = composer.currentCompositionLocalMap();
                            Modifier modifier4 = ModifierMaterializer.materialize(composer, layered);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                            ComposerUtils.set(composer, setLocals, locals4);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash4)) {
                                GroupHelpers.applyCompositeKeyHash(keyHash4, composer, keyHash4, setKeyHash);
                            }
                            ComposerUtils.set(composer, setModifier, modifier4);
                            // The chip row sits in its own replace group so the column's slot
                            // layout stays stable whether or not labels exist.
                            composer.startReplaceGroup(-1996430222);
                            if (!labels.isEmpty()) {
                                Modifier scrollRow = ScrollModifiers.horizontalScroll(
                                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F),
                                        ScrollModifiers.rememberScrollState(composer));
                                // The same 8 value is used as the gap between chips and as one
                                // padding side of the scrolling row.
                                float spacing = 8;
                                Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(scrollRow, 0.0F, 0.0F, 0.0F,
                                        spacing, 7);
                                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(spacing),
                                        Alignments.Top, composer, 6);
                                int keyHash5 = composer.compoundKeyHash;
                                CompositionLocalMap locals5 = composer.currentCompositionLocalMap();
                                Modifier modifier5 = ModifierMaterializer.materialize(composer, rowModifier);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
                                ComposerUtils.set(composer, setLocals, locals5);
                                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash5)) {
                                    GroupHelpers.applyCompositeKeyHash(keyHash5, composer, keyHash5, setKeyHash);
                                }
                                ComposerUtils.set(composer, setModifier, modifier5);
                                composer.startReplaceGroup(-972140133);
                                // One chip per label in list order. Each iteration uses the same
                                // replace-group key, so chips are matched by position between
                                // recompositions.
                                for (String label : (List<String>) labels) {
                                    MutableState selectedSeason = this.selectedSeason;
                                    boolean selected = Intrinsics.areEqual(label, (String) selectedSeason.getValue());
                                    // Only the selected chip gets a focus action. With labels
                                    // "1","2","3" and selectedSeason "2", chip "2" is marked
                                    // selected and gets seasonFocus, while "1" and "3" get null.
                                    Action chipFocus = Intrinsics.areEqual(label, (String) selectedSeason.getValue())
                                            ? seasonFocus : null;
                                    composer.startReplaceGroup(1156027725);
                                    boolean selectChanged = composer.changed(selectedSeason) | composer.changed(label);
                                    Object onSelect = composer.rememberedValue();
                                    if (selectChanged || onSelect == empty) {
                                        // Click callback, StateSetter mode 0. It captures this
                                        // chip's label, so the cache is keyed on both the label
                                        // and the selectedSeason state.
                                        onSelect = new StateSetter(label, selectedSeason, 0);
                                        composer.updateRememberedValue(onSelect);
                                    }
                                    Function0 onChipClick = (Function0) onSelect;
                                    boolean focusChanged = GroupHelpers.nextGroupChanged(composer, false, 1156030413,
                                            selectedSeason) | composer.changed(label);
                                    Object onFocus = composer.rememberedValue();
                                    if (focusChanged || onFocus == empty) {
                                        // Focus callback, StateSetter mode 1, with the same label
                                        // and state keys as the click callback.
                                        onFocus = new StateSetter(label, selectedSeason, 1);
                                        composer.updateRememberedValue(onFocus);
                                    }
                                    Function0 onChipFocus = (Function0) onFocus;
                                    composer.end(false);
                                    // Each chip also gets the header focus and the list requester,
                                    // which lets focus move up to the header or down into the list
                                    // from any chip.
                                    SeriesUi.seasonChip(label, selected, backgroundColor, accentColor, textColor, chipFocus,
                                            headerFocus, listRequester, onChipClick, onChipFocus, composer, 14183808);
                                }
                                // end(false) closes the loop's replace group and end(true) closes
                                // the row node opened above.
                                composer.end(false);
                                composer.end(true);
                            }
                            composer.end(false);
                            // The list fills the width; 175 and the content padding values are
                            // passed unchanged to the layout helpers, and items are spaced 18
                            // apart.
                            Modifier listModifier = androidx.compose.foundation.layout.c_2.g(
                                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F), 175);
                            PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 16, 7);
                            SpacedArrangement itemSpacing = new SpacedArrangement(18);
                            composer.startReplaceGroup(-1996367748);
                            List episodes = this.episodes;
                            // Plain objects such as the episode list, labels and scope are
                            // compared with changedInstance, while state holders use changed. A
                            // new list content builder is made if any one of them differs.
                            boolean episodesChanged = composer.changedInstance(episodes);
                            StateMap itemStatuses = this.itemStatuses;
                            boolean listChanged1 = episodesChanged | composer.changed(itemStatuses);
                            StateMap entryStates = this.entryStates;
                            boolean listChanged2 = listChanged1 | composer.changed(entryStates);
                            MutableState scrollPosition = this.scrollPosition;
                            boolean listChanged3 = listChanged2 | composer.changed(scrollPosition) | composer.changedInstance(labels);
                            MutableState focusedEpisode = this.focusedEpisode;
                            boolean listChanged4 = listChanged3 | composer.changed(focusedEpisode) | composer.changed(title);
                            PageController listState = this.listState;
                            boolean listChanged5 = listChanged4 | composer.changed(listState);
                            CoroutineScope scope = this.scope;
                            boolean listChanged6 = listChanged5 | composer.changedInstance(scope);
                            MutableState pendingAction = this.pendingAction;
                            boolean listChanged7 = listChanged6 | composer.changed(pendingAction);
                            MutableState selectedActionIndex = this.selectedActionIndex;
                            boolean listChanged8 = listChanged7 | composer.changed(selectedActionIndex)
                                    | composer.changed(selectedSeries) | composer.changed(searchQuery)
                                    | composer.changed(detailSeries);
                            MutableState actionOptions = this.actionOptions;
                            boolean listChanged9 = listChanged8 | composer.changed(actionOptions);
                            MutableState actionKey = this.actionKey;
                            boolean listChanged10 = listChanged9 | composer.changed(actionKey)
                                    | composer.changed(actionsDialogVisible);
                            MutableState loadingKeys = this.loadingKeys;
                            boolean listChanged11 = listChanged10 | composer.changed(loadingKeys);
                            MutableState refreshState = this.refreshState;
                            boolean listChanged12 = listChanged11 | composer.changed(refreshState);
                            Object listContent = composer.rememberedValue();
                            long surfaceColor = this.surfaceColor;
                            if (listChanged12 || listContent == empty) {
                                // The builder captures everything an episode row needs, including
                                // action-dialog states, so list rows can open the actions dialog
                                // and update entries directly.
                                listContent = new SeriesListContent(episodes, itemStatuses, entryStates, surfaceColor,
                                        backgroundColor, accentColor, listRequester, labels, seasonFocus, focusedEpisode,
                                        title, scrollPosition, listState, scope, pendingAction, selectedActionIndex,
                                        selectedSeries, searchQuery, detailSeries, actionOptions, actionKey,
                                        actionsDialogVisible, loadingKeys, textColor, refreshState);
                                composer.updateRememberedValue(listContent);
                            }
                            Function1 listBody = (Function1) listContent;
                            composer.end(false);
                            // The lazy column renders the episodes through listBody and scrolls
                            // with listState, which also keeps the position across recompositions.
                            ComposeComponents.lazyColumn(listModifier, listState, contentPadding, itemSpacing, null, null,
                                    false, listBody, composer, 24966, 232);
                            // The first end(true) closes the column and the second closes the
                            // inner box. What follows is still inside the key-handling box.
                            composer.end(true);
                            composer.end(true);
                            composer.startReplaceGroup(609609494);
                            boolean menuShown = (Boolean) menuVisible.getValue();
                            MutableState favorites = this.favorites;
                            if (menuShown) {
                                SeriesMenuGroup menuGroup = this.menuGroup;
                                String groupTitle;
                                if (menuGroup != null) {
                                    groupTitle = menuGroup.title;
                                } else {
                                    groupTitle = null;
                                }
                                // If menuGroup is null, or its title is null, the sheet title
                                // becomes the empty string.
                                String sheetTitle = groupTitle == null ? "" : groupTitle;
                                List items = (List) menuItems.getValue();
                                composer.startReplaceGroup(609622001);
                                boolean searchChanged = composer.changed(searchQuery);
                                MutableState menuSelection = this.menuSelection;
                                // The menu handler's cache depends on every state it captures, so
                                // any replaced state instance yields a fresh handler holding the
                                // current references.
                                boolean menuChanged1 = searchChanged | composer.changed(menuSelection) | composer.changed(title)
                                        | composer.changed(scrollPosition) | composer.changed(menuVisible)
                                        | composer.changed(actionsDialogVisible) | composer.changed(pendingAction)
                                        | composer.changed(selectedActionIndex) | composer.changed(selectedSeries)
                                        | composer.changed(itemStatuses) | composer.changed(entryStates)
                                        | composer.changed(actionOptions) | composer.changed(actionKey)
                                        | composer.changed(loadingKeys) | composer.changed(refreshState);
                                Map categoryMap = this.categoryMap;
                                boolean menuChanged2 = menuChanged1 | composer.changedInstance(categoryMap)
                                        | composer.changedInstance(scope) | composer.changed(favorites);
                                MutableState history = this.history;
                                boolean menuChanged3 = menuChanged2 | composer.changed(history);
                                Context context = this.context;
                                boolean menuChanged4 = menuChanged3 | composer.changedInstance(context);
                                MutableState menuResult = this.menuResult;
                                boolean menuChanged5 = menuChanged4 | composer.changed(menuResult);
                                Object onMenuSelect = composer.rememberedValue();
                                if (menuChanged5 || onMenuSelect == empty) {
                                    // Receives the picked menu item and can update search, title,
                                    // scroll, dialog, favourites, history and menuResult state,
                                    // using categoryMap, context and scope.
                                    onMenuSelect = new MenuSelectionHandler(categoryMap, context, scope, searchQuery,
                                            menuSelection, title, scrollPosition, menuVisible, actionsDialogVisible,
                                            pendingAction, selectedActionIndex, selectedSeries, itemStatuses, entryStates,
                                            actionOptions, actionKey, loadingKeys, refreshState, favorites, history,
                                            menuResult);
                                    composer.updateRememberedValue(onMenuSelect);
                                }
                                Function1 onMenuItem = (Function1) onMenuSelect;
                                composer.end(false);
                                SeriesUi.menuSheet(sheetTitle, items, surfaceColor, backgroundColor, accentColor, textColor,
                                        onMenuItem, composer, 224640);
                            }
                            composer.end(false);
                            // Closes the key-handling box. The dialogs below are emitted as its
                            // siblings, directly inside the outer full-size box.
                            composer.end(true);
                            composer.startReplaceGroup(-1372792611);
                            // Both the enable flag and the visibility state must be true.
                            if (actionsEnabled && (Boolean) actionsDialogVisible.getValue()) {
                                String dialogTitle = (String) title.getValue();
                                List options = (List) actionOptions.getValue();
                                int actionIndex = ((Number) selectedActionIndex.getValue()).intValue();
                                // The map is read twice with the same key, once per flag. A key
                                // with no entry gives saved = false and watched = false.
                                EntryState entryState = (EntryState) entryStates.get((String) actionKey.getValue());
                                boolean saved = entryState != null && entryState.saved;
                                EntryState entryState2 = (EntryState) entryStates.get((String) actionKey.getValue());
                                boolean watched = entryState2 != null && entryState2.watched;
                                composer.startReplaceGroup(-1372778840);
                                boolean dialogChanged = composer.changed(actionsDialogVisible);
                                Object onDismiss = composer.rememberedValue();
                                if (dialogChanged || onDismiss == empty) {
                                    // Dismiss uses variant 16 of ResetStateAction on the dialog's
                                    // visibility state.
                                    onDismiss = new ResetStateAction(actionsDialogVisible, 16);
                                    composer.updateRememberedValue(onDismiss);
                                }
                                Function0 onDismissDialog = (Function0) onDismiss;
                                boolean actionChanged = GroupHelpers.nextGroupChanged(composer, false, -1372776427,
                                        pendingAction) | composer.changed(selectedActionIndex)
                                        | composer.changed(selectedSeries) | composer.changed(searchQuery)
                                        | composer.changed(detailSeries);
                                Object onAction = composer.rememberedValue();
                                if (actionChanged || onAction == empty) {
                                    // Cached on five states; it receives the option chosen in the
                                    // dialog and updates the pending action, index, series, query
                                    // and detail states.
                                    onAction = new SelectionActionHandler(pendingAction, selectedActionIndex, selectedSeries,
                                            searchQuery, detailSeries, 0);
                                    composer.updateRememberedValue(onAction);
                                }
                                Function2 onActionSelected = (Function2) onAction;
                                boolean keyChanged = GroupHelpers.nextGroupChanged(composer, false, -1372766022, actionKey);
                                Object onConfirm = composer.rememberedValue();
                                if (keyChanged || onConfirm == empty) {
                                    // The confirm callback is rebuilt only when the actionKey
                                    // state object changes, although it also captures scope,
                                    // entryStates, favorites, itemStatuses and actionOptions.
                                    onConfirm = new ItemActionConfirm(actionKey, scope, entryStates, favorites, itemStatuses,
                                            actionOptions);
                                    composer.updateRememberedValue(onConfirm);
                                }
                                Function0 onConfirmAction = (Function0) onConfirm;
                                composer.end(false);
                                IptvUiHelpers.itemActionsDialog(dialogTitle, options, actionIndex, saved, watched,
                                        onDismissDialog, onActionSelected, onConfirmAction, composer, 0);
                            }
                            composer.end(false);
                            SeriesItem detail = (SeriesItem) detailSeries.getValue();
                            composer.startReplaceGroup(-1372759260);
                            // The details dialog appears for any non-null detailSeries. Closing it
                            // runs variant 17 of ResetStateAction on that state.
                            if (detail != null) {
                                composer.startReplaceGroup(609874824);
                                boolean detailDialogChanged = composer.changed(detailSeries);
                                Object onCloseDetail = composer.rememberedValue();
                                if (detailDialogChanged || onCloseDetail == empty) {
                                    onCloseDetail = new ResetStateAction(detailSeries, 17);
                                    composer.updateRememberedValue(onCloseDetail);
                                }
                                Function0 onCloseDetailDialog = (Function0) onCloseDetail;
                                composer.end(false);
                                SeriesDialogs.seriesDetailsDialog(detail, onCloseDetailDialog, composer, 0);
                            }
                            composer.end(false);
                            // The info dialog and its back handler are emitted only while
                            // infoVisible is true, so back presses are intercepted only during
                            // that time.
                            if ((Boolean) infoVisible.getValue()) {
                                composer.startReplaceGroup(-1372749776);
                                boolean backChanged = composer.changed(infoVisible);
                                Object onBack = composer.rememberedValue();
                                if (backChanged || onBack == empty) {
                                    onBack = new ResetStateAction(infoVisible, 18);
                                    composer.updateRememberedValue(onBack);
                                }
                                Function0 onBackPressed = (Function0) onBack;
                                composer.end(false);
                                // The back handler is enabled for as long as it is composed.
                                // Pressing back runs variant 18 of ResetStateAction on
                                // infoVisible.
                                ComposeComponents.backHandler(6, 0, composer, onBackPressed, true);
                                // First non-blank season overview, then the series plot
                                SeriesMetadata overviewMetadata = (SeriesMetadata) metadataState.getValue();
                                // Each candidate is trimmed and kept only if not blank. If no
                                // season, the series info and the selected item all give a usable
                                // text, overview stays null and the dialog gets null.
                                String overview = null;
                                if (overviewMetadata != null) {
                                    Collection seasons = overviewMetadata.seasons.values();
                                    if (seasons != null) {
                                        // Season values are copied into a list sorted by
                                        // ItemComparator(3), and the first non-blank overview in
                                        // that order wins. The map itself is not reordered.
                                        Iterator iterator = CollectionUtils.sortedWith((Iterable) seasons,
                                                new ItemComparator(3)).iterator();
                                        while (iterator.hasNext()) {
                                            String seasonOverview = ((SeasonMetadata) iterator.next()).overview;
                                            if (seasonOverview != null) {
                                                String trimmedSeason = StringUtils.trim(seasonOverview).toString();
                                                if (!StringUtils.isBlank(trimmedSeason)) {
                                                    overview = trimmedSeason;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The second fallback is seriesInfo.plot and the third is the
                                // selected item's plot, each used only if the earlier one yielded
                                // nothing.
                                if (overview == null) {
                                    SeriesInfo overviewInfo = (SeriesInfo) seriesInfoState.getValue();
                                    if (overviewInfo != null && overviewInfo.plot != null) {
                                        String trimmedInfo = StringUtils.trim(overviewInfo.plot).toString();
                                        overview = StringUtils.isBlank(trimmedInfo) ? null : trimmedInfo;
                                    }
                                    if (overview == null) {
                                        SeriesItem overviewItem = (SeriesItem) selectedSeries.getValue();
                                        if (overviewItem != null && overviewItem.plot != null) {
                                            String trimmedItem = StringUtils.trim(overviewItem.plot).toString();
                                            overview = StringUtils.isBlank(trimmedItem) ? null : trimmedItem;
                                        }
                                    }
                                }
                                SeriesItem titleSource = (SeriesItem) selectedSeries.getValue();
                                String infoTitle;
                                if (titleSource != null && titleSource.name != null) {
                                    // The item's name goes through the shared display-title
                                    // helper. Without an item or name the title is the fixed text
                                    // "Series".
                                    infoTitle = SeriesUi.displayTitle(titleSource.name);
                                } else {
                                    infoTitle = "Series";
                                }
                                SeriesItem yearSource = (SeriesItem) selectedSeries.getValue();
                                String year = null;
                                if (yearSource != null && yearSource.releaseDate != null) {
                                    String trimmedDate = StringUtils.trim(yearSource.releaseDate).toString();
                                    // The year is the first four characters of the trimmed release
                                    // date. A 10-character value yields its first four, while a
                                    // trimmed value of 3 characters leaves year null.
                                    if (trimmedDate.length() >= 4) {
                                        year = StringUtils.take(trimmedDate, 4);
                                    }
                                }
                                SeriesMetadata idSource = (SeriesMetadata) metadataState.getValue();
                                // True only if metadata exists and carries an external id; the id
                                // itself is not passed on.
                                boolean hasExternalId = idSource != null && idSource.externalId != null;
                                SeriesMetadata descriptionSource = (SeriesMetadata) metadataState.getValue();
                                // The metadata description comes first, then the item description,
                                // each trimmed and rejected when blank. If both fail, the fixed
                                // sentence is used, so description is never null when the dialog
                                // is called.
                                String description = null;
                                if (descriptionSource != null && descriptionSource.description != null) {
                                    String trimmedDescription = StringUtils.trim(descriptionSource.description).toString();
                                    description = StringUtils.isBlank(trimmedDescription) ? null : trimmedDescription;
                                }
                                if (description == null) {
                                    SeriesItem descriptionItem = (SeriesItem) selectedSeries.getValue();
                                    if (descriptionItem != null && descriptionItem.description != null) {
                                        String trimmedItemDescription = StringUtils.trim(descriptionItem.description).toString();
                                        description = StringUtils.isBlank(trimmedItemDescription) ? null : trimmedItemDescription;
                                    }
                                    if (description == null) {
                                        description = "More information is not available for this series yet.";
                                    }
                                }
                                SeriesMetadata extrasSource = (SeriesMetadata) metadataState.getValue();
                                List genres = extrasSource != null ? extrasSource.genres : null;
                                // Genres from metadata, or an empty list when metadata or its
                                // genres are null, so the dialog always receives a list.
                                List extras = genres == null ? EmptyList.INSTANCE : genres;
                                // Both button labels come from string resources, looked up by
                                // their resource ids through the composer.
                                String primaryLabel = StringResources.stringResource(2131755087, composer);
                                String secondaryLabel = StringResources.stringResource(2131755079, composer);
                                composer.startReplaceGroup(-1372701398);
                                boolean closeChanged = composer.changed(infoVisible) | composer.changed(selectedSeries)
                                        | composer.changed(detailSeries);
                                Object onClose = composer.rememberedValue();
                                if (closeChanged || onClose == empty) {
                                    // Close callback, BackNavigationHandler variant 0, cached on
                                    // all three states it captures: infoVisible, selectedSeries
                                    // and detailSeries.
                                    onClose = new BackNavigationHandler(infoVisible, selectedSeries, detailSeries, 0);
                                    composer.updateRememberedValue(onClose);
                                }
                                Function0 onCloseInfo = (Function0) onClose;
                                boolean openChanged = GroupHelpers.nextGroupChanged(composer, false, -1372692130, infoVisible);
                                Function1 onOpenSeries = this.onOpenSeries;
                                boolean openChanged2 = openChanged | composer.changed(onOpenSeries);
                                Object onOpen = composer.rememberedValue();
                                if (openChanged2 || onOpen == empty) {
                                    // Open callback, SelectionEffectBlock variant 3. It wraps
                                    // onOpenSeries together with infoVisible and is rebuilt when
                                    // either changes.
                                    onOpen = new SelectionEffectBlock(onOpenSeries, infoVisible, 3);
                                    composer.updateRememberedValue(onOpen);
                                }
                                Function1 onOpenClick = (Function1) onOpen;
                                composer.end(false);
                                IptvUiHelpers.seriesInfoDialog(infoTitle, overview, year, hasExternalId, description, extras,
                                        textColor, primaryLabel, secondaryLabel, onCloseInfo, onOpenClick, composer, 1572864, 0);
                            }
                            // Closes the replace group opened for the loaded branch. The following
                            // end(true) closes the outer box in both branches.
                            composer.end(false);
                        }
                        composer.end(true);
                    }
                    return unit;
                }
            default:
                {
                    // Wrapper branch: the same skip check, then one surface that fills the
                    // available space in backgroundColor.
                    Composer composer = (Composer) arg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        MutableState selectedSeason = this.selectedSeason;
                        MutableState menuItems = this.menuItems;
                        boolean loading = this.loading;
                        long accentColor = this.accentColor;
                        long textColor = this.textColor;
                        long gradientColor = this.gradientColor;
                        long backgroundColor = this.backgroundColor;
                        // The surface's content is a remembered composable lambda under a fixed
                        // key. Its body is a new instance made with loading as the first argument,
                        // which selects the content-mode constructor with the same captured
                        // fields.
                        Surfaces.surface(fillElement, null, backgroundColor, 0L, null, 0.0F,
                                ComposableLambdas.rememberComposableLambda(1057471254,
                                new SeriesDetailLambda(loading, backgroundColor, accentColor, textColor, gradientColor,
                                this.menuVisible, actionsEnabled, entryStates, actionsDialogVisible, this.pendingAction,
                                this.selectedActionIndex, this.selectedSeries, this.searchQuery, detailSeries,
                                this.actionKey, this.infoVisible, this.onOpenSeries, title, this.menuGroup, surfaceColor,
                                menuSelection, scrollPosition, itemStatuses, actionOptions, loadingKeys, refreshState,
                                categoryMap, scope, favorites, history, context, menuResult, headerFocus, seasonLabels,
                                selectedSeasonFocus, listFocusRequester, headerOffset, seriesInfo, seriesMetadata,
                                favorite, listState, episodes, focusedEpisode, selectedSeason, menuItems), composer),
                                composer, 1573254, 58);
                    }
                    return unit;
                }
        }
    }

    /**
     * Content-mode constructor, used only by the wrapper branch above. It takes the same values as
     * the wrapper constructor with loading and backgroundColor swapped in order, and sets kind to
     * 0.
     */
    public SeriesDetailLambda(boolean loading, long backgroundColor, long accentColor, long textColor, long gradientColor,
            MutableState menuVisible, boolean actionsEnabled, StateMap entryStates, MutableState actionsDialogVisible,
            MutableState pendingAction, MutableState selectedActionIndex, MutableState selectedSeries,
            MutableState searchQuery, MutableState detailSeries, MutableState actionKey, MutableState infoVisible,
            Function1 onOpenSeries, MutableState title, SeriesMenuGroup menuGroup, long surfaceColor,
            MutableState menuSelection, MutableState scrollPosition, StateMap itemStatuses, MutableState actionOptions,
            MutableState loadingKeys, MutableState refreshState, Map categoryMap, CoroutineScope scope,
            MutableState favorites, MutableState history, Context context, MutableState menuResult, Action headerFocus,
            List seasonLabels, Action selectedSeasonFocus, Action listFocusRequester, MutableState headerOffset,
            MutableState seriesInfo, MutableState seriesMetadata, MutableState favorite, PageController listState,
            List episodes, MutableState focusedEpisode, MutableState selectedSeason, MutableState menuItems) {
        kind = 0;
        this.loading = loading;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.gradientColor = gradientColor;
        this.menuVisible = menuVisible;
        this.actionsEnabled = actionsEnabled;
        this.entryStates = entryStates;
        this.actionsDialogVisible = actionsDialogVisible;
        this.pendingAction = pendingAction;
        this.selectedActionIndex = selectedActionIndex;
        this.selectedSeries = selectedSeries;
        this.searchQuery = searchQuery;
        this.detailSeries = detailSeries;
        this.actionKey = actionKey;
        this.infoVisible = infoVisible;
        this.onOpenSeries = onOpenSeries;
        this.title = title;
        this.menuGroup = menuGroup;
        this.surfaceColor = surfaceColor;
        this.menuSelection = menuSelection;
        this.scrollPosition = scrollPosition;
        this.itemStatuses = itemStatuses;
        this.actionOptions = actionOptions;
        this.loadingKeys = loadingKeys;
        this.refreshState = refreshState;
        this.categoryMap = categoryMap;
        this.scope = scope;
        this.favorites = favorites;
        this.history = history;
        this.context = context;
        this.menuResult = menuResult;
        this.headerFocus = headerFocus;
        this.seasonLabels = seasonLabels;
        this.selectedSeasonFocus = selectedSeasonFocus;
        this.listFocusRequester = listFocusRequester;
        this.headerOffset = headerOffset;
        this.seriesInfo = seriesInfo;
        this.seriesMetadata = seriesMetadata;
        this.favorite = favorite;
        this.listState = listState;
        this.episodes = episodes;
        this.focusedEpisode = focusedEpisode;
        this.selectedSeason = selectedSeason;
        this.menuItems = menuItems;
    }
}
