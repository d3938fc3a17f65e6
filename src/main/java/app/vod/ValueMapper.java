package app.vod;

import android.util.Log;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.catalog.VodCategory;
import app.channels.ChannelClassifier;
import app.blueprint.PrefixGroupCache;
import app.subtitle.ExternalSubtitleResult;
import d0.GraphicsLayerScope;
import d4.Function1;
import e4.Intrinsics;
import m4.MatchResult;
import Q3.Pair;
import Q3.Unit;
import t0.LayoutCoordinates;

/**
 * One Function1 serves many call sites, and kind picks the mapping. The argument must have that
 * case's type, or the cast throws ClassCastException. Kinds below 0 or above 26 use the lowercase
 * hex branch.
 */
public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    /**
     * This form always selects kind 11, the cue time-range parser; the activity is not stored.
     */
    public ValueMapper(VodPlayerActivity activity) {
        this.kind = 11;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.a;
        switch (kind) {
            case 0: {
                ((GraphicsLayerScope) value).h(1.3F);
                return unit;
            }
            case 1: {
                VodCategory vcat = (VodCategory) value;
                Intrinsics.e(vcat, "it");
                return vcat.name;
            }
            case 2: {
                ((Boolean) value).getClass();
                List list = TrailerScreenKt.primarySegments;
                return unit;
            }
            case 3: {
                LayoutCoordinates coords = (LayoutCoordinates) value;
                Intrinsics.e(coords, "coords");
                StringBuilder sb = new StringBuilder("TRAILER_PARENT_SIZE w=");
                // Width is packed in the high 32 bits and height in the low 32, so (1920L << 32) |
                // 1080 logs w=1920px h=1080px.
                long bound = coords.K();
                sb.append((int) (bound >> 32));
                sb.append("px h=");
                sb.append((int) (bound & 0xFFFFFFFFL));
                sb.append("px");
                Log.d("NOVA_TRAILER", sb.toString());
                return unit;
            }
            case 4: {
                byte b = (Byte) value;
                // Masking with 255 keeps the value in 0–255, so byte -1 gives "FF". The lowercase
                // cases pass the Byte itself, which Formatter also renders unsigned: -1 gives
                // "ff".
                return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1));
            }
            case 5: {
                Map.Entry entry = (Map.Entry) value;
                Intrinsics.e(entry, "<destruct>");
                String name = (String) entry.getKey();
                List list = (List) entry.getValue();
                // Keys for which r0 holds are printed as "<status>". Values are joined with "|"
                // before J0 is applied with 300.
                if (m4.h_2.r0(name)) name = "<status>";
                return name + "=" + m4.h_2.J0(R3.m_2.R0(list, "|", null, null, null, 62), 300);
            }
            case 6: {
                ExternalSubtitleResult it = (ExternalSubtitleResult) value;
                Intrinsics.e(it, "it");
                String extra = it.fileName;
                if (extra == null) extra = "";
                // Only whether downloadUrl is set is emitted, never the URL itself. A null
                // fileName leaves an empty field, as in "en||urlPresent=true".
                return it.languageCode + "|" + extra + "|urlPresent=" + (it.downloadUrl != null);
            }
            case 7: {
                MatchResult it2 = (MatchResult) value;
                Intrinsics.e(it2, "it");
                String part1 = (String) R3.m_2.N0(1, it2.a());
                if (part1 != null) return m4.o_2.e0(part1);
                return null;
            }
            case 8: {
                MatchResult it3 = (MatchResult) value;
                Intrinsics.e(it3, "it");
                return m4.o_2.e0(it3.c());
            }
            case 9: {
                SubtitleCandidateValidation it4 = (SubtitleCandidateValidation) value;
                Intrinsics.e(it4, "it");
                return it4.result.languageCode;
            }
            case 10: {
                MatchResult it5 = (MatchResult) value;
                Intrinsics.e(it5, "it");
                return m4.o_2.e0(it5.c());
            }
            case 11: {
                MatchResult match = (MatchResult) value;
                Intrinsics.e(match, "match");
                String time = match.c();
                String startStr = m4.h_2.L0(m4.h_2.G0(time, "-->", time)).toString();
                String endStr = m4.h_2.L0(m4.h_2.E0(time, "-->", time)).toString();
                Long l1 = VodPlayerActivity.q0(startStr);
                Long l2 = VodPlayerActivity.q0(endStr);
                // Both halves must parse through VodPlayerActivity.q0. If either gives null, the
                // whole match maps to null rather than a half-filled Pair.
                if (l1 != null && l2 != null) {
                    return new Pair(l1, l2);
                }
                return null;
            }
            case 12: {
                t0.O_2 target = (t0.O_2) value;
                return unit;
            }
            case 13:
                return (T2.g_2) value;
            case 14: {
                ((Long) value).getClass();
                return unit;
            }
            case 15: {
                String it6 = (String) value;
                // Input for which r0 holds, or the literal "null", gives null. Otherwise a string
                // with an offset is tried first, then the Instant form. If both fail, null is
                // returned instead of throwing.
                if (m4.h_2.r0(it6) || Intrinsics.a(it6, "null")) return null;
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
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            case 17: {
                String code = (String) value;
                Intrinsics.e(code, "it");
                return ChannelClassifier.categoryCode(code);
            }
            case 18: {
                String item = (String) value;
                Intrinsics.e(item, "it");
                return item;
            }
            case 19: {
                String country = (String) value;
                Intrinsics.e(country, "it");
                int ret;
                // Group numbers: 7 when c0 matches "◦", checked first; then 1 Europe, 2 Americas,
                // 3 Asia, Oceania or the India language set, 4 Africa, 5 Middle East, 6 anything
                // else. Sets are tried in that order, so the first match wins.
                if (m4.o_2.c0(country, "◦", false)) {
                    ret = 7;
                } else {
                    // Lookups use the Locale.ROOT upper-cased code, so the sets need upper-case
                    // entries to match.
                    String upperCountry = country.toUpperCase(Locale.ROOT);
                    Intrinsics.d(upperCountry, "toUpperCase(...)");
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
                Intrinsics.e(langName, "it");
                String upperLang = langName.toUpperCase(Locale.ROOT);
                Intrinsics.d(upperLang, "toUpperCase(...)");
                // The label depends on the position in indiaLanguageList, so reordering that list
                // changes the output. Unmatched names are returned upper-cased.
                int idx = PrefixGroupCache.indiaLanguageList.indexOf(upperLang);
                if (idx >= 0) {
                    return "INDIA " + m4.h_2.v0(String.valueOf(idx), 2);
                }
                return upperLang;
            }
            case 21: {
                byte b = (Byte) value;
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
            case 22: {
                Map.Entry entry2 = (Map.Entry) value;
                Intrinsics.e(entry2, "<destruct>");
                String key = (String) entry2.getKey();
                List values = (List) entry2.getValue();
                return key + "=" + R3.m_2.R0(values, ",", null, null, null, 62);
            }
            case 23: {
                w4.j_2 cookie = (w4.j_2) value;
                Intrinsics.e(cookie, "it");
                return cookie.a + "=" + cookie.b;
            }
            case 24: {
                Map.Entry entry5 = (Map.Entry) value;
                Intrinsics.e(entry5, "<destruct>");
                String header = (String) entry5.getKey();
                Intrinsics.d(header, "component1(...)");
                String masked = (String) entry5.getValue();
                Intrinsics.d(masked, "component2(...)");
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
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            }
        }
    }
}
