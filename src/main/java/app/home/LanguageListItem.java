/*
 * Composes one lazy-list row that follows the language entries. It shows a "Content / TMDB
 * Language" title, the current language label and a chevron. Focus is tracked through the shared
 * focusedIndex: the row counts as focused when that index equals items.size. Its focus-change
 * callback is a remembered StateSyncAction built from focusedIndex, items.size, the item list and
 * listState. Key events go through a remembered LanguageKeyHandler in variant 0, so DPAD_CENTER or
 * ENTER invokes onOpenLanguageDialog.
 */
package app.home;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.util.ComposeCalls;
import app.util.LogUtils;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageListItem implements Function3 {

    public final ArrayList items;

    public final MutableIntState focusedIndex;

    public final long accentColor;

    public final long focusedBorderColor;

    public final long borderColor;

    /**
     * Must hold at least items.size + 1 requesters, because this row reads the one at index
     * items.size.
     */
    public final List focusRequesters;

    public final LazyListState listState;

    public final Function0 onOpenLanguageDialog;

    public final long titleColor;

    public final String languageLabel;

    public final long subtitleColor;

    public LanguageListItem(ArrayList items, MutableIntState focusedIndex, long accentColor, long focusedBorderColor, long borderColor, List focusRequesters, LazyListState listState, Function0 onOpenLanguageDialog, long titleColor, String languageLabel, long subtitleColor) {
        this.items = items;
        this.focusedIndex = focusedIndex;
        this.accentColor = accentColor;
        this.focusedBorderColor = focusedBorderColor;
        this.borderColor = borderColor;
        this.focusRequesters = focusRequesters;
        this.listState = listState;
        this.onOpenLanguageDialog = onOpenLanguageDialog;
        this.titleColor = titleColor;
        this.languageLabel = languageLabel;
        this.subtitleColor = subtitleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Skips recomposition when the flags show no changed inputs and the composer allows
        // skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ArrayList arrayList = this.items;
            int size = arrayList.size();
            MutableIntState focusedIndex = this.focusedIndex;
            // This row sits right after the language entries, so it is focused when the index equals their count
            boolean z = focusedIndex.getIntValue() == size;
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical spacing = ComposeCalls.spacedBy(12);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            float cornerRadius = 16;
            Modifier clipped = ClipKt.clip(fillWidth, ComposeCalls.roundedShape(cornerRadius));
            // A focused row uses the accent colour at 16% alpha and any other row uses a fixed
            // colour; border width and colour switch the same way, 2 versus 1.
            long background = z ? ComposeCalls.withAlpha(this.accentColor, 0.16f) : ColorKt.Color(4279113768L);
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The chain clips, fills the background, draws the rounded border and then attaches
            // the focus requester, so the fill stays inside the 16-unit rounded corners.
            Modifier bordered = FocusRequesterModifierKt.focusRequester(ComposeCalls.border(ComposeCalls.shapeBackground(clipped, background, shape), z ? 2.0f : 1.0f, z ? this.focusedBorderColor : this.borderColor, ComposeCalls.roundedShape(cornerRadius)), (FocusRequester) this.focusRequesters.get(size));
            composer.startReplaceGroup(604590636);
            // The focus callback is rebuilt only when focusedIndex, the entry count, the list
            // instance or listState changes; otherwise the remembered callback is reused across
            // recompositions.
            boolean changed = composer.changed(focusedIndex) | composer.changed(size) | composer.changedInstance(arrayList);
            LazyListState listState = this.listState;
            boolean changed2 = changed | composer.changed(listState);
            Object L = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty marker means the slot was never filled, so the first composition always
            // builds the callback.
            if (changed2 || L == empty) {
                L = new StateSyncAction(size, 0, focusedIndex, arrayList, listState);
                composer.updateRememberedValue(L);
            }
            Function1 onFocusChanged = (Function1) L;
            composer.endReplaceGroup();
            Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(bordered, onFocusChanged);
            composer.startReplaceGroup(604608212);
            Function0 onOpenLanguageDialog = this.onOpenLanguageDialog;
            boolean changed3 = composer.changed(onOpenLanguageDialog);
            Object L2 = composer.rememberedValue();
            if (changed3 || L2 == empty) {
                // Rebuilt only when onOpenLanguageDialog changes.
                L2 = new LanguageKeyHandler(onOpenLanguageDialog, 0);
                composer.updateRememberedValue(L2);
            }
            Function1 onKeyEvent = (Function1) L2;
            composer.endReplaceGroup();
            // onKeyEvent sits outside focusable in the chain, and the 18 and 16 padding comes
            // last, so it insets the children without shrinking the border or background.
            Modifier padded = ComposeCalls.padding(FocusableKt.focusable(KeyInputModifierKt.onKeyEvent(focusModifier, onKeyEvent), true, null), 18, (int) cornerRadius);
            // Children are laid out from the start edge, 12 units apart and centred vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, vertical, composer, 54);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new layout node is created on first insertion; otherwise the existing node is
            // reused and its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                LogUtils.updateKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Draws a 14-unit dot; a radius of 999 exceeds half its size, so the rounded shape
            // becomes a full circle.
            BoxKt.Box(ComposeCalls.shapeBackground(ClipKt.clip(ComposeCalls.size(modifier, 14), ComposeCalls.roundedShape(999)), ColorKt.Color(4281289328L), shape), composer, 0);
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getHeadlineSmall();
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            // The title takes all remaining width through weight 1 with fill, so the label and
            // chevron keep their natural size at the end of the row.
            ComposeCalls.LimitedText("Content / TMDB Language", RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), this.titleColor, titleWeight, titleStyle, 1, true, composer, 0);
            TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getBodySmall();
            String languageLabel = this.languageLabel;
            long subtitleColor = this.subtitleColor;
            // No FontWeight is passed, so the label keeps the weight of the bodySmall style.
            ComposeCalls.LimitedText(languageLabel, Modifier.Companion, subtitleColor, null, labelStyle, 1, true, composer, 0);
            TextStyle arrowStyle = ((Typography) composer.consume(localTypography)).getHeadlineSmall();
            ComposeCalls.StyledText("›", subtitleColor, null, FontWeight.Companion.getNormal(), arrowStyle, composer, 0);
            // Closes the row node opened by startReusableNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
