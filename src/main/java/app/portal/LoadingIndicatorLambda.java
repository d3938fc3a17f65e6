package app.portal;

import arrangement.Arrangement;
import arrangement.Arrangements;
import arrangement.ColumnLayout;
import arrangement.MeasurePolicy;
import arrangement.Spacing;
import base.Unit;
import functions.Function2;
import graphics.Graphics;
import helpers.LogUtils;
import jvm.Intrinsics;
import app.tv.workers.TextKt;
import node.LayoutNodeInfo;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import app.playback.Composer;
import app.playback.ComposerUtils;
import playback.LocalMap;
import resources.ComparatorFactory;
import text.FontWeight;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;

/**
 * Draws the loading title and subtitle in a padded column.
 */
public final class LoadingIndicatorLambda implements Function2 {

    public static final LoadingIndicatorLambda instance = new LoadingIndicatorLambda();

    // Column with the loading title and its subtitle.
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p = (Composer) p1;
        // When the low two bits are 2 and the composer allows skipping, nothing changed and the
        // whole body is skipped.
        if ((((Number) p2).intValue() & 3) == 2 && p.isSkipping()) {
            p.skipToGroupEnd();
        } else {
            // 24 horizontal and 18 vertical padding surround the column.
            float horizontal = 24;
            float vertical = 18;
            Modifier padded = androidx.compose.foundation.layout.a_2.h(EmptyModifier.INSTANCE, horizontal, vertical);
            Arrangement top = Arrangements.top;
            // Children are spaced 8 apart and aligned to the start.
            MeasurePolicy policy = ColumnLayout.measurePolicy(new Spacing(8), Alignments.start, p, 6);
            int keyHash = p.compoundKeyHash;
            LocalMap locals = p.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(p, padded);
            LayoutNodeInfo.companion.getClass();
            NodeFactory factory = NodeSetters.factory;
            // Inserting creates a fresh node, while recomposing reuses the existing one. The node
            // is closed by p.end(true) below.
            p.startReusableNode();
            if (p.inserting) {
                p.createNode(factory);
            } else {
                p.useNode();
            }
            ComposerUtils.update(p, NodeSetters.policySetter, policy);
            ComposerUtils.update(p, NodeSetters.localsSetter, locals);
            NodeSetter keySetter = NodeSetters.keySetter;
            // The key hash is written only on insert or when it differs from the remembered value.
            if (p.inserting || !Intrinsics.areEqual(p.rememberedValue(), keyHash)) {
                LogUtils.setKeyHash(keyHash, p, keyHash, keySetter);
            }
            ComposerUtils.update(p, NodeSetters.modifierSetter, materialized);
            // Title in 20 sp bold, subtitle in 15 sp.
            TextKt.text(ComparatorFactory.stringResource(2131755356, p), null, Graphics.color(4293522175L), ComparatorFactory.sp(20), FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, p, 200064, 0, 131026);
            TextKt.text(ComparatorFactory.stringResource(2131755345, p), null, Graphics.color(4287867076L), ComparatorFactory.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, p, 3456, 0, 131058);
            p.end(true);
        }

        return Unit.INSTANCE;
    }
}
