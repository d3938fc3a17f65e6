/*
 * Pairs a list of EPG events with a source label; equality and hashing use both, with events
 * weighted first.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShortEpgResult {
   /**
    * Declared as Object though the constructor takes a List; equals and hashCode call its methods
    * directly, so it must be non-null.
    */
   public final Object events;
   public final String source;

   /**
    * Argument order is source then events, the reverse of the field order; only source is checked
    * for null.
    */
   public ShortEpgResult(String source, List events) {
      Intrinsics.checkNotNullParameter(source, "source");
      this.events = events;
      this.source = source;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ShortEpgResult)) {
         return false;
      } else {
         ShortEpgResult other = (ShortEpgResult)o;
         if (!this.events.equals(other.events)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, other.source);
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode() + this.events.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShortEpgResult(events=");
      builder.append(this.events);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(")");
      return builder.toString();
   }
}
