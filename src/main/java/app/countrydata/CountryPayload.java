/*
 * Holds one country's cached channel data: a flat channel list, a list of titled buckets, grouping
 * and category collections, a schema version and a timestamp. getChannelCount prefers the flat
 * list and falls back to summing the bucket contents when the flat list is empty. Equality and
 * hashing cover all seven fields in the same order, so two payloads match only when every field
 * does.
 */
package app.countrydata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Payload en caché de un país: canales como lista plana y agrupados en buckets.
 */
public final class CountryPayload {
    public final String countryCode;
    public final LinkedHashSet categoryIds;
    /** Lista plana de canales. */
    public final Object channels;
    /** Buckets con título, cada uno con sus canales. */
    public final ArrayList<CachedBucket> buckets;
    public final int schemaVersion;
    public final long ts;
    public final ArrayList groups;

    public CountryPayload( String countryCode, LinkedHashSet categoryIds, List channels,
                           ArrayList groups, ArrayList<CachedBucket> buckets,
                           int schemaVersion, long ts ) {
        this.countryCode = countryCode;
        this.categoryIds = categoryIds;
        // channels is stored as an Object, but the count and equality code rely on it being the
        // List passed in here.
        this.channels = channels;
        this.groups = groups;
        this.buckets = buckets;
        this.schemaVersion = schemaVersion;
        this.ts = ts;
    }

    public final List getBuckets() {
        // This returns the bucket field itself, not a copy, so changes made through the result
        // affect this payload.
        return (List) buckets;
    }

    /**
     * Número de canales: el tamaño de la lista plana si no está vacía; si no,
     * la suma de los canales de todos los buckets.
     */
    public final int getChannelCount() {
        // XOR with true negates isEmpty, so this branch runs only when the flat list is non-empty.
        // For example, four flat channels give 4, and the buckets are ignored.
        if ( ( (Collection) this.channels ).isEmpty() ^ true ) {
            return ( (List) this.channels ).size();
        } else {
            // This is the fallback for an empty flat list. Buckets holding 3 and 5 channels give
            // 8, and no buckets give 0.
            int total = 0;
            List<CachedBucket> bucketList = this.buckets;
            int size = bucketList.size();

            for ( int index = 0; index < size; ++index ) {
                Object bucket = bucketList.get( index );
                total += ( (CachedBucket) bucket ).channels.size();
            }

            return total;
        }
    }

    @Override
    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        } else if ( other instanceof CountryPayload ) {
            CountryPayload payload = (CountryPayload) other;
            if ( this.countryCode.equals( payload.countryCode )
                    && this.categoryIds.equals( payload.categoryIds )
                    && this.channels.equals( payload.channels )
                    && this.groups.equals( payload.groups )
                    && this.buckets.equals( payload.buckets )
                    && this.schemaVersion == payload.schemaVersion
                    && this.ts == payload.ts ) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the same order as equals; each step adds the next field's hash and
        // multiplies by 31, and the timestamp is added last through Long.hashCode.
        int hash = this.countryCode.hashCode();
        hash = ( hash * 31 + this.categoryIds.hashCode() ) * 31;
        hash = ( hash + this.channels.hashCode() ) * 31;
        hash = ( hash + this.groups.hashCode() ) * 31;
        hash = ( hash + this.buckets.hashCode() ) * 31;
        hash = ( hash + Integer.hashCode( this.schemaVersion ) ) * 31;
        return hash + Long.hashCode( this.ts );
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "CountryPayload(countryCode=" );
        builder.append( this.countryCode );
        builder.append( ", categoryIds=" );
        builder.append( this.categoryIds );
        builder.append( ", channels=" );
        builder.append( this.channels );
        builder.append( ", groups=" );
        builder.append( this.groups );
        builder.append( ", buckets=" );
        builder.append( this.buckets );
        builder.append( ", schemaVersion=" );
        builder.append( this.schemaVersion );
        builder.append( ", ts=" );
        builder.append( this.ts );
        builder.append( ")" );
        return builder.toString();
    }
}
