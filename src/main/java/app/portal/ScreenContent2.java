/*
 * Supplies five composable bodies, chosen by kind, that read state from a held activity or value
 * and pass it to helpers. Kinds 0, 1, 2 and the default take a K.p_2 and an int. Each does its
 * work only when the int's low two bits are not 2 or C() returns false; otherwise it calls only
 * Q(). Kind 0 passes a held String to h1_2.b, and kind 1 passes the live TV loading state with an
 * optional retry action. Kind 2 feeds PortalActivity state and cached handlers to
 * AppHelpersKt.PortalList, and kind 3 forwards an index and a SeriesItem to a wrapped d4.e_2. The
 * default kind keeps six state holders for BetaGateActivity across calls, starts an effect, and
 * picks one of four screens from a BetaScreen value.
 */
package app.portal;

import I.h1_2;

import app.catalog2.SeriesItem;
import app.context.AppContextHolder;
import app.epg.AppHelpersKt;
import app.nodes.DelegatableNodeUtils;
import app.overlay.ClosingHelper;
import app.overlay.OverlayHelper;
import app.source.SourceConfig;
import beta.BetaGateAction;
import beta.BetaGateEffect;
import beta.BetaScreen;
import com.quaratix.tv.beta.BetaGateActivity;
import com.quaratix.tv.login.LiveTvInitialLoadActivity;
import com.quaratix.tv.login.PortalActivity;

import java.util.List;

public final class ScreenContent2 implements d4.e_2 {
    // Selects which of the merged content bodies runs.
    public final int kind;
    /**
     * Holds the object each kind works on: a String for kind 0, a LiveTvInitialLoadActivity, a
     * PortalActivity, a d4.e_2 for kind 3, or a BetaGateActivity for the default kind.
     */
    public final Object $selectedPortal;

    public ScreenContent2(int kind, Object target) {
        this.kind = kind;
        this.$selectedPortal = target;
    }

    @Override
    public final Object f(Object first, Object second) {
        K.p_2 composer;
        // Every branch ends by returning this same value.
        Q3.o_2 unit = Q3.o_2.a;
        switch (this.kind) {
            case 0:
                K.p_2 composer2 = (K.p_2) first;
                // The low two bits of the int decide the branch. For example, 6 & 3 = 2, so with
                // C() true only Q() runs, while 5 & 3 = 1 always reaches h1_2.b.
                if ((((Number) second).intValue() & 3) != 2 || !composer2.C()) {
                    h1_2.b((String) this.$selectedPortal, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
            case 1:
                K.p_2 composer3 = (K.p_2) first;
                int intValue = ((Number) second).intValue();
                LiveTvInitialLoadActivity liveTvInitialLoadActivity = (LiveTvInitialLoadActivity) this.$selectedPortal;
                K.h0_2 state = liveTvInitialLoadActivity.uiState;
                if ((intValue & 3) != 2 || !composer3.C()) {
                    // The state is read once for the value passed on and again for the error
                    // check; both reads call getValue on the same uiState.
                    LiveTvInitialLoadUiState liveTvInitialLoadUiState = (LiveTvInitialLoadUiState) state.getValue();
                    // Each V call in this branch is matched by a later p(false). The inner pair
                    // exists only on the error path and closes before the outer one.
                    composer3.V(62341691);
                    Object retryAction;
                    // A retry action is only offered while an error is shown.
                    if (((LiveTvInitialLoadUiState) state.getValue()).errorMessage != null) {
                        composer3.V(62342765);
                        boolean activityChanged = composer3.h(liveTvInitialLoadActivity);
                        retryAction = composer3.L();
                        // The cached action is reused unless h(activity) returns true or L
                        // returned the K.l_2.a sentinel. In either of those cases a new
                        // ActionDispatcher of kind 0 is built and stored with f0.
                        if (activityChanged || retryAction == K.l_2.a) {
                            retryAction = new ActionDispatcher(0, liveTvInitialLoadActivity);
                            composer3.f0(retryAction);
                        }
                        composer3.p(false);
                        composer = composer3;
                    } else {
                        composer = composer3;
                        // Without an error there is no retry action, so null is passed to
                        // E4.l_2.d.
                        retryAction = null;
                    }
                    composer.p(false);
                    E4.l_2.d(liveTvInitialLoadUiState, (d4.a_2) retryAction, composer, 0, 0);
                    break;
                } else {
                    composer3.Q();
                    break;
                }
            case 2:
                K.p_2 composer4 = (K.p_2) first;
                int intValue2 = ((Number) second).intValue();
                PortalActivity portalActivity = (PortalActivity) this.$selectedPortal;
                if ((intValue2 & 3) != 2 || !composer4.C()) {
                    // The portal list and selection are read fresh on every pass; only the
                    // handlers below are cached.
                    List list = (List) portalActivity.portals.getValue();
                    SourceConfig sourceConfig = (SourceConfig) portalActivity.selectedPortal.getValue();
                    // Eight handlers follow the same cache pattern, each inside its own V/p(false)
                    // pair with a distinct key. The value from L is reused unless
                    // f(portalActivity) is true or the value is the K.l_2.a sentinel; otherwise a
                    // new one is built and stored with f0.
                    composer4.V(10739828);
                    boolean changed1 = composer4.f(portalActivity);
                    Object remembered1 = composer4.L();
                    K.U_2 empty = K.l_2.a;
                    if (changed1 || remembered1 == empty) {
                        // PortalActionHandler instances 0 to 4 are passed to PortalList in this
                        // order, so reordering these blocks changes which handler lands in which
                        // parameter.
                        remembered1 = new PortalActionHandler(portalActivity, 0);
                        composer4.f0(remembered1);
                    }
                    d4.c_2 portalHandler1 = (d4.c_2) remembered1;
                    composer4.p(false);
                    composer4.V(10760435);
                    boolean changed2 = composer4.f(portalActivity);
                    Object remembered2 = composer4.L();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new PortalActionHandler(portalActivity, 1);
                        composer4.f0(remembered2);
                    }
                    d4.c_2 portalHandler2 = (d4.c_2) remembered2;
                    composer4.p(false);
                    composer4.V(10781208);
                    boolean changed3 = composer4.f(portalActivity);
                    Object remembered3 = composer4.L();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new PortalActionHandler(portalActivity, 2);
                        composer4.f0(remembered3);
                    }
                    d4.c_2 portalHandler3 = (d4.c_2) remembered3;
                    composer4.p(false);
                    composer4.V(10809390);
                    boolean changed4 = composer4.f(portalActivity);
                    Object remembered4 = composer4.L();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new PortalActionHandler(portalActivity, 3);
                        composer4.f0(remembered4);
                    }
                    d4.c_2 portalHandler4 = (d4.c_2) remembered4;
                    composer4.p(false);
                    composer4.V(10814511);
                    boolean changed5 = composer4.f(portalActivity);
                    Object remembered5 = composer4.L();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new PortalActionHandler(portalActivity, 4);
                        composer4.f0(remembered5);
                    }
                    d4.c_2 portalHandler5 = (d4.c_2) remembered5;
                    composer4.p(false);
                    // The focus key and focus area are read between the two handler groups and
                    // passed as PortalList's eighth and ninth arguments.
                    String focusPortalKey = (String) portalActivity.focusPortalKey.getValue();
                    String focusArea = (String) portalActivity.focusArea.getValue();
                    composer4.V(10822563);
                    boolean changed6 = composer4.f(portalActivity);
                    Object remembered6 = composer4.L();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new PortalNavigationAction(portalActivity, 0);
                        composer4.f0(remembered6);
                    }
                    d4.a_2 navigationAction1 = (d4.a_2) remembered6;
                    composer4.p(false);
                    composer4.V(10827153);
                    boolean changed7 = composer4.f(portalActivity);
                    Object remembered7 = composer4.L();
                    if (changed7 || remembered7 == empty) {
                        remembered7 = new PortalNavigationAction(portalActivity, 1);
                        composer4.f0(remembered7);
                    }
                    d4.a_2 navigationAction2 = (d4.a_2) remembered7;
                    composer4.p(false);
                    composer4.V(10831308);
                    boolean changed8 = composer4.f(portalActivity);
                    Object remembered8 = composer4.L();
                    if (changed8 || remembered8 == empty) {
                        remembered8 = new PortalNavigationAction(portalActivity, 2);
                        composer4.f0(remembered8);
                    }
                    d4.a_2 navigationAction3 = (d4.a_2) remembered8;
                    composer4.p(false);
                    // The three PortalNavigationAction instances, kinds 0 to 2, fill the
                    // parameters after the focus values.
                    AppHelpersKt.PortalList(list, sourceConfig, portalHandler1, portalHandler2, portalHandler3, portalHandler4, portalHandler5, focusPortalKey, focusArea, navigationAction1, navigationAction2, navigationAction3, composer4, 0);
                    break;
                } else {
                    composer4.Q();
                    break;
                }
            case 3:
                // Here the first argument is an int index rather than a composer. The second is a
                // SeriesItem, passed to e4.j_2.e under the name item and then forwarded unchanged.
                int index = ((Number) first).intValue();
                SeriesItem seriesItem = (SeriesItem) second;
                e4.j_2.e(seriesItem, "item");
                ((d4.e_2) this.$selectedPortal).f(index, seriesItem);
                break;
            default:
                K.p_2 composer5 = (K.p_2) first;
                int intValue4 = ((Number) second).intValue();
                BetaGateActivity betaGateActivity = (BetaGateActivity) this.$selectedPortal;
                if ((intValue4 & 3) != 2 || !composer5.C()) {
                    // All six holders share this policy and are created only when L returns the
                    // K.l_2.a sentinel. Otherwise the stored holder is reused, since no input is
                    // compared.
                    K.U_2 policy = K.U_2.l;
                    composer5.V(1723302439);
                    Object screenValue = composer5.L();
                    K.U_2 empty2 = K.l_2.a;
                    if (screenValue == empty2) {
                        // The screen state starts at BetaScreen.SPLASH, ordinal 0, so the first
                        // pass takes the OverlayHelper branch.
                        screenValue = K.d_2.M(BetaScreen.SPLASH, policy);
                        composer5.f0(screenValue);
                    }
                    K.a0_2 mutableState = (K.a0_2) screenValue;
                    Object messageValue = U.v.e(1723305044, composer5, false);
                    if (messageValue == empty2) {
                        // The message state starts from a string of the activity; the remaining
                        // holders start as null, false, 0 and false.
                        messageValue = K.d_2.M(betaGateActivity.getString(2131755059), policy);
                        composer5.f0(messageValue);
                    }
                    K.a0_2 mutableState2 = (K.a0_2) messageValue;
                    Object thirdValue = U.v.e(1723308095, composer5, false);
                    if (thirdValue == empty2) {
                        thirdValue = K.d_2.M(null, policy);
                        composer5.f0(thirdValue);
                    }
                    K.a0_2 mutableState3 = (K.a0_2) thirdValue;
                    Object fourthValue = U.v.e(1723310391, composer5, false);
                    if (fourthValue == empty2) {
                        fourthValue = K.d_2.M(Boolean.FALSE, policy);
                        composer5.f0(fourthValue);
                    }
                    K.a0_2 mutableState4 = (K.a0_2) fourthValue;
                    Object fifthValue = U.v.e(1723312563, composer5, false);
                    if (fifthValue == empty2) {
                        fifthValue = K.d_2.M(0, policy);
                        composer5.f0(fifthValue);
                    }
                    K.a0_2 mutableState5 = (K.a0_2) fifthValue;
                    Object sixthValue = U.v.e(1723314743, composer5, false);
                    if (sixthValue == empty2) {
                        sixthValue = K.d_2.M(Boolean.FALSE, policy);
                        composer5.f0(sixthValue);
                    }
                    K.a0_2 mutableState6 = (K.a0_2) sixthValue;
                    // Closes the group opened by V(1723302439) before the first holder was read.
                    composer5.p(false);
                    Object scopeHolder = composer5.L();
                    if (scopeHolder == empty2) {
                        // The coroutine scope is built once from K.d_2.A(composer) and kept in a
                        // K.x_2 holder, whose g field is read on every pass.
                        K.x_2 holder = new K.x_2(K.d_2.A(composer5));
                        composer5.f0(holder);
                        scopeHolder = holder;
                    }
                    s4.d_2 coroutineScope = ((K.x_2) scopeHolder).g;
                    composer5.V(1723321493);
                    boolean activityChanged2 = composer5.f(betaGateActivity);
                    Object effect = composer5.L();
                    if (activityChanged2 || effect == empty2) {
                        // BetaGateEffect receives the screen, message, int, second boolean and
                        // nullable string holders in that order, which is not creation order. The
                        // first boolean holder is not passed.
                        effect = new BetaGateEffect(betaGateActivity, mutableState, mutableState2, mutableState5, mutableState6, mutableState3, null);
                        composer5.f0(effect);
                    }
                    d4.e_2 effectBlock = (d4.e_2) effect;
                    composer5.p(false);
                    // K.d_2.f is called on every pass that is not skipped, before the screen is
                    // chosen.
                    K.d_2.f(composer5, effectBlock, unit);
                    // Ordinals map to branches: 0 to the overlay with the message, 1 to
                    // AppContextHolder with a submit handler, 2 to DelegatableNodeUtils.render,
                    // and 3 to ClosingHelper. Any other ordinal closes its group and throws
                    // A0.e_2.
                    int ordinal = ((BetaScreen) mutableState.getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    composer5.V(1723418485);
                                    composer5.p(false);
                                    throw new A0.e_2(0);
                                }
                                composer5.V(1889335502);
                                // Ordinal 3 passes the second boolean holder and a cached
                                // BetaGateAction of kind 1 to ClosingHelper.show.
                                boolean booleanValue = ((Boolean) mutableState6.getValue()).booleanValue();
                                composer5.V(1723518561);
                                boolean activityChanged3 = composer5.f(betaGateActivity);
                                Object closeAction = composer5.L();
                                if (activityChanged3 || closeAction == empty2) {
                                    closeAction = new BetaGateAction(betaGateActivity, 1);
                                    composer5.f0(closeAction);
                                }
                                d4.a_2 onClose = (d4.a_2) closeAction;
                                composer5.p(false);
                                ClosingHelper.show(booleanValue, onClose, composer5, 0);
                                composer5.p(false);
                            } else {
                                composer5.V(1889037065);
                                // Ordinal 2 passes the int holder, a literal 0 and the second
                                // boolean holder, along with a cached BetaGateAction of kind 0.
                                int intValue5 = ((Number) mutableState5.getValue()).intValue();
                                boolean booleanValue2 = ((Boolean) mutableState6.getValue()).booleanValue();
                                composer5.V(1723510763);
                                boolean activityChanged4 = composer5.f(betaGateActivity);
                                Object renderAction = composer5.L();
                                if (activityChanged4 || renderAction == empty2) {
                                    renderAction = new BetaGateAction(betaGateActivity, 0);
                                    composer5.f0(renderAction);
                                }
                                d4.a_2 onRenderAction = (d4.a_2) renderAction;
                                composer5.p(false);
                                DelegatableNodeUtils.render(intValue5, 0, composer5, onRenderAction, booleanValue2);
                                composer5.p(false);
                            }
                        } else {
                            composer5.V(1886550214);
                            composer5.V(1723426815);
                            // The bitwise | makes both h(coroutineScope) and f(betaGateActivity)
                            // run on every pass. With || the second call would be skipped whenever
                            // the first returned true.
                            boolean inputsChanged = composer5.h(coroutineScope) | composer5.f(betaGateActivity);
                            Object submitHandler = composer5.L();
                            if (inputsChanged || submitHandler == empty2) {
                                // The submit handler gets the scope, the activity and five
                                // holders: the first boolean, the nullable string, the int, the
                                // second boolean and the screen.
                                submitHandler = new ProfileSettingsLambda(coroutineScope, betaGateActivity, mutableState4, mutableState3, mutableState5, mutableState6, mutableState);
                                composer5.f0(submitHandler);
                            }
                            d4.c_2 onSubmit = (d4.c_2) submitHandler;
                            composer5.p(false);
                            // The nullable string holder and the first boolean holder are passed
                            // to AppContextHolder.show alongside the handler.
                            AppContextHolder.show(onSubmit, (String) mutableState3.getValue(), ((Boolean) mutableState4.getValue()).booleanValue(), composer5, 0);
                            composer5.p(false);
                        }
                    } else {
                        composer5.V(1886329866);
                        // Ordinal 0 passes 48 and the current message string to
                        // OverlayHelper.show.
                        OverlayHelper.show(48, composer5, (String) mutableState2.getValue());
                        composer5.p(false);
                    }
                    // The default kind returns directly instead of breaking to the shared return
                    // below.
                    return unit;
                }
                composer5.Q();
                return unit;
        }
        return unit;
    }
}
