/*
 * Resolves an Episode through ClosingHelper.resolveEpisode inside a coroutine and returns the
 * resolved value, or null when resolution throws. create makes a fresh instance for a completion
 * and then stores its scope argument in the mutable scope field. invoke chains create and
 * invokeSuspend and hands back invokeSuspend's value directly. Type 1 also writes an error log
 * entry with the episode id and a reason, while the other types map a failure to null without
 * logging.
 */
package app.series;

import android.util.Log;

import app.catalog2.Episode;
import app.util.ClosingHelper;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EpisodeResolveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Assigned by create after construction, so it stays null on an instance built only through
     * the constructor.
     */
    public Object scope;
    /**
     * Selects the failure handling: create turns any value other than 0, 1 or 2 into 3, and
     * invokeSuspend treats 3 like 0 and 2.
     */
    public final int type;
    /**
     * The episode to resolve, passed unchanged to each instance that create builds.
     */
    public final Episode episode;

    public EpisodeResolveCoroutine(Episode episode, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.episode = episode;
    }

    /**
     * Builds a new instance with the same type for the completion; the scope is set afterwards
     * because the constructor has no parameter for it.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion) {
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
     * Unlike a Unit-returning body, this returns whatever invokeSuspend produced, either the
     * resolved value or null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;

        switch (type) {
            case 0:
                return ((EpisodeResolveCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);

            case 1:
                return ((EpisodeResolveCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);

            case 2:
                return ((EpisodeResolveCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((EpisodeResolveCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0: {
                // Rethrows a failure passed in on resume before any resolution is attempted.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Episode episode = this.episode;
                Object objG0;

                // resolve the episode, turning a thrown error into a failure result
                try {
                    objG0 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    // createFailure wraps the throwable in a Result.Failure, so the instanceof
                    // check below can tell it apart from a real value.
                    objG0 = ResultKt.createFailure(th);
                }

                // A failure becomes null and its throwable is dropped; anything else
                // resolveEpisode returned passes through unchanged.
                return objG0 instanceof Result.Failure ? null : objG0;
            }

            case 1: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Episode episode = this.episode;
                Object objG02;

                try {
                    objG02 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG02 = ResultKt.createFailure(th);
                }

                // on failure log the reason and yield null
                Throwable thA = objG02 instanceof Result.Failure ? ((Result.Failure) objG02).exception : null;
                if (thA != null) {
                    String id = episode.id;

                    // Falls back to the exception's simple class name when it has no message, so
                    // the reason is never the text null. Example: an IOException without a message
                    // logs reason=IOException.
                    String message = thA.getMessage();
                    if (message == null) {
                        message = thA.getClass().getSimpleName();
                    }

                    Log.e("ACME_SERIES_DETAIL", "SERIES_STALKER_RESOLVE_FAIL episodeId=" + id + " reason=" + message);
                    // Replacing the failure with null gives this type the same return shape as the
                    // non-logging types.
                    objG02 = null;
                }

                return objG02;
            }

            case 2: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Episode episode = this.episode;
                Object objG03;

                try {
                    objG03 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG03 = ResultKt.createFailure(th);
                }

                // Same mapping as type 0: a failure gives null and nothing is logged.
                return objG03 instanceof Result.Failure ? null : objG03;
            }

            default: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Episode episode = this.episode;
                Object objG04;

                try {
                    objG04 = ClosingHelper.resolveEpisode(episode);
                } catch (Throwable th) {
                    objG04 = ResultKt.createFailure(th);
                }

                // Same mapping as types 0 and 2, reached for type 3.
                return objG04 instanceof Result.Failure ? null : objG04;
            }

        }

    }
}
