/*
 * Supplies a button's content as a composable callback whose branch is chosen by kind. Kinds 0 and
 * 1 show the refresh text. Kind 2 shows a progress indicator centred in a box node. Kind 3, or any
 * other value, shows a progress indicator on its own. Every branch ignores the first argument,
 * takes the composer from the second and the change flags from the third, then either skips or
 * emits. The stored color is the tint in every branch.
 */
package app.home;

import app.playback.Composer;
import app.playback.ComposerUtils;
import app.playback.CompositionLocalMap;
import app.tv.workers.ProgressIndicatorKt;
import app.tv.workers.TextKt;
import com.quaratix.tv.R;
import core.Unit;
import functions.Callback3;
import intrinsics.Intrinsics;
import layout.BoxKt;
import measure.MeasurePolicy;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifier;
import modifier.ModifierMaterializer;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import uiutil.ComparatorFactory;
import util.LogUtils;

public final class ButtonContent implements Callback3 {

    /**
     * Picks the branch in invoke; it is fixed at construction, so one instance always renders the
     * same content.
     */
    public final int kind;

    public final long color;

    public ButtonContent(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Skips only when the flags have bit 4 set and bit 0 clear and the composer allows
                // skipping. Flags 16 give 16 & 17 = 16 and may skip; flags 17 give 17 and always
                // emit. A skip leaves the text emitted earlier in place.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The string is looked up through the composer each time this branch runs, and
                    // this.color is the only styling value set here.
                    TextKt.Text(ComparatorFactory.stringResource(R.string.refresh, composer), null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Produces the same output as kind 0, so kinds 0 and 1 are interchangeable.
                    TextKt.Text(ComparatorFactory.stringResource(R.string.refresh, composer), null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier boxModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(EmptyModifier.INSTANCE,
                            1.0F), 126);
                    // The box policy uses CENTER, which places the single indicator child in the
                    // middle of the box.
                    MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Emits the box node: a new node while the composer is inserting, the existing
                    // one otherwise. The setters below must run before the child is composed, and
                    // end(true) must close the node after it, or the node tree and the composer's
                    // groups go out of step.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    ComposerUtils.set(composer, NodeSetters.SET_RESOLVED_LOCALS, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from it, so an unchanged hash is not written again on each pass.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        LogUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.set(composer, NodeSetters.SET_MODIFIER, materialized);
                    // The only child of the box; it is tinted with the stored color.
                    ProgressIndicatorKt.CircularProgressIndicator(null, this.color, 2, 0L, 0, composer, 432, 25);
                    // Closes the node opened by startReusableNode.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Stroke width 2 and size 28 are fixed here; kind 3 and every other kind run
                    // exactly this code.
                    float strokeWidth = 2;
                    float size = 28;
                    ProgressIndicatorKt.CircularProgressIndicator(androidx.compose.foundation.layout.c_2.m(EmptyModifier.INSTANCE, size), this.color, strokeWidth, 0L, 0, composer, 438, 24);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float strokeWidth = 2;
                    float size = 28;
                    ProgressIndicatorKt.CircularProgressIndicator(androidx.compose.foundation.layout.c_2.m(EmptyModifier.INSTANCE, size), this.color, strokeWidth, 0L, 0, composer, 438, 24);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
