/*
 * Draws the content of a portal button as a composable row: a bold label and a semibold subtitle,
 * both size 13, spaced 6 apart and centred vertically. The label colour depends on both the
 * highlighted flag and the current value of the pressed state, so it is read on each composition.
 * The subtitle is always white. The body is skipped when the change mask ANDed with 0x11 equals 16
 * and the composer is skipping.
 */
package app.portal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import app.util.ComposeCalls;
import app.util.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PortalButton implements Function3 {
    public final String label;
    public final boolean highlighted;
    public final String subtitle;
    /**
     * Holds a Boolean; only its current value is read here, and it is never written.
     */
    public final MutableState pressed$delegate;

    public PortalButton(String str, boolean bl, String str2, MutableState mutableState) {
        this.label = str;
        this.highlighted = bl;
        this.subtitle = str2;
        this.pressed$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj2, Object obj3, Object obj4) {
        RowScope Button = (RowScope)obj2;
        Composer $composer = (Composer)obj3;
        int $changed = ((Number)obj4).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        if (($changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal verticalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ComposeCalls.spacedBy(6), alignment, $composer, 54);
            int compositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // This node must be closed by the endNode call after the subtitle. Inserting creates
            // it from the factory; otherwise the existing node is reused.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeCalls.setNode($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeCalls.setNode($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash reaches the node only when inserting or when it differs from
            // the remembered value.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                LogUtils.updateKeyHash(compositeKeyHash, $composer, compositeKeyHash, setHash);
            }
            ComposeCalls.setNode($composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The alternative colour is used only when the button is highlighted and not pressed.
            // Highlighted and pressed, or not highlighted at all, gives white.
            long textColor = this.highlighted && !((Boolean)this.pressed$delegate.getValue()).booleanValue() ? ColorKt.Color(4_294_937_747L) : ColorKt.Color(4294967295L);
            int labelSize = 13;
            FontWeight m = FontWeight.Companion.getBold();
            ComposeCalls.StyledText(this.label, textColor, labelSize, m, null, $composer, 0);
            long subtitleColor = ColorKt.Color(4294967295L);
            int subtitleSize = 13;
            FontWeight l = FontWeight.Companion.getSemiBold();
            ComposeCalls.StyledText(this.subtitle, subtitleColor, subtitleSize, l, null, $composer, 0);
            $composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
