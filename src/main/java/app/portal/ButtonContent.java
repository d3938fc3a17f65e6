/*
 * Supplies the inner content of buttons as a three-argument composable lambda that takes the
 * button's RowScope, the composer and a change mask. Kind 0 emits a row spaced 6 apart and centred
 * vertically, holding a "+" and a string-resource label; both are white and bold, with sizes
 * picked by labelRes. Any other kind draws either a 24-size white progress circle or a size-18
 * medium-weight label, chosen by the same flag. Both paths skip all work when the change mask and
 * the composer allow it.
 */
package app.portal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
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
import app.util.ComposeCalls;
import app.util.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonContent implements Function3 {
    /**
     * 0 selects the plus-and-label row; any other value selects the progress-or-label content.
     */
    public final int kind;
    /**
     * In kind 0 this selects the smaller text sizes. In other kinds, true draws a progress circle in place of
     * the text.
     */
    public final boolean labelRes;

    public ButtonContent(int n, boolean bl) {
        this.kind = n;
        this.labelRes = bl;
    }

    @Override
    public final Object invoke(Object obj2, Object obj3, Object obj4) {
        RowScope Button = (RowScope)obj2;
        Composer $composer = (Composer)obj3;
        int $changed = ((Number)obj4).intValue();
        Unit unit = Unit.INSTANCE;
        Modifier.Companion spacing = Modifier.Companion;
        boolean labelRes = this.labelRes;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                // The body is skipped only when the mask ANDed with 0x11 equals 16 and the
                // composer is skipping. A mask of 0x10 can skip, while 0x11 or 0x00 always
                // recomposes.
                if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal verticalArrangement = Arrangement.INSTANCE.getStart();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ComposeCalls.spacedBy(6), alignment, $composer, 54);
                    int compositeKeyHash = $composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier($composer, spacing);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Starting a reusable node must be matched by the endNode call after the two
                    // texts. While inserting, a fresh node is created from the factory; otherwise
                    // the existing one is reused.
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeCalls.setNode($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    ComposeCalls.setNode($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is pushed to the node only on insertion or when the remembered
                    // value differs from the current hash.
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                        LogUtils.updateKeyHash(compositeKeyHash, $composer, compositeKeyHash, setHash);
                    }
                    ComposeCalls.setNode($composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    long c = ColorKt.Color(4294967295L);
                    // labelRes true gives 18 for the plus and 14 for the label; false gives 21 for
                    // both.
                    int l = labelRes ? 18 : 21;
                    FontWeight m = FontWeight.Companion.getBold();
                    ComposeCalls.StyledText("+", c, l, m, null, $composer, 0);
                    ComposeCalls.StyledText(StringResources_androidKt.stringResource(2_131_755_338, $composer, 0), c, labelRes ? 14 : 21, m, null, $composer, 0);
                    $composer.endNode();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (($changed & 0x11) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else if (labelRes) {
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // between spinner and text replaces the group's content rather than reusing
                    // the other branch's slots.
                    $composer.startReplaceGroup(1_797_585_938);
                    ComposeCalls.ProgressCircle(ComposeCalls.size(spacing, 24), ColorKt.Color(4294967295L), 2, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1_797_823_367);
                    // This label passes no colour argument, unlike the kind 0 texts, which pass
                    // white explicitly.
                    ComposeCalls.StyledText(StringResources_androidKt.stringResource(2_131_755_051, $composer, 0), null, 18, FontWeight.Companion.getMedium(), null, $composer, 0);
                    $composer.endReplaceGroup();
                }
            }
        }
        return unit;
    }
}
