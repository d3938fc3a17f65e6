/*
 * Builds two screens by emitting layout nodes straight through the Composer. showItemCards lays
 * out a horizontally scrolling row with one card per RecentlyWatchedUiModel; each card shows the
 * item's logo, or its initials when there is no usable logo, above its name, and a remembered int
 * state records the focused card. showLanguageSettings draws a full-screen scrim holding a panel
 * with a lazy list of a fixed set of languages. It picks the starting row from the current option
 * and launches a focus effect keyed on that option. Both follow the same order: open a restart
 * group, skip when no input changed, open and close groups and nodes in matched pairs, then
 * register a block that reruns the call with the same arguments.
 */
package app.home;

import app.tv.workers.Buttons;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import app.tv.workers.LocalTypography;

import app.playback.CompositionLocal;
import app.playback.Composer;
import app.playback.ComposerCompanion;
import app.playback.ComposerUtils;
import app.playback.EmptyMarker;
import app.playback.MutableIntState;
import app.playback.CompositionContext;
import app.playback.ScopeUpdate;
import app.channels.PlayerActionTask;
import app.home.PreloadCoroutine;

import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.color.ColorValue;
import app.color.Colors;
import app.compose.ComposableLambdas;
import app.decor.Borders;
import app.decor.ScrollModifiers;
import app.focus.Action;
import app.font.FontWeight;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.groups.GroupEnds;
import app.image.CachePolicy;
import app.image.ImageRequestBuilder;
import app.lang.Intrinsics;
import app.layout.Arrangements;
import app.layout.BoxLayout;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.HorizontalArrangement;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SizeModifiers;
import app.layout.SpacedArrangement;
import app.layout.Spacers;
import app.lazy.LazyListState;
import app.lazy.LazyListStates;
import app.measure.ContentScale;
import app.measure.ContentScales;
import app.measure.MeasurePolicy;
import app.model.Pair;
import app.modifier.Alignments;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierMaterializer;
import app.modifier.VerticalAlignment;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.UiNode;
import app.node.UiNodeSetters;
import app.paint.Paints;
import app.painter.ImageErrorState;
import app.painter.ImagePainter;
import app.painter.ImagePainters;
import app.runtime.CompositeKeys;
import app.scale.ScaleType;
import app.scroll.FocusCallbacks;
import app.scroll.ScrollState;
import app.settings.LanguageOption;
import app.shape.Shapes;
import app.style.TextStyle;
import app.text.StringUtils;
import app.util.Lists;
import app.util.UiUtils;
import app.widgets.Widgets;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusTargetNode$FocusTargetElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract holder for two static functions; neither reads or writes instance state.
 */
public abstract class CatalogItemMapper {

    /**
     * Each element of items is cast to RecentlyWatchedUiModel, so any other element type throws
     * ClassCastException. leftAction goes only to the first card and rightAction only into each
     * card's key handler. changed carries the caller's per-parameter change bits, and it is passed
     * unchanged to the restart block at the end.
     */
    public static final void showItemCards(ArrayList items, long backgroundColor, long scrimColor, long titleColor,
            long subtitleColor, Function1 onItemClick, Action leftAction, Action rightAction, Composer composer,
            int changed) {
        composer.startRestartGroup(-182913920);
        // Each parameter owns a 3-bit slot in dirty, and a bit is added only for the two instance
        // parameters. An unchanged items adds 2 (bit 1); an unchanged onItemClick adds 65536 (bit
        // 16). A changed one sets the next bit up instead: 4, or 131072.
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2)
                | (composer.changedInstance(onItemClick) ? 131072 : 65536);
        // 0x492493 checks bit 0 and the low bit of every slot, and 4793490 is 0x492492. The body
        // is skipped only when bit 0 is clear, every slot reports "unchanged" and the composer
        // allows skipping. For example, items giving 4 clears bit 1, the test fails and the row is
        // rebuilt.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(-1221028695);
            // Created once on first composition and kept after that. The start value of -1 matches
            // no index, so no card has the focused border until focus moves.
            Object focusedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (focusedValue == empty) {
                focusedValue = ComposerUtils.createIntState(-1);
                composer.updateRememberedValue(focusedValue);
            }
            MutableIntState focusedIndex = (MutableIntState) focusedValue;
            // Each startReplaceGroup is paired with end(false), and each reusable node with
            // end(true); an unmatched call would put later groups in the wrong place.
            composer.end(false);
            ScrollState scrollState = ScrollModifiers.rememberScrollState(composer);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The scroll state is remembered, so the row keeps its scroll offset across
            // recompositions.
            Modifier rowModifier = androidx.compose.ui.focus.a_2.a(ScrollModifiers.horizontalScroll(base, scrollState)
                    .then(androidx.compose.foundation.c_2.a), FocusCallbacks.defaultCallback)
                    .then(FocusTargetNode$FocusTargetElement.g);
            HorizontalArrangement rowArrangement = Arrangements.start;
            float spacing = 10;
            // Cards are spaced 10 apart and aligned to the top of the row.
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(spacing), Alignments.top,
                    composer, 6);
            int rowKeyHash = composer.compositeKeyHash;
            CompositionContext rowLocals = composer.currentLocals();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.companion.getClass();
            NodeFactory rowFactory = UiNodeSetters.constructor;
            // Node emission pattern repeated for every layout node here: create a node only while
            // inserting, otherwise reuse the existing one, then set the measure policy, locals,
            // key hash and modifier on it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, UiNodeSetters.setMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, UiNodeSetters.setLocals, rowLocals);
            NodeSetter setRowKeyHash = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids a redundant update on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                CompositeKeys.apply(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
            }
            ComposerUtils.set(composer, UiNodeSetters.setModifier, rowMaterialized);
            composer.startReplaceGroup(-475697324);
            // position walks the list, and index is the element's position handed to the card
            // logic; both rise by one each pass.
            int size = items.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object element = items.get(position);
                position++;
                int nextIndex = index + 1;
                // index can only go negative after int overflow, and in that case the loop stops
                // with an exception.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                RecentlyWatchedUiModel item = (RecentlyWatchedUiModel) element;
                String logoUrl = item.logoUrl;
                String name = item.name;
                String trimmedLogo;
                // A null, empty or whitespace-only logo URL becomes null, so it counts the same as
                // having no logo.
                if (logoUrl == null || (trimmedLogo = StringUtils.trim(logoUrl).toString()) == null
                        || StringUtils.isBlank(trimmedLogo)) {
                    trimmedLogo = null;
                }
                // The request is built even when the data is null. It asks for a 140x72 image with
                // memory, disk and network caching all enabled and FILL scaling.
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = trimmedLogo;
                builder.size(140, 72);
                CachePolicy cachePolicy = CachePolicy.ENABLED;
                builder.memoryCachePolicy = cachePolicy;
                builder.diskCachePolicy = cachePolicy;
                builder.networkCachePolicy = cachePolicy;
                builder.scale = ScaleType.FILL;
                ImagePainter painter = ImagePainters.remember(builder.build(), composer, 0);
                // The logo is shown unless it is missing or failed to load
                boolean showLogo = trimmedLogo != null && !(painter.getState() instanceof ImageErrorState);
                // Drives the border colour below: the fixed colour when this card is the focused
                // one, scrimColor otherwise.
                boolean focused = focusedIndex.getValue() == index;
                Modifier cardBase;
                // Only index 0 attaches leftAction; every other card starts from the plain base
                // modifier.
                if (index == 0) {
                    cardBase = androidx.compose.ui.focus.a_2.b(base, leftAction);
                } else {
                    cardBase = base;
                }
                Modifier sized = SizeKt.g(SizeKt.p(cardBase, 160), 130);
                float cardCorner = 14;
                // The background and the 1-wide border share the same rounded shape with corner
                // 14, so they line up.
                Modifier bordered = Borders.border(androidx.compose.foundation.a_2.b(sized, backgroundColor,
                        Shapes.rounded(cardCorner)), 1, focused ? Colors.fromArgb(4283334616L) : scrimColor,
                        Shapes.rounded(cardCorner));
                composer.startReplaceGroup(-1299947657);
                // The focus callback is rebuilt only when this card's index changes, so the same
                // FocusIndexUpdater is kept across recompositions.
                boolean focusKeyChanged = composer.changedInt(index);
                Object focusValue = composer.rememberedValue();
                if (focusKeyChanged || focusValue == empty) {
                    focusValue = new FocusIndexUpdater(focusedIndex, index, 1);
                    composer.updateRememberedValue(focusValue);
                }
                Function1 onFocusChanged = (Function1) focusValue;
                composer.end(false);
                Modifier withFocus = androidx.compose.ui.focus.a_2.c(bordered, onFocusChanged);
                composer.startReplaceGroup(-1299936613);
                // The key handler captures index, rightAction and items. It is rebuilt when the
                // index or the list instance changes; a new rightAction alone does not rebuild it.
                boolean keyHandlerChanged = composer.changedInt(index) | composer.changedInstance(items);
                Object keyValue = composer.rememberedValue();
                if (keyHandlerChanged || keyValue == empty) {
                    keyValue = new ItemKeyHandler(index, rightAction, items);
                    composer.updateRememberedValue(keyValue);
                }
                Function1 onKey = (Function1) keyValue;
                composer.end(false);
                Modifier withKeys = androidx.compose.foundation.c_2.b(androidx.compose.ui.focus.a_2.a(withFocus, onKey),
                        false, null, 3);
                composer.startReplaceGroup(-1299923902);
                // (dirty & 0x70000) == 131072 means the onItemClick slot reports "changed". The
                // click task is rebuilt then, or when the item itself changed, so it always holds
                // the current callback and item.
                boolean clickChanged = (dirty & 0x70000) == 131072 | composer.changed(item);
                Object clickValue = composer.rememberedValue();
                if (clickChanged || clickValue == empty) {
                    clickValue = new PlayerActionTask(onItemClick, 1, item);
                    composer.updateRememberedValue(clickValue);
                }
                Function0 onClick = (Function0) clickValue;
                composer.end(false);
                // cardCorner is passed again to the outer modifier call, together with the click
                // task built above.
                Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.f(7,
                        withKeys, onClick, null, false), cardCorner);
                HorizontalArrangement cardArrangement = Arrangements.start;
                float columnSpacing = spacing;
                // The card's column reuses the row spacing of 10 between the logo box and the
                // name.
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(columnSpacing),
                        Alignments.start, composer, 6);
                int columnKeyHash = composer.compositeKeyHash;
                CompositionContext columnLocals = composer.currentLocals();
                Modifier columnMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
                UiNode.companion.getClass();
                NodeFactory nodeFactory = UiNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                NodeSetter setLocals = UiNodeSetters.setLocals;
                ComposerUtils.set(composer, setLocals, columnLocals);
                NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    CompositeKeys.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                NodeSetter setModifier = UiNodeSetters.setModifier;
                ComposerUtils.set(composer, setModifier, columnMaterialized);
                // The logo area is 58 tall and has its own fixed background, rounded with
                // columnSpacing (10).
                Modifier logoBoxModifier = androidx.compose.foundation.a_2.b(SizeKt.g(SizeKt.e(base, 1.0F), 58),
                        Colors.fromArgb(4279178011L), Shapes.rounded(columnSpacing));
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                int boxKeyHash = composer.compositeKeyHash;
                CompositionContext boxLocals = composer.currentLocals();
                Modifier boxMaterialized = ModifierMaterializer.materialize(composer, logoBoxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                ComposerUtils.set(composer, setLocals, boxLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    CompositeKeys.apply(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                ComposerUtils.set(composer, setModifier, boxMaterialized);
                // The two branches use different group keys, so moving between logo and initials
                // replaces the group's content instead of reusing it.
                if (showLogo) {
                    composer.startReplaceGroup(-1510925315);
                    // The logo is 42 tall inside the 58-tall box and is cropped to fill it; no
                    // content description is passed.
                    Modifier logoModifier = androidx.compose.foundation.layout.a_2.i(SizeKt.g(SizeKt.e(base, 1.0F), 42),
                            8, 0.0F, 2);
                    ContentScale crop = ContentScales.crop;
                    Widgets.image(painter, null, logoModifier, null, crop, 0.0F, composer, 25008, 104);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1510475474);
                    // Without a logo, show up to two initials of the item's name
                    String trimmedName = StringUtils.trim(name).toString();
                    // Splits the trimmed name on runs of whitespace, building the pieces by hand
                    // from matcher positions.
                    Pattern pattern = Pattern.compile("\\s+");
                    Matcher matcher = pattern.matcher(trimmedName);
                    Iterable parts;
                    // No whitespace gives a single piece, the whole trimmed name, which is also
                    // the case for an empty name.
                    if (!matcher.find()) {
                        parts = Lists.of(trimmedName.toString());
                    } else {
                        ArrayList pieces = new ArrayList<>(10);
                        int start = 0;
                        do {
                            pieces.add(trimmedName.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // Adds the text after the last whitespace run; without this the last word
                        // would be lost.
                        pieces.add(trimmedName.subSequence(start, trimmedName.length()).toString());
                        parts = pieces;
                    }
                    ArrayList words = new ArrayList<>();
                    // Blank pieces are dropped, so only real words can supply initials.
                    for (Object part : parts) {
                        if (!StringUtils.isBlank((String) part)) {
                            words.add(part);
                        }
                    }
                    String initials;
                    // Examples: "" gives no words and "TV"; "news" gives "NE"; "Star  Movies Plus"
                    // gives "SM", taking one letter from each of the first two words. Upper-casing
                    // uses Locale.ROOT, so the result does not depend on the device locale.
                    if (words.isEmpty()) {
                        initials = "TV";
                    } else if (words.size() == 1) {
                        initials = StringUtils.take((String) ListUtils.single(words), 2).toUpperCase(Locale.ROOT);
                    } else {
                        initials = StringUtils.take((String) words.get(0), 1)
                                .concat(StringUtils.take((String) words.get(1), 1)).toUpperCase(Locale.ROOT);
                    }
                    TextStyle initialsStyle = ((TypographyHolder) composer.consume(LocalTypography.local)).labelStyle;
                    // Initials use the label style in subtitleColor with strong weight.
                    TextKt.text(initials, null, subtitleColor, 0L, FontWeight.strong, 0L, null, 0L, 0, false, 1, 0,
                            initialsStyle, composer, 196992, 3072, 57306);
                    composer.end(false);
                }
                // Closes the logo box node opened above.
                composer.end(true);
                TextStyle nameStyle = ((TypographyHolder) composer.consume(LocalTypography.local)).titleStyle;
                // The name uses the title style in titleColor with strong weight, and it is placed
                // under the logo box in the card's column.
                TextKt.text(name, null, titleColor, 0L, FontWeight.strong, 0L, null, 0L, 2, false, 1, 0, nameStyle,
                        composer, 196992, 3120, 55258);
                // Closes the card's column node; index then moves on to the next card.
                composer.end(true);
                index = nextIndex;
            }
            // Closes the loop's replace group and then the row node, in the reverse of the order
            // they were opened.
            composer.end(false);
            composer.end(true);
        }
        // A non-null update means this scope can be recomposed on its own. The stored block holds
        // every argument and the original changed value, so it can call this function again as it
        // was first called.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new PreloadCoroutine(items, backgroundColor, scrimColor, titleColor,
                    subtitleColor, onItemClick, leftAction, rightAction, changed);
        }
    }

    /**
     * onGoBack serves both the back handler and the footer button. onDismiss and
     * onLanguageSelected are captured only by the list content. The colour longs are used for the
     * panel gradient, borders, row colours and text.
     */
    public static final void showLanguageSettings(LanguageOption currentOption, long backgroundColor,
            long accentPrimary, long checkBoxColor, long rowSelectedColor, long textPrimary, long border,
            long rowBorder, Function0 onGoBack, Function0 onDismiss, Function1 onLanguageSelected, Composer composer,
            int changed) {
        composer.startRestartGroup(-977267572);
        // Slot 0 holds currentOption (2 unchanged, 4 changed). Slot 9 holds onDismiss, at bit 28
        // for unchanged and bit 29 for changed.
        int dirty = changed | (composer.changed(currentOption) ? 4 : 2)
                | (composer.changedInstance(onDismiss) ? 536870912 : 268435456);
        int dirty1;
        // The first int is full after ten 3-bit slots, so onLanguageSelected, the eleventh
        // parameter, gets slot 0 of a second int.
        if (composer.changedInstance(onLanguageSelected)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        // 0x12492493 against 0x12492492 needs bit 0 clear and every slot of dirty reporting
        // "unchanged". dirty1 must also show its low "unchanged" pattern before the body can be
        // skipped.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Routes back presses to onGoBack.
            Widgets.backHandler(48, 1, composer, onGoBack, false);
            composer.startReplaceGroup(-1882261304);
            Object languagesValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            // The language list is remembered with no key, so it is built once: ten code and name
            // pairs, the first with a null code for following the UI language.
            if (languagesValue == empty) {
                languagesValue = CollectionUtils.listOf(new Pair[]{new Pair(null, "Follow UI Language"),
                        new Pair("ar", "Arabic"), new Pair("hi", "Hindi"), new Pair("ta", "Tamil"),
                        new Pair("te", "Telugu"), new Pair("ml", "Malayalam"), new Pair("kn", "Kannada"),
                        new Pair("bn", "Bengali"), new Pair("gu", "Gujarati"), new Pair("mr", "Marathi")});
                composer.updateRememberedValue(languagesValue);
            }
            List languages = (List) languagesValue;
            composer.end(false);
            int initialIndex;
            // When the option follows the UI language the list starts at row 0. Otherwise the code
            // is matched by linear search, for example "ta" gives 3.
            if (!currentOption.followUi) {
                Iterator iterator = languages.iterator();
                initialIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        initialIndex = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Pair) iterator.next()).first, currentOption.languageCode)) {
                        break;
                    }
                    initialIndex++;
                }
                // A code missing from the list ends the search at -1 and falls back to row 0.
                if (initialIndex < 0) {
                    initialIndex = 0;
                }
            } else {
                initialIndex = 0;
            }
            // The initial index is passed when the list state is remembered.
            LazyListState listState = LazyListStates.remember(initialIndex, composer, 2);
            composer.startReplaceGroup(-1882240471);
            // The currentOption slot of dirty; a value of 4 means it changed on this call.
            int optionBits = dirty & 0xe;
            boolean optionChanged = optionBits == 4;
            Object selectedValue = composer.rememberedValue();
            // The selected row is reset to initialIndex whenever currentOption changes, and on
            // first composition.
            if (optionChanged || selectedValue == empty) {
                selectedValue = ComposerUtils.createIntState(initialIndex);
                composer.updateRememberedValue(selectedValue);
            }
            MutableIntState selectedIndex = (MutableIntState) selectedValue;
            composer.end(false);
            int languageCount = languages.size();
            composer.startReplaceGroup(-1882237299);
            boolean countChanged = composer.changedInt(languageCount);
            Object requestersValue = composer.rememberedValue();
            // Rebuilt only when the language count changes; because the list is remembered once,
            // the count stays at ten.
            if (countChanged || requestersValue == empty) {
                // One focus requester per language row
                int count = languages.size();
                ArrayList requesters = new ArrayList<>(count);
                requestersValue = requesters;
                for (int i = 0; i < count; i++) {
                    requesters.add(new Action());
                }
                composer.updateRememberedValue(requestersValue);
            }
            List itemFocusRequesters = (List) requestersValue;
            composer.end(false);
            composer.startReplaceGroup(-1882233151);
            // The effect is rebuilt when the option changes or any object it captures is a new
            // instance, so it never holds stale state.
            boolean effectChanged = optionBits == 4 | composer.changedInstance(languages)
                    | composer.changed(selectedIndex) | composer.changed(listState)
                    | composer.changedInstance(itemFocusRequesters);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                LanguageFocusEffect focusEffect = new LanguageFocusEffect(currentOption, languages, selectedIndex,
                        listState, itemFocusRequesters, null);
                composer.updateRememberedValue(focusEffect);
                effectValue = focusEffect;
            }
            Function2 smartTvFocusHandler = (Function2) effectValue;
            composer.end(false);
            // The remembered effect is launched with currentOption as its key.
            ComposerUtils.launchEffect(composer, smartTvFocusHandler, currentOption);
            FillElement fillMaxSize = SizeKt.c;
            long scrimArgb = Colors.fromArgb(3708159754L);
            Paints rectangle = Colors.rectangle;
            // The outer box fills the screen with a fixed scrim colour on a rectangle.
            Modifier screenModifier = androidx.compose.foundation.a_2.b(fillMaxSize, scrimArgb, rectangle);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int boxKeyHash = composer.compositeKeyHash;
            CompositionContext boxLocals = composer.currentLocals();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, screenModifier);
            UiNode.companion.getClass();
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            ComposerUtils.set(composer, setLocals, boxLocals);
            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                CompositeKeys.apply(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            ComposerUtils.set(composer, setModifier, boxMaterialized);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier panelSize = SizeKt.h(SizeKt.r(SizeKt.e(base, 0.62F), 0.0F, 820, 1), 300, 640);
            float panelCorner = 24;
            // Clipping happens before the gradient background, so the gradient takes the panel's
            // rounded corner of 24.
            Modifier clipped = UiUtils.clip(panelSize, Shapes.rounded(panelCorner));
            // Gradient stops, in order: a fixed start colour, accentPrimary, then backgroundColor.
            ColorValue[] gradientColors = new ColorValue[3];
            long gradientStart = Colors.fromArgb(4279903029L);
            gradientColors[0] = new ColorValue(gradientStart);
            gradientColors[1] = new ColorValue(accentPrimary);
            gradientColors[2] = new ColorValue(backgroundColor);
            Modifier gradient = androidx.compose.foundation.a_2.a(clipped,
                    Paints.gradient(CollectionUtils.listOf(gradientColors)), null, 6);
            float borderWidth = 1;
            // The border is rowSelectedColor at half alpha, on the same 24-corner shape as the
            // clip.
            Modifier panel = androidx.compose.foundation.layout.a_2.h(Borders.border(gradient, borderWidth,
                    ColorValue.withAlpha(0.5F, rowSelectedColor), Shapes.rounded(panelCorner)), 28, panelCorner);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start,
                    composer, 0);
            int columnKeyHash = composer.compositeKeyHash;
            CompositionContext columnLocals = composer.currentLocals();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, panel);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.set(composer, setLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                CompositeKeys.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposerUtils.set(composer, setModifier, columnMaterialized);
            CompositionLocal typographyLocal = LocalTypography.local;
            TextStyle headline = ((TypographyHolder) composer.consume(typographyLocal)).headlineStyle;
            // Heading in the headline style; the subtitle below it uses the border colour
            // parameter as its text colour.
            TextKt.text("Content / TMDB Language", null, textPrimary, 0L, FontWeight.strong, 0L, null, 0L, 0, false,
                    0, 0, headline, composer, 196998, 0, 65498);
            Spacers.spacer(composer, SizeKt.g(base, 8));
            TextKt.text("TMDB metadata  \u00b7  Subtitles  \u00b7  AI translation", null, border, 0L, null, 0L, null,
                    0L, 2, false, 1, 0, ((TypographyHolder) composer.consume(typographyLocal)).bodyStyle, composer,
                    390, 3120, 55290);
            // 18 serves as both the spacer height and the list box's corner radius.
            float listCorner = 18;
            Spacers.spacer(composer, SizeKt.g(base, listCorner));
            // The list box is clipped, given a fixed background and outlined in checkBoxColor;
            // padding of 10 is then applied and also used as the content spacing.
            Modifier listBox = Borders.border(androidx.compose.foundation.a_2.b(UiUtils.clip(
                    SizeModifiers.wrapHeight(SizeKt.e(base, 1.0F)), Shapes.rounded(listCorner)),
                    Colors.fromArgb(4279112736L), rectangle), borderWidth, checkBoxColor, Shapes.rounded(listCorner));
            float listPadding = 10;
            Modifier listModifier = androidx.compose.foundation.layout.a_2.h(listBox, listPadding, listPadding);
            SpacedArrangement contentPadding = new SpacedArrangement(listPadding);
            composer.startReplaceGroup(897280149);
            // (dirty & 0x70000000) == 536870912 means onDismiss changed, and (dirty1 & 0xe) == 4
            // means onLanguageSelected changed. Together with the instance checks, these rebuild
            // the list content whenever anything it captures changes.
            boolean contentChanged = composer.changedInstance(languages) | optionBits == 4
                    | composer.changed(selectedIndex) | composer.changedInstance(itemFocusRequesters)
                    | composer.changed(listState) | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4;
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                // FetchUrlRequest holds every value the rows need: languages, the current option,
                // selection state, colours, focus requesters, list state and both callbacks.
                FetchUrlRequest listContent = new FetchUrlRequest(languages, currentOption, selectedIndex, rowBorder,
                        rowSelectedColor, checkBoxColor, itemFocusRequesters, listState, onDismiss,
                        onLanguageSelected, textPrimary);
                composer.updateRememberedValue(listContent);
                contentValue = listContent;
            }
            Function1 items = (Function1) contentValue;
            composer.end(false);
            // The lazy column shares listState with the focus effect, so both work on the same
            // scroll position.
            Widgets.lazyColumn(listModifier, listState, null, contentPadding, null, null, false, items, composer,
                    24576, 236);
            Spacers.spacer(composer, SizeKt.g(base, 16));
            Modifier footerModifier = SizeKt.e(base, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The footer row puts the caption and the back button at opposite ends, centred
            // vertically.
            RowMeasurePolicy footerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically,
                    composer, 54);
            int footerKeyHash = composer.compositeKeyHash;
            CompositionContext footerLocals = composer.currentLocals();
            Modifier footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, footerPolicy);
            ComposerUtils.set(composer, setLocals, footerLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), footerKeyHash)) {
                CompositeKeys.apply(footerKeyHash, composer, footerKeyHash, setKeyHash);
            }
            ComposerUtils.set(composer, setModifier, footerMaterialized);
            TextKt.text(UiUtils.stringResource(2131755081, composer), null, border, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, ((TypographyHolder) composer.consume(typographyLocal)).captionStyle, composer, 384, 0,
                    65530);
            // The text button calls onGoBack, the same callback as the back handler.
            Buttons.textButton(onGoBack, ComposableLambdas.create(1569417935, new BackButtonContent(textPrimary, 0),
                    composer), composer, 805306374);
            // Closes the three nodes still open, the footer row, the panel column and the scrim
            // box, in that order.
            GroupEnds.close(composer, true, true, true);
        }
        // Records a block with every argument and the original changed value, so this scope can
        // rerun the same call.
        ScopeUpdate end = composer.endRestartGroup();
        if (end != null) {
            end.updateBlock = new LoadStateFunction(currentOption, backgroundColor, accentPrimary, checkBoxColor,
                    rowSelectedColor, textPrimary, border, rowBorder, onGoBack, onDismiss, onLanguageSelected,
                    changed);
        }
    }
}
