/*
 * Immutable value that pairs a bucket title with its channel list; equality, hashing and the text
 * form all use both fields, so buckets compare by content inside cached payloads.
 */
package app.countrydata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Un bucket del payload en caché: un título y sus canales.
 */
public final class CachedBucket {
    /** Título de display del bucket. */
    public final String title;
    /** Canales del bucket. */
    public final List<CachedChannel> channels;

    public CachedBucket( String title, List<CachedChannel> channels ) {
        // Only the title is checked here, and a null title fails before any field is set.
        Intrinsics.checkNotNullParameter( title, "title" );
        this.title = title;
        this.channels = channels;
    }

    @Override
    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        } else if ( !( other instanceof CachedBucket ) ) {
            return false;
        } else {
            CachedBucket bucket = (CachedBucket) other;
            if ( !Intrinsics.areEqual( this.title, bucket.title ) ) {
                return false;
            } else {
                // This uses the lists' own equals, so two buckets match only when their channels
                // are equal and in the same order.
                return Intrinsics.areEqual( this.channels, bucket.channels );
            }
        }
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode();
        return titleHash * 31 + this.channels.hashCode();
    }

    @Override
    public final String toString() {
        return "CachedBucket(title=" + this.title + ", channels=" + this.channels + ")";
    }
}
