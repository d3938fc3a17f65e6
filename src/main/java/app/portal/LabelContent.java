/*
 * Supplies composable text content for several slots, chosen by kind when the instance is built.
 * Kinds 0, 1, 3 and 4 receive a Button RowScope and draw text through ComposeCalls.StyledText with
 * differing size and weight. Kind 2 receives the inner text field lambda and wraps it in a Box
 * that first draws a placeholder when the text is empty. Any other kind treats text as an EpgEvent
 * and draws its title in the small title style. Each branch returns Unit and may skip its body
 * when Compose reports nothing changed.
 */
package app.portal;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import app.epg.EpgEvent;
import app.util.ComposeCalls;
import app.util.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Text content for buttons, a text field decoration and list items; {@code kind} selects which. */
public final class LabelContent implements Function3 {
    /**
     * Fixed per instance; every value outside 0 to 4 takes the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: a String for kinds 0 to 4 and an EpgEvent for the default branch.
     * Any other type makes the cast throw ClassCastException.
     */
    public final Object text;

    public LabelContent(int kind, Object text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                    // skipping. For example, changed 16 masks to 16 and may skip, while changed 17
                    // masks to 17 and always redraws.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Case 0 uses size 16 with FontWeight.Companion.getSemiBold(), and case 1 uses 18 with FontWeight.Companion.getBold().
                        // Cases 3 and 4 pass 0L for the size and draw the same way.
                        ComposeCalls.StyledText((String) this.text, null, 16, FontWeight.Companion.getSemiBold(),
                                null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeCalls.StyledText((String) this.text, null, 18, FontWeight.Companion.getBold(),
                                null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Text field decoration: shows a placeholder while the value is empty
                    Function2 innerTextField = (Function2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                    // When the caller left bits 1-2 at zero, changedInstance on innerTextField
                    // fills them with 4 for a new lambda or 2 for the same instance.
                    int dirty = (changed & 6) == 0 ? changed | (composer.changedInstance(innerTextField) ? 4 : 2) : changed;
                    // With mask 0x13, skipping needs the lambda bits at 2, bit 0x10 set and bit
                    // 0x01 clear. So dirty 18 may skip, while dirty 20 (a new lambda) redraws.
                    if ((dirty & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String value = (String) this.text;
                        // TopStart alignment with propagateMinConstraints false, so the
                        // placeholder and the text field stack from the top-left corner of the
                        // Box.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // A layout node is created only while inserting. On recomposition the
                        // existing node is reused, and the measure policy, locals and modifier
                        // below are applied to it again.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                        ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only when inserting or when the remembered value
                        // differs from the current hash, which avoids a rewrite on every pass.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            LogUtils.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The placeholder sits in its own replace group, so its appearing or
                        // disappearing as the text empties or fills does not shift the slots of
                        // the inner field that follows.
                        composer.startReplaceGroup(-650665368);
                        // A null text throws NullPointerException here; only an empty string shows
                        // the placeholder.
                        if (value.length() == 0) {
                            ComposeCalls.StyledText(StringResources_androidKt.stringResource(2131755371, composer, 0), ColorKt.Color(4284111466L), 20, null,
                                    null, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Passes only the lambda's own bits (mask 0xe), so the inner field
                        // receives its change state.
                        innerTextField.invoke(composer, dirty & 0xe);
                        // Ends the node opened by startReusableNode; every path through this else
                        // branch reaches it.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Kinds 3 and 4 draw the same way: null size, bold weight, and no colour
                        // or style override.
                        ComposeCalls.StyledText((String) this.text, null, null, FontWeight.Companion.getBold(), null,
                                composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeCalls.StyledText((String) this.text, null, null, FontWeight.Companion.getBold(), null,
                                composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group wraps the conditional stringResource call, so whether
                        // that call runs does not disturb later slots.
                        composer.startReplaceGroup(-406390372);
                        String title = ((EpgEvent) this.text).getTitle();
                        // Blank titles fall back to a resource string
                        String label = StringsKt.isBlank(title) ? StringResources_androidKt.stringResource(2131755228, composer, 0) : title;
                        composer.endReplaceGroup();
                        // The colour is fixed and the size left null, while the style is
                        // titleSmall from the Material3 typography read through LocalTypography.
                        ComposeCalls.StyledText(label, ColorKt.Color(4292271848L), null, null,
                                ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
