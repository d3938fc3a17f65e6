package app.vod;

import androidx.media3.ui.PlayerView;

import effects.StateEffectResult;
import app.home.MainHomePosterRestoreTarget;
import util.LogUtils;

/**
 * One callback class serves many call sites, and the variant fixed at construction picks the
 * behaviour. Every branch except 3 and 6 writes into state.
 */
public final class TrailerCallback implements d4.c_2 {
    public final int variant;
    public final K.a0_2 state;

    public TrailerCallback(K.a0_2 state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        // Unlisted variants fall through to the semantics branch, so they expect their argument to
        // be a b0.s_2.
        switch (this.variant) {
            case 0: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 1: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 2: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 3:
                e4.j_2.e((K.G_2) obj, "$this$DisposableEffect");
                // The receiver is only null-checked, and the returned result carries this state.
                return new StateEffectResult(this.state, 3);
            case 4:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return Q3.o_2.a;
            case 5: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 6: {
                d0.T_2 graphicsLayer = (d0.T_2) obj;
                e4.j_2.e(graphicsLayer, "$this$graphicsLayer");
                // Sets 0 while state is true and 1 otherwise.
                graphicsLayer.b(((Boolean) this.state.getValue()).booleanValue() ? 0.0f : 1.0f);
                return Q3.o_2.a;
            }
            case 7: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 8: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 9: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 10: {
                // Stores the bound view so other code holding the same state can reach it.
                PlayerView playerView = (PlayerView) obj;
                e4.j_2.e(playerView, "it");
                this.state.setValue(playerView);
                return Q3.o_2.a;
            }
            case 11: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 12: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 13: {
                MainHomePosterRestoreTarget target = (MainHomePosterRestoreTarget) obj;
                e4.j_2.e(target, "target");
                this.state.setValue(target);
                return Q3.o_2.a;
            }
            case 14: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
            case 15: {
                String it = (String) obj;
                e4.j_2.e(it, "it");
                this.state.setValue(it);
                return Q3.o_2.a;
            }
            default: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
        }
    }
}
