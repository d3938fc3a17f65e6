/*
 * Draws a portal-selection screen and its per-portal pieces, and provides two helpers that pack a
 * pair of values into one long. PortalList draws a box with a three-color gradient background.
 * Inside it sits a column holding a ContentSection header, a weighted lazy list of portals and a
 * line of count text. PortalList, ActionButtons, StatusChip and LabelText all follow one pattern.
 * Each opens a restart group and folds a change check for every parameter into dirty flags. It
 * skips the body when every flag reports unchanged, otherwise emits layout nodes, and finally
 * hands the scope a block that reruns it with the same arguments. PortalList keeps per-portal
 * requesters, a shared add requester, a saved state and a focus index in remembered slots. These
 * are shared by its two effects and its list content across recompositions.
 */
package app.epg;

import androidx.compose.foundation.layout.FillElement;

import app.playback.Composer;
import app.playback.ComposerConstants;
import app.playback.ComposerUtils;
import app.playback.LocalMap;
import app.playback.MutableObjectState;
import app.playback.MutableState;
import app.playback.RestartScope;
import app.playback.StateMarker;

import app.portal.ContentBlockInvoker;
import app.portal.ContentSlotLambda;
import app.portal.LazyListContent;
import app.portal.ListActionCoroutine;
import app.portal.LiveTvStateLambdas;
import app.portal.PortalItemRequesters;
import app.portal.SectionBlockInvoker;
import app.portal.ToggleBlockInvoker;

import app.tv.workers.Buttons;
import app.tv.workers.FootballMatcher;
import app.tv.workers.NameKind;
import app.tv.workers.TextKt;

import border.BorderModifiers;
import border.ClosingHelper;

import brush.ShapeBrush;

import checks.Intrinsics;

import collections.ArraysKt;
import collections.ListUtils;

import color.DurationUtils;
import color.RoundRobinContinuation;

import app.metadata.ProviderFactory;
import app.metadata.StreamLoadLambda;

import focus.Action;

import focusutil.Actions;

import font.FetchContinuation;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import helpers.LogUtils;

import interaction.StateCollector;

import layouts.ArrangementDefaults;
import layouts.Arrangements;
import layouts.Boxes;
import layouts.ColumnPolicy;
import layouts.Columns;
import layouts.Padding;
import layouts.RowPolicy;
import layouts.Rows;
import layouts.Spacing;
import layouts.Weights;

import measure.UnknownResult;

import model.SourceConfig;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import paging.PageController;
import paging.PageControllers;

import res.UiHelpers;

import app.iptv.ui.IptvUiHelpers;

import shape.DpUtils;
import shape.RoundedShape;

import strokes.Stroke;

import text.NamedResult;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.VerticalAlignment;

import widgets.FocusStates;
import widgets.LazyLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members; no shown method reads or writes instance state.
 */
public abstract class Category {
    public static Boolean cachedFlag;

    public static final void PortalList(List portals, SourceConfig selectedPortal, Function1 onSelectPortal,
            Function1 onReloadPortal, Function1 onEditPortal, Function1 onDeletePortal, Function1 lastUsedForPortal,
            String message, String detail, Function0 onRetry, Function0 onAddPortal, Function0 onSkip,
            Composer composer, int changed) {

        // selectedPortal, message, detail and onRetry get no check and may be null; the selected
        // count below yields 0 when selectedPortal is null.
        Intrinsics.checkParameterNotNull(portals, "portals");
        Intrinsics.checkParameterNotNull(onSelectPortal, "onSelectPortal");
        Intrinsics.checkParameterNotNull(onReloadPortal, "onReloadPortal");
        Intrinsics.checkParameterNotNull(onEditPortal, "onEditPortal");
        Intrinsics.checkParameterNotNull(onDeletePortal, "onDeletePortal");
        Intrinsics.checkParameterNotNull(lastUsedForPortal, "lastUsedForPortal");
        Intrinsics.checkParameterNotNull(onAddPortal, "onAddPortal");
        Intrinsics.checkParameterNotNull(onSkip, "onSkip");

        // Opens the group that the endRestartGroup call near the end closes; both the skip path
        // and the render path must reach that call so groups stay balanced.
        composer.startRestartGroup(-625313694);
        // Change flags per parameter, used to skip recomposition when nothing changed
        int dirty = changed | (composer.changedInstance(portals) ? 4 : 2);
        // Each parameter owns a three-bit slot, starting at bit 1 and placed in argument order: 4,
        // 32, 256 and so on mark a changed value, and half of that marks an unchanged one. The
        // last slot ends at bit 30, so the two remaining callbacks go into dirty2.
        int dirty1 = dirty | (composer.changed(selectedPortal) ? 32 : 16)
                | (composer.changedInstance(onSelectPortal) ? 256 : 128)
                | (composer.changedInstance(onReloadPortal) ? 2048 : 1024)
                | (composer.changedInstance(onEditPortal) ? 16384 : 8192)
                | (composer.changedInstance(onDeletePortal) ? 131072 : 65536)
                | (composer.changedInstance(lastUsedForPortal) ? 1048576 : 524288)
                | (composer.changed(message) ? 8388608 : 4194304)
                | (composer.changed(detail) ? 67108864 : 33554432)
                | (composer.changedInstance(onRetry) ? 536870912 : 268435456);
        // dirty2 does not merge the caller's changed bits, so its bit 0 is always clear and only
        // the composer's own checks decide these two slots.
        int dirty2 = (!composer.changedInstance(onAddPortal) ? 2 : 4) | (composer.changedInstance(onSkip) ? 32 : 16);
        // The mask keeps bit 0 and the low bit of each slot, and the expected value needs every
        // slot to read unchanged. For example, if only message changed, its slot carries 8388608
        // instead of 4194304; bit 22 then drops out of the masked value, the comparison fails and
        // the body runs again.
        if ((0x12492493 & dirty1) == 306783378 && (dirty2 & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The list scroll state is remembered here so it survives recomposition; it is shared
            // by the scroll effect, the list content and the lazy column.
            PageController listState = PageControllers.remember(0, composer, 3);
            composer.startReplaceGroup(-1531921035);
            boolean portalsChanged = composer.changed(portals);
            Object remembered = composer.rememberedValue();
            StateMarker empty = ComposerConstants.empty;
            // Rebuilds the requester list whenever portals differs from the stored value, so its
            // size always equals portals.size() and index i belongs to portal i. A reordered list
            // gets fresh requesters rather than reused ones.
            if (portalsChanged || remembered == empty) {
                int size = portals.size();
                ArrayList list = new ArrayList<>(size);
                remembered = list;
                for (int index = 0; index < size; index++) {
                    list.add(new PortalItemRequesters());
                }
                composer.updateRememberedValue(remembered);
            }
            List requesters = (List) remembered;
            Object rememberedAdd = LogUtils.startGroupAndRemember(-1531918161, composer, false);
            // The add requester is created once, on first composition, and then reused; the same
            // instance reaches the action effect, the header section and the list content.
            Action addRequester = (Action) (rememberedAdd == empty ? Actions.remember(composer) : rememberedAdd);
            composer.endGroup(false);
            Object[] inputs = new Object[0];
            composer.startReplaceGroup(-1531915797);
            Object rememberedFactory = composer.rememberedValue();
            if (rememberedFactory == empty) {
                rememberedFactory = new ProviderFactory(2);
                composer.updateRememberedValue(rememberedFactory);
            }
            Function0 initial = (Function0) rememberedFactory;
            composer.endGroup(false);
            // Uses no inputs and the remembered ProviderFactory as the initial-value supplier, so
            // the state is created once and then restored rather than rebuilt.
            MutableState saved = (MutableState) IptvUiHelpers.rememberSaveableValue(inputs, null, initial, composer, 3072, 6);
            composer.startReplaceGroup(-1531913895);
            Object rememberedIndex = composer.rememberedValue();
            if (rememberedIndex == empty) {
                // Starts as null and is kept across recompositions; its current value is read just
                // below and used as an effect key.
                rememberedIndex = ComposerUtils.mutableStateOf(null, StateMarker.structural);
                composer.updateRememberedValue(rememberedIndex);
            }
            MutableState focusIndex = (MutableState) rememberedIndex;
            composer.endGroup(false);
            Integer value = (Integer) focusIndex.getValue();
            composer.startReplaceGroup(-1531910519);
            // The scroll lambda is rebuilt when portals, the list state or the requesters change,
            // so it never holds a requester list of a different size than portals.
            boolean scrollChanged = composer.changedInstance(portals) | composer.changed(listState)
                    | composer.changedInstance(requesters);
            Object rememberedScroll = composer.rememberedValue();
            if (scrollChanged || rememberedScroll == empty) {
                rememberedScroll = new StreamLoadLambda(portals, listState, requesters, focusIndex, null);
                composer.updateRememberedValue(rememberedScroll);
            }
            Function2 scrollEffect = (Function2) rememberedScroll;
            composer.endGroup(false);
            // Keyed on the focus index value and on portals, so the effect restarts whenever
            // either one changes.
            ComposerUtils.launchedEffect(value, portals, scrollEffect, composer);
            composer.startReplaceGroup(-1531892723);
            // Reads message's slot from the dirty flags instead of asking the composer again; the
            // slot value 8388608 means the composer reported a change.
            boolean messageChanged = (0x1c00000 & dirty1) == 8388608;
            boolean actionChanged = composer.changedInstance(portals) | messageChanged
                    | (0xe000000 & dirty1) == 67108864 | composer.changedInstance(requesters) | composer.changed(saved)
                    | (0x70000000 & dirty1) == 536870912;
            Object rememberedAction = composer.rememberedValue();
            // The lambda captures message, detail, onRetry and the saved state. It is rebuilt when
            // any of these, or portals or the requesters, change, so the running effect never sees
            // stale values.
            if (actionChanged || rememberedAction == empty) {
                rememberedAction = new ListActionCoroutine(message, portals, detail, requesters, addRequester, onRetry,
                        saved, null);
                composer.updateRememberedValue(rememberedAction);
            }
            Function2 actionEffect = (Function2) rememberedAction;
            composer.endGroup(false);
            // Keyed on portals, message and detail, so a new message or detail restarts the action
            // effect even when the list is the same.
            ComposerUtils.launchedEffectWithKeys(portals, message, detail, actionEffect, composer);
            // Counts the portals that share the selected portal's id
            int selectedCount;
            // For example, with three portals whose ids are a, b and a, and a selected id of a,
            // the count is 2. With an empty list or a null selection it stays 0.
            if (portals.isEmpty()) {
                selectedCount = 0;
            } else {
                Iterator iterator = portals.iterator();
                selectedCount = 0;
                while (iterator.hasNext()) {
                    SourceConfig portal = (SourceConfig) iterator.next();
                    // The increment is checked for wrapping below zero, which throws a count
                    // overflow rather than passing a negative count on.
                    if (selectedPortal != null && Intrinsics.areEqual(selectedPortal.id, portal.id)
                            && ++selectedCount < 0) {
                        ArraysKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            // Three colors run from top to bottom into a vertical gradient brush that paints the
            // full-size outer box.
            DurationUtils[] gradient = new DurationUtils[3];
            long topColor = RoundRobinContinuation.color(4278784027L);
            gradient[0] = new DurationUtils(topColor);
            long middleColor = RoundRobinContinuation.color(4278653210L);
            gradient[1] = new DurationUtils(middleColor);
            long bottomColor = RoundRobinContinuation.color(4278519822L);
            gradient[2] = new DurationUtils(bottomColor);
            Modifier background = androidx.compose.foundation.a_2.a(fillMax,
                    ShapeBrush.verticalGradient(ArraysKt.listOf(gradient)), null, 6);
            UnknownResult boxPolicy = Boxes.boxPolicy(Alignments.boxStart, false);
            int boxHash = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentLocals();
            Modifier boxModifier = ComposedModifiers.materialize(composer, background);
            NodeFactory factory = NodeSetters.nodeFactory;
            // On first composition a new node is created from the shared factory; on later passes
            // the existing node is reused and only the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposerUtils.applySetter(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            ComposerUtils.applySetter(composer, setLocals, boxLocals);
            NodeSetter setHash = NodeSetters.setCompositeHash;
            // The compound key hash is written only when inserting or when the stored value
            // differs, which avoids a needless node update on each pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                LogUtils.updateCompoundKey(boxHash, composer, boxHash, setHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposerUtils.applySetter(composer, setModifier, boxModifier);
            Modifier paddedColumn = androidx.compose.foundation.layout.a_2.h(fillMax, 52, 22);
            HorizontalAlignment centerHorizontal = Alignments.centerHorizontal;
            Arrangements arrangement = ArrangementDefaults.top;
            // The column places its children with 14 units of spacing, centered horizontally.
            ColumnPolicy columnPolicy = Columns.measurePolicy(new Spacing(14), centerHorizontal, composer, 54);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocals();
            Modifier columnModifier = ComposedModifiers.materialize(composer, paddedColumn);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.applySetter(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.applySetter(composer, setLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                LogUtils.updateCompoundKey(columnHash, composer, columnHash, setHash);
            }
            ComposerUtils.applySetter(composer, setModifier, columnModifier);
            // Resolves to the focus requester of the first portal, or null when the list is empty;
            // ContentSection gets it alongside the add requester.
            PortalItemRequesters first = (PortalItemRequesters) ListUtils.firstOrNull(requesters);
            Action firstRequester = first != null ? first.focusRequester : null;
            // Shifting by 6 moves onAddPortal from bits 1 to 3 into 0x380 and onSkip from bits 4
            // to 6 into 0x1c00. Those are ContentSection's third and fourth slots, matching the
            // order in which these callbacks are passed. The literal 6 fills the first slot.
            int shifted = dirty2 << 6;
            ContentSection(addRequester, firstRequester, onAddPortal, onSkip, composer,
                    shifted & 0x380 | 6 | shifted & 0x1c00);
            Modifier listModifier = Weights.fill(EmptyModifier.INSTANCE);
            Spacing itemSpacing = new Spacing(10);
            composer.startReplaceGroup(-1445506245);
            // Uses the dirty slots of selectedPortal, lastUsedForPortal and the four item
            // callbacks, and asks the composer directly about portals, requesters and the list
            // state. A change in any of them rebuilds the list content lambda.
            boolean contentChanged = composer.changedInstance(portals) | composer.changedInstance(requesters)
                    | (dirty1 & 0x70) == 32 | (0x380000 & dirty1) == 1048576 | composer.changed(listState)
                    | (dirty1 & 0x380) == 256 | (dirty1 & 0x1c00) == 2048 | (0xe000 & dirty1) == 16384
                    | (0x70000 & dirty1) == 131072;
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == empty) {
                rememberedContent = new LazyListContent(portals, requesters, selectedPortal, lastUsedForPortal,
                        listState, addRequester, onSelectPortal, onReloadPortal, onEditPortal, onDeletePortal,
                        focusIndex);
                composer.updateRememberedValue(rememberedContent);
            }
            Function1 content = (Function1) rememberedContent;
            composer.endGroup(false);
            // The weighted modifier lets the list take the height left over after the header and
            // the count text, with 10 units between items.
            LazyLists.column(listModifier, listState, null, itemSpacing, null, null, false, content, composer, 24576,
                    236);
            // The format string receives the total portal count followed by the selected count
            // worked out above.
            TextKt.text(UiHelpers.formattedString(2131755361, new Object[]{portals.size(), selectedCount}, composer),
                    null, RoundRobinContinuation.color(4287537855L), UiHelpers.sp(13), FetchContinuation.countWeight,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            // The first endGroup closes the column node and the second closes the outer box; the
            // order must mirror the two startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures every argument and the original changed flags, so the scope can rerun
            // PortalList alone; any new parameter has to be added to this call too.
            scope.block = new ContentBlockInvoker(portals, selectedPortal, onSelectPortal, onReloadPortal,
                    onEditPortal, onDeletePortal, lastUsedForPortal, message, detail, onRetry, onAddPortal, onSkip,
                    changed);
        }
    }

    public static final void ActionButtons(boolean isSelected, Action channelUrlCached, Action passwordCached,
            Action encPasswordCached, Action encUsernameCached, PortalItemRequesters passwordRequester,
            PortalItemRequesters encPasswordRequester, Action encryptionIv, Function0 onReload, Function0 onEdit,
            Function0 onDelete, Composer composer, int changed) {
        composer.startRestartGroup(-1164557696);
        // Slots follow argument order. The three requester-like parameters are not compared, so
        // their slots stay zero, and onReload and onEdit land in the eighth and ninth slots at
        // 67108864 and 536870912.
        int dirty = changed | (composer.changedFlag(isSelected) ? 4 : 2)
                | (composer.changed(channelUrlCached) ? 32 : 16)
                | (composer.changed(passwordCached) ? 256 : 128)
                | (composer.changed(encPasswordCached) ? 2048 : 1024)
                | (composer.changed(encUsernameCached) ? 16384 : 8192)
                | (composer.changedInstance(onReload) ? 67108864 : 33554432)
                | (composer.changedInstance(onEdit) ? 536870912 : 268435456);
        int dirty1;
        if (composer.changedInstance(onDelete)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        // The mask covers bit 0 and the unchanged bit of the five leading slots and of the
        // onReload and onEdit slots. dirty1 checks onDelete the same way.
        if ((0x12002493 & dirty) == 301999250 && (dirty1 & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HorizontalAlignment start = Alignments.startHorizontal;
            Arrangements arrangement = ArrangementDefaults.top;
            ColumnPolicy columnPolicy = Columns.measurePolicy(new Spacing(10), start, composer, 54);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocals();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier columnModifier = ComposedModifiers.materialize(composer, base);
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposerUtils.applySetter(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            ComposerUtils.applySetter(composer, setLocals, columnLocals);
            NodeSetter setHash = NodeSetters.setCompositeHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                LogUtils.updateCompoundKey(columnHash, composer, columnHash, setHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposerUtils.applySetter(composer, setModifier, columnModifier);
            // Passes only isSelected's slot, bits 1 to 3, which is where LabelText expects its own
            // isSelected flag.
            LabelText(dirty & 0xe, composer, isSelected);
            // Opens a row spaced by 8 inside the column, so the three buttons below sit side by
            // side under the label.
            RowPolicy rowPolicy = Rows.measurePolicy(new Spacing(8), Alignments.topVertical, composer, 6);
            int rowHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocals();
            Modifier rowModifier = ComposedModifiers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.applySetter(composer, setMeasurePolicy, rowPolicy);
            ComposerUtils.applySetter(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                LogUtils.updateCompoundKey(rowHash, composer, rowHash, setHash);
            }
            ComposerUtils.applySetter(composer, setModifier, rowModifier);
            String reloadLabel = UiHelpers.string(2131755359, composer);
            int shiftedLeft = dirty << 3;
            // Each button call shifts slices of dirty into new positions for the Action arguments,
            // in the order they are forwarded. It ORs in fixed bits for the literal icon, label
            // and boolean arguments and keeps the callback slot from dirty.
            LanguageOptionItem("\u21bb", reloadLabel, passwordCached, channelUrlCached, encPasswordCached, false,
                    onReload, composer,
                    dirty & 0x380 | 0xc00006 | dirty << 6 & 0x1c00 | shiftedLeft & 0xe000 | dirty & 0xe000000);
            String editLabel = UiHelpers.string(2131755344, composer);
            int shiftedRight = dirty >> 3;
            LanguageOptionItem("\u270e", editLabel, encPasswordCached, passwordCached, encUsernameCached, false,
                    onEdit, composer,
                    shiftedLeft & 0x1c00 | (shiftedRight & 0x380 | 0xc00006) | dirty & 0xe000
                            | shiftedRight & 0xe000000);
            // The delete button gets null for its fifth argument and true for its flag. Its
            // callback bits come from dirty1, shifted left by 24 into 0xe000000.
            LanguageOptionItem("\ud83d\uddd1", UiHelpers.string(2131755342, composer), encUsernameCached,
                    encPasswordCached, null, true, onDelete, composer,
                    dirty & 0x1c00 | (dirty >> 6 & 0x380 | 0xc06006) | dirty1 << 24 & 0xe000000);
            // The first endGroup closes the row and the second closes the column, in reverse order
            // of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Rebuilds with the same arguments and the original changed flags when the scope is
            // invalidated.
            scope.block = new ToggleBlockInvoker(isSelected, channelUrlCached, passwordCached, encPasswordCached,
                    encUsernameCached, passwordRequester, encPasswordRequester, encryptionIv, onReload, onEdit,
                    onDelete, changed);
        }
    }

    public static final void StatusChip(Modifier modifier, Function0 onDelete, Composer composer, int changed) {
        composer.startRestartGroup(-1298736680);
        int dirty;
        // A nonzero value in the caller's slot means the caller already knows whether modifier
        // changed, so the composer is asked only when those bits are zero; onDelete follows the
        // same rule for 0x30.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onDelete) ? 32 : 16) : dirty;
        // Skips when both slots report unchanged and bit 0 is clear, for example modifier 2 plus
        // onDelete 16 gives 18.
        if ((dirty1 & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1293046254);
            // The interaction collector is created once and then passed both to the focus reader
            // and to the button, so both observe the same interactions.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerConstants.empty) {
                remembered = new StateCollector();
                composer.updateRememberedValue(remembered);
            }
            StateCollector stateCollector = (StateCollector) remembered;
            composer.endGroup(false);
            MutableObjectState focused = FocusStates.collectFocused(stateCollector, composer, 6);
            // Grows slightly while focused
            Modifier scaled = scaleBy(modifier, ((Boolean) focused.getValue()).booleanValue() ? 1.06F : 1.0F);
            // One value serves as both the corner radius and the horizontal padding, so changing
            // it alters both.
            float cornerAndPadding = 16;
            RoundedShape shape = DpUtils.rounded(cornerAndPadding);
            // The focused state thickens the border from 1 to 3 and switches its color, and the
            // container color below follows the same flag.
            Stroke border = ClosingHelper.stroke(((Boolean) focused.getValue()).booleanValue() ? (float) 3 : 1,
                    RoundRobinContinuation.color(
                            ((Boolean) focused.getValue()).booleanValue() ? 4292077567L : 4282546648L));
            Padding defaultPadding = NameKind.contentPadding;
            FootballMatcher colors = NameKind.colors(RoundRobinContinuation.color(
                    ((Boolean) focused.getValue()).booleanValue() ? 4282022896L : 4279647604L),
                    DurationUtils.contentDefault, 0L, 0L, composer, 48, 12);
            float verticalPadding = 10;
            // Shifting dirty1 right by 3 moves onDelete's slot into bits 1 to 3, the button's
            // first slot, since onDelete is its first argument. The fixed 0x36000c00 covers
            // arguments that do not depend on this call's inputs.
            Buttons.button(onDelete, scaled, false, stateCollector, null, shape, border, colors,
                    new Padding(cornerAndPadding, verticalPadding, cornerAndPadding, verticalPadding),
                    LiveTvStateLambdas.buttonContent, composer, dirty1 >> 3 & 0xe | 0x36000c00, 20);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentSlotLambda(modifier, onDelete, changed);
        }
    }

    public static final void LabelText(int changed, Composer composer, boolean isSelected) {
        composer.startRestartGroup(-943932593);
        // The parameter order is unusual: the flags come first and isSelected last. isSelected's
        // slot still sits in bits 1 and 2, so ActionButtons passes dirty & 0xe.
        if (((changed | (composer.changedFlag(isSelected) ? 4 : 2)) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long selectedColor = RoundRobinContinuation.color(isSelected ? 4279253540L : 4280693054L);
            long borderColor = RoundRobinContinuation.color(isSelected ? 4282044534L : 4284445833L);
            int groupKey;
            int labelRes;
            // Each branch uses its own group key, so switching isSelected swaps the string group
            // rather than reusing the other branch's slot.
            if (isSelected) {
                groupKey = 1548616669;
                labelRes = 2131755337;
            } else {
                groupKey = 1548618079;
                labelRes = 2131755348;
            }
            // The string is read inside a group opened under groupKey and closed again by the
            // helper.
            String label = LogUtils.groupedString(composer, groupKey, labelRes, composer, false);
            long iconTint = RoundRobinContinuation.color(isSelected ? 4282700911L : 4286944421L);
            RoundedShape shape = DpUtils.circle;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier clipped = UiHelpers.clip(base, shape);
            ShapeBrush rectangle = RoundRobinContinuation.rectangle;
            // The chip is clipped to the circle shape, filled with selectedColor, given a border
            // of width 1 in borderColor, and then wrapped once more before it becomes the row's
            // modifier.
            Modifier chipModifier = androidx.compose.foundation.layout.a_2.h(BorderModifiers.border(
                    androidx.compose.foundation.a_2.b(clipped, selectedColor, rectangle), 1, borderColor, shape),
                    12, 6);
            VerticalAlignment centerVertical = Alignments.centerVertical;
            Arrangements arrangement = ArrangementDefaults.top;
            float dotSize = 8;
            // dotSize is both the gap between the dot and the label and the size given to the dot
            // box below.
            RowPolicy rowPolicy = Rows.measurePolicy(new Spacing(dotSize), centerVertical, composer, 54);
            int rowHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocals();
            Modifier rowModifier = ComposedModifiers.materialize(composer, chipModifier);
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.applySetter(composer, NodeSetters.setMeasurePolicy, rowPolicy);
            ComposerUtils.applySetter(composer, NodeSetters.setLocals, rowLocals);
            NodeSetter setHash = NodeSetters.setCompositeHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                LogUtils.updateCompoundKey(rowHash, composer, rowHash, setHash);
            }
            ComposerUtils.applySetter(composer, NodeSetters.setModifier, rowModifier);
            // Colored dot in front of the label
            Boxes.box(androidx.compose.foundation.a_2.b(
                    UiHelpers.clip(androidx.compose.foundation.layout.c_2.m(base, dotSize), shape), iconTint,
                    rectangle), composer, 0);
            // The label color is fixed and does not depend on isSelected; only the background,
            // border and dot follow the selection.
            TextKt.text(label, null, RoundRobinContinuation.color(4294113279L), UiHelpers.sp(12),
                    FetchContinuation.chipWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            // A single endGroup(true) closes the row node; this function opens no column, unlike
            // the callers.
            composer.endGroup(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block stores the flags first and isSelected second, matching LabelText's own
            // argument order.
            scope.block = new SectionBlockInvoker(changed, isSelected);
        }
    }

    // Packs start into the high and end into the low 32 bits
    public static final long packTextRange(final int start, final int end) {
        // Both bounds must be zero or more; a negative one throws with both values in the message
        // before any packing happens.
        if (start < 0) {
            throw new IllegalArgumentException("start cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        if (end >= 0) {
            long packed = (long) start << 32;
            int rangeToken = NamedResult.token;
            // Because end is non-negative here, widening it to long adds no sign bits, so the low
            // half holds only end. For example, start 3 and end 7 give 0x0000000300000007.
            return packed | end;
        } else {
            throw new IllegalArgumentException("end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
    }

    // Packs the raw bits of both floats into one long, first in the high bits
    public static final long packFloatPair(final float first, final float second) {
        // Raw bits keep NaN payloads unchanged. The 0xFFFFFFFF mask stops a negative second value
        // from sign-extending over the high half. For example, 1.0f and -1.0f give
        // 0x3F800000BF800000, while without the mask the high half would be all ones.
        return (long) Float.floatToRawIntBits(first) << 32
                | Float.floatToRawIntBits(second) & 4294967295L;
    }

}
