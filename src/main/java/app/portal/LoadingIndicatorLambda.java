/*
 * Composes a column node holding two styled text lines for the loading state, emitting the layout
 * node directly through the composer. One stateless instance is shared, and LiveTvStateLambdas
 * wraps it as its loading content.
 */
package app.portal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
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
import kotlin.jvm.internal.Intrinsics;

public final class LoadingIndicatorLambda implements Function2 {

    public static final LoadingIndicatorLambda instance = new LoadingIndicatorLambda();

    // Column with the loading title and its subtitle.
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p = (Composer) p1;
        // The body is skipped when the low two bits of the changed value equal 2 and the composer
        // allows skipping. For example, 6 skips because 6 & 3 is 2, while 1 always recomposes.
        if ((((Number) p2).intValue() & 3) == 2 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            float horizontal = 24;
            float vertical = 18;
            Modifier padded = ComposeCalls.padding(Modifier.Companion, (int) horizontal, (int) vertical);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // Children are spaced by ComposeCalls.spacedBy(8) and aligned to the start.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(ComposeCalls.spacedBy(8), Alignment.Companion.getStart(), p, 6);
            int keyHash = p.getCompoundKeyHash();
            CompositionLocalMap locals = p.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(p, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // startReusableNode opens the node that endNode closes. The StyledText calls in
            // between become its children, so both texts must stay before endNode.
            p.startReusableNode();
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused and its properties are updated.
            if (p.getInserting()) {
                p.createNode(factory);
            } else {
                p.useNode();
            }
            ComposeCalls.setNode(p, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            ComposeCalls.setNode(p, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only for a new node or when it differs from the
            // remembered one, so each recomposition avoids a redundant write.
            if (p.getInserting() || !Intrinsics.areEqual(p.rememberedValue(), keyHash)) {
                LogUtils.updateKeyHash(keyHash, p, keyHash, keySetter);
            }
            ComposeCalls.setNode(p, ComposeUiNode.Companion.getSetModifier(), materialized);
            ComposeCalls.StyledText(StringResources_androidKt.stringResource(2131755356, p, 0), ColorKt.Color(4293522175L), 20, FontWeight.Companion.getBold(), null, p, 0);
            ComposeCalls.StyledText(StringResources_androidKt.stringResource(2131755345, p, 0), ColorKt.Color(4287867076L), 15, null, null, p, 0);
            p.endNode();
        }

        return Unit.INSTANCE;
    }
}
