/*
 * Saved state for a suspended CategoryGrouper.loadMovies call; on resume it stores the result,
 * sets the sign bit of label and re-enters loadMovies with itself as the continuation.
 */
package app.vod;

import continuations.Continuation;
import suspension.ContinuationImpl;

public final class LoadMoviesContinuation extends ContinuationImpl {
    public Object source;
    public Object items;
    public Object groups;
    public String name;
    public Object result;
    public int label;

    public LoadMoviesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CategoryGrouper.loadMovies(null, null, null, null, false, this);
    }
}
