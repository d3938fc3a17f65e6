/*
 * Immutable record of one EPG row: id, title, description, start and end in milliseconds, and a
 * flag the provider sets for the current programme. equals and hashCode cover all six fields in
 * the same order, and CallbackAdapter renders this row as text.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedEpgRow {
   public final String id;
   public final String title;
   public final String description;
   public final long startMillis;
   public final long endMillis;
   /**
    * Stored as given; nothing here compares it with the clock or with the start and end times.
    */
   public final boolean providerMarkedNow;

   public ParsedEpgRow(String id, String title, String description, long startMillis, long endMillis, boolean providerMarkedNow) {
      // Only description is rejected when null; equals compares the possibly null id and title
      // through Intrinsics.areEqual.
      Intrinsics.checkNotNullParameter(description, "description");
      this.id = id;
      this.title = title;
      this.description = description;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.providerMarkedNow = providerMarkedNow;
   }

   /**
    * Two rows are equal only when all six fields match; fields are checked in declaration order
    * and the first difference returns false.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ParsedEpgRow)) {
         return false;
      } else {
         ParsedEpgRow other = (ParsedEpgRow)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
         } else if (this.startMillis != other.startMillis) {
            return false;
         } else if (this.endMillis != other.endMillis) {
            return false;
         } else {
            return this.providerMarkedNow == other.providerMarkedNow;
         }
      }
   }

   @Override
   public final int hashCode() {
      // description is non-null here; a null id or title hashes as 0.
      int result = this.id == null ? 0 : this.id.hashCode();
      result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
      result = result * 31 + this.description.hashCode();
      result = result * 31 + Long.hashCode(this.startMillis);
      result = result * 31 + Long.hashCode(this.endMillis);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so rows that differ only in the
      // flag hash differently.
      return result * 31 + Boolean.hashCode(this.providerMarkedNow);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ParsedEpgRow(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", startMillis=");
      builder.append(this.startMillis);
      builder.append(", endMillis=");
      builder.append(this.endMillis);
      builder.append(", providerMarkedNow=");
      builder.append(this.providerMarkedNow);
      builder.append(")");
      return builder.toString();
   }
}
