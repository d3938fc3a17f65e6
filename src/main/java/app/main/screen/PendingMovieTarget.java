/*
 * Pairs a required movie with an optional category id as an immutable value; equality, hashing and
 * the text form cover both fields, so two targets are equal exactly when both movie and category
 * id are equal.
 */
package app.main.screen;

import app.catalog.VodItem;

import kotlin.jvm.internal.Intrinsics;

public final class PendingMovieTarget {
    public final VodItem movie;
    public final String categoryId;

    public PendingMovieTarget(VodItem movie, String categoryId) {
        // The movie must be non-null, while the category id may be null.
        Intrinsics.checkNotNullParameter(movie, "movie");
        this.movie = movie;
        this.categoryId = categoryId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingMovieTarget)) {
            return false;
        }
        PendingMovieTarget pendingMovieTarget = (PendingMovieTarget) other;
        return Intrinsics.areEqual(this.movie, pendingMovieTarget.movie) && Intrinsics.areEqual(this.categoryId, pendingMovieTarget.categoryId);
    }

    public int hashCode() {
        // Hash is 31 times the movie hash plus the category hash, with a null category adding 0.
        int result = this.movie.hashCode() * 31;
        String category = this.categoryId;
        return result + (category == null ? 0 : category.hashCode());
    }

    public String toString() {
        return "PendingMovieTarget(movie=" + this.movie + ", categoryId=" + this.categoryId + ')';
    }
}
