// ReleasePrewarmCoroutine's type 0 (releases the series trailer's prewarmed player), moved here
// unchanged until the series trailer comes in. This file stays on build/left-out.txt.
            case 0: {
                K.a0_2 targetState = this.targetState;

                return new ReleasePrewarmCoroutine(this.blockLaunch, this.flagState, targetState, completion, 0);
            }

            case 0: {
                ReleasePrewarmCoroutine releasePrewarmCoroutine = (ReleasePrewarmCoroutine) n(completion, coroutineScope);
                Q3.o_2 unit = Q3.o_2.a;
                releasePrewarmCoroutine.p(unit);
                return unit;
            }

            case 0: {
                E4.d_2.j0(obj);

                // an episode launch releases the prewarmed trailer player
                if (this.blockLaunch) {
                    // The flag is cleared even when no player is held.
                    this.flagState.setValue(Boolean.FALSE);

                    K.a0_2 mutableState = this.targetState;

                    ExoPlayer exoPlayer = (ExoPlayer) mutableState.getValue();
                    // A null player means nothing is prewarmed or it was already released, so a
                    // second run only clears the flag.
                    if (exoPlayer != null) {
                        LogUtils.logWithTime(System.currentTimeMillis(), "TRAILER_PREWARM_RELEASED reason=episode_launch_block t=", "ACME_TRAILER");

                        ((androidx.lifecycle.p_2) exoPlayer).b();
                        F1.I_2 exoPlayerImpl = (F1.I_2) exoPlayer;
                        exoPlayerImpl.k0();
                        exoPlayerImpl.Z();

                        // Clearing the state after release keeps the released player from being
                        // reused or released twice.
                        mutableState.setValue(null);
                    }
                }

                return Q3.o_2.a;
            }

