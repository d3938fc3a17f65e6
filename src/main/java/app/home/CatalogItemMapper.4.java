/*
 * Draws a focusable result card from a hero model: a header row with an optional loaded image, an
 * eyebrow box and a status chip, then the title, subtitle, time details, an optional progress bar
 * and a button. ResultCard works through the passed composer. It first works out which arguments
 * changed and, when nothing relevant did, skips straight to the end of its group. Otherwise it
 * opens nested layout nodes and closes each with endGroup(true), in the reverse order they were
 * opened. A remembered focus flag is shared by the colour choices, the focus modifiers and the
 * button content. At the end it registers a ResultCardUpdate so the card can be recomposed with
 * the same arguments.
 */
package app.home;

import app.tv.workers.ButtonKt;
import app.home.ButtonLabelContent;
import app.tv.workers.ButtonLabelHelper;
import app.tv.workers.LocalTypography;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;

import app.playback.ComposerCompanion;
import app.playback.ComposerCompanionUpdate;
import app.playback.ComposerImpl;
import app.playback.ComposerRegistry;
import app.playback.ComposerUtils;
import app.playback.CompositionScope;
import app.playback.MutableState;

import app.common.ComparatorFactory;
import app.errors.MatchFailure;
import app.focus.Action;
import app.font.TextUnitHelper;
import app.functions.NoArgCallback;
import app.functions.SingleArgCallback;
import app.graphics.ColorKt;
import app.graphics.DurationUtils;
import app.portal.FocusStateHandler;
import app.image.ClassificationResult;
import app.intrinsics.Intrinsics;
import app.lambdas.ComposableLambdas;
import app.layout.Arrangement;
import app.layout.ArrangementHelper;
import app.layout.BoxHelper;
import app.layout.ColumnHelper;
import app.layout.ColumnPolicy;
import app.layout.DpRect;
import app.layout.RowHelper;
import app.layout.RowPolicy;
import app.layout.SpacingHelper;
import app.measure.ContentScales;
import app.measure.MeasurePolicy;
import app.modifiers.BorderHelper;
import app.modifiers.RangeUtils;
import app.node.ComposeUiNodeCompanion;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.painter.LoadedState;
import app.painter.MovieCast;
import app.painter.MovieCastStrategy;
import app.request.CachePolicy;
import app.request.ImageRequestBuilder;
import app.scale.Scale;
import app.shape.DpUtils;
import app.shape.ShapeHolder;
import app.strings.StringUtils;
import app.ui.Alignment;
import app.ui.Alignments;
import app.ui.ComposedModifiers;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.util.LogUtils;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Holds the static ResultCard composable; callers use it through the class and never need an
 * instance.
 */
public abstract class CatalogItemMapper {

    /**
     * Of the parameters, heroModel supplies all the text and progress, and imageUrl drives the
     * header image. onClick, action, secondaryAction, enabled and onFocus feed the button and its
     * focus modifiers, and the colour parameters tint the text, chip and button. restartGroup is
     * the active composer, and changed carries the caller's change bits, which are combined with
     * this method's own checks.
     */
    public static final void ResultCard(boolean focused, String title, long backgroundColor, long contentColor,
            long borderColor, long shadowColor, long primaryTextColor, long secondaryTextColor,
            HeroUiModel heroModel, Bitmap bitmap, String imageUrl, long buttonTextColor, long buttonAccentColor,
            long statusColor, NoArgCallback onClick, Action action, Action secondaryAction, boolean enabled,
            NoArgCallback onFocus, ComposerImpl restartGroup, int changed) {
        int changedHero;
        int changedFlags;

        // The restart group must be the outermost group, because endRestartGroup at the very end
        // closes it and hands back the scope that recomposition uses.
        restartGroup.startRestartGroup(-530963113);

        changedHero = changed;
        // heroModel sets 67108864 when it changed and 33554432 when it did not, so the skip test
        // below can tell the two apart by looking at the lower of these bits.
        if (restartGroup.changed(heroModel)) {
            changedHero |= 67108864;
        } else {
            changedHero |= 33554432;
        }

        // Each argument gets its own pair of bits: imageUrl 4 or 2, onClick 16384 or 8192,
        // secondaryAction 1048576 or 524288, and enabled 8388608 or 4194304. The higher value of
        // each pair means changed. The fixed bits ORed in here are exactly the other bits the skip
        // mask expects.
        int binaryState = (restartGroup.changed(imageUrl) ? 4 : 2) | 0x6030db0;
        changedFlags = restartGroup.changedInstance(onClick) ? 16384 : 8192;
        
        int finalState = binaryState | changedFlags | (restartGroup.changed(secondaryAction) ? 1048576 : 524288) | (restartGroup.changed(enabled) ? 8388608 : 4194304);

        // finalState equals the masked pattern only when all four checked arguments report
        // unchanged. For example, a new imageUrl contributes 4 instead of 2, so the low masked
        // bits read 0x10 instead of 0x12 and the body is recomposed. The hero test also reads bits
        // the caller passed in through changed.
        if ((changedHero & 0x2480001) == 38273024 && (finalState & 0x2492413) == 38347794 && restartGroup.skipping()) {
            // When skipped, the nodes and remembered values from the previous composition stay as
            // they were, and nothing below runs.
            restartGroup.skipToGroupEnd();
        } else {
            // The Android Context from the composition locals is needed only to build the image
            // request.
            Context context = (Context) restartGroup.consume(AndroidCompositionLocals_androidKt.b);

            restartGroup.startReplaceableGroup(-2058826800);
            Object rememberedValue = restartGroup.rememberedValue();
            // On first composition the slot is empty, so a structural-policy state holding false
            // is created and stored. Later passes get back the same object, so the focus flag
            // outlives recompositions.
            if (rememberedValue == ComposerCompanion.empty) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerRegistry.structuralPolicy);
                restartGroup.updateRememberedValue(rememberedValue);
            }

            MutableState isFocused = (MutableState) rememberedValue;
            restartGroup.endGroup(false);

            // All three focus-dependent colours read isFocused, so when the flag changes the card
            // recomposes with the alternate value of each pair.
            long cardColor = ColorKt.fromLong(((Boolean)isFocused.getValue()).booleanValue() ? 4290369535L : 4290430680L);
            long contentDynamicColor = ColorKt.fromLong(((Boolean)isFocused.getValue()).booleanValue() ? 4294507519L : 4292798194L);
            long glowColor = ColorKt.fromLong(((Boolean)isFocused.getValue()).booleanValue() ? 4278850080L : 4279243803L);

            // The image request loads imageUrl at a requested size of 220 by 72, with disk, memory
            // and network caching all enabled, and fits it within those bounds without cropping.
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = imageUrl;
            builder.size(220, 72);
            builder.diskCachePolicy = CachePolicy.ENABLED;
            builder.memoryCachePolicy = CachePolicy.ENABLED;
            builder.networkCachePolicy = CachePolicy.ENABLED;
            builder.scale = Scale.fit;

            // The painter is obtained on every composition, even when imageUrl is null, so the
            // composer's slot layout stays the same on every pass.
            MovieCast imagePainter = MovieCastStrategy.rememberPainter(builder.build(), restartGroup, 0);
            boolean hasImage = false;
            // The image is shown only after the painter reports LoadedState. While it is loading
            // or after it fails, no image box is emitted and the header row starts with the
            // eyebrow box.
            if (imageUrl != null && (imagePainter.getState() instanceof LoadedState)) {
                hasImage = true;
            }

            // The root box takes the full available width via the 1.0 fraction, is given a height
            // of 400, and aligns its children at the top start.
            Modifier modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 1.0f), 400);
            Alignment topStart = Alignments.topStart;
            MeasurePolicy rootPolicy = BoxHelper.boxPolicy(topStart, false);
            int hash1 = restartGroup.compoundKeyHash;
            CompositionScope scope1 = restartGroup.currentCompositionLocalScope();
            Modifier modifier1 = ComposedModifiers.materialize(restartGroup, modifier);
            
            NodeConstructor constructor = ComposeUiNodeCompanion.constructor;

            // Every node below follows the same steps. It reads the key hash and local scope,
            // materializes the modifier, and then creates a node when inserting or reuses the
            // existing one. It then sets the measure policy, the locals, the key hash and finally
            // the modifier.
            restartGroup.startReusableNode();
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }

            NodeSetter setMeasure = ComposeUiNodeCompanion.setMeasurePolicy;
            ComposerUtils.set(restartGroup, setMeasure, rootPolicy);
            NodeSetter setLocalMap = ComposeUiNodeCompanion.setCompositionLocalMap;
            ComposerUtils.set(restartGroup, setLocalMap, scope1);
            NodeSetter setHash = ComposeUiNodeCompanion.setCompositeKeyHash;
            // The key hash is written only when the node is new or the stored value differs, which
            // avoids updating reused nodes whose hash is unchanged.
            if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash1)) {
                LogUtils.updateKeyHash(hash1, restartGroup, hash1, setHash);
            }
            NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
            ComposerUtils.set(restartGroup, setModifier, modifier1);

            // The content column sits above the root box's other content with zIndex 1. It is
            // padded 42 on each side and 74 at the top, and its width is capped at 560.
            Modifier alignedModifier = ComposedModifiers.zIndex(androidx.compose.foundation.layout.b_2.a.a(ModifierCompanion.INSTANCE, topStart), 1.0f);
            float padH = 42;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.j(alignedModifier, padH, 74, padH, 0.0f, 8);
            Modifier widthModifier = androidx.compose.foundation.layout.c_2.r(paddedModifier, 0.0f, 560, 1);

            Arrangement arrangementHelper = ArrangementHelper.instance;
            float contentSpace = 22;
            SpacingHelper spacingHelper = new SpacingHelper(contentSpace);
            HorizontalAlignment start = Alignments.start;
            // Children of this column are spaced 22 apart and aligned to the start edge.
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(spacingHelper, start, restartGroup, 6);

            int hash2 = restartGroup.compoundKeyHash;
            CompositionScope scope2 = restartGroup.currentCompositionLocalScope();
            Modifier modifier2Col = ComposedModifiers.materialize(restartGroup, widthModifier);

            restartGroup.startReusableNode();
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }

            ComposerUtils.set(restartGroup, setMeasure, columnPolicy);
            ComposerUtils.set(restartGroup, setLocalMap, scope2);
            if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash2)) {
                LogUtils.updateKeyHash(hash2, restartGroup, hash2, setHash);
            }
            ComposerUtils.set(restartGroup, setModifier, modifier2Col);

            float innerSpace = 10;
            SpacingHelper innerSpace2 = new SpacingHelper(innerSpace);
            // The header row spaces its items 10 apart and centres them vertically.
            RowPolicy headerRowPolicy = RowHelper.rowPolicy(innerSpace2, Alignments.centerVertically, restartGroup, 54);
            int hash3 = restartGroup.compoundKeyHash;
            CompositionScope scope3 = restartGroup.currentCompositionLocalScope();
            Modifier modifier3 = ComposedModifiers.materialize(restartGroup, ModifierCompanion.INSTANCE);

            restartGroup.startReusableNode();
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }

            ComposerUtils.set(restartGroup, setMeasure, headerRowPolicy);
            ComposerUtils.set(restartGroup, setLocalMap, scope3);
            if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash3)) {
                LogUtils.updateKeyHash(hash3, restartGroup, hash3, setHash);
            }
            ComposerUtils.set(restartGroup, setModifier, modifier3);
            
            // This group is opened and closed whether or not the image is shown, so the composer
            // can insert or remove the image box as one unit when hasImage flips.
            restartGroup.startReplaceableGroup(-478806655);
            if (hasImage) {
                float imgSize = 32;
                Modifier modifier4 = androidx.compose.foundation.layout.c_2.q(ModifierCompanion.INSTANCE, 96, 144);
                Modifier sizedModifier = androidx.compose.foundation.layout.c_2.g(modifier4, imgSize);
                Modifier clippedModifier = ComparatorFactory.clipToShape(sizedModifier, DpUtils.roundedCorners(innerSpace));

                long transParent = DurationUtils.transparent;
                float bgAlpha = 0.07f;
                // The image frame is sized and clipped to corners of radius 10, then given a faint
                // translucent fill and a thin border at alpha 0.1 that follows the same rounded
                // shape.
                Modifier bgModifier = androidx.compose.foundation.a_2.b(clippedModifier, DurationUtils.alpha(bgAlpha, transParent), ColorKt.background);
                float borderRadius = 1;
                float borderAlpha = 0.1f;
                Modifier borderedModifier = BorderHelper.border(bgModifier, borderRadius, DurationUtils.alpha(borderAlpha, transParent), DpUtils.roundedCorners(innerSpace));
                
                int padSmall = 4;
                Modifier paddedImgModifier = androidx.compose.foundation.layout.a_2.h(borderedModifier, innerSpace, padSmall);

                MeasurePolicy imgPolicy = BoxHelper.boxPolicy(Alignments.center, false);
                int hash4 = restartGroup.compoundKeyHash;
                CompositionScope scope4 = restartGroup.currentCompositionLocalScope();
                Modifier imgModifier = ComposedModifiers.materialize(restartGroup, paddedImgModifier);

                restartGroup.startReusableNode();
                if (restartGroup.inserting) {
                    restartGroup.createNode(constructor);
                } else {
                    restartGroup.useNode();
                }
                ComposerUtils.set(restartGroup, setMeasure, imgPolicy);
                ComposerUtils.set(restartGroup, setLocalMap, scope4);
                if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash4)) {
                    LogUtils.updateKeyHash(hash4, restartGroup, hash4, setHash);
                }
                ComposerUtils.set(restartGroup, setModifier, imgModifier);
                
                // The loaded painter is drawn with fit scaling inside the centred image box.
                ClassificationResult.show(imagePainter, null, androidx.compose.foundation.layout.c_2.c, null, ContentScales.fit, 0.0f, restartGroup, 25008, 104);

                restartGroup.endGroup(true);
            }
            // Closes the conditional group. The image box's own node group was already closed
            // inside the branch.
            restartGroup.endGroup(false);

            float bgAlpha2 = 0.12f;
            long centerColor = ColorKt.fromLong(3438474229L);

            // The eyebrow box uses a fixed colour at alpha 0.12 as its fill, with rounded corners
            // of 10, and is padded 14 horizontally and 9 vertically.
            Modifier centerBgModifier = androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, DurationUtils.alpha(bgAlpha2, centerColor), DpUtils.roundedCorners(innerSpace));
            Modifier borderedCenterBgModifier = BorderHelper.border(centerBgModifier, 1, DurationUtils.alpha(0.1f, DurationUtils.transparent), DpUtils.roundedCorners(innerSpace));
            int padBig = 9;
            float padLarge = 14;
            Modifier centerPaddedModifier = androidx.compose.foundation.layout.a_2.h(borderedCenterBgModifier, padLarge, padBig);

            MeasurePolicy centerBoxPolicy = BoxHelper.boxPolicy(topStart, false);
            int hash5 = restartGroup.compoundKeyHash;
            CompositionScope scope5 = restartGroup.currentCompositionLocalScope();
            Modifier centerModifier = ComposedModifiers.materialize(restartGroup, centerPaddedModifier);

            restartGroup.startReusableNode();
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }
            ComposerUtils.set(restartGroup, setMeasure, centerBoxPolicy);
            ComposerUtils.set(restartGroup, setLocalMap, scope5);
            if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash5)) {
                LogUtils.updateKeyHash(hash5, restartGroup, hash5, setHash);
            }
            ComposerUtils.set(restartGroup, setModifier, centerModifier);

            // These four hero fields are read once here and reused by both the time row and the
            // stand-alone detail line further down.
            String eyebrow = heroModel.eyebrow;
            String supporting = heroModel.detailLine;
            String endDate = heroModel.endLabel;
            String startDate = heroModel.startLabel;
            
            // The eyebrow text uses the semibold weight, the primary text colour and the eyebrow
            // style from the current typography.
            TextKt.Text(eyebrow, null, primaryTextColor, 0L, TextUnitHelper.semiBold, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).eyebrowStyle, restartGroup, 196992, 0, 65498);
            
            // Closes the eyebrow box so that the chip becomes the next item in the header row.
            restartGroup.endGroup(true);

            float chipAlpha = 0.18f;
            // The status chip uses statusColor at alpha 0.18 for its fill and at alpha 0.34 for
            // its border, which keeps the two related but visibly distinct.
            Modifier chipBg = androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, DurationUtils.alpha(chipAlpha, statusColor), DpUtils.roundedCorners(innerSpace));
            Modifier chipBorder = BorderHelper.border(chipBg, 1, DurationUtils.alpha(0.34f, statusColor), DpUtils.roundedCorners(innerSpace));
            int padMedium = 8;
            Modifier chipPadded = androidx.compose.foundation.layout.a_2.h(chipBorder, innerSpace, padMedium);

            MeasurePolicy chipBoxPolicy = BoxHelper.boxPolicy(topStart, false);
            int hash6 = restartGroup.compoundKeyHash;
            CompositionScope scope6 = restartGroup.currentCompositionLocalScope();
            Modifier chipModifier = ComposedModifiers.materialize(restartGroup, chipPadded);

            restartGroup.startReusableNode();
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }
            ComposerUtils.set(restartGroup, setMeasure, chipBoxPolicy);
            ComposerUtils.set(restartGroup, setLocalMap, scope6);
            if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash6)) {
                LogUtils.updateKeyHash(hash6, restartGroup, hash6, setHash);
            }
            ComposerUtils.set(restartGroup, setModifier, chipModifier);

            int groupKey, labelRes;
            // The chip label depends on heroModel.state. A state equal to the default name picks
            // one string resource, and an EpgItem state picks another. Any other state opens and
            // closes an empty group and then throws MatchFailure, which stops this composition.
            if (Intrinsics.areEqual(heroModel.state, ChannelNameUtils.defaultName)) {
                groupKey = 2019394866; labelRes = 2131755304;
            } else if (heroModel.state instanceof EpgItem) {
                groupKey = 2019397970; labelRes = 2131755305;
            } else {
                restartGroup.startReplaceableGroup(2019392664);
                restartGroup.endGroup(false);
                throw new MatchFailure(0);
            }

            // The chosen group key and resource id are passed together, so each branch reads its
            // label under its own group.
            String chipText = LogUtils.stringResource(restartGroup, groupKey, labelRes, restartGroup, false);
            long watchingColor = 4294951883L;
            long chipTextColor = ColorKt.fromLong(watchingColor);
            
            TextKt.Text(chipText, null, chipTextColor, 0L, 
                TextUnitHelper.bold, 0L, null, 0L, 0, false, 0, 0, 
                ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).badgeStyle, 
                restartGroup, 196992, 0, 65498);

            restartGroup.endGroup(true);
            // The first call closes the chip box and the second closes the header row, so the
            // title that follows is placed directly in the content column.
            restartGroup.endGroup(true);

            String title_str = heroModel.title;
            long textColor = primaryTextColor;
            TextUnitHelper titleWeight = TextUnitHelper.bold;
            
            // The title is drawn bold in the primary colour, with 2 passed in two of its text
            // settings, and uses the title style.
            TextKt.Text(title_str, null, textColor, 0L, titleWeight, 0L, null, 0L, 2, false, 2, 0, ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).titleStyle, restartGroup, 196992, 3120, 55258);

            float supportingAlpha = 0.95f;
            // The subtitle uses the secondary colour at alpha 0.95, which dims it slightly
            // relative to the title.
            TextKt.Text(heroModel.subtitle, null, DurationUtils.alpha(supportingAlpha, secondaryTextColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).subtitleStyle, restartGroup, 0, 0, 65530);

            SpacingHelper rowSpacing = new SpacingHelper(innerSpace);
            // This inner column holds the time row, the stand-alone detail line and the progress
            // bar, spaced 10 apart.
            ColumnPolicy columnPolicyTimes = ColumnHelper.columnPolicy(rowSpacing, start, restartGroup, 6);

            int hash7 = restartGroup.compoundKeyHash;
            CompositionScope scope7 = restartGroup.currentCompositionLocalScope();
            Modifier timesModifier = ComposedModifiers.materialize(restartGroup, ModifierCompanion.INSTANCE);

            restartGroup.startReusableNode();
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }
            ComposerUtils.set(restartGroup, setMeasure, columnPolicyTimes);
            ComposerUtils.set(restartGroup, setLocalMap, scope7);
            if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hash7)) {
                LogUtils.updateKeyHash(hash7, restartGroup, hash7, setHash);
            }
            ComposerUtils.set(restartGroup, setModifier, timesModifier);

            restartGroup.startReplaceableGroup(-478703349);
            // Both labels must be non-null and not blank. For example, a start of "20:00" with a
            // blank end skips the whole row.
            if (startDate != null && !StringUtils.isNullOrBlank(startDate) && endDate != null && !StringUtils.isNullOrBlank(endDate)) {
                float timeSpacing = 12;
                SpacingHelper timeRowSpacing = new SpacingHelper(timeSpacing);
                RowPolicy timesRowPolicy = RowHelper.rowPolicy(timeRowSpacing, Alignments.centerVertically, restartGroup, 54);

                int hashTimes = restartGroup.compoundKeyHash;
                CompositionScope scopeTimes = restartGroup.currentCompositionLocalScope();
                Modifier materializedTimes = ComposedModifiers.materialize(restartGroup, ModifierCompanion.INSTANCE);

                restartGroup.startReusableNode();
                if (restartGroup.inserting) {
                    restartGroup.createNode(constructor);
                } else {
                    restartGroup.useNode();
                }
                ComposerUtils.set(restartGroup, setMeasure, timesRowPolicy);
                ComposerUtils.set(restartGroup, setLocalMap, scopeTimes);
                if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hashTimes)) {
                    LogUtils.updateKeyHash(hashTimes, restartGroup, hashTimes, setHash);
                }
                ComposerUtils.set(restartGroup, setModifier, materializedTimes);

                // With a start of "20:00" and an end of "21:00", the text reads "20:00 - 21:00".
                String timeRange = startDate + " - " + endDate;
                float timeAlpha = 0.94f;

                TextKt.Text(timeRange, null, DurationUtils.alpha(timeAlpha, primaryTextColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).timeStyle, restartGroup, 0, 0, 65530);

                // Inside the time row, the detail line follows the range in the secondary colour,
                // and its group lets it come and go independently.
                restartGroup.startReplaceableGroup(2019442722);
                if (supporting != null) {
                    long nonFocusColor = secondaryTextColor;
                    TextKt.Text(supporting, null, nonFocusColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).captionStyle, restartGroup, 384, 3072, 57338);
                }
                restartGroup.endGroup(false);
                // The first call closes the optional detail line group and the second closes the
                // time row node.
                restartGroup.endGroup(true);
            }
            restartGroup.endGroup(false);

            // The detail line stands alone only when no time range row was shown.
            String focusTimeText = supporting;
            if (supporting == null || startDate != null && !StringUtils.isNullOrBlank(startDate) && endDate != null && !StringUtils.isNullOrBlank(endDate)) {
                focusTimeText = null;
            }

            restartGroup.startReplaceableGroup(-478675649);
            if (focusTimeText != null) {
                float focusTimeAlpha = 0.94f;
                // The stand-alone detail line uses the same time style and 0.94 alpha as the range
                // text, so it takes the range's place visually.
                TextKt.Text(focusTimeText, null, DurationUtils.alpha(focusTimeAlpha, primaryTextColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyHolder)restartGroup.consume(LocalTypography.typography)).timeStyle, restartGroup, 0, 0, 65530);
            }
            restartGroup.endGroup(false);

            // The progress bar is drawn only when progressFraction is present.
            Number animatable = heroModel.progressFraction;
            restartGroup.startReplaceableGroup(-478669062);
            if (animatable != null) {
                float progress = animatable.floatValue();
                Modifier progressModifier = ModifierCompanion.INSTANCE;
                float trackWidthFraction = 0.62f;
                // The track takes 0.62 of the available width and is 5 high, with a translucent
                // fill and a corner radius of 999, far above the bar height.
                Modifier trackModifier = androidx.compose.foundation.layout.c_2.e(progressModifier, trackWidthFraction);

                int barHeight = 5;
                Modifier animModifier = androidx.compose.foundation.layout.c_2.g(trackModifier, barHeight);
                long trackColorFocused = DurationUtils.alpha(0.14f, DurationUtils.transparent);
                float cornerRadius = 999;
                Modifier barBg = androidx.compose.foundation.a_2.b(animModifier, trackColorFocused, DpUtils.roundedCorners(cornerRadius));

                MeasurePolicy boxPolicy = BoxHelper.boxPolicy(topStart, false);
                int hashProgress = restartGroup.compoundKeyHash;
                CompositionScope scopeProgress = restartGroup.currentCompositionLocalScope();
                Modifier materializedProgress = ComposedModifiers.materialize(restartGroup, barBg);

                restartGroup.startReusableNode();
                if (restartGroup.inserting) {
                    restartGroup.createNode(constructor);
                } else {
                    restartGroup.useNode();
                }
                ComposerUtils.set(restartGroup, setMeasure, boxPolicy);
                ComposerUtils.set(restartGroup, setLocalMap, scopeProgress);
                if (restartGroup.inserting || !Intrinsics.areEqual(restartGroup.rememberedValue(), hashProgress)) {
                    LogUtils.updateKeyHash(hashProgress, restartGroup, hashProgress, setHash);
                }
                ComposerUtils.set(restartGroup, setModifier, materializedProgress);

                float minProgress = 0.0f;
                // The fill fraction is clamped to between 0 and 1. For example, 1.3 draws a full
                // bar and -0.2 draws none, so out-of-range data never overflows the track.
                float progressWidthFraction = RangeUtils.coerceIn(progress, minProgress, 1.0f);
                Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(progressModifier, progressWidthFraction);
                Modifier fillHeight = androidx.compose.foundation.layout.c_2.g(fillWidth, barHeight);
                long fillBg = ColorKt.fromLong(4293455093L);
                Modifier fillBg2 = androidx.compose.foundation.a_2.b(fillHeight, fillBg, DpUtils.roundedCorners(cornerRadius));

                // The fill is a plain box inside the track box, sized by its own width fraction
                // and given the same height and corners as the track.
                BoxHelper.box(fillBg2, restartGroup, 0);
                
                restartGroup.endGroup(true);
            }
            restartGroup.endGroup(false);

            // Closes the inner column. The button that follows therefore lands in the outer
            // content column, below the title block.
            restartGroup.endGroup(true);

            Modifier secondaryButtonModifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13);
            // The button modifier chain adds 8 of top padding and then attaches action through the
            // focus modifier.
            Modifier focusedSecondaryModifier = androidx.compose.ui.focus.a_2.b(secondaryButtonModifier, action);
            
            restartGroup.startReplaceableGroup(560403976);
            // The focus callback is built on first composition and rebuilt whenever a different
            // onFocus instance is passed.
            boolean focusCallbackChanged = restartGroup.changedInstance(onFocus);
            Object secondaryFocusEvent = restartGroup.rememberedValue();
            if (focusCallbackChanged || secondaryFocusEvent == ComposerCompanion.empty) {
                secondaryFocusEvent = new CategoryResolver(onFocus, 2);
                restartGroup.updateRememberedValue(secondaryFocusEvent);
            }
            restartGroup.endGroup(false);
            Modifier focusChangedSecondaryModifier = androidx.compose.ui.layout.a_2.d(focusedSecondaryModifier, (SingleArgCallback)secondaryFocusEvent);

            restartGroup.startReplaceableGroup(560406070);
            // The handler is built only once, with no keys, because isFocused is the same
            // remembered state object for the life of this slot.
            Object secondaryBackgroundEvent = restartGroup.rememberedValue();
            if (secondaryBackgroundEvent == ComposerCompanion.empty) {
                secondaryBackgroundEvent = new FocusStateHandler(isFocused, 13);
                restartGroup.updateRememberedValue(secondaryBackgroundEvent);
            }
            restartGroup.endGroup(false);
            Modifier focusEventSecondaryModifier = androidx.compose.ui.focus.a_2.c(focusChangedSecondaryModifier, (SingleArgCallback)secondaryBackgroundEvent);

            restartGroup.startReplaceableGroup(560408739);
            // Rebuilt whenever secondaryAction or enabled changed.
            int keyMatch2 = ((finalState & 0x380000) == 1048576 ? 1 : 0) | ((finalState & 0x1c00000) == 8388608 ? 1 : 0);
            Object onSecondaryAction = restartGroup.rememberedValue();
            if (keyMatch2 != 0 || onSecondaryAction == ComposerCompanion.empty) {
                onSecondaryAction = new FocusOrUrlBlock(0, secondaryAction, enabled);
                restartGroup.updateRememberedValue(onSecondaryAction);
            }
            restartGroup.endGroup(false);
            // The handler rebuilt from secondaryAction and enabled is attached last in the focus
            // modifier chain.
            Modifier fillMaxModifier = androidx.compose.ui.focus.a_2.a(focusEventSecondaryModifier, (SingleArgCallback)onSecondaryAction);

            // The border width is 3 when focused and 1 otherwise. It is drawn in cardColor with
            // rounded corners of 14, the same shape the button itself uses.
            float borderWidth = ((Boolean)isFocused.getValue()).booleanValue() ? 3 : 1.0f;
            Modifier clickableModifier = androidx.compose.foundation.c_2.b(BorderHelper.border(fillMaxModifier, borderWidth, cardColor, DpUtils.roundedCorners(padLarge)), false, null, 3);

            // The button's content colour follows the focus-dependent colour, and its container
            // colour is transparent.
            ButtonLabelContent buttonLabel = ButtonLabelHelper.colors(contentDynamicColor, DurationUtils.transparent, 0L, 0L, restartGroup, 48, 12);

            ShapeHolder outlineButtonShape = DpUtils.roundedCorners(padLarge);
            float btnPadV = 16;
            // The button content is padded 22 horizontally, which matches the column spacing, and
            // 16 vertically.
            DpRect buttonContentPadding = new DpRect(contentSpace, btnPadV, contentSpace, btnPadV);

            // The button content lambda receives the button text colour, the glow colour, the hero
            // model and the focus state. In the last flags argument, finalState shifted right by
            // 12 and masked with 14 forwards onClick's change bits: 16384 becomes 4 and 8192
            // becomes 2.
            ButtonKt.Button(
                onClick,
                clickableModifier,
                false,
                null,
                ButtonLabelHelper.scale(0, 2, 0.0f, 12, restartGroup, 24630, 12),
                outlineButtonShape,
                null,
                buttonLabel,
                buttonContentPadding,
                ComposableLambdas.composableLambda(1957850859, new ButtonContent(buttonTextColor, glowColor, heroModel, isFocused), restartGroup),
                restartGroup,
                ((finalState >> 12) & 14) | 0x36000000, 76
            );

            // The first call closes the outer content column and the second closes the root box,
            // which balances the two nodes opened first.
            restartGroup.endGroup(true);
            restartGroup.endGroup(true);
        }

        // endRestartGroup returns null when the scope will not be recomposed, and in that case no
        // update block is stored.
        ComposerCompanionUpdate updateScope = restartGroup.endRestartGroup();
        if (updateScope != null) {
            // The stored block captures every argument together with the caller's original changed
            // value, not the locally derived flags.
            updateScope.block = new ResultCardUpdate(focused, title, backgroundColor, contentColor, borderColor, shadowColor, primaryTextColor, secondaryTextColor, heroModel, bitmap, imageUrl, buttonTextColor, buttonAccentColor, statusColor, onClick, action, secondaryAction, enabled, onFocus, changed);
        }
    }

}
