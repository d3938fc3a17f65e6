/*
 * Renders one focusable, clickable poster card for a row of a home screen through a Compose-style
 * composer, emitting its layout nodes directly. PosterCard first works out which of its ten
 * parameters changed and skips the whole body when none did. Otherwise it keeps a remembered focus
 * flag and focus requester, and animates scale, lift, depth, glow and shine from that flag. It
 * stacks decorative boxes behind a clipped poster surface holding the image, a shine band, a
 * caption and an outline. It also launches a focus-restore effect when a
 * MainHomePosterRestoreTarget points at this card, and registers a restart lambda so the composer
 * can call it again with the same arguments.
 */
package app.home;

import app.tv.workers.LocalTypography;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;

import app.playback.CompositionLocal;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.List;

/**
 * Holds the PosterCard composable as a static method; the class is abstract and keeps no
 * per-instance state.
 */
public abstract class CatalogItemMapper {

    public static final List focusableKeys;

    /**
     * Reads card, rowId and index, plus the optional restoreTarget and callbacks, and emits a
     * nested tree of box, row and column nodes into composer. Every startNode, group start and
     * remembered slot below must be matched in the same order on each call, because the composer
     * matches slots by position. The changed argument carries the caller's change bits for each
     * parameter; its bits are folded into dirty before anything else is read.
     */
    public static final void PosterCard(CatalogCard card, String rowId, int index, long titleColor, long subtitleColor,
            layout.ContentScale contentScale, MainHomePosterRestoreTarget restoreTarget, functions.Function1 onFocused,
            functions.NoArgCallback onRestoreFocus, functions.NoArgCallback onClick, app.playback.Composer composer,
            int changed) {
        // Alignments are read once up front so both caption branches below can share them.
        ui.VerticalAlignment rowAlignment = ui.Alignments.rowAlignment;
        ui.Alignment labelAlignment = ui.Alignments.labelAlignment;
        ui.Alignment bottomAlignment = ui.Alignments.bottomAlignment;
        // progress decides which caption layout is emitted further down: a progress bar when
        // non-null, a subtitle caption otherwise.
        Float progress = card.progress;
        // itemKey identifies this card when matching a restore target and is stored in the target
        // built for focus callbacks.
        String itemKey = card.itemKey;
        // Opens the restart group that endRestartGroup closes at the bottom; the returned scope is
        // what lets this call be re-run on its own.
        composer.startRestartGroup(-1094372921);

        // Change flags: one 3-bit slot per parameter.
        int flags;
        // Each parameter owns a 3-bit slot: the lower value means "same as last time", the higher
        // one "changed". When the caller already filled a slot, its bits are kept; only an empty
        // slot makes the composer compare the value. For example, with changed 0 and the same card
        // instance, flags becomes 2.
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(card) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // rowId slot: 16 when the string equals the previous one, 32 when it differs.
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(rowId) ? 32 : 16;
        }
        // index slot uses 128 for same and 256 for changed.
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(index) ? 256 : 128;
        }
        // titleColor slot (1024 or 2048); its bits are shifted and forwarded to the title text
        // further down.
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(titleColor) ? 2048 : 1024;
        }
        // subtitleColor slot (8192 or 16384), forwarded to the subtitle text in the caption
        // without progress.
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(subtitleColor) ? 16384 : 8192;
        }
        // contentScale slot (65536 or 131072), later shifted into the flags given to the image
        // call.
        if ((changed & 0x30000) == 0) {
            flags |= composer.changed(contentScale) ? 131072 : 65536;
        }
        // restoreTarget slot uses 524288 for same and 1048576 for changed.
        if ((changed & 0x180000) == 0) {
            flags |= composer.changed(restoreTarget) ? 1048576 : 524288;
        }
        // The three callbacks are compared by instance, so a new lambda object counts as changed
        // even if it behaves the same.
        if ((changed & 0xc00000) == 0) {
            flags |= composer.changedInstance(onFocused) ? 8388608 : 4194304;
        }
        // onRestoreFocus slot: its "changed" value 67108864 is tested directly when the restore
        // effect is rebuilt.
        if ((changed & 0x6000000) == 0) {
            flags |= composer.changedInstance(onRestoreFocus) ? 67108864 : 33554432;
        }
        // Last slot, for onClick; dirty now holds the merged change state of all ten parameters.
        int dirty = (changed & 0x30000000) == 0
                ? flags | (composer.changedInstance(onClick) ? 536870912 : 268435456)
                : flags;

        // The mask picks each slot's "same" bit plus bit 0. The test passes only when all ten
        // "same" bits are set and bit 0 is clear. When nothing changed, dirty is
        // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378, which equals the
        // expected value. The body is then skipped only if the composer also reports it may skip.
        if ((0x12492493 & dirty) == 306783378 && composer.getSkipping()) {
            // Skipping jumps over all groups and nodes this card emitted before, leaving the
            // previous UI in place.
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1746184017);
            // The focus flag lives in a remembered slot so it survives recomposition; the empty
            // sentinel means the slot was never written.
            Object rememberedFocus = composer.rememberedValue();
            app.playback.ComposerRegistry empty = app.playback.ComposerCompanion.empty;
            if (rememberedFocus == empty) {
                // Created once as false with the structural equality policy, so writing the same
                // Boolean again does not trigger recomposition.
                rememberedFocus = app.playback.ComposerUtils.mutableStateOf(Boolean.FALSE,
                        app.playback.ComposerRegistry.structuralPolicy);
                composer.updateRememberedValue(rememberedFocus);
            }
            runtime.State focused = (app.playback.MutableState) rememberedFocus;
            // The focus requester is kept in its own group and remembered slot. The same requester
            // is then shared by the focus modifier and the restore effect, which must target the
            // same node.
            Object cachedRequester = compose.ComposeHelpers.startGroupAndRemembered(-1746182102, composer, false);
            focus.FocusRequester focusRequester = (focus.FocusRequester) (cachedRequester == empty
                    ? helpers.NodeHelpers.rememberFocusRequester(composer)
                    : cachedRequester);
            composer.endGroup(false);

            // The image URL is trimmed, and a blank result becomes null so no image request is
            // made. For example, "  " trims to "" and gives null, while " a.jpg " gives "a.jpg".
            String rawImageUrl = card.imageUrl;
            String trimmedUrl;
            String imageUrl;
            if (rawImageUrl != null && (trimmedUrl = strings.Strings.trim(rawImageUrl).toString()) != null) {
                imageUrl = strings.Strings.isBlank(trimmedUrl) ? null : trimmedUrl;
            } else {
                imageUrl = null;
            }
            // Density from the composition locals converts the lift and corner sizes into pixels
            // for the graphics-layer animations.
            unit.Density density = (unit.Density) composer.consume(platform.Locals.localDensity);
            // liftPx is the pixel value of 9 density units; the lift animation moves the card
            // upward by this amount when focused.
            float liftPx = density.toPx(9);
            float posterCorner = 14;
            float posterCornerPx = density.toPx(posterCorner);
            // frameCorner (18) is used both as the rounding of the frame and inner ring, and,
            // converted to pixels, as the focused depth value.
            float frameCorner = 18;
            float depthPx = density.toPx(frameCorner);

            // Each of the five animations targets one value when focused and another when not, all
            // with the same tween spec. Scale goes to 1.08 from 1.0, lift to -liftPx from 0, depth
            // to depthPx from 0, glow to 0.95 from 0, and shine to 0.56 from 0. The string labels
            // only name each animation.
            runtime.State focusScale = animation.FloatAnimations.animateFloatAsState(
                    ((Boolean) focused.getValue()).booleanValue() ? 1.08F : 1.0F,
                    animation.AnimationSpecs.tween(140, 6, null), "main_poster_focus_scale", composer);
            runtime.State focusLift = animation.FloatAnimations.animateFloatAsState(
                    ((Boolean) focused.getValue()).booleanValue() ? -liftPx : 0.0F,
                    animation.AnimationSpecs.tween(140, 6, null), "main_poster_focus_lift", composer);
            // When not focused, depthPx is reset to 0 so the depth animation returns to zero; when
            // focused it keeps the 18-unit pixel value.
            if (!(Boolean) focused.getValue()) {
                depthPx = 0.0F;
            }
            runtime.State focusDepth = animation.FloatAnimations.animateFloatAsState(depthPx,
                    animation.AnimationSpecs.tween(140, 6, null), "main_poster_focus_depth", composer);
            runtime.State focusGlow = animation.FloatAnimations.animateFloatAsState(
                    ((Boolean) focused.getValue()).booleanValue() ? 0.95F : 0.0F,
                    animation.AnimationSpecs.tween(140, 6, null), "main_poster_focus_glow", composer);
            runtime.State focusShine = animation.FloatAnimations.animateFloatAsState(
                    ((Boolean) focused.getValue()).booleanValue() ? 0.56F : 0.0F,
                    animation.AnimationSpecs.tween(140, 6, null), "main_poster_focus_shine", composer);
            // This card's own restore target is built from index, rowId and itemKey and handed to
            // the focus-change handler, so callers learn which card gained focus.
            MainHomePosterRestoreTarget target = new MainHomePosterRestoreTarget(index, rowId, itemKey);

            // A restore target matches by item key, or by index when it carries no key.
            boolean restoreMatches;
            // A null restoreTarget never matches.
            if (restoreTarget != null) {
                String targetKey = restoreTarget.itemKey;
                // The row must match first. A non-blank target key then matches only an equal
                // itemKey, ignoring the index; a blank target key falls back to the index. For
                // example, target (row "r", key "", index 3) matches the card at index 3 in row
                // "r" whatever its itemKey.
                if (restoreTarget.rowId.equals(rowId)
                        && (!strings.Strings.isBlank(targetKey) && internal.Checks.areEqual(targetKey, itemKey)
                                || strings.Strings.isBlank(targetKey) && restoreTarget.index == index)) {
                    restoreMatches = true;
                } else {
                    restoreMatches = false;
                }
            } else {
                restoreMatches = false;
            }
            // The boxed match result becomes a key of the launched effect, so changing it restarts
            // the effect.
            Boolean restoreKey = restoreMatches;
            composer.startReplaceableGroup(-1746126227);
            // The restore effect object is rebuilt when onRestoreFocus is flagged changed (its
            // 67108864 bit within 0xe000000) or when restoreMatches differs from the stored value.
            // Otherwise the remembered one is reused.
            boolean effectChanged = (dirty & 0xe000000) == 67108864 | composer.changed(restoreMatches);
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                // The effect captures the match flag, the shared focusRequester and onRestoreFocus
                // at creation time, which is why it must be rebuilt when any of them changes.
                rememberedEffect = new app.data.FocusEffect(restoreMatches, focusRequester, onRestoreFocus, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            functions.Function2 restoreEffect = (functions.Function2) rememberedEffect;
            composer.endGroup(false);
            // Keyed on restoreTarget and the match flag: a new target or a flip of the match
            // restarts the effect, while an unchanged pair leaves a running one alone.
            app.playback.ComposerUtils.launchedEffect(restoreTarget, restoreKey, restoreEffect, composer);

            // The empty modifier is the start of every modifier chain below.
            ui.EmptyModifier modifier = ui.EmptyModifier.instance;
            // The focused card gets zIndex 1 and the others 0, so a focused, scaled-up card draws
            // above its neighbours. The chain is also tied to the shared focusRequester.
            ui.Modifier posterModifier = androidx.compose.ui.focus.a_2.b(ui.ModifierSupport.zIndex(
                    androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(modifier, 128), 170),
                    ((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F), focusRequester);
            composer.startReplaceableGroup(-1746113162);
            // The focus-change handler is rebuilt when onFocused is flagged changed (8388608
            // within 0x1c00000) or when this card's target differs. It writes to the same
            // remembered focused state that drives all animations.
            boolean focusHandlerChanged = (dirty & 0x1c00000) == 8388608 | composer.changed(target);
            Object rememberedFocusHandler = composer.rememberedValue();
            if (focusHandlerChanged || rememberedFocusHandler == empty) {
                rememberedFocusHandler = new handlers.FocusChangeHandler(focused, onFocused, target, 1);
                composer.updateRememberedValue(rememberedFocusHandler);
            }
            functions.Function1 onFocusChanged = (functions.Function1) rememberedFocusHandler;
            composer.endGroup(false);
            // The focus-change handler is attached before the click handling, and the boolean
            // passed alongside reflects whether onClick is present.
            ui.Modifier focusableModifier = androidx.compose.foundation.c_2.b(
                    androidx.compose.ui.focus.a_2.c(posterModifier, onFocusChanged), onClick != null, null, 2);
            // Cards without onClick are still built with a click modifier, but with clickable
            // false.
            boolean clickable = onClick != null;
            composer.startReplaceableGroup(-1746104670);
            // Unlike the other remembered objects, the click wrapper depends only on the onClick
            // change bit (536870912 within 0x70000000), not on a composer comparison.
            int clickChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged != 0 || rememberedClick == empty) {
                // PosterClick wraps onClick, so the modifier receives a stable callback object
                // between recompositions.
                rememberedClick = new PosterClick(onClick, 0);
                composer.updateRememberedValue(rememberedClick);
            }
            functions.NoArgCallback clickAction = (functions.NoArgCallback) rememberedClick;
            composer.endGroup(false);
            ui.Modifier clickableModifier = androidx.compose.foundation.a_2.f(6, focusableModifier, clickAction, null,
                    clickable);

            // Outer box node. Every node below follows the same order: start the node, create it
            // when inserting or reuse the existing one, then set measure policy, locals, composite
            // key hash and modifier. The key hash is written only on insert or when the stored
            // value differs, which avoids redundant updates.
            layout.MeasurePolicy outerPolicy = layouts.Boxes.boxMeasurePolicy(ui.Alignments.outerAlignment, false);
            int outerKeyHash = composer.compoundKeyHash;
            app.playback.CompositionContext outerLocals = composer.currentLocals();
            ui.Modifier outerMaterialized = ui.ModifierSupport.materialize(composer, clickableModifier);
            node.NodeConstructor outerConstructor = node.NodeSetters.constructor;
            composer.startNode();
            // On first composition a new node is built with the constructor; on later passes the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(outerConstructor);
            } else {
                composer.useNode();
            }
            app.playback.ComposerUtils.set(composer, node.NodeSetters.setMeasurePolicy, outerPolicy);
            app.playback.ComposerUtils.set(composer, node.NodeSetters.setLocalMap, outerLocals);
            node.NodeUpdater outerKeyHashSetter = node.NodeSetters.setCompositeKeyHash;
            if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), outerKeyHash)) {
                compose.ComposeHelpers.applyCompositeKeyHash(outerKeyHash, composer, outerKeyHash, outerKeyHashSetter);
            }
            app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), outerMaterialized);
            // boxScope supplies the modifiers for every child of the outer box; the layers below
            // are drawn in emission order, so each later box sits above the earlier ones.
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;

            ui.Modifier glowBase = boxScope.b();
            composer.startReplaceableGroup(-49246933);
            // The glow layer is rebuilt only when the glow animation state or the corner pixel
            // value changes; reading the animated value happens inside the layer, not here.
            boolean glowChanged = composer.changed(focusGlow) | composer.changed(posterCornerPx);
            Object rememberedGlow = composer.rememberedValue();
            if (glowChanged || rememberedGlow == empty) {
                rememberedGlow = new GlowLayer(posterCornerPx, focusGlow, 0);
                composer.updateRememberedValue(rememberedGlow);
            }
            functions.Function1 glowLayer = (functions.Function1) rememberedGlow;
            composer.endReplaceableGroup();
            ui.Modifier glowModifier = androidx.compose.ui.graphics.a_2.a(glowBase, glowLayer);
            int colorMarker = graphics.Color.marker;
            // Bottom layer: a black box at 0.9 alpha with 20-unit rounding, shaped by the glow
            // graphics layer.
            layouts.Boxes.box(androidx.compose.foundation.a_2.b(glowModifier,
                    graphics.Color.copy(0.9F, graphics.Colors.black()), shapes.RoundedShapes.rounded(20)), composer, 0);

            ui.Modifier haloBase = boxScope.b();
            composer.startReplaceableGroup(-49231231);
            // The halo, outer ring, frame and inner ring share GlowLiftLayer. Each passes a
            // different last argument (0 to 3) and keeps its own remembered slot and group key, so
            // the four instances are cached separately.
            boolean haloChanged = composer.changed(focusGlow) | composer.changed(focusLift);
            Object rememberedHalo = composer.rememberedValue();
            if (haloChanged || rememberedHalo == empty) {
                rememberedHalo = new GlowLiftLayer(focusGlow, focusLift, 0);
                composer.updateRememberedValue(rememberedHalo);
            }
            functions.Function1 haloLayer = (functions.Function1) rememberedHalo;
            composer.endReplaceableGroup();
            ui.Modifier haloModifier = androidx.compose.ui.graphics.a_2.a(haloBase, haloLayer);
            // Five-stop linear gradient for the halo, ending in transparent, drawn with 28-unit
            // rounding behind the poster.
            graphics.Color[] haloColors = new graphics.Color[5];
            haloColors[0] = graphics.Color.box(graphics.Colors.of(4076403967L));
            haloColors[1] = graphics.Color.box(graphics.Colors.of(3261511679L));
            haloColors[2] = graphics.Color.box(graphics.Colors.of(1883997183));
            haloColors[3] = graphics.Color.box(graphics.Colors.of(609123839));
            haloColors[4] = graphics.Color.box(graphics.Colors.transparent());
            layouts.Boxes.box(androidx.compose.foundation.a_2.a(haloModifier,
                    brushes.Brushes.linearGradient(collections.Lists.listOf(haloColors)),
                    shapes.RoundedShapes.rounded(28), 4), composer, 0);

            ui.Modifier outerRingBase = boxScope.b();
            composer.startReplaceableGroup(-49205783);
            boolean outerRingChanged = composer.changed(focusGlow) | composer.changed(focusLift);
            Object rememberedOuterRing = composer.rememberedValue();
            if (outerRingChanged || rememberedOuterRing == empty) {
                rememberedOuterRing = new GlowLiftLayer(focusGlow, focusLift, 1);
                composer.updateRememberedValue(rememberedOuterRing);
            }
            functions.Function1 outerRingLayer = (functions.Function1) rememberedOuterRing;
            composer.endReplaceableGroup();
            // Outer ring: a 5-unit border with 22-unit rounding, driven by the glow and lift
            // states.
            layouts.Boxes.box(borders.Borders.border(androidx.compose.ui.graphics.a_2.a(outerRingBase, outerRingLayer), 5,
                    graphics.Colors.of(2154805503L), shapes.RoundedShapes.rounded(22)), composer, 0);

            ui.Modifier frameBase = boxScope.b();
            composer.startReplaceableGroup(-49189087);
            boolean frameChanged = composer.changed(focusGlow) | composer.changed(focusLift);
            Object rememberedFrame = composer.rememberedValue();
            if (frameChanged || rememberedFrame == empty) {
                rememberedFrame = new GlowLiftLayer(focusGlow, focusLift, 2);
                composer.updateRememberedValue(rememberedFrame);
            }
            functions.Function1 frameLayer = (functions.Function1) rememberedFrame;
            composer.endReplaceableGroup();
            // Frame: a linear gradient from near-opaque white down to transparent, rounded with
            // frameCorner (18).
            layouts.Boxes.box(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.a(frameBase, frameLayer),
                    brushes.Brushes.linearGradient(collections.Lists.listOf(new graphics.Color[]{
                            graphics.Color.box(graphics.Color.copy(0.98F, graphics.Colors.white())),
                            graphics.Color.box(graphics.Colors.of(3434733055L)),
                            graphics.Color.box(graphics.Colors.of(1717876479)),
                            graphics.Color.box(graphics.Colors.transparent())})),
                    shapes.RoundedShapes.rounded(frameCorner), 4), composer, 0);

            ui.Modifier innerRingBase = boxScope.b();
            composer.startReplaceableGroup(-49164696);
            boolean innerRingChanged = composer.changed(focusGlow) | composer.changed(focusLift);
            Object rememberedInnerRing = composer.rememberedValue();
            if (innerRingChanged || rememberedInnerRing == empty) {
                rememberedInnerRing = new GlowLiftLayer(focusGlow, focusLift, 3);
                composer.updateRememberedValue(rememberedInnerRing);
            }
            functions.Function1 innerRingLayer = (functions.Function1) rememberedInnerRing;
            composer.endReplaceableGroup();
            // Inner ring: a 2.5-unit border on the same 18-unit rounding as the frame, drawn over
            // it.
            layouts.Boxes.box(borders.Borders.border(androidx.compose.ui.graphics.a_2.a(innerRingBase, innerRingLayer),
                    (float) 2.5, graphics.Colors.of(3186160895L), shapes.RoundedShapes.rounded(frameCorner)), composer, 0);

            ui.Modifier transformBase = boxScope.b();
            composer.startReplaceableGroup(-49147900);
            // The transform layer depends on scale, lift and depth together, so a change in any
            // one of the three rebuilds it.
            boolean transformChanged = composer.changed(focusScale) | composer.changed(focusLift)
                    | composer.changed(focusDepth);
            Object rememberedTransform = composer.rememberedValue();
            if (transformChanged || rememberedTransform == empty) {
                rememberedTransform = new PosterTransformLayer(focusScale, focusLift, focusDepth, 0);
                composer.updateRememberedValue(rememberedTransform);
            }
            functions.Function1 transformLayer = (functions.Function1) rememberedTransform;
            composer.endReplaceableGroup();
            // Poster surface: the transform layer, then the card's own vertical background
            // gradient, clipped to posterCorner (14). The image, shine, caption and outline inside
            // are cut to this rounded shape.
            ui.Modifier posterSurface = clipping.Clips.clip(androidx.compose.foundation.a_2.a(
                    androidx.compose.ui.graphics.a_2.a(transformBase, transformLayer),
                    brushes.Brushes.verticalGradient(card.backgroundColors), shapes.RoundedShapes.rounded(posterCorner), 4),
                    shapes.RoundedShapes.rounded(posterCorner));

            // Inner poster box node; its children are the image, shine, caption and outline,
            // separated by zIndex.
            layout.MeasurePolicy posterPolicy = layouts.Boxes.boxMeasurePolicy(ui.Alignments.posterAlignment, false);
            int posterKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
            app.playback.CompositionContext posterLocals = composer.currentContext();
            ui.Modifier posterMaterialized = ui.ModifierSupport.materialize(composer, posterSurface);
            node.NodeConstructor posterConstructor = node.NodeSetters.getConstructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(posterConstructor);
            } else {
                composer.useNode();
            }
            node.NodeUpdater posterKeyHashSetter = helpers.NodeHelpers.updateBoxNode(composer, posterPolicy, composer,
                    posterLocals);
            if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), posterKeyHash)) {
                compose.ComposeHelpers.applyCompositeKeyHash(posterKeyHash, composer, posterKeyHash, posterKeyHashSetter);
            }
            app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), posterMaterialized);
            // The image call is wrapped in its own group so the slot layout stays aligned whether
            // or not an image is emitted.
            composer.startReplaceableGroup(-796035271);
            if (imageUrl != null) {
                // The request uses the Android Context from composition locals, loads imageUrl,
                // and enables both the memory and disk cache policies before build.
                image.ImageRequestBuilder request = new image.ImageRequestBuilder(
                        (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                request.data = imageUrl;
                request.memoryCachePolicy = request.diskCachePolicy = image.CachePolicy.ENABLED;
                request.prepare();
                // The image uses the card title as content description and zIndex 1. The shift
                // moves contentScale's change bits from 0x70000 to 0x380000 in the flags passed
                // along.
                imageui.AsyncImages.asyncImage(request.build(), card.title,
                        ui.ModifierSupport.zIndex(boxScope.b(), 1.0F), contentScale, composer, dirty << 3 & 0x380000);
            }
            composer.endReplaceableGroup();

            // The shine band sits at zIndex 3, above the caption (2) and image (1) but below the
            // outline (4).
            ui.Modifier shineBase = ui.ModifierSupport.zIndex(androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.e(boxScope.a(modifier, ui.Alignments.shineAlignment), 0.74F),
                    118), 3.0F);
            composer.startReplaceableGroup(-796008020);
            // The shine layer is rebuilt only when the shine animation state object changes.
            boolean shineChanged = composer.changed(focusShine);
            Object rememberedShine = composer.rememberedValue();
            if (shineChanged || rememberedShine == empty) {
                rememberedShine = new ShineLayer(focusShine, 0);
                composer.updateRememberedValue(rememberedShine);
            }
            functions.Function1 shineLayer = (functions.Function1) rememberedShine;
            composer.endReplaceableGroup();
            // Horizontal gradient from transparent through white at 0.72, 0.22 and 0.08 alpha back
            // to transparent, giving the moving highlight.
            layouts.Boxes.box(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.a(shineBase, shineLayer),
                    brushes.Brushes.horizontalGradient(collections.Lists.listOf(new graphics.Color[]{
                            graphics.Color.box(graphics.Colors.transparent()),
                            graphics.Color.box(graphics.Color.copy(0.72F, graphics.Colors.white())),
                            graphics.Color.box(graphics.Color.copy(0.22F, graphics.Colors.white())),
                            graphics.Color.box(graphics.Color.copy(0.08F, graphics.Colors.white())),
                            graphics.Color.box(graphics.Colors.transparent())})),
                    null, 6), composer, 0);

            // Progress branch. Distinct group keys for this branch and the other one make a switch
            // between them replace the caption rather than reuse mismatched slots.
            if (progress != null) {
                composer.startReplaceableGroup(1094378673);
                ui.Modifier captionBase = ui.ModifierSupport.zIndex(
                        boxScope.a(androidx.compose.foundation.layout.c_2.f(modifier), bottomAlignment), 2.0F);
                // Caption background is black at 0.72 alpha, drawn under the caption box at zIndex
                // 2.
                ui.Modifier captionModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.c(
                        graphics.Color.copy(0.72F, graphics.Colors.black()), captionBase), 8, 7);
                layout.MeasurePolicy captionPolicy = layouts.Boxes.boxMeasurePolicy(labelAlignment, false);
                int captionKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
                app.playback.CompositionContext captionLocals = composer.currentContext();
                ui.Modifier captionMaterialized = ui.ModifierSupport.materialize(composer, captionModifier);
                node.NodeConstructor captionConstructor = node.NodeSetters.getConstructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(captionConstructor);
                } else {
                    composer.useNode();
                }
                node.NodeUpdater captionKeyHashSetter = helpers.NodeHelpers.updateBoxNode(composer, captionPolicy,
                        composer, captionLocals);
                if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), captionKeyHash)) {
                    compose.ComposeHelpers.applyCompositeKeyHash(captionKeyHash, composer, captionKeyHash,
                            captionKeyHashSetter);
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), captionMaterialized);
                // Row inside the caption with 4-unit spacing; it holds the title, the progress
                // track and the label column.
                layouts.RowMeasurePolicy rowPolicy = layouts.Rows.rowMeasurePolicy(layouts.Arrangements.spacedBy(4),
                        rowAlignment, composer, 6);
                int rowKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
                app.playback.CompositionContext rowLocals = composer.currentContext();
                ui.Modifier rowMaterialized = ui.ModifierSupport.materialize(composer, modifier);
                node.NodeConstructor rowConstructor = node.NodeSetters.getConstructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                node.NodeUpdater rowKeyHashSetter = compose.ComposeHelpers.updateRowNode(composer, rowPolicy, composer,
                        rowLocals);
                if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    compose.ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), rowMaterialized);
                String title = card.title;
                CompositionLocal typographyLocal = LocalTypography.local;
                textstyle.TextStyle titleStyle = ((TypographyHolder) composer.consume(typographyLocal)).titleStyle();
                fonts.FontWeight standardWeight = fonts.FontWeight.standard;
                // The title uses the theme's title style and titleColor. Shifting dirty right by 3
                // moves titleColor's bits (within 0x1c00) into 0x380 for the text call.
                TextKt.text(title, null, titleColor, 0L, typefaces.Weights.strong(), 0L, null, 0L, 2, false, 2, 0,
                        titleStyle, composer, dirty >> 3 & 0x380 | 0x30000, 3120, 55258);

                // Progress track: full modifier chain 3 units high with 2-unit rounded corners and
                // white at 0.2 alpha as the empty part.
                ui.Modifier trackWidth = androidx.compose.foundation.layout.c_2.f(modifier);
                float trackHeight = 3;
                ui.Modifier trackSized = androidx.compose.foundation.layout.c_2.g(trackWidth, trackHeight);
                float trackCorner = 2;
                ui.Modifier trackClipped = clipping.Clips.clip(trackSized, shapes.RoundedShapes.rounded(trackCorner));
                ui.Modifier trackModifier = androidx.compose.foundation.a_2.c(
                        graphics.Color.copy(0.2F, graphics.Colors.white()), trackClipped);
                layout.MeasurePolicy trackPolicy = layouts.Boxes.boxMeasurePolicy(labelAlignment, false);
                int trackKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
                app.playback.CompositionContext trackLocals = composer.currentContext();
                ui.Modifier trackMaterialized = ui.ModifierSupport.materialize(composer, trackModifier);
                node.NodeConstructor trackConstructor = node.NodeSetters.getConstructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(trackConstructor);
                } else {
                    composer.useNode();
                }
                node.NodeUpdater trackKeyHashSetter = helpers.NodeHelpers.updateBoxNode(composer, trackPolicy, composer,
                        trackLocals);
                if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), trackKeyHash)) {
                    compose.ComposeHelpers.applyCompositeKeyHash(trackKeyHash, composer, trackKeyHash,
                            trackKeyHashSetter);
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), trackMaterialized);
                // The fill is built from progress and the same height and corner rounding, and
                // drawn white at 0.85 alpha inside the track.
                ui.Modifier fillModifier = clipping.Clips.clip(androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.e(modifier, progress), trackHeight),
                        shapes.RoundedShapes.rounded(trackCorner));
                layouts.Boxes.box(androidx.compose.foundation.a_2.c(graphics.Color.copy(0.85F, graphics.Colors.white()),
                        fillModifier), composer, 0);
                // Closes the track node before the label column starts, so the column becomes a
                // sibling of the track, not its child.
                composer.endNode();

                // Column with 6-unit spacing holding the play glyph and the progress label.
                layouts.ColumnMeasurePolicy labelPolicy = layouts.Columns.columnMeasurePolicy(
                        layouts.Arrangements.spacedBy(6), ui.Alignments.columnAlignment, composer, 54);
                int labelKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
                app.playback.CompositionContext labelLocals = composer.currentContext();
                ui.Modifier labelMaterialized = ui.ModifierSupport.materialize(composer, modifier);
                node.NodeConstructor labelConstructor = node.NodeSetters.getConstructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(labelConstructor);
                } else {
                    composer.useNode();
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetMeasurePolicy(), labelPolicy);
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetLocalMap(), labelLocals);
                node.NodeUpdater labelKeyHashSetter = node.NodeSetters.getSetCompositeKeyHash();
                if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), labelKeyHash)) {
                    compose.ComposeHelpers.applyCompositeKeyHash(labelKeyHash, composer, labelKeyHash,
                            labelKeyHashSetter);
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), labelMaterialized);
                long playColor = graphics.Color.copy(0.9F, graphics.Colors.white());
                textstyle.TextStyle playStyle = ((TypographyHolder) composer.consume(typographyLocal)).labelStyle();
                TextKt.text("▶", null, playColor, 0L, typefaces.Weights.strong(), 0L, null, 0L, 0, false, 1, 0,
                        playStyle, composer, 196998, 3072, 57306);
                // A null progressLabel is shown as an empty string, so the text node is always
                // emitted.
                String progressLabel = card.progressLabel;
                String labelText = progressLabel == null ? "" : progressLabel;
                long labelColor = graphics.Color.copy(0.8F, graphics.Colors.white());
                textstyle.TextStyle labelStyle = ((TypographyHolder) composer.consume(typographyLocal)).labelStyle();
                TextKt.text(labelText, null, labelColor, 0L, typefaces.Weights.regular(), 0L, null, 0L, 2, false, 1, 0,
                        labelStyle, composer, 196992, 3120, 55258);
                // Closes, in order, the label column, the row and the caption box; these three
                // calls must match the three startNode calls above.
                composer.endNode();
                composer.endNode();
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                // Caption without progress: a gradient from transparent to black at 0.78 alpha
                // behind the title and optional subtitle.
                composer.startReplaceableGroup(1096987137);
                ui.Modifier captionModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(
                        ui.ModifierSupport.zIndex(boxScope.a(androidx.compose.foundation.layout.c_2.f(modifier),
                                bottomAlignment), 2.0F),
                        brushes.Brushes.verticalGradient(collections.Lists.listOf(new graphics.Color[]{
                                graphics.Color.box(graphics.Colors.transparent()),
                                graphics.Color.box(graphics.Color.copy(0.78F, graphics.Colors.black()))})),
                        null, 6), 12);
                layout.MeasurePolicy captionPolicy = layouts.Boxes.boxMeasurePolicy(labelAlignment, false);
                int captionKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
                app.playback.CompositionContext captionLocals = composer.currentContext();
                ui.Modifier captionMaterialized = ui.ModifierSupport.materialize(composer, captionModifier);
                node.NodeConstructor captionConstructor = node.NodeSetters.getConstructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(captionConstructor);
                } else {
                    composer.useNode();
                }
                node.NodeUpdater captionKeyHashSetter = helpers.NodeHelpers.updateBoxNode(composer, captionPolicy,
                        composer, captionLocals);
                if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), captionKeyHash)) {
                    compose.ComposeHelpers.applyCompositeKeyHash(captionKeyHash, composer, captionKeyHash,
                            captionKeyHashSetter);
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), captionMaterialized);
                layouts.RowMeasurePolicy rowPolicy = layouts.Rows.rowMeasurePolicy(layouts.Arrangements.spacedBy(4),
                        rowAlignment, composer, 6);
                int rowKeyHash = app.playback.ComposerUtils.currentCompositeKeyHash(composer);
                app.playback.CompositionContext rowLocals = composer.currentContext();
                ui.Modifier rowMaterialized = ui.ModifierSupport.materialize(composer, modifier);
                node.NodeConstructor rowConstructor = node.NodeSetters.getConstructor();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                node.NodeUpdater rowKeyHashSetter = compose.ComposeHelpers.updateRowNode(composer, rowPolicy, composer,
                        rowLocals);
                if (composer.isInserting() || !internal.Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    compose.ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                }
                app.playback.ComposerUtils.set(composer, node.NodeSetters.getSetModifier(), rowMaterialized);
                String title = card.title;
                CompositionLocal typographyLocal = LocalTypography.local;
                textstyle.TextStyle titleStyle = ((TypographyHolder) composer.consume(typographyLocal)).titleStyle();
                fonts.FontWeight standardWeight = fonts.FontWeight.standard;
                // Same title text call as the progress branch, with the same forwarded titleColor
                // bits.
                TextKt.text(title, null, titleColor, 0L, typefaces.Weights.strong(), 0L, null, 0L, 2, false, 2, 0,
                        titleStyle, composer, dirty >> 3 & 0x380 | 0x30000, 3120, 55258);
                // The subtitle sits in its own group so that its presence or absence does not
                // shift the slots that follow.
                composer.startReplaceableGroup(230880316);
                // A blank subtitle emits nothing; only non-blank text adds a second line.
                if (!strings.Strings.isBlank(card.subtitle)) {
                    // Shifting dirty right by 6 moves subtitleColor's bits (within 0xe000) into
                    // 0x380 for this call.
                    TextKt.text(card.subtitle, null, subtitleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            ((TypographyHolder) composer.consume(typographyLocal)).labelStyle(), composer,
                            dirty >> 6 & 0x380, 3120, 55290);
                }
                composer.endReplaceableGroup();
                // Closes the row and then the caption box opened in this branch.
                composer.endNode();
                composer.endNode();
                composer.endReplaceableGroup();
            }

            // The outline is drawn last at zIndex 4, over every other layer, with the same 14-unit
            // rounding as the poster clip.
            ui.Modifier outlineBase = ui.ModifierSupport.zIndex(boxScope.b(), 4.0F);
            ((Boolean) focused.getValue()).booleanValue();
            // One-unit border whose color depends on the focus flag, so focus also shows in the
            // outline.
            layouts.Boxes.box(borders.Borders.border(outlineBase, 1,
                    ((Boolean) focused.getValue()).booleanValue()
                            ? graphics.Colors.of(2832067583L)
                            : graphics.Colors.of(1429684823),
                    shapes.RoundedShapes.rounded(posterCorner)), composer, 0);
            // Closes the inner poster box and then the outer box; both must come after all
            // children so the node tree nests as emitted.
            composer.endNode();
            composer.endNode();
        }
        // endRestartGroup yields a scope only when something read during this call can change
        // later; null means no restart is needed.
        app.playback.ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda re-invokes PosterCard with the same arguments and the caller's
            // original changed bits, not dirty, so the change checks run again on restart.
            scopeUpdate.updateScope(new PosterCardRestart(card, rowId, index, titleColor, subtitleColor, contentScale,
                    restoreTarget, onFocused, onRestoreFocus, onClick, changed));
        }
    }
}
