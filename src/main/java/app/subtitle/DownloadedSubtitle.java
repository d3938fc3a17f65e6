/*
 * Value object returned by SubtitleRepository.downloadSubtitle after the subtitle bytes are
 * written to the cache directory. It pairs the downloaded search result with the file on disk and
 * a MIME type taken from that file's extension: text/vtt for .vtt files and application/x-subrip
 * for all others.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadedSubtitle {
    public final ExternalSubtitleResult result;
    public final File file;
    public final String mimeType;

    public DownloadedSubtitle(ExternalSubtitleResult result, File file, String mimeType) {
        // Only result is checked for null; file and mimeType are stored as given.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedSubtitle)) {
            return false;
        }
        DownloadedSubtitle downloadedSubtitle = (DownloadedSubtitle) obj;
        if (!Intrinsics.areEqual(this.result, downloadedSubtitle.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, downloadedSubtitle.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, downloadedSubtitle.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines result, file and mimeType in declaration order with the multiplier 31, the same
        // three fields equals compares, so equal instances hash alike.
        int hashCode = this.result.hashCode() * 31;
        return this.mimeType.hashCode() + ((this.file.hashCode() + hashCode) * 31);
    }

    @Override
    public final String toString() {
        return "DownloadedSubtitle(result=" + this.result + ", file=" + this.file + ", mimeType=" + this.mimeType + ")";
    }
}
