/*
 * Renders the VOD hero preview for one MovieHeroImageTarget as a Compose content lambda, choosing
 * one of two layouts on each call. A scale state remembered per key feeds a LaunchedEffect running
 * ScaleEffect, and animateFloatAsState smooths that state's value into the animated float that a
 * GraphicsLayerBlock applies to the image. Backdrop targets with a url get a full-size cropped
 * image under three gradient overlays. Every other target gets a fixed-width centered column
 * showing a fitted image or a gradient placeholder, followed by a full-size gradient overlay.
 * Composer group start and end calls must stay paired in the order shown.
 */
package app.vod;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.series.ScaleEffect;
import app.home.GraphicsLayerBlock;
import app.util.ComposeCalls;
import app.util.LogUtils;
import coil.compose.AsyncImagePainter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton content lambda with no state of its own: invoke takes the target, the Composer and the
 * packed change flags, and always returns Unit.
 */
public final class TrailerPreviewContent implements Function3 {
    public static final TrailerPreviewContent instance = new TrailerPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MovieHeroImageTarget MovieHeroImageTarget = (MovieHeroImageTarget) obj;
        Composer Composer = (Composer) obj2;
        // Packed change flags from the caller; the bits masked by 6 describe the target parameter
        // and are filled in below when the caller left them as 0.
        int intValue = ((Number) obj3).intValue();
        // Boxed stop positions shared by the top and bottom overlays, so both stop lists line up
        // at 0.1, 0.2, 0.3, 0.4 and 0.8.
        Float stop80 = 0.8F;
        Float stop40 = 0.4F;
        Float stop30 = 0.3F;
        Float stop20 = 0.2F;
        Float stop10 = 0.1F;
        // Both Box layouts place their children at the top start unless a child sets its own
        // alignment, as the bottom band does.
        Alignment boxContentAlignment = Alignment.Companion.getTopStart();
        Float stopEnd = 1.0F;
        Float stopStart = 0.0F;
        String key = MovieHeroImageTarget.key;
        // Skips only when the flags say the target is unchanged and the composer allows skipping.
        // With intValue 16 and an unchanged target the flags become 16|2 = 18, which matches under
        // mask 19, so the group is skipped. A changed target gives 16|4 = 20, and 20 & 19 = 16, so
        // it recomposes. With intValue 0 the result is 2, which never matches.
        if ((((intValue & 6) == 0 ? (Composer.changed(MovieHeroImageTarget) ? 4 : 2) | intValue : intValue) & 19) == 18 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            String url = MovieHeroImageTarget.url;
            Composer.startReplaceGroup(-922602012);
            boolean keyChanged = Composer.changed(key);
            Object rememberedScale = Composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new key or the first composition resets the scale target to 1.0, so each new
            // target begins from that value rather than inheriting the previous one.
            if (keyChanged || rememberedScale == empty) {
                rememberedScale = SnapshotStateKt.mutableStateOf(stopEnd, SnapshotStateKt.structuralEqualityPolicy());
                Composer.updateRememberedValue(rememberedScale);
            }
            MutableState MutableState = (MutableState) rememberedScale;
            // The ScaleEffect block is rebuilt when this check or the url reports a change. The
            // LaunchedEffect below is keyed only on key, so a rebuilt block for the same key does
            // not restart the running effect.
            boolean z = LogUtils.nextGroupChanged(Composer, false, -922599308, MutableState) | Composer.changed(url);
            Object rememberedEffect = Composer.rememberedValue();
            if (z || rememberedEffect == empty) {
                rememberedEffect = new ScaleEffect(url, MutableState, null, 1);
                Composer.updateRememberedValue(rememberedEffect);
            }
            Function2 function2 = (Function2) rememberedEffect;
            Composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(key, function2, Composer, 0);
            // The animated value chases the state's current value over a 4000 ms fast-out-slow-in
            // tween and counts as settled within 0.01. This animated State, not MutableState, is
            // what the image layers read.
            State mutableObjectStateOf = AnimateAsStateKt.animateFloatAsState(((Number) MutableState.getValue()).floatValue(), AnimationSpecKt.tween(4000, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "vod_hero_preview_scale", null, Composer, 3072, 20);
            Modifier.Companion baseModifier = Modifier.Companion;
            // The backdrop layout needs both a url and the backdrop flag; a backdrop target with a
            // null url falls to the centered layout and gets the placeholder.
            if (url != null && MovieHeroImageTarget.isBackdrop) {
                Composer.startReplaceGroup(1464687720);
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxContentAlignment, false);
                int compositeKeyHash = Composer.getCompoundKeyHash();
                CompositionLocalMap localCompositionProvider = Composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(Composer, fillElement);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Emit the Box layout node
                Composer.startReusableNode();
                if (Composer.getInserting()) {
                    Composer.createNode(constructor);
                } else {
                    Composer.useNode();
                }
                ComposeCalls.setNode(Composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy);
                ComposeCalls.setNode(Composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localCompositionProvider);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The node's key hash is rewritten only on insertion or when the remembered hash
                // differs, which avoids an update on every recomposition.
                if (Composer.getInserting() || !Intrinsics.areEqual(Composer.rememberedValue(), compositeKeyHash)) {
                    LogUtils.updateKeyHash(compositeKeyHash, Composer, compositeKeyHash, setCompositeKeyHash);
                }
                ComposeCalls.setNode(Composer, ComposeUiNode.Companion.getSetModifier(), modifier);
                AsyncImagePainter cast = ComposeCalls.rememberImagePainter(url, Composer, 0);
                Composer.startReplaceGroup(-1466688985);
                boolean scaleChanged = Composer.changed(mutableObjectStateOf);
                Object layerBlock = Composer.rememberedValue();
                if (scaleChanged || layerBlock == empty) {
                    // The layer block is cached per animated State instance and rebuilt only when
                    // that instance changes; the argument 5 is passed as is to GraphicsLayerBlock.
                    layerBlock = new GraphicsLayerBlock(mutableObjectStateOf, 5);
                    Composer.updateRememberedValue(layerBlock);
                }
                Function1 layerFunction = (Function1) layerBlock;
                Composer.endReplaceGroup();
                Modifier filtered = GraphicsLayerModifierKt.graphicsLayer(fillElement, layerFunction);
                ContentScale contentScale = ContentScale.Companion.getCrop();
                // Each array is sized to its stop count: 9 stops for the bottom band, 3 for the
                // vertical overlay and 10 for the first full-size overlay.
                Pair[] colorStopsBottom = new Pair[9];
                Pair[] colorStopsSide = new Pair[3];
                Pair[] colorStopsTop = new Pair[10];
                // Drawn first, so the three gradient boxes emitted after it paint over the image.
                // Crop fills the box and may trim the image edges.
                ImageKt.Image(cast, null, filtered, null, contentScale, 0.0F, null, Composer, 24624, 104);
                long transparent = ColorKt.Color(0);
                // The first overlay covers the whole box with a horizontal gradient whose ten
                // stops run from position 0 to 1, ending fully transparent at 1.0.
                colorStopsTop[0] = ComposeCalls.colorStop(stopStart, ColorKt.Color(4278651409L));
                colorStopsTop[1] = ComposeCalls.colorStop(stop10, ColorKt.Color(4110879249L));
                colorStopsTop[2] = ComposeCalls.colorStop(stop20, ColorKt.Color(3892775441L));
                colorStopsTop[3] = ComposeCalls.colorStop(stop30, ColorKt.Color(3490122257L));
                colorStopsTop[4] = ComposeCalls.colorStop(stop40, ColorKt.Color(2852588049L));
                colorStopsTop[5] = ComposeCalls.colorStop(0.5F, ColorKt.Color(2147944977L));
                colorStopsTop[6] = ComposeCalls.colorStop(0.58F, ColorKt.Color(1426524689));
                colorStopsTop[7] = ComposeCalls.colorStop(0.68F, ColorKt.Color(705104401));
                colorStopsTop[8] = ComposeCalls.colorStop(stop80, ColorKt.Color(201787921));
                colorStopsTop[9] = ComposeCalls.colorStop(stopEnd, transparent);
                BoxKt.Box(BackgroundKt.background(fillElement, ComposeCalls.horizontalGradient(colorStopsTop), RectangleShapeKt.getRectangleShape(), 1.0F), Composer, 0);
                // Transparent from 0 to 0.6, so this overlay only tints the last 40% of its span.
                // It is built with verticalGradient, whereas top and bottom use horizontalGradient.
                colorStopsSide[0] = ComposeCalls.colorStop(stopStart, transparent);
                colorStopsSide[1] = ComposeCalls.colorStop(0.6F, transparent);
                colorStopsSide[2] = ComposeCalls.colorStop(stopEnd, ColorKt.Color(3423276826L));
                BoxKt.Box(BackgroundKt.background(fillElement, ComposeCalls.verticalGradient(colorStopsSide), RectangleShapeKt.getRectangleShape(), 1.0F), Composer, 0);
                Alignment bottomAlignment = Alignment.Companion.getBottomStart();
                // The bottom band is 260 high and full width, and it is pinned to the bottom start
                // of the box through BoxScope alignment, overriding the top-start default.
                Modifier bottomModifier = ComposeCalls.height(SizeKt.fillMaxWidth(BoxScopeInstance.INSTANCE.align(baseModifier,
                        bottomAlignment), 1.0F), 260);
                // The bottom band reuses the top list's colors at 0 through 0.4 and at 0.8, with
                // its own middle stops at 0.52 and 0.65 and a transparent end.
                colorStopsBottom[0] = ComposeCalls.colorStop(stopStart, ColorKt.Color(4278651409L));
                colorStopsBottom[1] = ComposeCalls.colorStop(stop10, ColorKt.Color(4110879249L));
                colorStopsBottom[2] = ComposeCalls.colorStop(stop20, ColorKt.Color(3892775441L));
                colorStopsBottom[3] = ComposeCalls.colorStop(stop30, ColorKt.Color(3490122257L));
                colorStopsBottom[4] = ComposeCalls.colorStop(stop40, ColorKt.Color(2852588049L));
                colorStopsBottom[5] = ComposeCalls.colorStop(0.52F, ColorKt.Color(1879509521));
                colorStopsBottom[6] = ComposeCalls.colorStop(0.65F, ColorKt.Color(805767697));
                colorStopsBottom[7] = ComposeCalls.colorStop(stop80, ColorKt.Color(201787921));
                colorStopsBottom[8] = ComposeCalls.colorStop(stopEnd, transparent);
                BoxKt.Box(BackgroundKt.background(bottomModifier, ComposeCalls.horizontalGradient(colorStopsBottom), RectangleShapeKt.getRectangleShape(), 1.0F), Composer, 0);
                // Closes the Box node opened above once all four children are emitted; the replace
                // group must end after the node.
                Composer.endNode();
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(1468524218);
                // The centered layout is a column 520 wide and full height, centered horizontally
                // inside the available full width.
                Modifier modifierO_ = ComposeCalls.width(SizeKt.fillMaxHeight(SizeKt.wrapContentWidth(SizeKt.fillMaxWidth(baseModifier,
                        1.0F), Alignment.Companion.getCenterHorizontally(), false), 1.0F), 520);
                long[] backgroundColors = new long[3];
                long transparent = ColorKt.Color(0);
                backgroundColors[0] = transparent;
                backgroundColors[1] = ColorKt.Color(4279310372L);
                backgroundColors[2] = ColorKt.Color(4278914842L);
                // The column's own background is a three-color horizontal gradient that starts
                // transparent.
                Modifier boxModifier = BackgroundKt.background(modifierO_, ComposeCalls.horizontalGradient(backgroundColors), RectangleShapeKt.getRectangleShape(), 1.0F);
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxContentAlignment, false);
                int compositeKeyHash = Composer.getCompoundKeyHash();
                CompositionLocalMap localCompositionProvider = Composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(Composer, boxModifier);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Emit the Box layout node
                Composer.startReusableNode();
                if (Composer.getInserting()) {
                    Composer.createNode(constructor);
                } else {
                    Composer.useNode();
                }
                ComposeCalls.setNode(Composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy);
                ComposeCalls.setNode(Composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localCompositionProvider);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (Composer.getInserting() || !Intrinsics.areEqual(Composer.rememberedValue(), compositeKeyHash)) {
                    LogUtils.updateKeyHash(compositeKeyHash, Composer, compositeKeyHash, setCompositeKeyHash);
                }
                ComposeCalls.setNode(Composer, ComposeUiNode.Companion.getSetModifier(), modifier);
                // An image is shown only when there is a url; otherwise a gradient placeholder
                // fills the column.
                if (url != null) {
                    Composer.startReplaceGroup(1781441520);
                    AsyncImagePainter cast = ComposeCalls.rememberImagePainter(url, Composer, 0);
                    Modifier imageFill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    Composer.startReplaceGroup(-1466545421);
                    boolean scaleChanged = Composer.changed(mutableObjectStateOf);
                    Object layerBlock = Composer.rememberedValue();
                    if (scaleChanged || layerBlock == empty) {
                        // Same caching as the backdrop layer block, but passing 6. The image uses
                        // Fit, so the whole frame stays inside the 520 column instead of being
                        // cropped.
                        layerBlock = new GraphicsLayerBlock(mutableObjectStateOf, 6);
                        Composer.updateRememberedValue(layerBlock);
                    }
                    Function1 layerFunction = (Function1) layerBlock;
                    Composer.endReplaceGroup();
                    ImageKt.Image(cast, null, GraphicsLayerModifierKt.graphicsLayer(imageFill, layerFunction), null, ContentScale.Companion.getFit(), 0.0F, null, Composer, 24624, 104);
                    Composer.endReplaceGroup();
                } else {
                    Composer.startReplaceGroup(1782015051);
                    Modifier placeholderFill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    long[] placeholderColors = new long[3];
                    placeholderColors[0] = transparent;
                    placeholderColors[1] = ColorKt.Color(4279310372L);
                    placeholderColors[2] = ColorKt.Color(4279705651L);
                    // The placeholder gradient shares its first two colors with the column
                    // background and differs only in the last one.
                    BoxKt.Box(BackgroundKt.background(placeholderFill, ComposeCalls.horizontalGradient(placeholderColors), RectangleShapeKt.getRectangleShape(), 1.0F), Composer, 6);
                    Composer.endReplaceGroup();
                }
                // The column node ends here, so the overlay below is emitted as a sibling of the
                // column rather than inside it.
                Composer.endNode();
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                long[] overlayColors = new long[4];
                overlayColors[0] = ColorKt.Color(4278914842L);
                overlayColors[1] = ColorKt.Color(4060811034L);
                overlayColors[2] = ColorKt.Color(3003846426L);
                overlayColors[3] = transparent;
                // The full-size overlay runs through four colors to transparent; its first color
                // matches the last color of the column background.
                BoxKt.Box(BackgroundKt.background(fillElement, ComposeCalls.horizontalGradient(overlayColors), RectangleShapeKt.getRectangleShape(), 1.0F), Composer, 6);
                Composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

}
