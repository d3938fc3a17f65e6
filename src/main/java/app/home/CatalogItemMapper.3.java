/*
 * Draws two composable pieces of a catalog screen: a focusable, rounded label button for a
 * ChannelEntry, and a backdrop that layers a bitmap under two gradient scrims. Both methods follow
 * the same composer sequence. Each opens a restart group and folds per-parameter change flags into
 * bit masks, then skips the body when nothing changed and the composer allows skipping. Otherwise
 * each emits a layout node, sets its measure policy, locals, key hash and modifier before adding
 * children, and closes the group. The returned scope then gets a block holding the same arguments.
 * The button also keeps one remembered focus flag that its effects and callbacks share.
 */
package app.home;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import app.action.Action;
import app.border.BorderKt;
import app.brush.Brushes;
import app.font.FontWeight;
import app.foundation.BoxKt;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.NoArgCallback;
import app.graphics.BitmapImage;
import app.graphics.ColorKt;
import app.graphics.Graphics;
import app.image.ClassificationResult;
import app.intrinsics.Intrinsics;
import app.lang.Pair;
import app.lang.Unit;
import app.layout.MeasurePolicy;
import app.node.NodeFactory;
import app.node.NodeProperties;
import app.node.NodeSetter;
import app.node.UiNode;
import app.playback.Composer;
import app.playback.ComposerCompanion;
import app.playback.ComposerRegistry;
import app.playback.ComposerUtils;
import app.playback.CompositionContext;
import app.playback.MutableState;
import app.playback.ScopeUpdate;
import app.portal.ActionDispatcher;
import app.portal.InputCallbackLambda;
import app.shape.DpUtils;
import app.text.TypographyHalf;
import app.tv.workers.LocalTypography;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import app.ui.Alignment;
import app.ui.Alignments;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;
import app.util.LogUtils;

/**
 * Holds the two static composable functions below.
 */
public abstract class CatalogItemMapper {

   /**
    * Callbacks are compared by instance through changedInstance and every other argument through
    * composer.changed. The caller's own change flags come in through changed.
    */
   public static final void drawLabelButton(
         ChannelEntry entry,
         Action requester,
         boolean focusRequested,
         boolean focused,
         boolean selected,
         long focusedTextColor,
         long textColor,
         long accentColor,
         long borderColor,
         Action downRequester,
         boolean linkDown,
         Function1 onFocusChange,
         NoArgCallback onRequested,
         Function1 onKey,
         Composer composer,
         int changed
   ) {
      // highlighted comes from entry rather than from a parameter, so it has no change bit of its
      // own. It affects the label color and the last argument of the click modifier.
      boolean highlighted = entry.highlighted;
      composer.startRestartGroup(-693511817);
      // Bit masks recording which parameters changed since the last composition.
      int dirty0 = changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(requester) ? 32 : 16);
      // Each parameter takes three bits. Its value is 4 shifted into the slot when it changed and
      // 2 when it did not; for example focusRequested is slot 2, giving 256 or 128.
      int dirty1 = dirty0 | (composer.changed(focusRequested) ? 256 : 128);
      int dirty2 = dirty1 | (composer.changed(focused) ? 2048 : 1024) | (composer.changed(selected) ? 16384 : 8192)
            | (composer.changed(focusedTextColor) ? 131072 : 65536) | (composer.changed(textColor) ? 1048576 : 524288)
            | (composer.changed(accentColor) ? 8388608 : 4194304) | (composer.changed(borderColor) ? 67108864 : 33554432);
      // downRequester fills slot 9 (bits 27-29). Ten slots use up the int, so the remaining four
      // parameters go into a second mask.
      int dirty = (composer.changed(downRequester) ? 536870912 : 268435456) | dirty2;
      // dirtyExtra starts again at slot 0, for linkDown, onFocusChange, onRequested and onKey. The
      // caller's changed flags are only folded into dirty.
      int dirtyExtra = (composer.changed(linkDown) ? 4 : 2) | (composer.changedInstance(onFocusChange) ? 32 : 16)
            | (composer.changedInstance(onRequested) ? 256 : 128) | (composer.changedInstance(onKey) ? 2048 : 1024);
      // 0x12492493 keeps bit 0 plus the low two bits of all ten slots, and 306783378 is
      // 0x12492492, so every slot must read as unchanged (2) with bit 0 clear. 0x493 against 1170
      // (0x492) makes the same check on the four extra slots, and only then may the previous
      // output be reused.
      if ((dirty & 0x12492493) == 306783378 && (dirtyExtra & 0x493) == 1170 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         // Unfocused buttons get Unspecified for both border and background, so only focus shows
         // the outline and the accent tint made by ColorKt.copy(0.18F).
         long border = focused ? borderColor : ColorKt.Unspecified;
         long background = focused ? ColorKt.copy(0.18F, accentColor) : ColorKt.Unspecified;
         // Focus wins first, then selected, then highlighted. For example, focused false with
         // selected and highlighted both true gives the 0.9 copy of focusedTextColor, because
         // selected is tested before highlighted.
         long labelColor = focused
               ? focusedTextColor
               : selected ? ColorKt.copy(0.9F, focusedTextColor) : highlighted ? ColorKt.copy(0.82F, focusedTextColor) : textColor;
         composer.startReplaceableGroup(1577918010);
         Object rememberedState = composer.rememberedValue();
         ComposerRegistry empty = ComposerCompanion.Empty;
         // On the first composition the slot holds the Empty marker, so a false MutableState with
         // the NeverEqual policy is stored. Later compositions reuse that same state object.
         if (rememberedState == empty) {
            rememberedState = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerRegistry.NeverEqual);
            composer.updateRememberedValue(rememberedState);
         }

         MutableState focusState = (MutableState) rememberedState;
         composer.endGroup(false);
         composer.startReplaceableGroup(1577920105);
         // Slot 1 of dirtyExtra (bits 4-6) belongs to onFocusChange, and 32 means a new instance.
         // In that case the effect block is rebuilt so it captures the current callback.
         int focusChangeBits = dirtyExtra & 0x70;
         int focusChangeChanged = focusChangeBits == 32 ? 1 : 0;
         Object rememberedEffect = composer.rememberedValue();
         if (focusChangeChanged != 0 || rememberedEffect == empty) {
            rememberedEffect = new SelectionEffectBlock(focusState, onFocusChange, 0);
            composer.updateRememberedValue(rememberedEffect);
         }

         Function1 focusEffect = (Function1) rememberedEffect;
         composer.endGroup(false);
         // The effect key is the constant Unit.INSTANCE, so a new onFocusChange reaches the effect
         // only through the block rebuilt above.
         ComposerUtils.LaunchedEffect(Unit.INSTANCE, focusEffect, composer);
         Boolean requestedKey = focusRequested;
         // The current focus flag is passed as a key alongside focusRequested, which ties the
         // request effect to both values.
         Object focusValue = focusState.getValue();
         composer.startReplaceableGroup(1577925924);
         int requesterBits = dirty & 0x70;
         // Three tests are ORed: focusRequested (dirty bits 7-9 equal 256), requester (bits 4-6
         // equal 32) and onRequested (dirtyExtra bits 7-9 equal 256). If any of them changed, the
         // block is rebuilt with current values.
         int requestChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (requesterBits == 32 ? 1 : 0) | ((dirtyExtra & 0x380) == 256 ? 1 : 0);
         Object rememberedRequest = composer.rememberedValue();
         if (requestChanged != 0 || rememberedRequest == empty) {
            rememberedRequest = new TrailerPrewarmCoroutine(focusRequested, focusState, onRequested, requester, null);
            composer.updateRememberedValue(rememberedRequest);
         }

         Function2 requestEffect = (Function2) rememberedRequest;
         composer.endGroup(false);
         ComposerUtils.keyedEffect(requestedKey, focusValue, requestEffect, composer);
         Modifier requesterModifier = androidx.compose.ui.focus.a_2.b(ModifierCompanion.INSTANCE, requester);
         composer.startReplaceableGroup(1577935985);
         // These are the three values that FocusLambda captures: requester, linkDown (dirtyExtra
         // low slot equals 4) and downRequester (dirty top slot equals 536870912).
         int propertiesChanged = (requesterBits == 32 ? 1 : 0) | ((dirtyExtra & 0xe) == 4 ? 1 : 0)
               | ((dirty & 0x70000000) == 536870912 ? 1 : 0);
         Object rememberedProperties = composer.rememberedValue();
         if (propertiesChanged != 0 || rememberedProperties == empty) {
            rememberedProperties = new FocusLambda(requester, linkDown, downRequester);
            composer.updateRememberedValue(rememberedProperties);
         }

         Function1 focusProperties = (Function1) rememberedProperties;
         composer.endGroup(false);
         Modifier sized = androidx.compose.foundation.layout.c_2.g(
               androidx.compose.foundation.layout.c_2.r(androidx.compose.ui.focus.a_2.a(requesterModifier, focusProperties), 92, 0.0F, 2), 46);
         // The background shape and the 1-wide border share this radius, so the outline follows
         // the fill's corners.
         float cornerRadius = 15;
         Modifier decorated = BorderKt.border(
               androidx.compose.foundation.a_2.b(sized, background, DpUtils.roundedCorners(cornerRadius)),
               1,
               border,
               DpUtils.roundedCorners(cornerRadius)
         );
         composer.startReplaceableGroup(1577948249);
         // The same onFocusChange test as above applies, since this block captures the same
         // callback. Mode 1 distinguishes it from the effect block built with 0.
         int placedChanged = focusChangeBits == 32 ? 1 : 0;
         Object rememberedPlaced = composer.rememberedValue();
         if (placedChanged != 0 || rememberedPlaced == empty) {
            rememberedPlaced = new SelectionEffectBlock(focusState, onFocusChange, 1);
            composer.updateRememberedValue(rememberedPlaced);
         }

         Function1 onPlaced = (Function1) rememberedPlaced;
         composer.endGroup(false);
         Modifier placed = androidx.compose.ui.layout.a_2.d(decorated, onPlaced);
         composer.startReplaceableGroup(1577952211);
         // onKey occupies dirtyExtra bits 10-12, where 2048 means a new instance.
         int keyChanged = (dirtyExtra & 0x1c00) == 2048 ? 1 : 0;
         Object rememberedKey = composer.rememberedValue();
         if (keyChanged != 0 || rememberedKey == empty) {
            rememberedKey = new InputCallbackLambda(onKey, 1);
            composer.updateRememberedValue(rememberedKey);
         }

         Function1 keyHandler = (Function1) rememberedKey;
         composer.endGroup(false);
         Modifier focusable = androidx.compose.foundation.c_2.b(androidx.compose.ui.focus.a_2.c(placed, keyHandler), false, null, 3);
         composer.startReplaceableGroup(1577955410);
         // The click dispatcher captures entry and is rebuilt only when entry's slot in dirty
         // reads 4.
         int entryChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object rememberedClick = composer.rememberedValue();
         if (entryChanged != 0 || rememberedClick == empty) {
            rememberedClick = new ActionDispatcher(3, entry);
            composer.updateRememberedValue(rememberedClick);
         }

         NoArgCallback onClick = (NoArgCallback) rememberedClick;
         composer.endGroup(false);
         Modifier padded = androidx.compose.foundation.layout.a_2.i(
               androidx.compose.foundation.a_2.f(6, focusable, onClick, null, highlighted), 14, 0.0F, 2);
         MeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignments.Center, false);
         int keyHash = composer.compoundKeyHash;
         CompositionContext locals = composer.compositionContext();
         Modifier materialized = ModifierMaterializer.materialize(composer, padded);
         UiNode.Companion.getClass();
         NodeFactory factory = NodeProperties.constructor;
         // startNode must come before the setters. When inserting, a new node is built from the
         // factory; otherwise the existing node is reused.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerUtils.setNodeValue(composer, NodeProperties.setMeasurePolicy, measurePolicy);
         ComposerUtils.setNodeValue(composer, NodeProperties.setLocals, locals);
         NodeSetter setKeyHash = NodeProperties.setCompositeKeyHash;
         // The key hash is written only for a new node or when the remembered value differs from
         // keyHash.
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            LogUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         ComposerUtils.setNodeValue(composer, NodeProperties.setModifier, materialized);
         String label = entry.name;
         // The label style is the current LocalTypography value, read through composer.consume.
         TypographyHalf style = ((TypographyHolder) composer.consume(LocalTypography.local)).labelStyle;
         // The weight is Bold when focused, SemiBold when only selected, and Medium otherwise.
         // highlighted changes the color but not the weight.
         TextKt.Text(
               label,
               null,
               labelColor,
               0L,
               focused ? FontWeight.Bold : selected ? FontWeight.SemiBold : FontWeight.Medium,
               0L,
               null,
               0L,
               0,
               false,
               1,
               0,
               style,
               composer,
               0,
               3072,
               57306
         );
         // endGroup(true) closes the node opened by startNode, which makes the Text its child.
         composer.endGroup(true);
      }

      // When a scope is returned, its block becomes a CategoryGroup holding every argument plus
      // changed.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new CategoryGroup(
               entry, requester, focusRequested, focused, selected, focusedTextColor, textColor, accentColor, borderColor,
               downRequester, linkDown, onFocusChange, onRequested, onKey, changed
         );
      }
   }

   /**
    * Only bitmap's change is checked here. The change bits for scrimColor and modifier come solely
    * from the caller's changed.
    */
   public static final void drawImageWithScrim(Bitmap bitmap, long scrimColor, Modifier modifier, Composer composer, int changed) {
      // These boxed values serve as the first and last stop positions in both gradients.
      Float stopEnd = 1.0F;
      Float stopStart = 0.0F;
      composer.startRestartGroup(2098714534);
      // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92. So bitmap must read unchanged (2), while
      // the caller must report slots 1 and 2 as unchanged (16 and 128) and bit 0 clear.
      if (((changed | (composer.changedInstance(bitmap) ? 4 : 2)) & 0x93) == 146 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         // The fixed fill from Graphics.colorOf is drawn under the image and is all that shows
         // when bitmap is null.
         Modifier backgroundModifier = androidx.compose.foundation.a_2.b(modifier, Graphics.colorOf(4279900698L), Graphics.RectangleShape);
         MeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignments.TopStart, false);
         int keyHash = composer.compoundKeyHash;
         CompositionContext locals = composer.compositionContext();
         Modifier materialized = ModifierMaterializer.materialize(composer, backgroundModifier);
         UiNode.Companion.getClass();
         NodeFactory factory = NodeProperties.constructor;
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerUtils.setNodeValue(composer, NodeProperties.setMeasurePolicy, measurePolicy);
         ComposerUtils.setNodeValue(composer, NodeProperties.setLocals, locals);
         NodeSetter setKeyHash = NodeProperties.setCompositeKeyHash;
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            LogUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         ComposerUtils.setNodeValue(composer, NodeProperties.setModifier, materialized);
         // Giving the conditional image its own group keeps the slots that follow in the same
         // place whether bitmap is null or not.
         composer.startReplaceableGroup(-1821267162);
         if (bitmap != null) {
            ClassificationResult.image(new BitmapImage(bitmap), androidx.compose.foundation.layout.c_2.c, composer, 28080, 224);
         }

         composer.endGroup(false);
         FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
         // Vertical scrim fading from dark at the top to clear at the bottom.
         Pair[] scrimStops = new Pair[8];
         // The stops run 0.88 at 0, 0.74 at 0.28, 0.22 at 0.52 and 0.06 at 0.68, then Unspecified
         // at 1. Most of the fade falls between 0.28 and 0.68.
         long black = ColorKt.Black;
         scrimStops[0] = new Pair(stopStart, new ColorKt(ColorKt.copy(0.88F, black)));
         scrimStops[1] = new Pair(0.08F, new ColorKt(ColorKt.copy(0.86F, black)));
         scrimStops[2] = new Pair(0.18F, new ColorKt(ColorKt.copy(0.82F, black)));
         scrimStops[3] = new Pair(0.28F, new ColorKt(ColorKt.copy(0.74F, black)));
         scrimStops[4] = new Pair(0.38F, new ColorKt(ColorKt.copy(0.52F, black)));
         scrimStops[5] = new Pair(0.52F, new ColorKt(ColorKt.copy(0.22F, black)));
         scrimStops[6] = new Pair(0.68F, new ColorKt(ColorKt.copy(0.06F, black)));
         long clear = ColorKt.Unspecified;
         scrimStops[7] = new Pair(stopEnd, new ColorKt(clear));
         // This box is emitted after the image, so its gradient is drawn over it.
         BoxKt.Box(androidx.compose.foundation.a_2.a(fillMaxSize, Brushes.verticalGradient(scrimStops), null, 6), composer, 0);
         Alignment bottom = Alignments.BottomCenter;
         Modifier bottomStrip = androidx.compose.foundation.layout.c_2.g(
               androidx.compose.foundation.layout.c_2.e(
                     androidx.compose.foundation.layout.b_2.a.a(ModifierCompanion.INSTANCE, bottom), 1.0F), 60);
         // The second box uses a linear gradient from Unspecified at stop 0 to the caller's
         // scrimColor at stop 1, placed through the BottomCenter alignment.
         BoxKt.Box(
               androidx.compose.foundation.a_2.a(
                     bottomStrip,
                     Brushes.linearGradient(new Pair[]{new Pair(stopStart, new ColorKt(clear)), new Pair(stopEnd, new ColorKt(scrimColor))}),
                     null,
                     6
               ),
               composer,
               0
         );
         // This closes the backdrop node, so the image and both scrim boxes are its children.
         composer.endGroup(true);
      }

      // The stored BitmapContent holds bitmap, scrimColor, modifier and changed for a later rerun.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new BitmapContent(bitmap, scrimColor, modifier, changed);
      }
   }
}
