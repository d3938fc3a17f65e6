/*
 * Holds one live-TV category as an id and a display name, compared and hashed by both.
 * XtreamRepoContinuation builds one for each element of the get_live_categories response.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamLiveCategory {
   /**
    * May be null; only categoryName is rejected by the constructor, and equals compares both
    * fields null-safely.
    */
   public final String categoryId;
   public final String categoryName;

   public XtreamLiveCategory(String categoryId, String categoryName) {
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      this.categoryId = categoryId;
      this.categoryName = categoryName;
   }

   /**
    * Equal only when both id and name match, so two categories with the same name but different
    * ids stay distinct.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof XtreamLiveCategory)) {
         return false;
      } else {
         XtreamLiveCategory other = (XtreamLiveCategory)o;
         if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.categoryName, other.categoryName);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null categoryId contributes 0 to the hash. Hash =
      // categoryId.hashCode() * 31 + categoryName.hashCode().
      return this.categoryName.hashCode() + (this.categoryId == null ? 0 : this.categoryId.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("XtreamLiveCategory(categoryId=");
      builder.append(this.categoryId);
      builder.append(", categoryName=");
      builder.append(this.categoryName);
      builder.append(")");
      return builder.toString();
   }
}
