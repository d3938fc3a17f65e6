/*
 * Renders one screen in two steps chosen by the mode field. With mode 1, set by the first
 * constructor, f wraps a new copy of this object in I.Q_2.f over a full-size modifier. That copy
 * comes from the second constructor with mode 0, and its f emits the layout. In mode 0 the layout
 * is either a single StatusScreen or, when showStatus is false, a box with a key handler that
 * holds MainPanel, a bottom column with tab chips and a list, and then the options, entry and
 * picker dialogs, each gated by a boolean state value. Every handler passed down is built from the
 * shared holders in the fields, stored through composer.f0, and rebuilt only when a change check
 * over its inputs is true.
 */
package screen;

import actions.PairAction;
import actions.ToggleAction;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import callbacks.EntryCallback;

import controls.KeyHandler;
import controls.ResetAction;
import controls.TabAction;

import java.util.List;
import java.util.Map;

import model.Entry;

import picker.PickerDialogs;

import settings.DisplaySettings;

/**
 * Holds the screen's colors, flags, state holders, focus objects and lists in public final fields
 * that only the two constructors set. It is handed around as a d4.e_2 whose f takes a composer and
 * a changed value. The two constructors differ only in whether the boolean or the first long comes
 * first and in which mode they set. Swapping those two arguments at a call site therefore quietly
 * selects the other branch of f.
 */
public final class ScreenContent implements d4.e_2 {
    /**
     * Chooses the branch of f: 1 comes from the first constructor and selects the wrapper, 0 comes
     * from the second and selects the layout. Because the switch has only case 0 and default, any
     * value other than 0 takes the wrapper branch.
     */
    public final int mode;
    /**
     * In mode 0 this color is the first color passed to StatusScreen, MainPanel, each TabChip,
     * ListContent and OptionsDialog. In mode 1 it goes to I.Q_2.f, and the copy receives it as its
     * fourthColor.
     */
    public final long firstColor;
    /**
     * When true, the mode 0 branch emits only StatusScreen. No key handler, panel, tab row, list
     * or dialog is built, so changes to the other holders have no visible effect until this
     * becomes false.
     */
    public final boolean showStatus;
    /**
     * secondColor and thirdColor follow firstColor into the same child calls. thirdColor is also
     * handed to ListContent near the end of its argument list.
     */
    public final long secondColor;
    public final long thirdColor;
    /**
     * Used in mode 0 only as the first stop of the two-stop background gradient, whose second stop
     * is d0.x_2.b.
     */
    public final long fourthColor;
    /**
     * getValue() is read as a Boolean to decide whether OptionsDialog appears. The same holder is
     * captured by KeyHandler, the select StateAction and OptionsResultHandler, so a write made by
     * any of them is seen by the others.
     */
    public final K.a0_2 optionsVisible;
    /**
     * ANDed with pickerVisible. When this is false, pickerVisible is never read and the picker
     * dialog never appears.
     */
    public final boolean pickerEnabled;
    /**
     * Passed to PickerDialog and ListContent and checked with composer.f in the list's change
     * check.
     */
    public final U.u_2 pickerEntries;
    /**
     * Shared by the toggle action, the picker dismiss PairAction, PickerResultHandler,
     * OptionsResultHandler and ListContent.
     */
    public final K.a0_2 activePanel;
    public final K.a0_2 pickerVisible;
    /**
     * The String value is the selection handed to MainPanel. It is replaced by null unless
     * e4.j_2.a(selectedGroup's value, group) returns true.
     */
    public final K.a0_2 selectedId;
    public final K.a0_2 selectedGroup;
    public final K.a0_2 selectedName;
    public final K.a0_2 pickerOptions;
    /**
     * pickerKey, pickerLabel and pickerIndex are captured together by ListContent,
     * OptionsResultHandler and PickerResultHandler. pickerIndex's Number value is also passed to
     * PickerDialog as the index.
     */
    public final K.a0_2 pickerKey;
    public final K.a0_2 pickerLabel;
    public final K.a0_2 pickerIndex;
    /**
     * Read as an Entry for MainPanel and EntryDialog, and captured by both EntryAction instances,
     * ListContent and both result handlers.
     */
    public final K.a0_2 currentEntry;
    /**
     * Its String value serves as the StatusScreen text and as the picker dialog's title.
     */
    public final K.a0_2 statusText;
    /**
     * May be null. Only title is read, and both a null header and a null title give an empty
     * dialog title.
     */
    public final Header header;
    public final long dialogColor;
    public final long listColor;
    public final K.a0_2 dialogState;
    public final K.a0_2 scrollTarget;
    public final K.a0_2 itemsState;
    public final U.u_2 recentItems;
    public final U.u_2 pinnedItems;
    public final K.a0_2 detailsState;
    public final K.a0_2 progressState;
    public final K.a0_2 errorState;
    /**
     * In the options check it is tested with composer.h, as are scope, context, items and the tab
     * list, while the state holders use composer.f.
     */
    public final Map labels;
    public final n4.A_2 scope;
    public final K.a0_2 requestState;
    public final K.a0_2 searchState;
    /**
     * busyState must hold a non-null Boolean, because it is unboxed for MainPanel. It is the first
     * capture of the open EntryAction and is also used by the refresh, scroll and reset actions.
     */
    public final K.a0_2 busyState;
    public final K.a0_2 resultState;
    public final Context context;
    public final K.a0_2 historyState;
    public final DisplaySettings displaySettings;
    /**
     * Its Boolean value gates EntryDialog. It is the first capture of the confirm EntryAction and
     * is also held by the close ToggleAction, EntryCallback and the refresh StateAction.
     */
    public final K.a0_2 entryDialogVisible;
    public final K.a0_2 loadingState;
    public final K.a0_2 responseState;
    /**
     * primaryKey and secondaryKey are passed as they are to both EntryAction instances and to
     * ListContent.
     */
    public final String primaryKey;
    public final String secondaryKey;
    public final K.a0_2 queryState;
    /**
     * Wrapped in an EntryCallback together with entryDialogVisible, and rebuilt when either
     * reports a change.
     */
    public final d4.c_2 onEntryAction;
    /**
     * Expected to hold Strings, because the chip loop casts it to List<String>. An empty list
     * hides the tab row and gives MainPanel contentFocus instead of tabsFocus.
     */
    public final List tabs;
    /**
     * Given to MainPanel when tabs exist, to the chip whose label matches selectedTab, and to
     * ListContent.
     */
    public final b0.p_2 tabsFocus;
    public final b0.p_2 contentFocus;
    public final b0.p_2 upFocus;
    public final b0.p_2 downFocus;
    /**
     * compact and wideLayout are only forwarded to MainPanel.
     */
    public final boolean compact;
    /**
     * scrollIndex must hold a Number; its int value goes to MainPanel, and the holder is captured
     * with busyState by the scroll PairAction.
     */
    public final K.a0_2 scrollIndex;
    public final K.a0_2 entryState;
    public final boolean wideLayout;
    /**
     * Feeds LayerConfig(3, dimmed), which is applied to the bottom column's modifier.
     * composer.g(dimmed) triggers a rebuild when the flag changes.
     */
    public final boolean dimmed;
    /**
     * The group that selectedGroup's value is compared against before the selection is shown in
     * MainPanel.
     */
    public final String group;
    public final y.v listState;
    /**
     * Checked with composer.h and given first to ListContent, together with listState, which also
     * goes to the list call itself.
     */
    public final List items;
    public final K.a0_2 expandedState;
    /**
     * Its String value is compared with each chip's label to mark that chip selected and to give
     * it tabsFocus.
     */
    public final K.a0_2 selectedTab;
    public final long highlightColor;
    /**
     * Read as the List of options for OptionsDialog, and only while optionsVisible holds true.
     */
    public final K.a0_2 optionsState;

    /**
     * Sets mode 1 and stores every argument as given, with no null checks. Because firstColor
     * comes before showStatus, a call with a long followed by a boolean reaches this constructor.
     */
    public ScreenContent(long firstColor, boolean showStatus, long secondColor, long thirdColor, long fourthColor,
            K.a0_2 optionsVisible, boolean pickerEnabled, U.u_2 pickerEntries, K.a0_2 activePanel,
            K.a0_2 pickerVisible, K.a0_2 selectedId, K.a0_2 selectedGroup, K.a0_2 selectedName,
            K.a0_2 pickerOptions, K.a0_2 pickerKey, K.a0_2 pickerLabel, K.a0_2 pickerIndex, K.a0_2 currentEntry,
            K.a0_2 statusText, Header header, long dialogColor, long listColor, K.a0_2 dialogState,
            K.a0_2 scrollTarget, K.a0_2 itemsState, U.u_2 recentItems, U.u_2 pinnedItems, K.a0_2 detailsState,
            K.a0_2 progressState, K.a0_2 errorState, Map labels, n4.A_2 scope, K.a0_2 requestState,
            K.a0_2 searchState, K.a0_2 busyState, K.a0_2 resultState, Context context, K.a0_2 historyState,
            DisplaySettings displaySettings, K.a0_2 entryDialogVisible, K.a0_2 loadingState, K.a0_2 responseState,
            String primaryKey, String secondaryKey, K.a0_2 queryState, d4.c_2 onEntryAction, List tabs,
            b0.p_2 tabsFocus, b0.p_2 contentFocus, b0.p_2 upFocus, b0.p_2 downFocus, boolean compact,
            K.a0_2 scrollIndex, K.a0_2 entryState, boolean wideLayout, boolean dimmed, String group,
            y.v listState, List items, K.a0_2 expandedState, K.a0_2 selectedTab, long highlightColor,
            K.a0_2 optionsState) {
        mode = 1;
        this.firstColor = firstColor;
        this.showStatus = showStatus;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.optionsVisible = optionsVisible;
        this.pickerEnabled = pickerEnabled;
        this.pickerEntries = pickerEntries;
        this.activePanel = activePanel;
        this.pickerVisible = pickerVisible;
        this.selectedId = selectedId;
        this.selectedGroup = selectedGroup;
        this.selectedName = selectedName;
        this.pickerOptions = pickerOptions;
        this.pickerKey = pickerKey;
        this.pickerLabel = pickerLabel;
        this.pickerIndex = pickerIndex;
        this.currentEntry = currentEntry;
        this.statusText = statusText;
        this.header = header;
        this.dialogColor = dialogColor;
        this.listColor = listColor;
        this.dialogState = dialogState;
        this.scrollTarget = scrollTarget;
        this.itemsState = itemsState;
        this.recentItems = recentItems;
        this.pinnedItems = pinnedItems;
        this.detailsState = detailsState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.labels = labels;
        this.scope = scope;
        this.requestState = requestState;
        this.searchState = searchState;
        this.busyState = busyState;
        this.resultState = resultState;
        this.context = context;
        this.historyState = historyState;
        this.displaySettings = displaySettings;
        this.entryDialogVisible = entryDialogVisible;
        this.loadingState = loadingState;
        this.responseState = responseState;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.queryState = queryState;
        this.onEntryAction = onEntryAction;
        this.tabs = tabs;
        this.tabsFocus = tabsFocus;
        this.contentFocus = contentFocus;
        this.upFocus = upFocus;
        this.downFocus = downFocus;
        this.compact = compact;
        this.scrollIndex = scrollIndex;
        this.entryState = entryState;
        this.wideLayout = wideLayout;
        this.dimmed = dimmed;
        this.group = group;
        this.listState = listState;
        this.items = items;
        this.expandedState = expandedState;
        this.selectedTab = selectedTab;
        this.highlightColor = highlightColor;
        this.optionsState = optionsState;
    }

    /**
     * Runs one pass and returns Q3.o_2.a in every case. composerObj must be a K.p_2 and changed a
     * Number, or the casts throw ClassCastException.
     */
    @Override
    public final Object f(Object composerObj, Object changed) {
        // Returned after both branches, whether the body ran or was skipped.
        Q3.o_2 unit = Q3.o_2.a;
        switch (mode) {
            case 0:
                {
                    K.p_2 composer = (K.p_2) composerObj;
                    // The low two bits of changed decide whether to skip. For changed 2 or 6,
                    // changed & 3 is 2, so when composer.C() is also true the body is skipped
                    // through composer.Q(). For changed 3, 3 & 3 is 3, and the body always runs.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // fillMaxSize is reused for the outer box, the gradient background and the
                        // inner box, and topStart is used for all three box policies.
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        W.g_2 topStart = W.b_2.g;
                        // Each node block below repeats one sequence: build the policy, read
                        // composer.P as the hash, read composer.m(), resolve the modifier, call
                        // composer.Z(), then call composer.l(nodeFactory) when composer.O is true
                        // or composer.i0() when it is false, and finally set the policy, locals,
                        // hash and modifier through the v0.f_2 setters. Keep this order when
                        // adding a block.
                        t0.H_2 outerPolicy = x.o_2.e(topStart, false);
                        int outerHash = composer.P;
                        K.l0_2 outerLocals = composer.m();
                        W.o_2 outerModifier = W.a_2.c(composer, fillMaxSize);
                        // This call only dereferences v0.g_2.f, so a null there would throw
                        // NullPointerException before any node is set up.
                        v0.g_2.f.getClass();
                        v0.k_2 nodeFactory = v0.f_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 setPolicy = v0.f_2.e;
                        K.d_2.V(composer, setPolicy, outerPolicy);
                        v0.e_2 setLocals = v0.f_2.d;
                        K.d_2.V(composer, setLocals, outerLocals);
                        v0.e_2 setHash = v0.f_2.f;
                        // The hash setter runs only when composer.O is true or when
                        // e4.j_2.a(composer.L(), outerHash) is false. Every later block uses the
                        // same guard with its own hash.
                        if (composer.O || !e4.j_2.a(composer.L(), outerHash)) {
                            U.v.s(outerHash, composer, outerHash, setHash);
                        }
                        v0.e_2 setModifier = v0.f_2.c;
                        K.d_2.V(composer, setModifier, outerModifier);
                        // The else branch is the only place where handlers, the list and the
                        // dialogs are built. In status mode none of them exist.
                        if (showStatus) {
                            // Each branch opens with its own literal key in composer.V and calls
                            // composer.p(false) before it ends, so the two branches stay balanced.
                            composer.V(-2122807762);
                            m4.f_2 defaults = ScreenParts.DEFAULTS;
                            ScreenParts.StatusScreen((String) statusText.getValue(), firstColor, secondColor,
                                    thirdColor, composer, 3504);
                            composer.p(false);
                        } else {
                            composer.V(-2121884985);
                            // The gradient has two stops, fourthColor first and then d0.x_2.b. The
                            // array is turned into a list by R3.n_2.r0 and passed with 14 to
                            // S1.n_2.u.
                            d0.x_2[] gradientColors = new d0.x_2[2];
                            gradientColors[0] = new d0.x_2(fourthColor);
                            long endColor = d0.x_2.b;
                            gradientColors[1] = new d0.x_2(endColor);
                            W.o_2 background = androidx.compose.foundation.a_2.a(fillMaxSize,
                                    S1.n_2.u(14, R3.n_2.r0(gradientColors)), null, 6);
                            composer.V(1871205005);
                            boolean optionsChanged = composer.f(optionsVisible);
                            Object keyHandler = composer.L();
                            K.U_2 emptyMarker = K.l_2.a;
                            // This reuse rule holds for every handler below. The object from
                            // composer.L() is kept unless the change check over its captured
                            // inputs is true or the object is the K.l_2.a marker. In either of
                            // those cases a new object is built and passed to composer.f0. A new
                            // captured input must be added to the check, or the handler keeps its
                            // old references.
                            if (optionsChanged || keyHandler == emptyMarker) {
                                keyHandler = new KeyHandler(optionsVisible, 1);
                                composer.f0(keyHandler);
                            }
                            d4.c_2 onKey = (d4.c_2) keyHandler;
                            composer.p(false);
                            // The key handler wraps the gradient modifier, and the combined
                            // modifier becomes the key box node's modifier.
                            W.o_2 keyModifier = androidx.compose.ui.input.key.a_2.b(background, onKey);
                            t0.H_2 keyBoxPolicy = x.o_2.e(topStart, false);
                            int keyBoxHash = composer.P;
                            K.l0_2 keyBoxLocals = composer.m();
                            W.o_2 keyBoxModifier = W.a_2.c(composer, keyModifier);
                            composer.Z();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            K.d_2.V(composer, setPolicy, keyBoxPolicy);
                            K.d_2.V(composer, setLocals, keyBoxLocals);
                            if (composer.O || !e4.j_2.a(composer.L(), keyBoxHash)) {
                                U.v.s(keyBoxHash, composer, keyBoxHash, setHash);
                            }
                            K.d_2.V(composer, setModifier, keyBoxModifier);
                            // The inner box reuses fillMaxSize and topStart. MainPanel and then
                            // the bottom column are emitted into it in that order.
                            t0.H_2 innerPolicy = x.o_2.e(topStart, false);
                            int innerHash = composer.P;
                            K.l0_2 innerLocals = composer.m();
                            W.o_2 innerModifier = W.a_2.c(composer, fillMaxSize);
                            composer.Z();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            K.d_2.V(composer, setPolicy, innerPolicy);
                            K.d_2.V(composer, setLocals, innerLocals);
                            if (composer.O || !e4.j_2.a(composer.L(), innerHash)) {
                                U.v.s(innerHash, composer, innerHash, setHash);
                            }
                            K.d_2.V(composer, setModifier, innerModifier);
                            composer.V(548450135);
                            // The checks are joined with | rather than ||, so every composer.f
                            // call runs on each pass. With || the checks after the first true one
                            // would be skipped.
                            boolean selectChanged = composer.f(selectedId) | composer.f(selectedGroup)
                                    | composer.f(selectedName) | composer.f(optionsVisible);
                            Object selectAction = composer.L();
                            if (selectChanged || selectAction == emptyMarker) {
                                // StateAction variant 1 captures the three selection holders and
                                // optionsVisible. The refresh action below reuses the class as
                                // variant 2.
                                selectAction = new StateAction(selectedId, selectedGroup, selectedName,
                                        optionsVisible, 1);
                                composer.f0(selectAction);
                            }
                            d4.a_2 onSelect = (d4.a_2) selectAction;
                            composer.p(false);
                            List tabList = tabs;
                            boolean noTabs = tabList.isEmpty();
                            // With tabs ["All"], MainPanel receives tabsFocus. With an empty list
                            // it receives contentFocus, and the tab row is not emitted later.
                            b0.p_2 panelFocus = !noTabs ? tabsFocus : contentFocus;
                            m4.f_2 defaults = ScreenParts.DEFAULTS;
                            Entry entry = (Entry) currentEntry.getValue();
                            String selected = (String) selectedId.getValue();
                            // If selectedId holds "x" but e4.j_2.a(selectedGroup's value, group)
                            // is false, MainPanel receives null. A null selectedId also gives
                            // null.
                            if (selected == null || !e4.j_2.a((String) selectedGroup.getValue(), group)) {
                                selected = null;
                            }
                            composer.V(548478451);
                            boolean panelChanged = composer.f(activePanel);
                            Object toggleAction = composer.L();
                            if (panelChanged || toggleAction == emptyMarker) {
                                // ToggleAction variant 23 captures only activePanel. The entry
                                // dialog's close action uses variant 22 on entryDialogVisible.
                                toggleAction = new ToggleAction(activePanel, 23);
                                composer.f0(toggleAction);
                            }
                            d4.a_2 onToggle = (d4.a_2) toggleAction;
                            // U.v.C receives the composer, false, the next key literal and
                            // busyState, and its Boolean result is ORed with the remaining
                            // composer.f and composer.h checks for the open action.
                            boolean openChanged = U.v.C(composer, false, 548482880, busyState)
                                    | composer.f(loadingState) | composer.f(currentEntry)
                                    | composer.f(responseState) | composer.f(primaryKey) | composer.f(searchState)
                                    | composer.f(selectedId) | composer.f(selectedGroup) | composer.f(secondaryKey)
                                    | composer.f(selectedName) | composer.f(queryState) | composer.h(context)
                                    | composer.h(scope);
                            Object openAction = composer.L();
                            if (openChanged || openAction == emptyMarker) {
                                // The open action is EntryAction variant 1, with busyState in its
                                // first slot. The entry dialog's confirm action is variant 0, with
                                // entryDialogVisible there and the same thirteen other captures.
                                openAction = new EntryAction(busyState, currentEntry, primaryKey, secondaryKey,
                                        context, scope, loadingState, responseState, searchState, selectedId,
                                        selectedGroup, selectedName, queryState, entryState, 1);
                                composer.f0(openAction);
                            }
                            d4.a_2 onOpen = (d4.a_2) openAction;
                            boolean refreshChanged = U.v.C(composer, false, 548488891, busyState)
                                    | composer.f(selectedId) | composer.f(selectedGroup)
                                    | composer.f(entryDialogVisible);
                            Object refreshAction = composer.L();
                            if (refreshChanged || refreshAction == emptyMarker) {
                                refreshAction = new StateAction(busyState, selectedId, selectedGroup,
                                        entryDialogVisible, 2);
                                composer.f0(refreshAction);
                            }
                            d4.a_2 onRefresh = (d4.a_2) refreshAction;
                            boolean scrollChanged = U.v.C(composer, false, 548496627, scrollIndex)
                                    | composer.f(busyState);
                            Object scrollAction = composer.L();
                            if (scrollChanged || scrollAction == emptyMarker) {
                                // PairAction variant 6 pairs scrollIndex with busyState. The
                                // picker's dismiss action uses variant 7 on activePanel and
                                // pickerVisible.
                                scrollAction = new PairAction(scrollIndex, busyState, 6);
                                composer.f0(scrollAction);
                            }
                            d4.a_2 onScroll = (d4.a_2) scrollAction;
                            boolean resetChanged = U.v.C(composer, false, 548502121, busyState)
                                    | composer.f(selectedId) | composer.f(selectedGroup);
                            Object resetAction = composer.L();
                            if (resetChanged || resetAction == emptyMarker) {
                                // ResetAction variant 2 captures busyState and the selection id
                                // and group, and is rebuilt when any of the three changes.
                                resetAction = new ResetAction(busyState, selectedId, selectedGroup, 2);
                                composer.f0(resetAction);
                            }
                            d4.a_2 onReset = (d4.a_2) resetAction;
                            composer.p(false);
                            // These reads come after all six handlers are built. A null in
                            // busyState or scrollIndex throws NullPointerException on unboxing.
                            boolean busy = (Boolean) busyState.getValue();
                            // ScreenParts.isActive receives the searchState holder itself, not a
                            // value read from it.
                            boolean searching = ScreenParts.isActive(searchState);
                            String query = (String) queryState.getValue();
                            int index = ((Number) scrollIndex.getValue()).intValue();
                            // MainPanel takes its handlers in the order select, toggle, open,
                            // refresh, scroll, reset, and 1769910 is passed unchanged as the last
                            // argument. The order must match MainPanel's parameter order.
                            ScreenParts.MainPanel(firstColor, secondColor, thirdColor, onSelect, panelFocus, upFocus,
                                    downFocus, entry, displaySettings, compact, selected, onToggle, onOpen, onRefresh,
                                    onScroll, onReset, busy, searching, query, entryState, index, wideLayout,
                                    composer, 1769910);
                            W.l_2 modifierBase = W.l_2.g;
                            // The bottom column's modifier is built as a chain: fraction 1.0F,
                            // then alignment with W.b_2.m, then padding with 24 in the first and
                            // third slots, 0 in the second, 12 in the fourth and a trailing 2, and
                            // finally the layer block.
                            W.o_2 fullWidth = androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0F);
                            W.g_2 bottomAlignment = W.b_2.m;
                            W.o_2 aligned = androidx.compose.foundation.layout.b_2.a.a(fullWidth, bottomAlignment);
                            float sidePadding = 24;
                            W.o_2 padded = androidx.compose.foundation.layout.a_2.j(aligned, sidePadding, 0.0F,
                                    sidePadding, 12, 2);
                            composer.V(548532959);
                            boolean dimmedChanged = composer.g(dimmed);
                            Object layerBlock = composer.L();
                            if (dimmedChanged || layerBlock == emptyMarker) {
                                // LayerConfig receives 3 and the dimmed flag.
                                // androidx.compose.ui.graphics.a_2.a then applies it to the padded
                                // modifier.
                                layerBlock = new LayerConfig(3, dimmed);
                                composer.f0(layerBlock);
                            }
                            d4.c_2 onLayer = (d4.c_2) layerBlock;
                            composer.p(false);
                            W.o_2 layered = androidx.compose.ui.graphics.a_2.a(padded, onLayer);
                            // The column's policy comes from x.s_2.a with x.i.c and W.b_2.s, and
                            // the column follows the same node sequence as the boxes.
                            x.u_2 columnPolicy = x.s_2.a(x.i.c, W.b_2.s, composer, 0);
                            int columnHash = composer.P;
                            K.l0_2 columnLocals = composer.m();
                            W.o_2 columnModifier = W.a_2.c(composer, layered);
                            composer.Z();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            K.d_2.V(composer, setPolicy, columnPolicy);
                            K.d_2.V(composer, setLocals, columnLocals);
                            if (composer.O || !e4.j_2.a(composer.L(), columnHash)) {
                                U.v.s(columnHash, composer, columnHash, setHash);
                            }
                            K.d_2.V(composer, setModifier, columnModifier);
                            composer.V(308165432);
                            // composer.V(308165432) and the composer.p(false) after this if both
                            // run whether or not the row is emitted. Only the row block and its
                            // chips depend on the list being non-empty.
                            if (!tabList.isEmpty()) {
                                W.o_2 scrollingRow = b4.b_2.M(
                                        androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0F),
                                        b4.b_2.e0(composer));
                                float tabSpacing = 8;
                                // The value 8 serves both as the gap between chips, passed to
                                // x.f_2, and as the fourth padding value, followed by 7.
                                W.o_2 rowModifier = androidx.compose.foundation.layout.a_2.j(scrollingRow, 0.0F, 0.0F,
                                        0.0F, tabSpacing, 7);
                                x.I_2 rowPolicy = x.H_2.a(new x.f_2(tabSpacing), W.b_2.p, composer, 6);
                                int rowHash = composer.P;
                                K.l0_2 rowLocals = composer.m();
                                W.o_2 rowNodeModifier = W.a_2.c(composer, rowModifier);
                                composer.Z();
                                if (composer.O) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.i0();
                                }
                                K.d_2.V(composer, setPolicy, rowPolicy);
                                K.d_2.V(composer, setLocals, rowLocals);
                                if (composer.O || !e4.j_2.a(composer.L(), rowHash)) {
                                    U.v.s(rowHash, composer, rowHash, setHash);
                                }
                                K.d_2.V(composer, setModifier, rowNodeModifier);
                                composer.V(434973458);
                                // The unchecked cast means a non-String element throws
                                // ClassCastException when it is assigned to tab.
                                for (String tab : (List<String>) tabList) {
                                    boolean isSelected = e4.j_2.a(tab, (String) selectedTab.getValue());
                                    // Only a chip whose label passes e4.j_2.a against the current
                                    // selectedTab value gets tabsFocus. The others get null.
                                    b0.p_2 tabFocus = e4.j_2.a(tab, (String) selectedTab.getValue()) ? tabsFocus
                                            : null;
                                    composer.V(-1544262868);
                                    // Both tab actions are rebuilt when selectedTab or this chip's
                                    // label changes. Variant 2 is passed as the select handler and
                                    // variant 3 as the focus handler.
                                    boolean tabChanged = composer.f(selectedTab) | composer.f(tab);
                                    Object tabSelect = composer.L();
                                    if (tabChanged || tabSelect == emptyMarker) {
                                        tabSelect = new TabAction(tab, selectedTab, 2);
                                        composer.f0(tabSelect);
                                    }
                                    d4.a_2 onTabSelect = (d4.a_2) tabSelect;
                                    // U.v.C with key -1544260276 follows the select handler's
                                    // check within the same iteration, so each chip runs the whole
                                    // V(-1544262868) to p(false) sequence once.
                                    boolean tabFocusChanged = U.v.C(composer, false, -1544260276, selectedTab)
                                            | composer.f(tab);
                                    Object tabFocusAction = composer.L();
                                    if (tabFocusChanged || tabFocusAction == emptyMarker) {
                                        tabFocusAction = new TabAction(tab, selectedTab, 3);
                                        composer.f0(tabFocusAction);
                                    }
                                    d4.a_2 onTabFocus = (d4.a_2) tabFocusAction;
                                    composer.p(false);
                                    // Each chip gets upFocus and contentFocus as neighbours, and
                                    // 14183808 is passed unchanged.
                                    ScreenParts.TabChip(tab, isSelected, firstColor, secondColor, thirdColor, tabFocus,
                                            upFocus, contentFocus, onTabSelect, onTabFocus, composer, 14183808);
                                }
                                composer.p(false);
                                composer.p(true);
                            }
                            composer.p(false);
                            // The list gets fraction 1.0F and then c_2.g with 156. Its padding is
                            // built from zeros with a trailing 7, and the spacing between items is
                            // 18.
                            W.o_2 listModifier = androidx.compose.foundation.layout.c_2.g(
                                    androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0F), 156);
                            x.D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 0, 7);
                            x.a_2 startArrangement = x.i.a;
                            x.f_2 itemSpacing = new x.f_2(18);
                            composer.V(308237931);
                            // Collections and objects that are not holders (items, the tab list,
                            // scope, context) are checked with composer.h. The holders and
                            // listState are checked with composer.f.
                            boolean listChanged = composer.h(items) | composer.f(recentItems)
                                    | composer.f(itemsState) | composer.h(tabList) | composer.f(pickerEntries)
                                    | composer.f(activePanel) | composer.f(expandedState) | composer.f(selectedId)
                                    | composer.f(selectedGroup) | composer.f(statusText) | composer.f(scrollTarget)
                                    | composer.f(listState) | composer.h(scope) | composer.f(pickerKey)
                                    | composer.f(pickerLabel) | composer.f(pickerIndex) | composer.f(currentEntry)
                                    | composer.f(selectedName) | composer.f(loadingState) | composer.f(responseState)
                                    | composer.f(primaryKey) | composer.f(searchState) | composer.f(secondaryKey)
                                    | composer.f(queryState) | composer.h(context) | composer.f(pickerOptions)
                                    | composer.f(pickerVisible) | composer.f(progressState) | composer.f(errorState);
                            Object listContent = composer.L();
                            if (listChanged || listContent == emptyMarker) {
                                // The colors are passed in the order highlight, list, first,
                                // second, with thirdColor close to the end. Reordering these
                                // arguments changes which color each ListContent parameter
                                // receives.
                                listContent = new ListContent(items, recentItems, highlightColor, listColor,
                                        firstColor, secondColor, contentFocus, tabList, tabsFocus, pickerEntries,
                                        activePanel, expandedState, selectedId, selectedGroup, statusText,
                                        scrollTarget, itemsState, listState, scope, pickerKey, pickerLabel,
                                        pickerIndex, currentEntry, selectedName, loadingState, responseState,
                                        primaryKey, searchState, secondaryKey, queryState, context, pickerOptions,
                                        pickerVisible, entryState, progressState, thirdColor, errorState);
                                composer.f0(listContent);
                            }
                            d4.c_2 onListContent = (d4.c_2) listContent;
                            composer.p(false);
                            // The list call takes the modifier, listState, padding, spacing and
                            // onListContent. The nulls, false, 24966 and 232 are passed as they
                            // are.
                            b3.g_2.f(listModifier, listState, contentPadding, itemSpacing, null, null, false,
                                    onListContent, composer, 24966, 232);
                            // These two composer.p(true) calls follow the column block and then
                            // the inner box block, the reverse order of their composer.Z() calls.
                            composer.p(true);
                            composer.p(true);
                            composer.V(-172583162);
                            // OptionsDialog is emitted only while optionsVisible holds true. A
                            // null value here throws NullPointerException on unboxing.
                            if ((Boolean) optionsVisible.getValue()) {
                                Header currentHeader = header;
                                String headerTitle;
                                if (currentHeader != null) {
                                    headerTitle = currentHeader.title;
                                } else {
                                    headerTitle = null;
                                }
                                // A null header or null title gives "", and a header titled "Menu"
                                // gives "Menu".
                                String dialogTitle = headerTitle == null ? "" : headerTitle;
                                List options = (List) optionsState.getValue();
                                composer.V(-172570432);
                                boolean resultChanged = composer.f(selectedId) | composer.f(selectedGroup)
                                        | composer.f(activePanel) | composer.f(selectedName) | composer.f(dialogState)
                                        | composer.f(statusText) | composer.f(scrollTarget) | composer.f(itemsState)
                                        | composer.f(optionsVisible) | composer.f(pickerVisible)
                                        | composer.f(pickerKey) | composer.f(pickerLabel) | composer.f(pickerIndex)
                                        | composer.f(currentEntry) | composer.f(recentItems)
                                        | composer.f(pinnedItems) | composer.f(detailsState)
                                        | composer.f(pickerOptions) | composer.f(progressState)
                                        | composer.f(errorState) | composer.h(labels) | composer.h(scope)
                                        | composer.f(requestState) | composer.f(searchState) | composer.f(busyState)
                                        | composer.f(resultState) | composer.h(context) | composer.f(historyState);
                                Object resultHandler = composer.L();
                                if (resultChanged || resultHandler == emptyMarker) {
                                    // OptionsResultHandler receives context and scope first, then
                                    // the selection, panel, dialog, status, scroll and item
                                    // holders, the picker and entry holders, recent and pinned
                                    // items, details, progress and error, labels, and finally the
                                    // request, search, busy, result and history holders.
                                    resultHandler = new OptionsResultHandler(context, scope, selectedId,
                                            selectedGroup, activePanel, selectedName, dialogState, statusText,
                                            scrollTarget, itemsState, optionsVisible, pickerVisible, pickerKey,
                                            pickerLabel, pickerIndex, currentEntry, recentItems, pinnedItems,
                                            detailsState, pickerOptions, progressState, errorState, labels,
                                            requestState, searchState, busyState, resultState, historyState);
                                    composer.f0(resultHandler);
                                }
                                d4.c_2 onResult = (d4.c_2) resultHandler;
                                composer.p(false);
                                // OptionsDialog receives dialogColor and listColor before the
                                // three main colors, and 1797504 is passed unchanged.
                                ScreenParts.OptionsDialog(dialogTitle, options, dialogColor, listColor, firstColor,
                                        secondColor, thirdColor, onResult, composer, 1797504);
                            }
                            composer.p(false);
                            composer.V(-172345292);
                            // The entry dialog is gated separately from the options dialog, so
                            // both can be emitted in the same pass when both flags are true.
                            if ((Boolean) entryDialogVisible.getValue()) {
                                Entry shownEntry = (Entry) currentEntry.getValue();
                                composer.V(-172339683);
                                boolean confirmChanged = composer.f(entryDialogVisible) | composer.f(loadingState)
                                        | composer.f(currentEntry) | composer.f(responseState)
                                        | composer.f(primaryKey) | composer.f(searchState) | composer.f(selectedId)
                                        | composer.f(selectedGroup) | composer.f(secondaryKey)
                                        | composer.f(selectedName) | composer.f(queryState) | composer.h(context)
                                        | composer.h(scope);
                                Object confirmAction = composer.L();
                                if (confirmChanged || confirmAction == emptyMarker) {
                                    confirmAction = new EntryAction(entryDialogVisible, currentEntry, primaryKey,
                                            secondaryKey, context, scope, loadingState, responseState, searchState,
                                            selectedId, selectedGroup, selectedName, queryState, entryState, 0);
                                    composer.f0(confirmAction);
                                }
                                d4.a_2 onConfirm = (d4.a_2) confirmAction;
                                // The close action is rebuilt only when entryDialogVisible
                                // changes, because it captures nothing else.
                                boolean closeChanged = U.v.C(composer, false, -172334197, entryDialogVisible);
                                Object closeAction = composer.L();
                                if (closeChanged || closeAction == emptyMarker) {
                                    closeAction = new ToggleAction(entryDialogVisible, 22);
                                    composer.f0(closeAction);
                                }
                                d4.a_2 onClose = (d4.a_2) closeAction;
                                boolean callbackChanged = U.v.C(composer, false, -172331972, entryDialogVisible)
                                        | composer.f(onEntryAction);
                                Object entryCallback = composer.L();
                                if (callbackChanged || entryCallback == emptyMarker) {
                                    // EntryCallback variant 4 wraps the outer onEntryAction with
                                    // entryDialogVisible, and is handed to EntryDialog as its last
                                    // handler.
                                    entryCallback = new EntryCallback(onEntryAction, entryDialogVisible, 4);
                                    composer.f0(entryCallback);
                                }
                                d4.c_2 onEntry = (d4.c_2) entryCallback;
                                composer.p(false);
                                // EntryDialog receives the current entry, displaySettings and the
                                // confirm, close and entry handlers, with 0 as the last argument.
                                ScreenParts.EntryDialog(shownEntry, displaySettings, onConfirm, onClose, onEntry,
                                        composer, 0);
                            }
                            composer.p(false);
                            composer.p(true);
                            // With &&, pickerVisible is not read when pickerEnabled is false. The
                            // picker block comes after the composer.p(true) that follows the entry
                            // dialog, unlike the options and entry dialogs.
                            if (pickerEnabled && (Boolean) pickerVisible.getValue()) {
                                String pickerTitle = (String) statusText.getValue();
                                List pickerList = (List) pickerOptions.getValue();
                                // pickerIndex must hold a Number, or the cast throws
                                // ClassCastException; a null there throws NullPointerException on
                                // intValue.
                                int pickedIndex = ((Number) pickerIndex.getValue()).intValue();
                                composer.V(1871850662);
                                boolean dismissChanged = composer.f(activePanel) | composer.f(pickerVisible);
                                Object dismissAction = composer.L();
                                if (dismissChanged || dismissAction == emptyMarker) {
                                    dismissAction = new PairAction(activePanel, pickerVisible, 7);
                                    composer.f0(dismissAction);
                                }
                                d4.a_2 onDismiss = (d4.a_2) dismissAction;
                                boolean pickChanged = U.v.C(composer, false, 1871857472, selectedId)
                                        | composer.f(selectedGroup) | composer.f(activePanel)
                                        | composer.f(selectedName) | composer.f(pickerOptions) | composer.f(pickerKey)
                                        | composer.f(pickerLabel) | composer.f(pickerIndex) | composer.f(currentEntry)
                                        | composer.f(pickerVisible);
                                Object pickHandler = composer.L();
                                if (pickChanged || pickHandler == emptyMarker) {
                                    // PickerResultHandler captures ten holders and is typed as
                                    // d4.e_2, the two-argument interface whose f this class
                                    // overrides.
                                    pickHandler = new PickerResultHandler(selectedId, selectedGroup, activePanel,
                                            selectedName, pickerOptions, pickerKey, pickerLabel, pickerIndex,
                                            currentEntry, pickerVisible);
                                    composer.f0(pickHandler);
                                }
                                d4.e_2 onPick = (d4.e_2) pickHandler;
                                composer.p(false);
                                // PickerDialog receives the title, the option list, the index,
                                // pickerEntries, and the dismiss and pick handlers, with 0 as the
                                // last argument.
                                PickerDialogs.PickerDialog(pickerTitle, pickerList, pickedIndex, pickerEntries,
                                        onDismiss, onPick, composer, 0);
                            }
                            composer.p(false);
                        }
                        // This composer.p(true) runs after both the status branch and the layout
                        // branch, and follows the outer box's composer.Z().
                        composer.p(true);
                    }
                    return unit;
                }
            // Reached for mode 1 and for any mode other than 0. It applies the same skip test as
            // case 0 before doing any work.
            default:
                {
                    K.p_2 composer = (K.p_2) composerObj;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.Q();
                    } else {
                        // The full-size modifier goes to I.Q_2.f, and a new mode 0 copy is built
                        // on every pass that is not skipped. The copy is wrapped by S.g_2.b under
                        // key 1057545666, and 1573254 and 58 are passed unchanged.
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        // The inner content receives the colors shifted: its first three come from the second to
                        // fourth colors here and its gradient color is the surface color.
                        I.Q_2.f(fillMaxSize, null, firstColor, 0L, null, 0.0F,
                                S.g_2.b(1057545666,
                                new ScreenContent(showStatus, secondColor, thirdColor, fourthColor, firstColor,
                                optionsVisible, pickerEnabled, pickerEntries, activePanel, pickerVisible, selectedId,
                                selectedGroup, selectedName, pickerOptions, pickerKey, pickerLabel, pickerIndex,
                                currentEntry, statusText, header, dialogColor, listColor, dialogState, scrollTarget,
                                itemsState, recentItems, pinnedItems, detailsState, progressState, errorState, labels,
                                scope, requestState, searchState, busyState, resultState, context, historyState,
                                displaySettings, entryDialogVisible, loadingState, responseState, primaryKey,
                                secondaryKey, queryState, onEntryAction, tabs, tabsFocus, contentFocus, upFocus,
                                downFocus, compact, scrollIndex, entryState, wideLayout, dimmed, group, listState,
                                items, expandedState, selectedTab, highlightColor, optionsState), composer), composer,
                                1573254, 58);
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets mode 0 so that f lays out the screen. showStatus comes before firstColor, which is how
     * the call in f's default branch reaches this constructor. All other arguments are stored in
     * the same order as in the first constructor.
     */
    public ScreenContent(boolean showStatus, long firstColor, long secondColor, long thirdColor, long fourthColor,
            K.a0_2 optionsVisible, boolean pickerEnabled, U.u_2 pickerEntries, K.a0_2 activePanel,
            K.a0_2 pickerVisible, K.a0_2 selectedId, K.a0_2 selectedGroup, K.a0_2 selectedName,
            K.a0_2 pickerOptions, K.a0_2 pickerKey, K.a0_2 pickerLabel, K.a0_2 pickerIndex, K.a0_2 currentEntry,
            K.a0_2 statusText, Header header, long dialogColor, long listColor, K.a0_2 dialogState,
            K.a0_2 scrollTarget, K.a0_2 itemsState, U.u_2 recentItems, U.u_2 pinnedItems, K.a0_2 detailsState,
            K.a0_2 progressState, K.a0_2 errorState, Map labels, n4.A_2 scope, K.a0_2 requestState,
            K.a0_2 searchState, K.a0_2 busyState, K.a0_2 resultState, Context context, K.a0_2 historyState,
            DisplaySettings displaySettings, K.a0_2 entryDialogVisible, K.a0_2 loadingState, K.a0_2 responseState,
            String primaryKey, String secondaryKey, K.a0_2 queryState, d4.c_2 onEntryAction, List tabs,
            b0.p_2 tabsFocus, b0.p_2 contentFocus, b0.p_2 upFocus, b0.p_2 downFocus, boolean compact,
            K.a0_2 scrollIndex, K.a0_2 entryState, boolean wideLayout, boolean dimmed, String group,
            y.v listState, List items, K.a0_2 expandedState, K.a0_2 selectedTab, long highlightColor,
            K.a0_2 optionsState) {
        mode = 0;
        this.showStatus = showStatus;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.optionsVisible = optionsVisible;
        this.pickerEnabled = pickerEnabled;
        this.pickerEntries = pickerEntries;
        this.activePanel = activePanel;
        this.pickerVisible = pickerVisible;
        this.selectedId = selectedId;
        this.selectedGroup = selectedGroup;
        this.selectedName = selectedName;
        this.pickerOptions = pickerOptions;
        this.pickerKey = pickerKey;
        this.pickerLabel = pickerLabel;
        this.pickerIndex = pickerIndex;
        this.currentEntry = currentEntry;
        this.statusText = statusText;
        this.header = header;
        this.dialogColor = dialogColor;
        this.listColor = listColor;
        this.dialogState = dialogState;
        this.scrollTarget = scrollTarget;
        this.itemsState = itemsState;
        this.recentItems = recentItems;
        this.pinnedItems = pinnedItems;
        this.detailsState = detailsState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.labels = labels;
        this.scope = scope;
        this.requestState = requestState;
        this.searchState = searchState;
        this.busyState = busyState;
        this.resultState = resultState;
        this.context = context;
        this.historyState = historyState;
        this.displaySettings = displaySettings;
        this.entryDialogVisible = entryDialogVisible;
        this.loadingState = loadingState;
        this.responseState = responseState;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.queryState = queryState;
        this.onEntryAction = onEntryAction;
        this.tabs = tabs;
        this.tabsFocus = tabsFocus;
        this.contentFocus = contentFocus;
        this.upFocus = upFocus;
        this.downFocus = downFocus;
        this.compact = compact;
        this.scrollIndex = scrollIndex;
        this.entryState = entryState;
        this.wideLayout = wideLayout;
        this.dimmed = dimmed;
        this.group = group;
        this.listState = listState;
        this.items = items;
        this.expandedState = expandedState;
        this.selectedTab = selectedTab;
        this.highlightColor = highlightColor;
        this.optionsState = optionsState;
    }
}
