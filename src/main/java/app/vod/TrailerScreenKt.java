/*
 * Composable trailer player that on first composition either reuses a passed-in ExoPlayer or
 * builds one that starts at the first entry of segments. Three K.d_2.f effects and one K.d_2.c
 * effect share the remembered state objects and onTrailerDone. With a player it shows the player
 * view in a box and, while the trailerMask animation is above zero, overlays the poster or a plain
 * fill plus an indicator row. Without a player it shows only a text message. A restart lambda is
 * registered so the call can be replayed with the same arguments.
 */
package app.vod;

import I.h1_2;

import K.M0_2;

import android.content.Context;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import app.portal.PlayerEffectLambda;
import app.metadata.CatalogJob;
import shared.SharedHelpers;
import util.LogUtils;
import app.channels.PlayerViewFactory;

import java.util.List;

public abstract class TrailerScreenKt {
    public static final List<TrailerSegment> primarySegments;
    public static final List<TrailerSegment> fallbackSegments;

    /**
     * segments must hold at least one entry because its first item is read unconditionally on
     * first composition. i2 carries per-parameter change bits from the caller. In i9, bit 128
     * means function1 was omitted.
     */
    public static final void TrailerScreen(final TrailerPlayerState playerState, final d4.a_2 onTrailerDone, W.o_2 modifier, ExoPlayer exoPlayer, final d4.a_2 onPrewarmUsed, List<TrailerSegment> segments, int i, d4.c_2 function1, K.p_2 composer, final int i2, final int i9) {
        K.U_2 policy = K.U_2.l;
        d4.c_2 function12 = function1;
        e4.j_2.e(onTrailerDone, "onTrailerDone");
        composer.X(-113210610);
        // Each parameter owns a three-bit slot in iChanged. When the caller has not settled it,
        // the low value (2, 16, 128, …) marks it unchanged and the doubled value (4, 32, 256, …)
        // marks it changed, as reported by composer.f, h or d.
        int iChanged = (i2 & 6) == 0 ? (composer.f(playerState) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            iChanged |= composer.h(onTrailerDone) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            iChanged |= composer.f(modifier) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            iChanged |= composer.f(exoPlayer) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            iChanged |= composer.h(onPrewarmUsed) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            iChanged |= composer.h(segments) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            iChanged |= composer.d(i) ? 1048576 : 524288;
        }
        // An omitted function1 sets both 4194304 and 8388608, so the later (iChanged & 29360128)
        // == 8388608 check never treats it as changed.
        if ((i9 & 128) != 0) {
            iChanged |= 12582912;
        } else if ((i2 & 12582912) == 0) {
            iChanged |= composer.h(function1) ? 8388608 : 4194304;
        }
        // The body is skipped only if every slot carries its unchanged bit, bit 0 is clear and
        // composer.C() allows it. For example, playerState reporting 4 rather than 2 drops the
        // value-2 bit and forces the full body.
        if ((4793491 & iChanged) == 4793490 && composer.C()) {
            composer.Q();
        } else {
            composer.S();
            K.U_2 obj = K.l_2.a;
            // The default is applied only when bit 0 of i2 is clear or composer.A() is true.
            // Otherwise composer.Q() runs and function1 keeps the value that was passed.
            if ((i2 & 1) == 0 || composer.A()) {
                if ((i9 & 128) != 0) {
                    composer.V(-1237407533);
                    // The sentinel K.l_2.a means the slot is still empty, so
                    // TrailerDefaultCallback(2) is created once and stored with f0 for reuse on
                    // later compositions.
                    Object objRememberedValue = composer.L();
                    if (objRememberedValue == obj) {
                        objRememberedValue = new TrailerDefaultCallback(2);
                        composer.f0(objRememberedValue);
                    }
                    function12 = (d4.c_2) objRememberedValue;
                    composer.p(false);
                }
            } else {
                composer.Q();
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            String streamUrl = playerState.streamUrl;
            composer.V(-1237401965);
            Object objRememberedValue2 = composer.L();
            if (objRememberedValue2 == obj) {
                // channelUiState starts false. It is handed to PlayerEffectLambda, and its value
                // is the key of the last CatalogJob effect.
                objRememberedValue2 = K.d_2.M(Boolean.FALSE, policy);
                composer.f0(objRememberedValue2);
            }
            K.a0_2 channelUiState = (K.a0_2) objRememberedValue2;
            composer.p(false);
            // State built from i by K.d_2.R. A change to it, as seen by composer.f, rebuilds all
            // four effect lambdas below.
            K.a0_2 channelUiStateRememberIntState = K.d_2.R(i, composer);
            composer.V(-1237398177);
            Object objRememberedValue3 = composer.L();
            if (objRememberedValue3 == obj) {
                // channelUiState2 starts null and is shared by PlayerEffectLambda and the
                // TrailerCallback given to the player view.
                objRememberedValue3 = K.d_2.M(null, policy);
                composer.f0(objRememberedValue3);
            }
            K.a0_2 channelUiState2 = (K.a0_2) objRememberedValue3;
            Object objCached = LogUtils.cachedValue(-1237395982, composer, false);
            if (objCached == obj) {
                // channelUiState3 starts true, so the mask begins at 1.0. PlayerReleaser receives
                // it, and its value picks an animation target of 1 or 0.
                objCached = K.d_2.M(Boolean.TRUE, policy);
                composer.f0(objCached);
            }
            K.a0_2 channelUiState3 = (K.a0_2) objCached;
            composer.p(false);
            // mutableObjectState is the animated mask value labelled trailerMask. It is passed to
            // n0.c_2.n for the poster, the fill and the row, and it also decides whether that
            // overlay is composed at all.
            M0_2 mutableObjectState = r.e_2.a(((Boolean) channelUiState3.getValue()).booleanValue() ? 1.0f : 0.0f, r.d_2.o(300, 6, null), "trailerMask", composer);
            composer.V(-1237386825);
            Object objRememberedValue4 = composer.L();
            // This remember has no keys, so the player is chosen once. Later changes to exoPlayer,
            // streamUrl or segments do not swap it.
            if (objRememberedValue4 == obj) {
                // An empty segments list throws IndexOutOfBoundsException here.
                TrailerSegment trailerSegment = (TrailerSegment) segments.get(0);
                long seekMs = trailerSegment.seekMs;
                long durationMs = trailerSegment.durationMs;
                StringBuilder sbBuildSegmentLog = LogUtils.buildSegmentLog(seekMs, "TRAILER_SELECTED_SEGMENT seekMs=", " durationMs=");
                sbBuildSegmentLog.append(durationMs);
                Log.d("QSAI_TRAILER", sbBuildSegmentLog.toString());
                // A caller-supplied player takes priority over building a new one. onPrewarmUsed
                // is called before f0(true), and no media item is set on it here.
                if (exoPlayer != null) {
                    onPrewarmUsed.b();
                    LogUtils.logTimestamp(System.currentTimeMillis(), "TRAILER_PREWARM_REUSED t=", "QSAI_TRAILER");
                    ((F1.I_2) exoPlayer).f0(true);
                    objRememberedValue4 = exoPlayer;
                } else if (streamUrl == null || m4.h_2.r0(streamUrl)) {
                    Log.w("QSAI_TRAILER", "TRAILER_ERROR no stream URL — player not created");
                    objRememberedValue4 = null;
                } else {
                    // The stream URL may carry account credentials, so it is not logged.
                    Log.d("QSAI_TRAILER", "TRAILER_PLAYER_CREATED t=" + System.currentTimeMillis());
                    F1.j_2 playerBuilder = new F1.j_2(context);
                    playerBuilder.c = 1;
                    playerBuilder.d = true;
                    F1.I_2 exoPlayerImplA = new F1.p_2(context, playerBuilder).a();
                    // The start position comes from the first segment. For TrailerSegment(15000,
                    // 60000) the media item is set at 15000 ms.
                    exoPlayerImplA.u(x1.z_2.b(streamUrl), trailerSegment.seekMs);
                    LogUtils.logTimestamp(System.currentTimeMillis(), "TRAILER_MEDIAITEM_SET t=", "QSAI_TRAILER");
                    exoPlayerImplA.f0(true);
                    Log.d("QSAI_TRAILER", "TRAILER_PREPARE_CALLED t=" + System.currentTimeMillis());
                    // Y() comes last, after the media item and f0(true), and the built player is
                    // then remembered for all later compositions.
                    exoPlayerImplA.Y();
                    objRememberedValue4 = exoPlayerImplA;
                }
                composer.f0(objRememberedValue4);
            }
            ExoPlayer exoPlayer3 = (ExoPlayer) objRememberedValue4;
            composer.p(false);
            composer.V(-1237341774);
            // Rebuilt when streamUrl, the i state or onTrailerDone changes. (iChanged & 112) == 32
            // reads onTrailerDone's slot as 32, its changed value.
            boolean zChanged3 = composer.f(streamUrl) | composer.f(channelUiStateRememberIntState) | ((iChanged & 112) == 32);
            Object objRememberedValue5 = composer.L();
            if (zChanged3 || objRememberedValue5 == obj) {
                objRememberedValue5 = new CatalogJob(streamUrl, channelUiStateRememberIntState, onTrailerDone, null, 9);
                composer.f0(objRememberedValue5);
            }
            composer.p(false);
            // streamUrl is passed to K.d_2.f as the key next to CatalogJob variant 9, even though
            // the player itself was remembered without keys.
            K.d_2.f(composer, (d4.e_2) objRememberedValue5, streamUrl);
            composer.V(-1237333208);
            boolean zChanged4 = composer.f(channelUiStateRememberIntState);
            Object objRememberedValue6 = composer.L();
            if (zChanged4 || objRememberedValue6 == obj) {
                // Passed to K.d_2.c together with the remembered player, which may be null, so
                // this effect is tied to that player instance.
                objRememberedValue6 = new PlayerEffectLambda(exoPlayer3, channelUiState, channelUiStateRememberIntState, channelUiState2);
                composer.f0(objRememberedValue6);
            }
            composer.p(false);
            K.d_2.c(exoPlayer3, (d4.c_2) objRememberedValue6, composer);
            composer.V(-1237279356);
            // Also rebuilt when function1's slot equals 8388608, its changed value. A defaulted
            // function1 never matches.
            boolean zChanged5 = composer.f(channelUiStateRememberIntState) | ((iChanged & 29360128) == 8388608) | ((iChanged & 112) == 32);
            Object objRememberedValue7 = composer.L();
            if (zChanged5 || objRememberedValue7 == obj) {
                // PlayerReleaser receives the player, the resolved function12, the mask flag
                // channelUiState3 and onTrailerDone, and exoPlayer3 is its key.
                objRememberedValue7 = new PlayerReleaser(exoPlayer3, channelUiStateRememberIntState, function12, channelUiState3, onTrailerDone, null);
                composer.f0(objRememberedValue7);
            }
            composer.p(false);
            K.d_2.f(composer, (d4.e_2) objRememberedValue7, exoPlayer3);
            // Reading channelUiState here makes this composition depend on it, and its current
            // value is the key for CatalogJob variant 10.
            Object value = channelUiState.getValue();
            composer.V(-1237168281);
            boolean zChanged6 = composer.f(channelUiStateRememberIntState) | ((iChanged & 112) == 32);
            Object objRememberedValue8 = composer.L();
            if (zChanged6 || objRememberedValue8 == obj) {
                objRememberedValue8 = new CatalogJob(channelUiState, channelUiStateRememberIntState, onTrailerDone, null, 10);
                composer.f0(objRememberedValue8);
            }
            composer.p(false);
            K.d_2.f(composer, (d4.e_2) objRememberedValue8, value);
            S1.n_2 shape = d0.P_2.a;
            // A non-null player gets the view plus overlay. A null one only gets the message box
            // in the else branch.
            if (exoPlayer3 != null) {
                composer.V(303279424);
                composer.V(-1237143721);
                Object objRememberedValue9 = composer.L();
                if (objRememberedValue9 == obj) {
                    objRememberedValue9 = new TrailerDefaultCallback(3);
                    composer.f0(objRememberedValue9);
                }
                d4.c_2 function13 = (d4.c_2) objRememberedValue9;
                composer.p(false);
                W.o_2 modifierD = androidx.compose.ui.layout.a_2.d(modifier, function13);
                t0.H_2 measurePolicy = x.o_2.e(W.b_2.g, false);
                int iHashCode = composer.P;
                K.l0_2 zCurrentCompositionLocalMap = composer.m();
                W.o_2 modifierC = W.a_2.c(composer, modifierD);
                v0.g_2.f.getClass();
                v0.k_2 nodeFactory = v0.f_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                v0.e_2 setMeasurePolicy = v0.f_2.e;
                // Measure policy, local map, composite key hash and modifier are written to the
                // node in this order. The key hash is rewritten only when composer.O is set or the
                // stored value differs from composer.P.
                K.d_2.V(composer, setMeasurePolicy, measurePolicy);
                v0.e_2 setLocalMap = v0.f_2.d;
                K.d_2.V(composer, setLocalMap, zCurrentCompositionLocalMap);
                v0.e_2 setCompositeKeyHash = v0.f_2.f;
                if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(iHashCode))) {
                    LogUtils.updateNode(iHashCode, composer, iHashCode, setCompositeKeyHash);
                }
                v0.e_2 setModifier = v0.f_2.c;
                K.d_2.V(composer, setModifier, modifierC);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                composer.V(305302658);
                Object objRememberedValue10 = composer.L();
                if (objRememberedValue10 == obj) {
                    // PlayerViewFactory is remembered without keys, so the view stays bound to the
                    // player captured on first composition.
                    objRememberedValue10 = new PlayerViewFactory(exoPlayer3, 2);
                    composer.f0(objRememberedValue10);
                }
                d4.c_2 function14 = (d4.c_2) objRememberedValue10;
                Object objCached2 = LogUtils.cachedValue(305338828, composer, false);
                if (objCached2 == obj) {
                    // channelUiState2 is captured by the callback passed to the view host as its
                    // third argument.
                    objCached2 = new TrailerCallback(channelUiState2, 10);
                    composer.f0(objCached2);
                }
                d4.c_2 function15 = (d4.c_2) objCached2;
                composer.p(false);
                androidx.compose.ui.viewinterop.a_2.a(function14, fillElement, function15, composer, 438);
                composer.V(305343888);
                // The overlay is composed only while the mask value is above 0.0. Once it reaches
                // 0, the poster or fill and the row leave the composition.
                if (((Number) mutableObjectState.getValue()).floatValue() > 0.0f) {
                    String str = playerState.posterUrl;
                    // A null posterUrl falls back to a box with a background color and the shared
                    // shape d0.P_2.a, using the same mask value.
                    if (str != null) {
                        composer.V(875791534);
                        b3.g_2.c(T2.o_2.e(str, composer, 0), null, n0.c_2.n(fillElement, ((Number) mutableObjectState.getValue()).floatValue()), null, t0.i.a, 0.0f, composer, 24624, 104);
                        composer.p(false);
                    } else {
                        composer.V(876116848);
                        x.o_2.a(androidx.compose.foundation.a_2.b(n0.c_2.n(fillElement, ((Number) mutableObjectState.getValue()).floatValue()), d0.P_2.d(4278651409L), shape), composer, 0);
                        composer.p(false);
                    }
                    W.g_2 alignment = W.b_2.m;
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    W.l_2 companion = W.l_2.g;
                    W.o_2 rowModifier = n0.c_2.n(androidx.compose.foundation.layout.a_2.j(boxScope.a(companion, alignment), 20.0f, 0.0f, 0.0f, 20.0f, 6), ((Number) mutableObjectState.getValue()).floatValue());
                    W.f_2 verticalAlignment = W.b_2.q;
                    x.I_2 rowMeasurePolicy = x.H_2.a(x.i.a, verticalAlignment, composer, 48);
                    int iHashCode2 = composer.P;
                    K.l0_2 zCurrentCompositionLocalMap2 = composer.m();
                    W.o_2 modifierC2 = W.a_2.c(composer, rowModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.V(composer, setMeasurePolicy, rowMeasurePolicy);
                    K.d_2.V(composer, setLocalMap, zCurrentCompositionLocalMap2);
                    if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(iHashCode2))) {
                        LogUtils.updateNode(iHashCode2, composer, iHashCode2, setCompositeKeyHash);
                    }
                    K.d_2.V(composer, setModifier, modifierC2);
                    I.z0_2.b(androidx.compose.foundation.layout.c_2.m(companion, 13), d0.P_2.d(4289771724L), (float) 1.5d, 0L, 0, composer, 438, 24);
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(companion, 7));
                    h1_2.b(E4.l_2.a0(2131755407, composer), null, d0.P_2.d(4289771724L), E4.l_2.J(11), J0.k_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                    composer.p(true);
                }
                SharedHelpers.closeGroups(composer, false, true, false);
            } else {
                composer.V(306419569);
                // With no player, the box applies a background color and shape to the caller's
                // modifier and shows a string-resource text at size 16.
                W.o_2 modifierB = androidx.compose.foundation.a_2.b(modifier.e(androidx.compose.foundation.layout.c_2.c), d0.P_2.d(4026993169L), shape);
                t0.H_2 boxMeasurePolicy = x.o_2.e(W.b_2.k, false);
                int iHashCode3 = composer.P;
                K.l0_2 zCurrentCompositionLocalMap3 = composer.m();
                W.o_2 modifierC3 = W.a_2.c(composer, modifierB);
                v0.g_2.f.getClass();
                v0.k_2 nodeFactory2 = v0.f_2.b;
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory2);
                } else {
                    composer.i0();
                }
                K.d_2.V(composer, v0.f_2.e, boxMeasurePolicy);
                K.d_2.V(composer, v0.f_2.d, zCurrentCompositionLocalMap3);
                v0.e_2 setCompositeKeyHash2 = v0.f_2.f;
                if (composer.O || !e4.j_2.a(composer.L(), Integer.valueOf(iHashCode3))) {
                    LogUtils.updateNode(iHashCode3, composer, iHashCode3, setCompositeKeyHash2);
                }
                K.d_2.V(composer, v0.f_2.c, modifierC3);
                h1_2.b(E4.l_2.a0(2131755406, composer), null, d0.P_2.d(4283334616L), E4.l_2.J(16), J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                composer.p(true);
                composer.p(false);
            }
        }
        // A non-null scope gets TrailerScreenRestart with the same arguments and flags, passing
        // the resolved function12 in place of function1.
        K.q0_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new TrailerScreenRestart(playerState, onTrailerDone, modifier, exoPlayer, onPrewarmUsed, segments, i, function12, i2, i9);
        }
    }

    static {
        // Four clips of 60000 ms each, starting at 15000, 1200000, 2400000 and 4200000 ms, which
        // is 15 s, 20 min, 40 min and 70 min.
        primarySegments = R3.n_2.r0(new TrailerSegment[]{new TrailerSegment(15000L, 60000L), new TrailerSegment(1200000L, 60000L), new TrailerSegment(2400000L, 60000L), new TrailerSegment(4200000L, 60000L)});
        // The one-argument constructor supplies 60000 ms, so these are 60-second clips starting at
        // 0, 20, 30 and 40 minutes.
        fallbackSegments = R3.n_2.r0(new TrailerSegment[]{new TrailerSegment(0L), new TrailerSegment(1200000L), new TrailerSegment(1800000L), new TrailerSegment(2400000L)});
    }
}
