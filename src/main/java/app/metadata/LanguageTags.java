/*
 * Reads the app's chosen language from the application context and returns it in one of two forms.
 * One is a lowercase bare code; the other is a region-qualified tag looked up in a fixed table.
 * Neither result is cached, so each call reads the language again.
 */
package app.metadata;

import android.content.Context;

import app.epg.AppHelpersKt;

import com.quaratix.tv.QsaiApp;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Map;

public abstract class LanguageTags {
    /**
     * Maps bare language codes to region-qualified tags, e.g. "pt" to "pt-PT" and "zh" to "zh-CN".
     * Keys must match exactly.
     */
    public static final Object LANGUAGE_TAGS = MapsKt.mapOf(new Pair[]{new Pair("en", "en-US"), new Pair("de", "de-DE"), new Pair("fr", "fr-FR"), new Pair("es", "es-ES"), new Pair("it", "it-IT"), new Pair("th", "th-TH"), new Pair("tr", "tr-TR"), new Pair("pt", "pt-PT"), new Pair("nl", "nl-NL"), new Pair("pl", "pl-PL"), new Pair("cs", "cs-CZ"), new Pair("hu", "hu-HU"), new Pair("ro", "ro-RO"), new Pair("el", "el-GR"), new Pair("ru", "ru-RU"), new Pair("uk", "uk-UA"), new Pair("zh", "zh-CN"), new Pair("ja", "ja-JP"), new Pair("ko", "ko-KR"), new Pair("vi", "vi-VN"), new Pair("id", "id-ID"), new Pair("ms", "ms-MY"), new Pair("sv", "sv-SE"), new Pair("fi", "fi-FI"), new Pair("nb", "nb-NO"), new Pair("sr", "sr-RS"), new Pair("hr", "hr-HR"), new Pair("sq", "sq-AL"), new Pair("bs", "bs-BA"), new Pair("ar", "ar-SA"), new Pair("hi", "hi-IN"), new Pair("ta", "ta-IN"), new Pair("te", "te-IN"), new Pair("ml", "ml-IN"), new Pair("kn", "kn-IN"), new Pair("bn", "bn-IN"), new Pair("gu", "gu-IN"), new Pair("mr", "mr-IN")});

    public static final String currentLanguage() {
        Context context = QsaiApp.context;
        String obj = StringsKt.trim(AppHelpersKt.getAppLanguage(context).tag).toString();
        Locale locale = Locale.US;
        // Locale.US keeps the lowercasing independent of the device locale. " DE " yields "de",
        // and a blank tag yields "en".
        String lowerCase = obj.toLowerCase(locale);
        return StringsKt.isBlank(lowerCase) ? "en" : lowerCase;
    }

    public static final String currentLocaleTag() {
        Object obj = LANGUAGE_TAGS;
        Context context = QsaiApp.context;
        // The raw tag is looked up without trimming or lowercasing. So "de" gives "de-DE", while
        // any tag not in the table, blank included, gives "en-US".
        return (String) ((Map) obj).getOrDefault(AppHelpersKt.getAppLanguage(context).tag, "en-US");
    }
}
