/*
 * Composable bodies for the series hero area, chosen by variant. Variant 0 fills a button scope
 * with a localized text label. Variant 1 takes an image target and draws either a full-screen
 * backdrop with overlays or a side panel showing the image or a fallback gradient. In variant 1 a
 * remembered scale state is set by a launched ScaleEffect keyed on the target key and URL. An
 * animated float follows that state and feeds graphics-layer blocks on the image.
 */
package app.series;

import androidx.compose.foundation.layout.FillElement;
import animation.AnimateFloat;
import animation.AnimateKt;
import app.home.GraphicsLayerBlock;
import app.playback.Composer;
import app.playback.ComposerKt;
import app.playback.ComposerUtils;
import app.playback.CompositionLocalMap;
import app.playback.MutableObjectState;
import app.playback.MutableState;
import app.playback.MutationPolicy;
import app.tv.workers.TextKt;
import asyncimage.ClassificationResult;
import collections.ArraysKt;
import core.Pair;
import core.Unit;
import functions.Callback3;
import functions.Function1;
import functions.Function2;
import graphics.ColorFactory;
import graphics.DurationUtils;
import image.ImagePainterKt;
import image.MovieCast;
import jvm.Intrinsics;
import layout.BoxKt;
import layout.ButtonScope;
import measure.ContentScales;
import measure.MeasurePolicy;
import node.ComposeUiNode;
import node.CompositeKeyHashSetter;
import node.NodeConstructor;
import node.NodeSetters;
import paint.RegexOptions;
import support.LogUtils;
import text.ColorPalette;
import ui.Alignment;
import ui.Alignments;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;
import util.ComparatorFactory;

public final class SeriesHeroPreviewContent implements Callback3 {
    /**
     * Shared instances, one per variant. The variant field is their only state, so one object can
     * serve every call.
     */
    public static final SeriesHeroPreviewContent focusedInstance = new SeriesHeroPreviewContent(1);
    public static final SeriesHeroPreviewContent defaultInstance = new SeriesHeroPreviewContent(0);
    public final int variant;

    public SeriesHeroPreviewContent(int variant) {
        this.variant = variant;
    }

    @Override // functions.Callback3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument is the changed-flag word; it is read through Number, so any
                // boxed numeric type is accepted.
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // Skips the whole group only when the masked bits equal 16 and the composer
                // reports skipping. For example, flags 16 can skip, while 17 or 0 always render.
                if ((iIntValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text comes from a string resource looked up through the composer and is
                    // drawn in the palette text colour; the remaining numeric arguments are passed
                    // as given.
                    TextKt.Text(ComparatorFactory.stringResource(2131755087, composer), null, 0L, 0L, ColorPalette.textColor, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                }
                return Unit.INSTANCE;
            default:
                SeriesHeroImageTarget seriesHeroImageTarget = (SeriesHeroImageTarget) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Alignment alignment = Alignments.Center;
                Intrinsics.checkNotNullParameter(seriesHeroImageTarget, "target");
                // The key decides when the scale state is recreated and, together with the URL,
                // when the effect is relaunched.
                String str2 = seriesHeroImageTarget.key;
                // When the two low bits are unset, the target's own change is folded in as 4
                // (changed) or 2 (unchanged). The group is then skipped only if the bits under
                // mask 19 equal 18. Example: flags 16 with an unchanged target give 18, so
                // rendering is skipped while the composer is skipping; a changed target gives 20,
                // and 20 masked by 19 is 16, so it renders.
                if ((((iIntValue2 & 6) == 0 ? iIntValue2 | (composer2.changed(seriesHeroImageTarget) ? 4 : 2) : iIntValue2) & 19) == 18 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String str = seriesHeroImageTarget.url;
                    composer2.startReplaceableGroup(113638298);
                    boolean zChangedKey = composer2.changed(str2);
                    Object objRememberedValue = composer2.rememberedValue();
                    MutationPolicy mutationPolicy = ComposerKt.Empty;
                    // A new state starting at 1.0f is created on first composition or whenever the
                    // target key changes, so switching to a new key drops the previous scale.
                    if (zChangedKey || objRememberedValue == mutationPolicy) {
                        objRememberedValue = ComposerUtils.mutableStateOf(Float.valueOf(1.0f), MutationPolicy.NeverEqual);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    MutableState mutableState = (MutableState) objRememberedValue;
                    // The effect object is rebuilt when the remembered state instance or the URL
                    // changes, so it writes to the current state and reads the current URL.
                    boolean zChangedUrl = LogUtils.nextGroupChanged(composer2, false, 113641002, mutableState) | composer2.changed(str);
                    Object objRememberedEffect = composer2.rememberedValue();
                    if (zChangedUrl || objRememberedEffect == mutationPolicy) {
                        objRememberedEffect = new ScaleEffect(str, mutableState, null, 0);
                        composer2.updateRememberedValue(objRememberedEffect);
                    }
                    Function2 scaleEffect = (Function2) objRememberedEffect;
                    // Closes the group opened for the two remembered values before any layout
                    // nodes are emitted.
                    composer2.endReplaceableGroup(false);
                    // Keyed on the target key and the image URL, so the effect restarts only when
                    // either changes, not on every recomposition.
                    ComposerUtils.LaunchedEffect(composer2, scaleEffect, new Pair(str2, str));
                    // Animates toward the state's scale with a tween whose duration argument is
                    // 4000. When ScaleEffect sets 1.08, the image grows gradually to that size
                    // instead of jumping.
                    MutableObjectState mutableObjectStateAnimateFloat = AnimateFloat.animateFloat(((Number) mutableState.getValue()).floatValue(), AnimateKt.tween(4000, 6, null), "series_hero_preview_scale", composer2);
                    ModifierCompanion modifierCompanion = ModifierCompanion.Instance;
                    // The backdrop layout needs both a URL and the backdrop flag; a backdrop
                    // target without a URL falls through to the side panel and its gradient
                    // fallback.
                    if (str != null && seriesHeroImageTarget.isBackdrop) {
                        // Full-size backdrop with a dimming layer and gradient overlays
                        composer2.startReplaceableGroup(-771612074);
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                        MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.boxMeasurePolicy(alignment, false);
                        int compositeKeyHash = composer2.compositeKeyHash;
                        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer2.currentCompositionLocalMap();
                        Modifier modifierMaterialize = ComposedModifierKt.materialize(composer2, fillElement);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor nodeConstructor = NodeSetters.Constructor;
                        // Opens a layout node, created fresh while inserting and reused otherwise.
                        // The measure policy, composition locals, key hash and modifier are then
                        // written into it, in that order.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposerUtils.updateNode(composer2, NodeSetters.SetMeasurePolicy, measurePolicyBoxMeasurePolicy);
                        ComposerUtils.updateNode(composer2, NodeSetters.SetResolvedCompositionLocals, compositionLocalMapCurrentCompositionLocalMap);
                        CompositeKeyHashSetter compositeKeyHashSetter = NodeSetters.SetCompositeKeyHash;
                        // The key hash is written only on insertion or when the remembered hash
                        // differs, avoiding a redundant update on each recomposition.
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            LogUtils.updateCompositeKey(compositeKeyHash, composer2, compositeKeyHash, compositeKeyHashSetter);
                        }
                        ComposerUtils.updateNode(composer2, NodeSetters.SetModifier, modifierMaterialize);
                        // The painter is remembered for this URL inside the backdrop box node.
                        MovieCast movieCastRememberPainter = ImagePainterKt.rememberPainter(str, composer2, 0);
                        composer2.startReplaceableGroup(1334707549);
                        boolean zChanged = composer2.changed(mutableObjectStateAnimateFloat);
                        Object objRememberedValue2 = composer2.rememberedValue();
                        // The block is remembered against the animated-state object, so it is
                        // rebuilt only if that object changes, not each time its value moves.
                        if (zChanged || objRememberedValue2 == mutationPolicy) {
                            objRememberedValue2 = new GraphicsLayerBlock(mutableObjectStateAnimateFloat, 3);
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        Function1 function1 = (Function1) objRememberedValue2;
                        composer2.endReplaceableGroup(false);
                        // The image fills the box and is drawn through the scale layer with the
                        // primary content scale.
                        ClassificationResult.Image(movieCastRememberPainter, null, androidx.compose.ui.graphics.a_2.a(fillElement, function1), null, ContentScales.Primary, 0.0f, composer2, 24624, 104);
                        // Black at 0.18 alpha over the whole image; each later Box is emitted
                        // after the earlier ones and so sits above them.
                        BoxKt.Box(androidx.compose.foundation.a_2.b(fillElement, DurationUtils.withAlpha(0.18f, DurationUtils.Black), ColorFactory.RectangleShape), composer2, 6);
                        // Full-size gradient overlay built from five colours ending in
                        // transparent.
                        BoxKt.Box(androidx.compose.foundation.a_2.a(fillElement, RegexOptions.gradientBrush(8, ArraysKt.toList(new DurationUtils[]{new DurationUtils(ColorFactory.colorLong(4278651409L)), new DurationUtils(ColorFactory.colorLong(4060547601L)), new DurationUtils(ColorFactory.colorLong(3003582993L)), new DurationUtils(ColorFactory.colorInt(856099345)), new DurationUtils(DurationUtils.Transparent)})), null, 6), composer2, 6);
                        // Transparent over the first 60 percent of the brush range, then blending
                        // into the last colour by 1.0.
                        BoxKt.Box(androidx.compose.foundation.a_2.a(fillElement, RegexOptions.colorStopsBrush(new Pair[]{new Pair(Float.valueOf(0.0f), new DurationUtils(DurationUtils.Transparent)), new Pair(Float.valueOf(0.6f), new DurationUtils(DurationUtils.Transparent)), new Pair(Float.valueOf(1.0f), new DurationUtils(ColorFactory.colorLong(3423276826L)))}), null, 6), composer2, 0);
                        // A narrower strip using the same five-colour gradient, aligned to the
                        // vertical centre, with fill fraction 1.0 and a size argument of 192.
                        BoxKt.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, Alignments.CenterVertically), 1.0f), 192), RegexOptions.gradientBrush(8, ArraysKt.toList(new DurationUtils[]{new DurationUtils(ColorFactory.colorLong(4278651409L)), new DurationUtils(ColorFactory.colorLong(4060547601L)), new DurationUtils(ColorFactory.colorLong(3003582993L)), new DurationUtils(ColorFactory.colorInt(856099345)), new DurationUtils(DurationUtils.Transparent)})), null, 6), composer2, 0);
                        // The true call closes the box node opened above, then the false call
                        // closes the backdrop group.
                        composer2.endReplaceableGroup(true);
                        composer2.endReplaceableGroup(false);
                    } else {
                        // Fixed-width side panel: the image if there is one, else a plain gradient
                        composer2.startReplaceableGroup(-768207685);
                        Modifier modifierPanel = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 2), 1.0f), 520);
                        // The panel's own gradient background is drawn beneath whatever the box
                        // holds, so it shows wherever the image or fallback leaves space.
                        Modifier modifierPanelBackground = androidx.compose.foundation.a_2.a(modifierPanel, RegexOptions.gradientBrush(14, ArraysKt.toList(new DurationUtils[]{new DurationUtils(DurationUtils.Transparent), new DurationUtils(ColorFactory.colorLong(4279310372L)), new DurationUtils(ColorFactory.colorLong(4278914842L))})), null, 6);
                        MeasurePolicy measurePolicyBoxMeasurePolicy2 = BoxKt.boxMeasurePolicy(alignment, false);
                        int compositeKeyHash2 = composer2.compositeKeyHash;
                        CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                        Modifier modifierMaterialize2 = ComposedModifierKt.materialize(composer2, modifierPanelBackground);
                        ComposeUiNode.Companion.getClass();
                        NodeConstructor nodeConstructor2 = NodeSetters.Constructor;
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeConstructor2);
                        } else {
                            composer2.useNode();
                        }
                        ComposerUtils.updateNode(composer2, NodeSetters.SetMeasurePolicy, measurePolicyBoxMeasurePolicy2);
                        ComposerUtils.updateNode(composer2, NodeSetters.SetResolvedCompositionLocals, compositionLocalMapCurrentCompositionLocalMap2);
                        CompositeKeyHashSetter compositeKeyHashSetter2 = NodeSetters.SetCompositeKeyHash;
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                            LogUtils.updateCompositeKey(compositeKeyHash2, composer2, compositeKeyHash2, compositeKeyHashSetter2);
                        }
                        ComposerUtils.updateNode(composer2, NodeSetters.SetModifier, modifierMaterialize2);
                        // Each branch opens a group with its own id, so switching between image
                        // and fallback replaces the content rather than reusing the other branch's
                        // slots.
                        if (str != null) {
                            composer2.startReplaceableGroup(-1570076134);
                            MovieCast movieCastRememberPainter2 = ImagePainterKt.rememberPainter(str, composer2, 0);
                            FillElement fillElement2 = androidx.compose.foundation.layout.c_2.c;
                            composer2.startReplaceableGroup(1334835081);
                            boolean zChanged2 = composer2.changed(mutableObjectStateAnimateFloat);
                            Object objRememberedValue3 = composer2.rememberedValue();
                            if (zChanged2 || objRememberedValue3 == mutationPolicy) {
                                // Same remembering rule as the backdrop layer block, built with 4
                                // instead of 3.
                                objRememberedValue3 = new GraphicsLayerBlock(mutableObjectStateAnimateFloat, 4);
                                composer2.updateRememberedValue(objRememberedValue3);
                            }
                            Function1 function12 = (Function1) objRememberedValue3;
                            composer2.endReplaceableGroup(false);
                            // Secondary content scale here, against Primary in the backdrop.
                            ClassificationResult.Image(movieCastRememberPainter2, null, androidx.compose.ui.graphics.a_2.a(fillElement2, function12), null, ContentScales.Secondary, 0.0f, composer2, 24624, 104);
                            composer2.endReplaceableGroup(false);
                        } else {
                            composer2.startReplaceableGroup(-1569502603);
                            // The fallback reuses the panel background's first two colours with a
                            // different final colour.
                            BoxKt.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, RegexOptions.gradientBrush(14, ArraysKt.toList(new DurationUtils[]{new DurationUtils(DurationUtils.Transparent), new DurationUtils(ColorFactory.colorLong(4279310372L)), new DurationUtils(ColorFactory.colorLong(4279705651L))})), null, 6), composer2, 6);
                            composer2.endReplaceableGroup(false);
                        }
                        // Closes the panel box node. The gradient box after it is therefore
                        // emitted outside that node, as the next child of the enclosing layout,
                        // before the panel group ends.
                        composer2.endReplaceableGroup(true);
                        // Four-colour gradient ending in transparent, drawn after the panel in
                        // both the image and fallback cases.
                        BoxKt.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, RegexOptions.gradientBrush(14, ArraysKt.toList(new DurationUtils[]{new DurationUtils(ColorFactory.colorLong(4278914842L)), new DurationUtils(ColorFactory.colorLong(4060811034L)), new DurationUtils(ColorFactory.colorLong(3003846426L)), new DurationUtils(DurationUtils.Transparent)})), null, 6), composer2, 6);
                        composer2.endReplaceableGroup(false);
                    }
                }
                // Both variants return Unit whether they rendered or skipped.
                return Unit.INSTANCE;
        }
    }
}
