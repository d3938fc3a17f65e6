/*
 * Composes a preview screen with a layout node filled by FillElement. Inside it, I.Q_2.f is drawn
 * with a three-color gradient and holds an ImagePreviewBody built from most fields, followed by up
 * to three dialogs. expandedState alone shows selectionDialog, expandedState together with
 * visibleState shows secondaryDialog, and a non-null value in errorState shows errorDialog. Each
 * dialog callback is kept between compositions. The object read from composer.L() is reused unless
 * it equals empty, or unless the changed flag is true for callbacks that capture a field or value.
 * In that case a new callback is built and passed to composer.f0.
 */
package app.home;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import app.portal.BackHandlerAction;
import app.portal.DeferredAction;
import app.portal.ResetStateAction;
import app.language.Language;
import app.channels.PlayerActionTask;
import app.metadata.SeriesLambda;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewContent implements d4.e_2 {
    /**
     * Used for the second and third gradient stops. It is also passed to I.Q_2.f and to
     * ImagePreviewBody as backgroundValue.
     */
    public final long backgroundColor;
    /**
     * Read as a Boolean on each composition. When true, the selection dialog is composed, and
     * together with visibleState the secondary dialog is composed too.
     */
    public final K.a0_2 expandedState;
    /**
     * onExpand goes only to selectionDialog, while onDismiss goes to both selectionDialog and
     * secondaryDialog.
     */
    public final Language onExpand;
    public final Language onDismiss;
    /**
     * The seven colors from contentColor through highlightColor go to ImagePreviewBody and to both
     * the selection and the secondary dialog.
     */
    public final long contentColor;
    public final long tint;
    public final long borderColor;
    public final long iconColor;
    public final long shadowColor;
    public final long textColor;
    public final long highlightColor;
    /**
     * onSelect, onShow and onItemChange are each captured by a dialog callback. That callback is
     * rebuilt when the changed flag for the captured field is true.
     */
    public final d4.c_2 onSelect;
    /**
     * Read only while expandedState is true. The back, close, reset, deferred and item-change
     * callbacks all capture it.
     */
    public final K.a0_2 visibleState;
    public final d4.a_2 onShow;
    public final d4.c_2 onItemChange;
    /**
     * Holds a FetchContinuation or null. A non-null value shows errorDialog and is captured by the
     * retry action.
     */
    public final K.a0_2 errorState;
    /**
     * The fields from thumbnail through onBlur, and from paddingStart through downFocus, go
     * unchanged into ImagePreviewBody.
     */
    public final Bitmap thumbnail;
    public final boolean enabled;
    public final String title;
    public final MonitorContinuation shape;
    public final String subtitle;
    public final d4.a_2 onRetry;
    public final List items;
    public final int selectedIndex;
    public final U.r_2 textStyle;
    public final List actions;
    public final boolean isLoading;
    public final ArrayList history;
    public final d4.c_2 onQueryChange;
    public final List suggestions;
    public final U.r_2 labelStyle;
    public final String hint;
    public final RailStyle modifier;
    public final d4.c_2 onKey;
    public final d4.a_2 onClear;
    public final U.r_2 placeholderStyle;
    public final String label;
    public final U.r_2 supportingStyle;
    public final d4.a_2 onFocus;
    public final U.r_2 trailingStyle;
    public final d4.a_2 onBlur;
    public final long paddingStart;
    public final long paddingEnd;
    public final b0.p_2 focusRequester;
    public final long spacing;
    public final long elevation;
    public final long cornerRadius;
    public final K.e0_2 pagerState;
    public final b0.p_2 upFocus;
    public final b0.p_2 downFocus;
    /**
     * Used only by the error dismiss action, which is built with errorState and tag 3.
     */
    public final K.a0_2 scrollState;

    /**
     * Stores each argument in its matching field without checks, so the lists and history are held
     * exactly as given.
     */
    public ImagePreviewContent(
        long backgroundColor, K.a0_2 expandedState, Language onExpand, Language onDismiss,
        long contentColor, long tint, long borderColor, long iconColor, long shadowColor,
        long textColor, long highlightColor, d4.c_2 onSelect, K.a0_2 visibleState,
        d4.a_2 onShow, d4.c_2 onItemChange, K.a0_2 errorState,
        Bitmap thumbnail, boolean enabled, String title,
        MonitorContinuation shape, String subtitle, d4.a_2 onRetry, List items,
        int selectedIndex, U.r_2 textStyle, List actions, boolean isLoading, ArrayList history,
        d4.c_2 onQueryChange, List suggestions, U.r_2 labelStyle, String hint,
        RailStyle modifier, d4.c_2 onKey, d4.a_2 onClear, U.r_2 placeholderStyle,
        String label, U.r_2 supportingStyle, d4.a_2 onFocus, U.r_2 trailingStyle,
        d4.a_2 onBlur, long paddingStart, long paddingEnd, b0.p_2 focusRequester,
        long spacing, long elevation, long cornerRadius, K.e0_2 pagerState,
        b0.p_2 upFocus, b0.p_2 downFocus, K.a0_2 scrollState
    ) {
        this.backgroundColor = backgroundColor;
        this.expandedState = expandedState;
        this.onExpand = onExpand;
        this.onDismiss = onDismiss;
        this.contentColor = contentColor;
        this.tint = tint;
        this.borderColor = borderColor;
        this.iconColor = iconColor;
        this.shadowColor = shadowColor;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.onSelect = onSelect;
        this.visibleState = visibleState;
        this.onShow = onShow;
        this.onItemChange = onItemChange;
        this.errorState = errorState;
        this.thumbnail = thumbnail;
        this.enabled = enabled;
        this.title = title;
        this.shape = shape;
        this.subtitle = subtitle;
        this.onRetry = onRetry;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.textStyle = textStyle;
        this.actions = actions;
        this.isLoading = isLoading;
        this.history = history;
        this.onQueryChange = onQueryChange;
        this.suggestions = suggestions;
        this.labelStyle = labelStyle;
        this.hint = hint;
        this.modifier = modifier;
        this.onKey = onKey;
        this.onClear = onClear;
        this.placeholderStyle = placeholderStyle;
        this.label = label;
        this.supportingStyle = supportingStyle;
        this.onFocus = onFocus;
        this.trailingStyle = trailingStyle;
        this.onBlur = onBlur;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.focusRequester = focusRequester;
        this.spacing = spacing;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.pagerState = pagerState;
        this.upFocus = upFocus;
        this.downFocus = downFocus;
        this.scrollState = scrollState;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        K.p_2 composer = (K.p_2) composerValue;
        // Skip recomposition when nothing changed and skipping is allowed
        if ((((Number) changedValue).intValue() & 3) == 2 && composer.C()) {
            // Only the low two bits of changedValue are tested. A value of 6 gives 6 & 3 = 2 and
            // can take this branch, while 7 gives 3 and always goes to the else branch.
            composer.Q();
        } else {
            // fillModifier is used twice: here it goes to W.a_2.c for materialized, and below it
            // is the base that the gradient colors are applied to for I.Q_2.f.
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.c;
            t0.H_2 measurePolicy = x.o_2.e(W.b_2.g, false);
            int compositeKeyHash = composer.P;
            K.l0_2 localMap = composer.m();
            W.o_2 materialized = W.a_2.c(composer, fillModifier);
            v0.g_2.f.getClass();
            v0.k_2 constructor = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, measurePolicy);
            K.d_2.V(composer, v0.f_2.d, localMap);
            v0.e_2 setBlock = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), compositeKeyHash)) {
                U.v.s(compositeKeyHash, composer, compositeKeyHash, setBlock);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            // Gradient background from a fixed color into the background color
            d0.x_2[] colors = new d0.x_2[3];
            long color = d0.P_2.d(4279902772L);
            colors[0] = new d0.x_2(color);
            long background;
            colors[1] = new d0.x_2(background = backgroundColor);
            colors[2] = new d0.x_2(background);
            long contentColor;
            long tint;
            long borderColor;
            long iconColor;
            long shadowColor;
            long textColor;
            long highlightColor;
            long backgroundValue;
            // backgroundValue and the locals from contentColor through highlightColor get their
            // values inside this argument list. The dialog calls below read these same locals, so
            // dropping an assignment here would leave a later call reading an unassigned local,
            // which Java rejects.
            I.Q_2.f(androidx.compose.foundation.a_2.a(fillModifier, S1.n_2.B(R3.n_2.r0(colors)), null, 6), null,
                backgroundValue = background, 0L, null, 0.0F,
                S.g_2.b(-1412325366, new ImagePreviewBody(
                    thumbnail, backgroundValue, enabled, title, shape, subtitle, onRetry, items,
                    selectedIndex, textStyle, actions, isLoading, history, onQueryChange, suggestions,
                    labelStyle, hint, modifier, onKey, onClear, placeholderStyle, label,
                    supportingStyle, onFocus, trailingStyle, onBlur,
                    contentColor = this.contentColor,
                    tint = this.tint,
                    borderColor = this.borderColor,
                    iconColor = this.iconColor,
                    shadowColor = this.shadowColor,
                    textColor = this.textColor,
                    highlightColor = this.highlightColor,
                    paddingStart, paddingEnd, focusRequester, spacing, elevation, cornerRadius, pagerState, upFocus, downFocus
                ), composer), 
                composer, 1573254, 58);
            // Each composer.V call in this method is followed by a composer.p(false) on the same
            // path, including inside the conditional branches. A new branch needs both calls added
            // together.
            composer.V(-1187726213);
            K.a0_2 expandedState = this.expandedState;
            boolean expanded = (Boolean) expandedState.getValue();
            K.U_2 empty = K.l_2.a;
            Language onDismiss = this.onDismiss;
            K.a0_2 visibleState = this.visibleState;
            // The selection dialog and its three callbacks are prepared only while expanded is
            // true.
            if (expanded) {
                composer.V(-1187711038);
                Object onBackSaved = composer.L();
                // BackHandlerAction with tag 2 captures only visibleState and expandedState and
                // has no changed check. A new one is made only when the slot holds empty.
                if (onBackSaved == empty) {
                    onBackSaved = new BackHandlerAction(visibleState, expandedState, 2);
                    composer.f0(onBackSaved);
                }
                d4.a_2 onBackCallback = (d4.a_2) onBackSaved;
                composer.p(false);
                composer.V(-1187705119);
                d4.c_2 onSelectCallback = this.onSelect;
                boolean changed = composer.f(onSelectCallback);
                Object savedSelect = composer.L();
                // Unlike the back action, this callback also checks changed, which is derived from
                // onSelectCallback. BasketballMatcher captures that callback along with
                // expandedState.
                if (changed || savedSelect == empty) {
                    savedSelect = new BasketballMatcher(expandedState, onSelectCallback, 2);
                    composer.f0(savedSelect);
                }
                d4.c_2 onSelectLambda = (d4.c_2) savedSelect;
                Object savedClose = U.v.e(-1187699027, composer, false);
                if (savedClose == empty) {
                    savedClose = new ResetStateAction(visibleState, 6);
                    composer.f0(savedClose);
                }
                d4.a_2 onClose = (d4.a_2) savedClose;
                composer.p(false);
                // selectionDialog receives both Language values and the seven colors copied during
                // the I.Q_2.f call. It also gets the callbacks in back, select and close order.
                RailComposables.selectionDialog(
                    onExpand, onDismiss, contentColor, tint, borderColor, iconColor, shadowColor, textColor, 
                    highlightColor, onBackCallback, onSelectLambda, onClose, composer, 920350080
                );
            }
            composer.p(false);
            composer.V(-1187690724);
            // The secondary dialog needs both states to be true, and expandedState is read again
            // here rather than reusing expanded.
            if ((Boolean) expandedState.getValue() && (Boolean) visibleState.getValue()) {
                composer.V(-1187676099);
                Object savedVisible = composer.L();
                K.a0_2 visibleRef;
                // visibleRef and expandedRef are assigned on both branches so that SeriesLambda
                // below can capture them. They always equal visibleState and expandedState.
                if (savedVisible == empty) {
                    savedVisible = new ResetStateAction(visibleRef = visibleState, 7);
                    composer.f0(savedVisible);
                } else {
                    visibleRef = visibleState;
                }
                d4.a_2 onReset = (d4.a_2) savedVisible;
                composer.p(false);
                composer.V(-1187673069);
                d4.a_2 onShow = this.onShow;
                boolean changed = composer.f(onShow);
                Object savedDeferred = composer.L();
                K.a0_2 expandedRef;
                // This test is the negation of the rebuild condition used elsewhere: the saved
                // object is reused only when changed is false and the slot is not empty.
                if (!changed && savedDeferred != empty) {
                    expandedRef = expandedState;
                } else {
                    savedDeferred = new DeferredAction(visibleRef, expandedRef = expandedState, onShow);
                    composer.f0(savedDeferred);
                }
                d4.a_2 onDeferred = (d4.a_2) savedDeferred;
                composer.p(false);
                composer.V(-1187665336);
                d4.c_2 onItemChange = this.onItemChange;
                boolean changedItem = composer.f(onItemChange);
                Object savedItem = composer.L();
                if (changedItem || savedItem == empty) {
                    // SeriesLambda with tag 2 captures both states and onItemChange, so it is
                    // rebuilt when changedItem is true.
                    savedItem = new SeriesLambda(visibleRef, expandedRef, onItemChange, 2);
                    composer.f0(savedItem);
                }
                d4.c_2 onItemChangeLambda = (d4.c_2) savedItem;
                composer.p(false);
                RailComposables.secondaryDialog(
                    onDismiss, contentColor, tint, borderColor, iconColor, shadowColor, textColor, highlightColor, 
                    onReset, onDeferred, onItemChangeLambda, composer, 115043760
                );
            }
            composer.p(false);
            K.a0_2 errorState = this.errorState;
            // The cast expects errorState to hold only a FetchContinuation or null. Any other
            // value throws ClassCastException here.
            FetchContinuation value = (FetchContinuation) errorState.getValue();
            composer.V(-1187656280);
            if (value != null) {
                composer.V(-2107038845);
                // The retry action captures value itself. It is rebuilt whenever changed, derived
                // from value, is true or the slot is empty.
                boolean changed = composer.f(value);
                Object savedRetry = composer.L();
                if (changed || savedRetry == empty) {
                    savedRetry = new PlayerActionTask(errorState, 4, value);
                    composer.f0(savedRetry);
                }
                d4.a_2 onErrorRetry = (d4.a_2) savedRetry;
                Object savedDismiss = U.v.e(-2107034249, composer, false);
                if (savedDismiss == empty) {
                    // The dismiss action captures only errorState and scrollState, so it is built
                    // only when the slot holds empty.
                    savedDismiss = new BackHandlerAction(errorState, scrollState, 3);
                    composer.f0(savedDismiss);
                }
                d4.a_2 onErrorDismiss = (d4.a_2) savedDismiss;
                composer.p(false);
                RailComposables.errorDialog(value, onErrorRetry, onErrorDismiss, composer, 384);
            }
            composer.p(false);
            composer.p(true);
        }
        // Both the skipping branch and the compose branch return Q3.o_2.a.
        return Q3.o_2.a;
    }
}
