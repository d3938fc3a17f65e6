package app.vod

// VodScreenKt.kt's private copies of patterns and the lock that VodScreen.2.kt declares publicly
// in the same package (a clash once both files are built), moved here unchanged. VodScreen.2.kt's
// copies are the built ones; this file is left out.

private val arabicPattern = Regex("[\u0600-\u06FF]")
private val vodPrefixPattern = Regex("^\\s*(?:video\\s+on\\s+demand|vod|movies)\\b\\s*[-_:|/\\\\]*\\s*", RegexOption.IGNORE_CASE)
private val multiLanguagePattern = Regex("^\\s*(?:multilanguage|multi[\\s-]*language|multi[\\s-]*lang)(?=$|[\\s\\-_:|/\\\\▎])", RegexOption.IGNORE_CASE)
/**
 * Matches a 2–12 letter tag, optionally bracketed, only when followed by the end or a separator.
 */
private val languageTagPattern = Regex("^\\s*(?:[\\[(]\\s*)?([A-Za-zÀ-ÿ]{2,12}|X-YU)(?:\\s*[\\])])?\\s*(?=$|[\\s\\-_:|/\\\\▎])")
private val lock = Any()
