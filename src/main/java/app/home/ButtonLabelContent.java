/*
 * Lays out a button label as a row spaced by 10 and centred vertically, holding a canvas-drawn
 * play icon followed by bold text. The icon painter is remembered in a replace group and rebuilt
 * only when one of the two colours changes. The highlighted state it receives is read inside the
 * painter at draw time, so a change in highlighting needs no rebuild. The text depends on the
 * runtime type of heroState.state and uses the typography's label style and the content colour.
 */
package app.home;

import app.playback.Composer;
import app.playback.ComposerUtils;
import app.playback.Composers;
import app.playback.CompositionLocalMap;
import app.playback.MutableState;
import app.tv.workers.FallbackReason;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import canvas.AppContextHolder;
import com.quaratix.tv.R;
import core.Unit;
import font.FontWeight;
import functions.Callback3;
import functions.Function1;
import intrinsics.Intrinsics;
import layout.Arrangements;
import layout.HorizontalArrangement;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifier;
import modifier.ModifierMaterializer;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import textstyle.TextStyle;
import uiutil.ComparatorFactory;
import util.LogUtils;

public final class ButtonLabelContent implements Callback3 {

    public final long highlightColor;

    public final long contentColor;

    public final HeroiDState heroState;

    public final MutableState highlighted;

    public ButtonLabelContent(long highlightColor, long contentColor, HeroiDState heroState, MutableState highlighted) {
        this.highlightColor = highlightColor;
        this.contentColor = contentColor;
        this.heroState = heroState;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Uses the same skip rule as the other button contents: only flags with bit 4 set and bit
        // 0 clear, while the composer is skipping, keep the previous row.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HorizontalArrangement start = Arrangements.START;
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(10), Alignments.CENTER_VERTICALLY, composer, 54);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Emits the row node. The setters and all children must come between this call and the
            // end(true) at the bottom.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            ComposerUtils.set(composer, NodeSetters.SET_RESOLVED_LOCALS, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                LogUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.set(composer, NodeSetters.SET_MODIFIER, materialized);
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.m(modifier, 18);
            // Both colours are checked on every pass, since | evaluates both changedLong calls, so
            // each keeps its comparison slot. A change in either colour, or an empty slot on first
            // composition, creates a new painter.
            composer.startReplaceGroup(2019531456);
            long highlightColor = this.highlightColor;
            boolean highlightChanged = composer.changedLong(highlightColor);
            long contentColor = this.contentColor;
            boolean colorsChanged = highlightChanged | composer.changedLong(contentColor);
            Object painter = composer.rememberedValue();
            if (colorsChanged || painter == Composers.EMPTY) {
                painter = new PlayIconPainter(this.highlighted, highlightColor, contentColor);
                composer.updateRememberedValue(painter);
            }
            Function1 onDraw = (Function1) painter;
            composer.end(false);
            AppContextHolder.Canvas(iconModifier, onDraw, composer, 6);
            String label;
            // Each branch uses its own group key, so the composer keeps the two branches' slots
            // apart when heroState.state switches type.
            if (this.heroState.state instanceof App2) {
                composer.startReplaceGroup(-1818393718);
                label = ComparatorFactory.stringResource(R.string.ki_main, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1818278584);
                label = ComparatorFactory.stringResource(R.string.kf_main, composer);
                composer.end(false);
            }
            // Reads the label style from the typography composition local, so it follows whatever
            // value that local currently provides.
            TextStyle textStyle = ((TypographyHolder) composer.consume(FallbackReason.LOCAL_TYPOGRAPHY)).labelStyle;
            TextKt.Text(label, null, contentColor, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196608, 0, 65498);
            // Closes the row node.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
