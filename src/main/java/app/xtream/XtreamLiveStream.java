/*
 * Immutable description of one live channel: id, display name, category, icon, container
 * extension, EPG channel id, replay flag and a command string. The constructor takes an extra bit
 * mask that can force three optional fields to null. equals and hashCode then treat all eight
 * stored fields as one value in a fixed order.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Live channel entry. streamIcon, containerExtension, epgChannelId and streamCommand may be null.
 * name and categoryId are hashed with no null check; streamId is not checked by the constructor
 * and hashes as 0 when null.
 */
public final class XtreamLiveStream {
   public final String streamId;
   public final String name;
   public final String categoryId;
   public final String streamIcon;
   public final String containerExtension;
   public final String epgChannelId;
   /**
    * Stored as passed; no bit of defaultMask affects it.
    */
   public final boolean hasReplay;
   public final String streamCommand;

   /**
    * defaultMask is not stored. Only bits 0x10, 0x20 and 0x80 are read, and every other bit has no
    * effect here.
    */
   public XtreamLiveStream(String streamId, String name, String categoryId, String streamIcon, String containerExtension, String epgChannelId, boolean hasReplay, String streamCommand, int defaultMask) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      // Bits of defaultMask mark arguments left at their default (null).
      String extension = (defaultMask & 0x10) != 0 ? null : containerExtension;
      String channelId = (defaultMask & 0x20) != 0 ? null : epgChannelId;
      String command = (defaultMask & 0x80) != 0 ? null : streamCommand;
      this.streamId = streamId;
      this.name = name;
      this.categoryId = categoryId;
      this.streamIcon = streamIcon;
      this.containerExtension = extension;
      this.epgChannelId = channelId;
      this.hasReplay = hasReplay;
      this.streamCommand = command;
   }

   /**
    * Fields are compared in declaration order, each string null-safely through Intrinsics.areEqual
    * and hasReplay directly; the first mismatch returns false.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof XtreamLiveStream)) {
         return false;
      } else {
         XtreamLiveStream other = (XtreamLiveStream)o;
         if (!Intrinsics.areEqual(this.streamId, other.streamId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.streamIcon, other.streamIcon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.containerExtension, other.containerExtension)) {
            return false;
         } else if (!Intrinsics.areEqual(this.epgChannelId, other.epgChannelId)) {
            return false;
         } else if (this.hasReplay != other.hasReplay) {
            return false;
         } else {
            return Intrinsics.areEqual(this.streamCommand, other.streamCommand);
         }
      }
   }

   @Override
   public final int hashCode() {
      // name and categoryId must be non-null here, or hashing throws NullPointerException; a null
      // streamId hashes as 0.
      int result = this.streamId == null ? 0 : this.streamId.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.categoryId.hashCode();
      // One local is reused for each nullable string; a null adds 0 before the next multiply by
      // 31.
      String value = this.streamIcon;
      int valueHash = value == null ? 0 : value.hashCode();
      result = result * 31 + valueHash;
      value = this.containerExtension;
      valueHash = value == null ? 0 : value.hashCode();
      result = result * 31 + valueHash;
      value = this.epgChannelId;
      valueHash = value == null ? 0 : value.hashCode();
      result = result * 31 + valueHash;
      // Boolean.hashCode adds 1231 for true and 1237 for false.
      result = result * 31 + Boolean.hashCode(this.hasReplay);
      value = this.streamCommand;
      valueHash = value == null ? 0 : value.hashCode();
      // The field order here matches equals, so equal streams produce equal hashes.
      return result * 31 + valueHash;
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order; null fields appear as the text null.
      StringBuilder builder = new StringBuilder("XtreamLiveStream(streamId=");
      builder.append(this.streamId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", categoryId=");
      builder.append(this.categoryId);
      builder.append(", streamIcon=");
      builder.append(this.streamIcon);
      builder.append(", containerExtension=");
      builder.append(this.containerExtension);
      builder.append(", epgChannelId=");
      builder.append(this.epgChannelId);
      builder.append(", hasReplay=");
      builder.append(this.hasReplay);
      builder.append(", streamCommand=");
      builder.append(this.streamCommand);
      builder.append(")");
      return builder.toString();
   }
}
