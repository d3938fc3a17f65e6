/*
 * A single Function1 whose kind, fixed at construction, picks one conversion applied to each
 * value: bytes to two-digit hex, map entries to "key=value" strings, an ExternalSubtitleResult to
 * a summary string, regex matches to ints, timestamp text to epoch milliseconds, country strings
 * to a rank, language names to a label, and cookies to "name=value". Each branch casts the input
 * to its expected type, so a value of the wrong type throws ClassCastException. Kinds without
 * their own case, such as 0 to 3, use the default lowercase byte-to-hex branch.
 */
package app.vod;

import android.util.Log;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.blueprint.PrefixGroupCache;
import app.subtitle.ExternalSubtitleResult;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import okhttp3.Cookie;

public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 4: {
                byte b = (Byte) value;
                // Masking with 255 turns the signed byte into 0..255 before %02X, so -1 becomes
                // "FF" and 10 becomes "0A", always as two uppercase digits.
                return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1));
            }
            case 5: {
                Map.Entry entry = (Map.Entry) value;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String name = (String) entry.getKey();
                List list = (List) entry.getValue();
                // Blank keys are printed as "<status>". Values are joined with "|"
                // before the first 300 characters are taken.
                if (StringsKt.isBlank(name)) name = "<status>";
                // A limit of -1 means no item limit, so the join never appends "..." and only take
                // shortens the text. For example, key "A" with values "x" and "y" gives "A=x|y".
                return name + "=" + StringsKt.take(CollectionsKt.joinToString(list, "|", "", "", -1, "...", null), 300);
            }
            case 6: {
                ExternalSubtitleResult it = (ExternalSubtitleResult) value;
                Intrinsics.checkNotNullParameter(it, "it");
                String extra = it.fileName;
                if (extra == null) extra = "";
                // A null fileName leaves the middle field empty, so code "en" with no file name
                // and no URL gives "en||urlPresent=false". The URL itself is never included.
                return it.languageCode + "|" + extra + "|urlPresent=" + (it.downloadUrl != null);
            }
            case 7: {
                MatchResult it2 = (MatchResult) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                // getOrNull gives null when there is no group 1, and toIntOrNull gives null for
                // non-digits or for values beyond Int range, so kind 7 yields an Int or null.
                String part1 = (String) CollectionsKt.getOrNull(it2.getGroupValues(), 1);
                if (part1 != null) return StringsKt.toIntOrNull(part1);
                return null;
            }
            case 8: {
                MatchResult it3 = (MatchResult) value;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Kinds 8 and 10 convert the whole matched text: "42" gives 42, and "99999999999"
                // gives null because it overflows Int.
                return StringsKt.toIntOrNull(it3.getValue());
            }
            case 10: {
                MatchResult it5 = (MatchResult) value;
                Intrinsics.checkNotNullParameter(it5, "it");
                return StringsKt.toIntOrNull(it5.getValue());
            }
            // Kind 14 only unboxes the Long, which throws on null or on a non-Long value, and
            // returns Unit.
            case 14: {
                ((Long) value).getClass();
                return unit;
            }
            case 15: {
                String it6 = (String) value;
                // Blank input, or the literal "null", gives null. Otherwise a string
                // with an offset is tried first, then the Instant form. If both fail, null is
                // returned instead of throwing.
                if (StringsKt.isBlank(it6) || Intrinsics.areEqual(it6, "null")) return null;
                try {
                    return OffsetDateTime.parse(it6).toInstant().toEpochMilli();
                } catch (Exception e) {
                    try {
                        return Instant.parse(it6).toEpochMilli();
                    } catch (Exception e2) {
                        return null;
                    }
                }
            }
            case 16: {
                byte b = (Byte) value;
                // Without masking, Formatter adds 256 to a negative Byte for %x, so -1 still gives
                // "ff"; unlike kind 4, the digits are lowercase.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            case 18: {
                String item = (String) value;
                Intrinsics.checkNotNullParameter(item, "it");
                return item;
            }
            case 19: {
                String country = (String) value;
                Intrinsics.checkNotNullParameter(country, "it");
                int ret;
                // A leading "◦" takes precedence over every set and gives 7. Otherwise the
                // upper-cased text is checked against the sets in order, so a value found in
                // several sets gets the lowest number, and unmatched text gives 6.
                if (StringsKt.startsWith(country, "◦", false)) {
                    ret = 7;
                } else {
                    String upperCountry = country.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCountry, "toUpperCase(...)");
                    if (PrefixGroupCache.europeCountries.contains(upperCountry)) {
                        ret = 1;
                    } else if (PrefixGroupCache.americasCountries.contains(upperCountry)) {
                        ret = 2;
                    } else if (PrefixGroupCache.asiaCountries.contains(upperCountry) || PrefixGroupCache.oceaniaCountries.contains(upperCountry) || PrefixGroupCache.indiaLanguageSet.contains(upperCountry)) {
                        ret = 3;
                    } else if (PrefixGroupCache.africaCountries.contains(upperCountry)) {
                        ret = 4;
                    } else if (PrefixGroupCache.middleEastCountries.contains(upperCountry)) {
                        ret = 5;
                    } else {
                        ret = 6;
                    }
                }
                return ret;
            }
            case 20: {
                String langName = (String) value;
                Intrinsics.checkNotNullParameter(langName, "it");
                String upperLang = langName.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperLang, "toUpperCase(...)");
                int idx = PrefixGroupCache.indiaLanguageList.indexOf(upperLang);
                // indexOf returns -1 when the name is absent. Otherwise the index is padded to two
                // characters, so 3 gives "INDIA  3" and 12 gives "INDIA 12", which keeps string
                // order equal to index order up to 99.
                if (idx >= 0) {
                    return "INDIA " + StringsKt.padStart(String.valueOf(idx), 2, ' ');
                }
                return upperLang;
            }
            case 21: {
                byte b = (Byte) value;
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            case 22: {
                Map.Entry entry2 = (Map.Entry) value;
                Intrinsics.checkNotNullParameter(entry2, "<destruct>");
                String key = (String) entry2.getKey();
                List values = (List) entry2.getValue();
                // Unlike kind 5, values are joined with "," and are not cut to any length, and
                // blank keys are kept as they are.
                return key + "=" + CollectionsKt.joinToString(values, ",", "", "", -1, "...", null);
            }
            case 23: {
                Cookie cookie = (Cookie) value;
                Intrinsics.checkNotNullParameter(cookie, "it");
                return cookie.name() + "=" + cookie.value();
            }
            case 24: {
                Map.Entry entry5 = (Map.Entry) value;
                Intrinsics.checkNotNullParameter(entry5, "<destruct>");
                String header = (String) entry5.getKey();
                // Both key and value must be non-null; a null in either throws from the not-null
                // checks.
                Intrinsics.checkNotNullExpressionValue(header, "component1(...)");
                String masked = (String) entry5.getValue();
                Intrinsics.checkNotNullExpressionValue(masked, "component2(...)");
                return header + "=" + masked;
            }
            case 25: {
                byte b = (Byte) value;
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            case 26: {
                byte b = (Byte) value;
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            default: {
                byte b = (Byte) value;
                // The default also handles every kind not listed and gives the same lowercase
                // output as kinds 16, 21, 25 and 26.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
        }
    }
}
