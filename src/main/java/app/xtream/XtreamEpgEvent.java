/*
 * Immutable EPG event with an id, an optional title, a description, start and end milliseconds,
 * and a current-programme flag. equals and hashCode treat all six fields as one value in the same
 * order, so equal events always hash alike.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamEpgEvent {
   public final String eventId;
   public final String title;
   public final String description;
   public final long startMillis;
   public final long endMillis;
   /**
    * Stored as passed; nothing here derives it from startMillis, endMillis or the clock.
    */
   public final boolean isNow;

   public XtreamEpgEvent(String eventId, String title, String description, long startMillis, long endMillis, boolean isNow) {
      // eventId and description are rejected when null, and the error names them id and
      // description; title is left unchecked.
      Intrinsics.checkNotNullParameter(eventId, "id");
      Intrinsics.checkNotNullParameter(description, "description");
      this.eventId = eventId;
      this.title = title;
      this.description = description;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.isNow = isNow;
   }

   /**
    * The first differing field returns false, so ids and titles are compared before the longer
    * description strings.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof XtreamEpgEvent)) {
         return false;
      } else {
         XtreamEpgEvent other = (XtreamEpgEvent)o;
         if (!Intrinsics.areEqual(this.eventId, other.eventId)) {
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
            return this.isNow == other.isNow;
         }
      }
   }

   @Override
   public final int hashCode() {
      // eventId and description must be non-null here, or hashing throws
      // NullPointerException; a null title hashes as 0.
      int result = this.eventId.hashCode();
      result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
      result = result * 31 + this.description.hashCode();
      result = result * 31 + Long.hashCode(this.startMillis);
      result = result * 31 + Long.hashCode(this.endMillis);
      // Example: if the fields before the flag hash to r, the result is r*31+1231 when isNow is
      // true and r*31+1237 when it is false.
      return result * 31 + Boolean.hashCode(this.isNow);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("XtreamEpgEvent(id=");
      builder.append(this.eventId);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", startMillis=");
      builder.append(this.startMillis);
      builder.append(", endMillis=");
      builder.append(this.endMillis);
      builder.append(", isNow=");
      builder.append(this.isNow);
      builder.append(")");
      return builder.toString();
   }
}
