/*
 * Supplies the content lambdas for two buttons tied to the main activity, selected by which
 * constructor built the instance. Variant 0 draws a dialog text button whose click exits through
 * MainActivityAction id 0; variant 1 draws a focusable, clickable box labelled Go to Add Portal
 * that opens the portal through id 1 and recolours itself from a remembered flag. Both remember
 * their callbacks in the composition so recompositions reuse the same objects until their inputs
 * change.
 */
package app.main.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.vod.TrailerCallback;

import app.util.ComposeCalls;
import app.util.LogUtils;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.R;

public final class PortalButtonContent implements Function2 {
    /**
     * Fixed by the constructor: (activity, state) gives 0 and (state, activity) gives 1, so
     * argument order alone picks the variant.
     */
    public final int variant;
    public final MutableState state;
    public final MainActivity activity;

    public PortalButtonContent(MainActivity mainActivity, MutableState mutableState) {
        this.variant = 0;
        this.activity = mainActivity;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the flags carry the caller's change information; when they
                // equal 2 and the composer is skipping, nothing this content reads has changed and
                // the whole group is skipped.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The group keys are fixed constants; each group must keep its own key so
                    // remembered slots line up across recompositions.
                    composer.startReplaceGroup(1443934256);
                    MainActivity mainActivity = this.activity;
                    boolean changed = composer.changedInstance(mainActivity);
                    Object rememberedValue = composer.rememberedValue();
                    // The exit callback is rebuilt only when the activity instance changes or the
                    // slot is still empty on first composition; a new state object alone does not
                    // rebuild it.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new MainActivityAction(mainActivity, this.state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 noArgCallback = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The label comes from the exit_dialog_confirm string resource, looked up
                    // through the current composition.
                    MainContentDialogs.DialogTextButton(noArgCallback, StringResources_androidKt.stringResource(R.string.exit_dialog_confirm, composer, 0), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1443967276);
                    Object rememberedState = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A Boolean flag starting at false, created once when the slot is empty and
                    // kept across recompositions; the focus-change handler below is built from it
                    // and it picks the colours.
                    if (rememberedState == empty) {
                        rememberedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState snapshotMutableStateImpl = (MutableState) rememberedState;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1443972390);
                    Object rememberedFocusHandler = composer.rememberedValue();
                    // The handler depends only on the remembered flag, so it is created once and
                    // never rebuilt.
                    if (rememberedFocusHandler == empty) {
                        rememberedFocusHandler = new TrailerCallback(snapshotMutableStateImpl, 11);
                        composer.updateRememberedValue(rememberedFocusHandler);
                    }
                    composer.endReplaceGroup();
                    // onFocusChanged comes before focusable in the chain, so it is notified of
                    // this focusable's focus changes.
                    Modifier focusableModifier = FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(Modifier.Companion, (Function1) rememberedFocusHandler), true, null);
                    composer.startReplaceGroup(1443976305);
                    MutableState mutableState = this.state;
                    boolean stateChanged = composer.changed(mutableState);
                    MainActivity mainActivity = this.activity;
                    boolean changed = stateChanged | composer.changedInstance(mainActivity);
                    Object rememberedClick = composer.rememberedValue();
                    // Rebuilt when either the state or the activity changes; the click clears the
                    // state and starts the portal screen.
                    if (changed || rememberedClick == empty) {
                        rememberedClick = new MainActivityAction(mainActivity, mutableState, 1);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 noArgCallback = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                    // Background and text colours swap roles: the background value 4281302262 used
                    // when the flag is true is also the text colour when it is false, so turning
                    // the flag true fills the box with that colour and switches the text to
                    // 4294967295.
                    Modifier paddedModifier = ComposeCalls.padding(ComposeCalls.roundedBackground(ComposeCalls.clickable(focusableModifier, noArgCallback), ((Boolean) snapshotMutableStateImpl.getValue()).booleanValue() ? 4281302262L : 4293454582L, 8), 20, 10);
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    Function0 composeUiNodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // A new layout node is created on first insertion; on recomposition the
                    // existing node is reused and only its properties are updated below.
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy);
                    ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
                    Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written only on insertion or when it differs from
                    // the remembered value, which avoids a redundant node update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        LogUtils.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, compositeKeyHashSetter);
                    }
                    ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
                    long textColor = ((Boolean) snapshotMutableStateImpl.getValue()).booleanValue() ? 4294967295L : 4281302262L;
                    // The label is a literal string here, unlike the resource text of variant 0;
                    // it is emitted inside the node before endNode closes it.
                    ComposeCalls.BoldText("Go to Add Portal", textColor, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PortalButtonContent(MutableState mutableState, MainActivity mainActivity) {
        this.variant = 1;
        this.state = mutableState;
        this.activity = mainActivity;
    }
}
