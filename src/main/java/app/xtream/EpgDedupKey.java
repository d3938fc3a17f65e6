/*
 * Wraps an EPG entry's title, start time and end time as a value key. equals and hashCode use
 * exactly these three fields, so entries that share them collide in hash-based sets or maps
 * whatever else differs.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class EpgDedupKey {
   public final String title;
   public final long startMillis;
   public final long endMillis;

   /**
    * Parameter order is start, end, title, unlike the field order; title is rejected when null.
    */
   public EpgDedupKey(long startMillis, long endMillis, String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof EpgDedupKey)) {
         return false;
      } else {
         EpgDedupKey other = (EpgDedupKey)o;
         if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (this.startMillis != other.startMillis) {
            return false;
         } else {
            return this.endMillis == other.endMillis;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: title "A" (hash 65), start 1, end 2 gives (65*31+1)*31+2 = 62498.
      return Long.hashCode(this.endMillis) + (this.title.hashCode() * 31 + Long.hashCode(this.startMillis)) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EpgDedupeKey(title=");
      builder.append(this.title);
      builder.append(", startMillis=");
      builder.append(this.startMillis);
      builder.append(", endMillis=");
      builder.append(this.endMillis);
      builder.append(")");
      return builder.toString();
   }
}
