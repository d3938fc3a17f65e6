package app.series;

import android.util.Log;

import app.catalog2.Episode;
import b4.ClosingHelper;

/**
 * Resolves one episode through ClosingHelper.resolveEpisode, and type picks the variant. Types 0,
 * 2 and any other value return null when the result is a Q3.i. Type 1 also logs the reason before
 * returning null.
 */
public final class EpisodeResolveCoroutine extends W3.i implements d4.e_2 {

    public Object scope;
    public final int type;
    public final Episode episode;

    public EpisodeResolveCoroutine(Episode episode, U3.d_2 continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.episode = episode;
    }

    /**
     * Builds a fresh instance for the given completion with the same episode, and stores the scope
     * so p can read it. Any type above 2 becomes 3, which runs the same default branch.
     */
    @Override
    public final U3.d_2 n(U3.d_2 completion, Object scope) {
        switch (this.type) {
            case 0: {
                EpisodeResolveCoroutine episodeResolveCoroutine = new EpisodeResolveCoroutine(this.episode, completion, 0);


                episodeResolveCoroutine.scope = scope;

                return episodeResolveCoroutine;
            }

            case 1: {
                EpisodeResolveCoroutine episodeResolveCoroutine = new EpisodeResolveCoroutine(this.episode, completion, 1);


                episodeResolveCoroutine.scope = scope;

                return episodeResolveCoroutine;
            }

            case 2: {
                EpisodeResolveCoroutine episodeResolveCoroutine = new EpisodeResolveCoroutine(this.episode, completion, 2);


                episodeResolveCoroutine.scope = scope;

                return episodeResolveCoroutine;
            }

            default: {
                EpisodeResolveCoroutine episodeResolveCoroutine = new EpisodeResolveCoroutine(this.episode, completion, 3);


                episodeResolveCoroutine.scope = scope;

                return episodeResolveCoroutine;
            }

        }

    }

    /**
     * Each call creates a new instance through n and runs it through p, so this instance's scope
     * field is left untouched.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        int type = this.type;
        n4.A_2 coroutineScope = (n4.A_2) obj;
        U3.d_2 completion = (U3.d_2) obj2;

        switch (type) {
            case 0:
                return ((EpisodeResolveCoroutine) n(completion, coroutineScope)).p(Q3.o_2.a);

            case 1:
                return ((EpisodeResolveCoroutine) n(completion, coroutineScope)).p(Q3.o_2.a);

            case 2:
                return ((EpisodeResolveCoroutine) n(completion, coroutineScope)).p(Q3.o_2.a);

            default:
                return ((EpisodeResolveCoroutine) n(completion, coroutineScope)).p(Q3.o_2.a);

        }
    }

    @Override
    public final Object p(Object obj) {
        switch (this.type) {
            case 0: {
                E4.d_2.j0(obj);
                n4.A_2 coroutineScope = (n4.A_2) this.scope;
                Episode episode = this.episode;
                Object objG0;

                // resolve the episode, turning a thrown error into a failure result
                try {
                    objG0 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG0 = E4.d_2.N(th);
                }

                // A failure is turned into null without logging, so the caller only sees that no
                // result came back.
                return objG0 instanceof Q3.i ? null : objG0;
            }

            case 1: {
                E4.d_2.j0(obj);
                n4.A_2 coroutineScope = (n4.A_2) this.scope;
                Episode episode = this.episode;
                Object objG02;

                try {
                    objG02 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG02 = E4.d_2.N(th);
                }

                // on failure log the reason and yield null
                Throwable thA = Q3.j_2.a(objG02);
                if (thA != null) {
                    String id = episode.id;

                    // getMessage may return null, so the simple class name is logged instead to
                    // keep the reason field non-empty.
                    String message = thA.getMessage();
                    if (message == null) {
                        message = thA.getClass().getSimpleName();
                    }

                    Log.e("ACME_SERIES_DETAIL", "SERIES_STALKER_RESOLVE_FAIL episodeId=" + id + " reason=" + message);
                    objG02 = null;
                }

                return objG02;
            }

            case 2: {
                E4.d_2.j0(obj);
                n4.A_2 coroutineScope = (n4.A_2) this.scope;
                Episode episode = this.episode;
                Object objG03;

                try {
                    objG03 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG03 = E4.d_2.N(th);
                }

                return objG03 instanceof Q3.i ? null : objG03;
            }

            default: {
                E4.d_2.j0(obj);
                n4.A_2 coroutineScope = (n4.A_2) this.scope;
                Episode episode = this.episode;
                Object objG04;

                try {
                    objG04 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG04 = E4.d_2.N(th);
                }

                return objG04 instanceof Q3.i ? null : objG04;
            }

        }

    }
}
