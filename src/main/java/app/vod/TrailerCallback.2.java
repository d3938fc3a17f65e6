// TrailerCallback's variants other than 11 (focus, effect, layer, player-view and value setters of
// the VOD, home and player screens), moved here unchanged until their screens come in. This file
// stays on build/left-out.txt.
        // Unlisted variants fall through to the semantics branch, so they expect their argument to
        // be a b0.s_2.
            case 0: {
                // The argument must be a b0.s_2, or the cast throws ClassCastException; it is then
                // handed with this.state to LogUtils.applyToState. Variants 0, 1, 2, 5, 7, 8, 9,
                // 12 and 14 and the default all run this same step.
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
                /**
                 * Returns, as the effect's result, a StateEffectResult built over the same state
                 * with code 3.
                 */
                e4.j_2.e((K.G_2) obj, "$this$DisposableEffect");
                return new StateEffectResult(this.state, 3);
            case 4:
                ((Boolean) obj).booleanValue();
                /**
                 * The unboxing call just before this throws on a null argument, so only a real
                 * Boolean reaches the state.
                 */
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
                // Reads the state as a Boolean each time the block runs: true passes 0.0 and false
                // passes 1.0. A state holding anything else fails the cast.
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
            /**
             * Variants 10, 13 and 15 each replace the state's value with their argument, cast to
             * PlayerView, MainHomePosterRestoreTarget and String in turn.
             */
            case 10: {
                PlayerView playerView = (PlayerView) obj;
                e4.j_2.e(playerView, "it");
                this.state.setValue(playerView);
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
            /**
             * Any variant without its own case, 11 included, lands here and is handled as a
             * semantics step.
             */
            default: {
                b0.s_2 semantics = (b0.s_2) obj;
                e4.j_2.e(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Q3.o_2.a;
            }
