/*
 * Immutable value for one cached channel entry, made of four required strings, four optional
 * strings and a replay flag. Equality, hashing and the text form each walk the nine fields in
 * declaration order. The optional fields may hold null, and a null one adds a zero hash. The
 * required fields are rejected at construction when null.
 */
package app.countrydata;

import app.text.StringHelpers;

import app.util.LogUtils;

import app.catalog2.LogStringHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Una entrada de canal dentro del payload en caché.
 */
public final class CachedChannel {
    /** Id del canal. */
    public final String id;
    /** Nombre del canal. */
    public final String name;
    /** URL de reproducción del canal. */
    public final String playUrl;
    /** Nombre del subgrupo del canal. */
    public final String subgroup;
    /** URL del logo del canal, o null si no existe. */
    public final String logoUrl;
    /** Identificador del canal de EPG, o null. */
    public final String epgChannelId;
    /** Comando de stream del canal, o null. */
    public final String streamCommand;
    /** Si el canal tiene replay disponible. */
    public final boolean hasReplay;
    /** Nombre de grupo del proveedor, o null. */
    public final String providerGroup;

    public CachedChannel( String id, String name, String playUrl, String subgroup, String logoUrl,
                          String epgChannelId, String streamCommand, boolean hasReplay, String providerGroup ) {
        // Only id, name, playUrl and subgroup are checked for null. logoUrl, epgChannelId,
        // streamCommand and providerGroup may be null, and equals and hashCode allow for that.
        Intrinsics.checkNotNullParameter( id, "id" );
        Intrinsics.checkNotNullParameter( name, "name" );
        Intrinsics.checkNotNullParameter( playUrl, "playUrl" );
        Intrinsics.checkNotNullParameter( subgroup, "subgroup" );
        this.id = id;
        this.name = name;
        this.playUrl = playUrl;
        this.subgroup = subgroup;
        this.logoUrl = logoUrl;
        this.epgChannelId = epgChannelId;
        this.streamCommand = streamCommand;
        this.hasReplay = hasReplay;
        this.providerGroup = providerGroup;
    }

    @Override
    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        } else if ( !( other instanceof CachedChannel ) ) {
            return false;
        } else {
            CachedChannel channel = (CachedChannel) other;
            // Fields are compared in declaration order, and the first difference returns false.
            // The null-tolerant comparison lets two absent optional values count as equal.
            if ( !Intrinsics.areEqual( this.id, channel.id ) ) {
                return false;
            } else if ( !Intrinsics.areEqual( this.name, channel.name ) ) {
                return false;
            } else if ( !Intrinsics.areEqual( this.playUrl, channel.playUrl ) ) {
                return false;
            } else if ( !Intrinsics.areEqual( this.subgroup, channel.subgroup ) ) {
                return false;
            } else if ( !Intrinsics.areEqual( this.logoUrl, channel.logoUrl ) ) {
                return false;
            } else if ( !Intrinsics.areEqual( this.epgChannelId, channel.epgChannelId ) ) {
                return false;
            } else if ( !Intrinsics.areEqual( this.streamCommand, channel.streamCommand ) ) {
                return false;
            } else {
                // The flag is a primitive, so it is compared directly rather than through the
                // object comparison.
                if ( this.hasReplay != channel.hasReplay ) {
                    return false;
                } else {
                    return Intrinsics.areEqual( this.providerGroup, channel.providerGroup );
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts as the hash of id times 31. It is then threaded through the helper calls
        // with name, playUrl and subgroup, and each step takes the running value and the
        // multiplier 31.
        int hash = StringHelpers.addHash( StringHelpers.addHash( StringHelpers.addHash( this.id.hashCode() * 31, 31, this.name ),
                31, this.playUrl ), 31, this.subgroup );
        String value = this.logoUrl;
        // This starts at zero and also serves as the zero for a null streamCommand below. It is
        // replaced only when providerGroup is non-null.
        int providerHash = 0;
        int fieldHash;
        if ( value == null ) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        // Each optional field is added and the sum is then multiplied by 31. For example, a null
        // logoUrl adds 0, so a running value of 10 becomes 310.
        hash = ( hash + fieldHash ) * 31;
        value = this.epgChannelId;
        if ( value == null ) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = ( hash + fieldHash ) * 31;
        value = this.streamCommand;
        if ( value == null ) {
            fieldHash = providerHash;
        } else {
            fieldHash = value.hashCode();
        }

        hash = ( hash + fieldHash ) * 31;
        hash = LogUtils.combineHash( hash, 31, this.hasReplay );
        value = this.providerGroup;
        if ( value != null ) {
            providerHash = value.hashCode();
        }

        // providerGroup is the last field, so it is added without a trailing multiply by 31.
        return hash + providerHash;
    }

    @Override
    public final String toString() {
        // The text is built through the helper calls in field order and ends with providerGroup
        // and the closing bracket.
        StringBuilder builder = LogStringHelper.concatFive( "CachedChannel(id=", this.id, ", name=", this.name,
                ", playUrl=" );
        LogUtils.appendFour( builder, this.playUrl, ", subgroup=", this.subgroup, ", logoUrl=" );
        LogUtils.appendFour( builder, this.logoUrl, ", epgChannelId=", this.epgChannelId, ", streamCommand=" );
        return LogUtils.appendAndBuild( builder.append( this.streamCommand ).append( ", hasReplay=" )
                .append( this.hasReplay ).append( ", providerGroup=" ), this.providerGroup, ")" );
    }
}
