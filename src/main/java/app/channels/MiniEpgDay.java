/*
 * Holds one day of a mini guide, its date and the list of events on it, with value equality over
 * both fields.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDate;
import java.util.List;

public final class MiniEpgDay {
   public final LocalDate date;
   public final List events;

   public MiniEpgDay(LocalDate date, List events) {
      this.date = date;
      this.events = events;
   }

   public final LocalDate getDate() {
      return this.date;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiniEpgDay)) {
         return false;
      } else {
         MiniEpgDay otherDay = (MiniEpgDay) other;
         // Intrinsics.areEqual treats two nulls as equal, so equals tolerates null fields.
         if (!Intrinsics.areEqual(this.date, otherDay.date)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.events, otherDay.events);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Unlike equals, this dereferences both fields, so it throws a NullPointerException if date
      // or events is null; equal days hash alike because both parts feed the 31-based sum.
      return this.date.hashCode() * 31 + this.events.hashCode();
   }

   @Override
   public final String toString() {
      return "MiniEpgDay(date=" + this.date + ", events=" + this.events + ")";
   }
}
