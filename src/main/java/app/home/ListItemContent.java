/*
 * Composes one row of a lazy list for a given index. Each item is a Pair of a code (null for the
 * automatic choice) and a display label, matched against a Language value. The row's look depends
 * on two things: whether the item is the current choice, and whether its index equals
 * selectedIndex, which the focus handler writes. Three handlers are remembered in separate replace
 * groups, each rebuilt only when its inputs change: a scrolling focus handler, a key handler and a
 * click handler. The row node holds a dot, the weighted label and, for the current choice, a small
 * badge.
 */
package app.home;

import app.input.PreviewKeyAction;
import app.playback.Composer;
import app.playback.ComposerUtils;
import app.playback.Composers;
import app.playback.CompositionLocalMap;
import app.playback.EmptyValue;
import app.playback.MutableIntState;
import app.portal.KeyEventHandler;
import app.tv.workers.FallbackReason;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import core.Pair;
import core.Unit;
import focus.FocusRequester;
import font.FontWeight;
import functions.Callback4;
import functions.Function1;
import functions.NoArgCallback;
import graphics.ColorUtils;
import graphics.GraphicsKt;
import groups.CollectionsKt;
import intrinsics.Intrinsics;
import intrinsics.Lambda;
import layout.Arrangements;
import layout.BoxKt;
import layout.HorizontalArrangement;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.RowScope;
import layout.SpacedArrangement;
import lazylist.LazyItemScope;
import lazylist.PageController;
import locale.Language;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifier;
import modifier.ModifierMaterializer;
import modifier.VerticalAlignment;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import outline.RectangleShape;
import ranges.BorderModifiers;
import shape.DpUtils;
import textstyle.TextStyle;
import uiutil.ComparatorFactory;
import util.LogUtils;
import java.util.List;

public final class ListItemContent extends Lambda implements Callback4 {

    /**
     * Indexed by the lazy-list index. The first element of each Pair is compared with the language
     * code and the second is the label text. An index past the end makes List.get throw.
     */
    public final List items;

    public final Language language;

    /**
     * Shared with the focus handler, which writes the focused index into it; reading it during
     * composition ties this row to its changes.
     */
    public final MutableIntState selectedIndex;

    public final long accentColor;

    public final long focusedBorderColor;

    public final long borderColor;

    /**
     * Read with the same index as items, so it must have at least as many elements.
     */
    public final List focusRequesters;

    /**
     * Not read here except to pass it to the focus handler, which uses its size for the scroll
     * limit.
     */
    public final List entries;

    public final PageController listState;

    public final NoArgCallback onAction;

    public final Function1 onSelect;

    public final long textColor;

    public ListItemContent(List items, Language language, MutableIntState selectedIndex, long accentColor, long focusedBorderColor, long borderColor, List focusRequesters, List entries, PageController listState, NoArgCallback onAction, Function1 onSelect, long textColor) {
        super(4);
        this.items = items;
        this.language = language;
        this.selectedIndex = selectedIndex;
        this.accentColor = accentColor;
        this.focusedBorderColor = focusedBorderColor;
        this.borderColor = borderColor;
        this.focusRequesters = focusRequesters;
        this.entries = entries;
        this.listState = listState;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // Bits 1 and 2 describe the item scope. If the caller left them 0, they are filled with 4
        // when changed(itemScope) reports a change and with 2 when it does not.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // The same applies to bits 4 and 5 for the index: 32 when it changed, 16 when it did not.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // 0x93 is 147 and 146 is 128 + 16 + 2, so a skip needs an unchanged scope, an unchanged
        // index, bit 7 set and bit 0 clear. Flags 128 with nothing changed give 128 | 2 | 16 =
        // 146, which skips while the composer is skipping.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Pair item = (Pair) this.items.get(index);
            composer.startReplaceGroup(-500749661);
            Object code = item.first;
            Language language = this.language;
            boolean selected;
            // An item without a code stands for the automatic choice
            if (code == null) {
                selected = language.automatic;
            } else if (!language.automatic && code.equals(language.code)) {
                selected = true;
            } else {
                selected = false;
            }
            MutableIntState selectedIndex = this.selectedIndex;
            int focused;
            // focused compares the index with selectedIndex rather than reading a focus state, so
            // it follows whatever the focus handler last wrote.
            if (selectedIndex.getIntValue() == index) {
                focused = 1;
            } else {
                focused = 0;
            }
            long accent = this.accentColor;
            // Focus wins over selection. A focused row gets the accent at alpha 0.16, an unfocused
            // selected row one fixed colour, and any other row a second fixed colour.
            long background = focused != 0 ? ColorUtils.withAlpha(0.16F, accent) : selected ? GraphicsKt.color(4279771182L) : GraphicsKt.color(4279310115L);
            // The border follows the same order: focusedBorderColor, then the accent at alpha 0.7,
            // then borderColor. The border width passed below is 2 only when focused and 1
            // otherwise.
            long border = focused != 0 ? this.focusedBorderColor : selected ? ColorUtils.withAlpha(0.7F, accent) : this.borderColor;
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalArrangement start = Arrangements.START;
            float spacing = 16;
            SpacedArrangement arrangement = new SpacedArrangement(spacing);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // spacing 16 serves both as the gap between the row's children and as the size given
            // to the rounded shape used for the clip and the border.
            Modifier clipped = ComparatorFactory.clip(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), DpUtils.roundedShape(spacing));
            RectangleShape rectangleShape = GraphicsKt.RECTANGLE_SHAPE;
            Modifier withFocusRequester = androidx.compose.ui.focus.a_2.b(BorderModifiers.border(androidx.compose.foundation.a_2.b(clipped, background, rectangleShape),
                    focused != 0 ? 2 : 1, border, DpUtils.roundedShape(spacing)), (FocusRequester) this.focusRequesters.get(index));
            // Each remembered handler sits in its own replace group and reads its slot in a fixed
            // order, so every handler gets back the object stored for it on the previous pass.
            composer.startReplaceGroup(-1124493577);
            boolean selectedIndexChanged = composer.changed(selectedIndex);
            // With the index bits at 16 (unchanged), (16 ^ 48) = 32 is not above 32, so changedInt
            // is not asked again. With 32, the second test holds and the index counts as changed.
            boolean indexChanged = ((dirty & 0x70 ^ 0x30) > 32 && composer.changedInt(index) || (dirty & 0x30) == 32) | selectedIndexChanged;
            List entries = this.entries;
            boolean entriesChanged = indexChanged | composer.changedInstance(entries);
            PageController listState = this.listState;
            boolean listStateChanged = entriesChanged | composer.changed(listState);
            Object focusHandler = composer.rememberedValue();
            EmptyValue empty = Composers.EMPTY;
            // A new handler is made when any input changed, or on first composition when the slot
            // holds Composers.EMPTY. The trailing 0 selects ScrollToIndex kind 0.
            if (listStateChanged || focusHandler == empty) {
                focusHandler = new ScrollToIndex(selectedIndex, index, entries, listState, 0);
                composer.updateRememberedValue(focusHandler);
            }
            Function1 onFocusChanged = (Function1) focusHandler;
            composer.end(false);
            Modifier focusable = androidx.compose.foundation.c_2.b(androidx.compose.ui.focus.a_2.c(withFocusRequester, onFocusChanged), false, null, 3);
            composer.startReplaceGroup(-1124471547);
            boolean itemChanged = composer.changed(item);
            NoArgCallback onAction = this.onAction;
            boolean actionChanged = itemChanged | composer.changed(onAction);
            Function1 onSelect = this.onSelect;
            boolean keyHandlerChanged = actionChanged | composer.changed(onSelect);
            Object keyHandler = composer.rememberedValue();
            // Rebuilt when item, onAction or onSelect changes; the trailing 1 is passed to
            // PreviewKeyAction as given.
            if (keyHandlerChanged || keyHandler == empty) {
                keyHandler = new PreviewKeyAction(item, onAction, onSelect, 1);
                composer.updateRememberedValue(keyHandler);
            }
            Function1 onKeyEvent = (Function1) keyHandler;
            composer.end(false);
            Modifier withKeys = androidx.compose.ui.input.key.a_2.b(focusable, onKeyEvent);
            composer.startReplaceGroup(-1124454896);
            // All three changed calls run on every pass, since | does not short-circuit, which
            // keeps the composer's comparison slots aligned from one pass to the next.
            boolean clickHandlerChanged = composer.changed(item) | composer.changed(onAction) | composer.changed(onSelect);
            Object clickHandler = composer.rememberedValue();
            if (clickHandlerChanged || clickHandler == empty) {
                clickHandler = new KeyEventHandler(item, onAction, onSelect, 2);
                composer.updateRememberedValue(clickHandler);
            }
            NoArgCallback onClick = (NoArgCallback) clickHandler;
            composer.end(false);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.f(7, withKeys, onClick, null,
                    false), 18, spacing);
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 54);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Emits the row node. The setters must come before the children, and the node is
            // closed by the endGroups call at the end.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            ComposerUtils.set(composer, NodeSetters.SET_RESOLVED_LOCALS, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                LogUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.set(composer, NodeSetters.SET_MODIFIER, materialized);
            Modifier dotModifier = androidx.compose.foundation.layout.c_2.m(modifier, 14);
            float round = 999;
            BoxKt.Box(androidx.compose.foundation.a_2.b(ComparatorFactory.clip(dotModifier, DpUtils.roundedShape(round)), selected ? accent : GraphicsKt.color(4280824388L), rectangleShape),
                    composer, 0);
            // item.second is cast to String, so every label must be a String or the cast throws.
            String label = (String) item.second;
            TextStyle textStyle = ((TypographyHolder) composer.consume(FallbackReason.LOCAL_TYPOGRAPHY)).titleStyle;
            FontWeight fontWeight = selected ? FontWeight.SEMI_BOLD : FontWeight.MEDIUM;
            // Weight 1 gives the label the width the dot and badge leave free. The font weight is
            // SEMI_BOLD for the current choice and MEDIUM otherwise.
            TextKt.Text(label, RowScope.weight(1.0F), this.textColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 3120, 55256);
            composer.startReplaceGroup(-1451707949);
            // The badge group is opened on every pass, even when nothing is emitted inside it, so
            // the slot layout is the same whichever value selected has.
            if (selected) {
                float badgeSize = 12;
                BoxKt.Box(androidx.compose.foundation.a_2.b(ComparatorFactory.clip(androidx.compose.foundation.layout.c_2.n(modifier, badgeSize, badgeSize),
                        DpUtils.roundedShape(round)), ColorUtils.withAlpha(0.15F, accent), rectangleShape), composer, 0);
            }
            // Called while the badge group, the row node and the item group are all still open;
            // none of them is closed anywhere else in this method.
            CollectionsKt.endGroups(composer, false, true, false);
        }
        return Unit.INSTANCE;
    }
}
