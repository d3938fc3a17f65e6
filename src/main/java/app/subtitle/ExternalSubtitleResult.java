/*
 * Immutable description of one subtitle search hit, such as those built in
 * SubtitleRepository.searchSubtitles and later passed to downloadSubtitle. There the source string
 * picks which provider fetches the bytes and what downloadUrl means: for "SubDL" it is a detail
 * page from which a zip link is extracted, and for "Supabase" it is fetched directly. The
 * sanitized id, or fileId when that is blank, names the cached file, and the extension of fileName
 * decides whether the file is saved as vtt or srt. Instances compare by all eight fields, so two
 * hits that differ only in language are distinct.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalSubtitleResult {
    public final String id;
    public final String source;
    public final String languageCode;
    public final String languageName;
    public final String releaseName;
    /**
     * Numeric file identifier. SubDL results derive it as a non-negative hash of sd_id, and it
     * names the cache file when the id sanitizes to blank.
     */
    public final int fileId;
    public final String fileName;
    public final String downloadUrl;

    /**
     * Only id and releaseName are checked for null; the other strings are stored as given.
     */
    public ExternalSubtitleResult(String id, String source, String languageCode, String languageName, String releaseName, int fileId, String fileName, String downloadUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(releaseName, "releaseName");
        this.id = id;
        this.source = source;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.releaseName = releaseName;
        this.fileId = fileId;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Copies every field of the given result except the language pair, which is replaced by
     * languageCode and languageName. This relabels a hit without changing the original instance.
     * The null checks run before the new instance is built.
     */
    public static ExternalSubtitleResult withLanguage(ExternalSubtitleResult externalSubtitleResult, String languageCode, String languageName) {
        String id = externalSubtitleResult.id;
        String source = externalSubtitleResult.source;
        String releaseName = externalSubtitleResult.releaseName;
        int fileId = externalSubtitleResult.fileId;
        String fileName = externalSubtitleResult.fileName;
        String downloadUrl = externalSubtitleResult.downloadUrl;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        Intrinsics.checkNotNullParameter(releaseName, "releaseName");
        return new ExternalSubtitleResult(id, source, languageCode, languageName, releaseName, fileId, fileName, downloadUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalSubtitleResult)) {
            return false;
        }
        ExternalSubtitleResult externalSubtitleResult = (ExternalSubtitleResult) obj;
        if (!Intrinsics.areEqual(this.id, externalSubtitleResult.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, externalSubtitleResult.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, externalSubtitleResult.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageName, externalSubtitleResult.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseName, externalSubtitleResult.releaseName)) {
            return false;
        }
        // fileId is a primitive, so it is compared by value rather than through areEqual.
        if (this.fileId != externalSubtitleResult.fileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, externalSubtitleResult.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, externalSubtitleResult.downloadUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, the same order equals compares them, multiplying
        // the running total by 31 before each addition.
        int textHash = ((((this.id.hashCode() * 31 + this.source.hashCode()) * 31 + this.languageCode.hashCode()) * 31 + this.languageName.hashCode()) * 31 + this.releaseName.hashCode()) * 31;
        int withFileId = (textHash + Integer.hashCode(this.fileId)) * 31;
        String name = this.fileName;
        // fileName and downloadUrl add 0 when null, so results without a file name or link still
        // produce a hash.
        int hashCode = (withFileId + (name == null ? 0 : name.hashCode())) * 31;
        String url = this.downloadUrl;
        return hashCode + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalSubtitleResult(id=");
        sb.append(this.id);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", languageCode=");
        sb.append(this.languageCode);
        sb.append(", languageName=");
        sb.append(this.languageName);
        sb.append(", releaseName=");
        sb.append(this.releaseName);
        sb.append(", fileId=");
        sb.append(this.fileId);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(")");
        return sb.toString();
    }
}
