package app.language;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app's languages, each with the tag stored in the "qsai_app_language" preferences (the same
 * tags that LanguageTags maps to TMDB locales).
 */
public enum Language {
    ENGLISH("en"),
    GERMAN("de"),
    FRENCH("fr"),
    SPANISH("es"),
    ITALIAN("it"),
    THAI("th"),
    TURKISH("tr"),
    PORTUGUESE("pt"),
    DUTCH("nl"),
    POLISH("pl"),
    CZECH("cs"),
    HUNGARIAN("hu"),
    ROMANIAN("ro"),
    GREEK("el"),
    RUSSIAN("ru"),
    UKRAINIAN("uk"),
    CHINESE("zh"),
    JAPANESE("ja"),
    KOREAN("ko"),
    VIETNAMESE("vi"),
    INDONESIAN("id"),
    MALAY("ms"),
    SWEDISH("sv"),
    FINNISH("fi"),
    NORWEGIAN("nb"),
    SERBIAN("sr"),
    CROATIAN("hr"),
    ALBANIAN("sq"),
    BOSNIAN("bs"),
    ARABIC("ar"),
    HINDI("hi"),
    TAMIL("ta"),
    TELUGU("te"),
    MALAYALAM("ml"),
    KANNADA("kn"),
    BENGALI("bn"),
    GUJARATI("gu"),
    MARATHI("mr");

    /** Every language in declaration order (the subtitle language picker lists them). */
    public static final List<Language> all = Arrays.asList(values());

    public final String tag;

    Language(String tag) {
        this.tag = tag;
    }

    /**
     * An unknown tag gives English.
     */
    public static Language fromTag(String tag) {
        for (Language language : values()) {
            if (language.tag.equals(tag)) {
                return language;
            }
        }
        return ENGLISH;
    }

    /** The language's name in English, e.g. "French" for "fr". */
    public String displayName() {
        return Locale.forLanguageTag(tag).getDisplayLanguage(Locale.ENGLISH);
    }
}
