/*
 * Draws the initial-load status card for a LiveTvInitialLoadUiState. The default kind builds a
 * kind-0 copy carrying every colour, the state and the details callback, and hands it to
 * Components.surface, so both kinds show identical content. Kind 0 emits an outer column node and
 * an inner card column node by hand. It then fills the card with a heading, a status line, a
 * progress bar, the title and the detail text. When the state carries an error, it adds the error
 * text and an optional details button.
 */
package app.portal;

import arrangement.Arrangements;
import arrangement.ColumnLayout;
import arrangement.Insets;
import arrangement.MeasurePolicy;
import arrangement.Spacers;
import arrangement.Spacing;
import base.Unit;
import composition.ComposableLambdas;
import functions.Function2;
import functions.NoArgCallback;
import graphics.Graphics;
import graphics.Palette;
import helpers.LogUtils;
import jvm.Intrinsics;
import material.ButtonDefaults;
import material.Components;
import material.FallbackReason;
import material.ProgressIndicator;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import node.LayoutNodeInfo;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import app.playback.Composer;
import app.playback.ComposerUtils;
import playback.LoadState;
import playback.LocalMap;
import ranges.ClosingHelper;
import resources.ComparatorFactory;
import shapes.CornerShape;
import shapes.DpUtils;
import shared.CollectionsKt;
import style.TextStyle;
import text.FontWeight;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;

public final class TvCardLambda implements Function2 {

    // 0 draws the card content; any other kind wraps it in a surface.
    public final int kind;
    /**
     * The colour fields go straight to drawing calls. focusColor and secondaryColor each serve
     * more than one element, so changing one recolours several parts of the card.
     */
    public final long backgroundColor;
    public final long accentColor;
    public final long textColor;
    public final LiveTvInitialLoadUiState item;
    public final long subtitleColor;
    public final long focusColor;
    public final long secondaryColor;
    public final long iconColor;
    /**
     * Null means no details button is shown, even when an error is present.
     */
    public final NoArgCallback detailsLambda;

    public TvCardLambda(long backgroundColor, long accentColor, long textColor, LiveTvInitialLoadUiState item, long subtitleColor, long focusColor, long secondaryColor, long iconColor, NoArgCallback detailsLambda, int kind) {
        this.kind = kind;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.item = item;
        this.subtitleColor = subtitleColor;
        this.focusColor = focusColor;
        this.secondaryColor = secondaryColor;
        this.iconColor = iconColor;
        this.detailsLambda = detailsLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // Skips the whole card when the low two bits of the changed value equal 2 and the
                // composer allows skipping. For example, changed 6 skips, while changed 4
                // recomposes.
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier screenModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, this.backgroundColor, Graphics.rectangleShape), 40);
                    MeasurePolicy screenPolicy = ColumnLayout.measurePolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54);
                    int screenKeyHash = composer.compoundKeyHash;
                    LocalMap screenLocals = composer.currentLocals();
                    Modifier screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier);
                    LayoutNodeInfo.companion.getClass();
                    NodeFactory factory = NodeSetters.factory;
                    // The card node started below is opened while this outer node is still open,
                    // so the card and everything emitted after it nest inside this node.
                    composer.startReusableNode();
                    // createNode runs only while inserting. On recomposition, useNode reuses the
                    // existing node and the update calls refresh its properties.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.update(composer, NodeSetters.policySetter, screenPolicy);
                    ComposerUtils.update(composer, NodeSetters.localsSetter, screenLocals);
                    NodeSetter keySetter = NodeSetters.keySetter;
                    // The key hash is written only for a new node or when it differs from the
                    // remembered value. keySetter is fetched once here and reused for the card
                    // node below.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), screenKeyHash)) {
                        LogUtils.setKeyHash(screenKeyHash, composer, screenKeyHash, keySetter);
                    }
                    ComposerUtils.update(composer, NodeSetters.modifierSetter, screenMaterialized);
                    EmptyModifier empty = EmptyModifier.INSTANCE;
                    Modifier cardWidth = androidx.compose.foundation.layout.c_2.e(empty, 0.66f);
                    float cardPadding = 24;
                    // The same 24 value shapes the rounded corners and is passed to the outer
                    // modifier call for the card.
                    CornerShape cardShape = DpUtils.roundedShape(cardPadding);
                    Modifier cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(cardWidth, this.accentColor, cardShape), cardPadding);
                    MeasurePolicy cardPolicy = ColumnLayout.measurePolicy(new Spacing(14), Alignments.start, composer, 6);
                    int cardKeyHash = composer.compoundKeyHash;
                    LocalMap cardLocals = composer.currentLocals();
                    Modifier cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
                    // The card node repeats the outer node's create-or-reuse and update sequence
                    // with its own policy, locals and modifier, reusing the factory fetched above.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.update(composer, NodeSetters.policySetter, cardPolicy);
                    ComposerUtils.update(composer, NodeSetters.localsSetter, cardLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
                        LogUtils.setKeyHash(cardKeyHash, composer, cardKeyHash, keySetter);
                    }
                    ComposerUtils.update(composer, NodeSetters.modifierSetter, cardMaterialized);
                    // The heading string is read first into text, which is then overwritten with
                    // the status line below.
                    String text = ComparatorFactory.stringResource(2131755196, composer);
                    LoadState typographyLocal = FallbackReason.typography;
                    long titleColor = this.textColor;
                    // Each text style comes from consuming FallbackReason.typography from the
                    // composer, so it follows the nearest provider of that local.
                    TextStyle titleSmall = ((TypographyHolder) composer.consume(typographyLocal)).titleSmall;
                    TextKt.text(text, null, titleColor, 0, FontWeight.semiBold, 0, null, 0, 0, false, 0, 0, titleSmall, composer, 196992, 0, 65498);
                    LiveTvInitialLoadUiState item = this.item;
                    // Each branch sits in its own group with a distinct key, so the composer can
                    // tell which string was read when isDone flips. Both groups close with
                    // end(false) before the text is drawn.
                    if (item.isDone) {
                        composer.startGroup(1372401521);
                        String playbackReadyTitle = ComparatorFactory.stringResource(2131755184, composer);
                        composer.end(false);
                        text = playbackReadyTitle;
                    } else {
                        composer.startGroup(1372509680);
                        String resolvingTitle = ComparatorFactory.stringResource(2131755192, composer);
                        composer.end(false);
                        text = resolvingTitle;
                    }
                    TextStyle bodySmall = ((TypographyHolder) composer.consume(typographyLocal)).bodySmall;
                    long detailColor = this.subtitleColor;
                    TextKt.text(text, null, detailColor, 0, null, 0, null, 0, 0, false, 0, 0, bodySmall, composer, 384, 0, 65530);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.g(empty, 4));
                    // Progress outside 0..1 is clamped; for example, 1.3 draws as a full bar and
                    // -0.2 as an empty one.
                    float progress = ClosingHelper.coerceIn(item.progress, 0.0f, 1.0f);
                    Modifier barModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(empty, 1.0f), 8);
                    String errorMessage = item.errorMessage;
                    // The bar uses secondaryColor when errorMessage is non-null and focusColor
                    // otherwise. iconColor is the fourth colour argument.
                    ProgressIndicator.linear(progress, barModifier, errorMessage == null ? this.focusColor : this.secondaryColor, this.iconColor, composer, 3120);
                    String title = item.title;
                    TextStyle titleMedium = ((TypographyHolder) composer.consume(typographyLocal)).titleMedium;
                    TextKt.text(title, null, titleColor, 0, FontWeight.bold, 0, null, 0, 0, false, 0, 0, titleMedium, composer, 196992, 0, 65498);
                    TextKt.text(item.detail, null, detailColor, 0, null, 0, null, 0, 0, false, 0, 0, ((TypographyHolder) composer.consume(typographyLocal)).bodyMedium, composer, 384, 0, 65530);
                    // The error text is wrapped in a group that is always opened and closed, so
                    // the group structure stays the same whether or not an error is present.
                    composer.startGroup(321406302);
                    if (errorMessage != null) {
                        TextKt.text(errorMessage, null, this.secondaryColor, 0, null, 0, null, 0, 0, false, 0, 0, ((TypographyHolder) composer.consume(typographyLocal)).bodyMedium, composer, 384, 0, 65530);
                    }
                    composer.end(false);
                    composer.startGroup(321416023);
                    // The details button appears only when there is both an error and a callback
                    // to run. It uses focusColor with Palette.buttonContent, and
                    // LiveTvItemLambdas.contentLambda as its content.
                    if (errorMessage != null && this.detailsLambda != null) {
                        long buttonColor = this.focusColor;
                        long contentColor = Palette.buttonContent;
                        Insets buttonPadding = ButtonDefaults.contentPadding;
                        Components.button(this.detailsLambda, null, false, null, null, null, null, ButtonDefaults.colors(buttonColor, contentColor, 0, 0, composer, 54, 12), null, LiveTvItemLambdas.contentLambda, composer, 805306368, 382);
                    }
                    CollectionsKt.endGroups(composer, false, true, true);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                // The surface path applies the same skip test before composing.
                if ((((Number) p2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A fresh kind-0 copy is built on each call and passed through
                    // ComposableLambdas.rememberLambda with a fixed key. The surface also receives
                    // backgroundColor, so the surface and the outer screen column share that
                    // colour.
                    Components.surface(null, null, this.backgroundColor, 0, null, 0.0f, ComposableLambdas.rememberLambda(94332063, new TvCardLambda(this.backgroundColor, this.accentColor, this.textColor, this.item, this.subtitleColor, this.focusColor, this.secondaryColor, this.iconColor, this.detailsLambda, 0), composer2), composer2, 1573248, 59);
                }
                return Unit.INSTANCE;
        }
    }
}
