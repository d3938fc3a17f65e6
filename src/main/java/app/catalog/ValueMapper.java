/*
 * A Function1 whose kind, fixed at construction, selects the conversion. It can format a Byte as
 * two hex digits, turn a video JSON object into a VideoCandidate or null, pass a String through,
 * or return a VodCategory's name. Kinds without a case throw IllegalArgumentException.
 */
package app.catalog;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Byte value = (Byte) obj;
                Object[] objArr = {value};
                value.byteValue();
                // Lower-case two-digit hex; for a Byte the formatter uses the unsigned 8-bit
                // value, so 10 gives "0a" and -1 gives "ff". Kinds 19 and 24 do the same.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            }
            case 1: {
                Byte value = (Byte) obj;
                Object[] objArr = {value};
                value.byteValue();
                // Same as kind 0 but upper-case, so 10 gives "0A".
                return String.format("%02X", Arrays.copyOf(objArr, 1));
            }
            case 2: {
                JSONObject videoObj = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(videoObj, "video");
                // Site, key and type are all trimmed before matching, so " YouTube " still counts.
                String site = StringsKt.trim(videoObj.optString("site")).toString();
                String key = app.catalog2.LogStringHelper.optTrimmed(videoObj, "key", "optString(...)");
                String type = app.catalog2.LogStringHelper.optTrimmed(videoObj, "type", "optString(...)");
                // Only YouTube entries with a non-blank key pass; the site check ignores case.
                if (!StringsKt.equals(site, "YouTube", true) || StringsKt.isBlank(key)) {
                    return null;
                }
                int typeOrder;
                // Trailer ranks 0 and Teaser ranks 1, both matched case-insensitively; any other
                // type returns null, so callers must filter out nulls.
                if (StringsKt.equals(type, "Trailer", true)) {
                    typeOrder = 0;
                } else {
                    if (!StringsKt.equals(type, "Teaser", true)) {
                        return null;
                    }
                    typeOrder = 1;
                }
                // The official flag defaults to false when absent; ItemComparator kind 2 later
                // puts official candidates first.
                return new app.metadata.VideoCandidate(typeOrder, key, videoObj.optBoolean("official", false));
            }
            case 5: {
                // Masking with 255 gives a value from 0 to 255, so the output matches kind 1: -1
                // gives "FF".
                Object[] objArr = {Integer.valueOf(((Byte) obj).byteValue() & 255)};
                return String.format("%02X", Arrays.copyOf(objArr, 1));
            }
            case 18:
                return (String) obj;
            case 19: {
                Byte value = (Byte) obj;
                Object[] objArr = {value};
                value.byteValue();
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            }
            case 24: {
                Object[] objArr = new Object[1];
                Byte value = (Byte) obj;
                objArr[0] = value;
                value.byteValue();
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            }
            case 26:
                return ((VodCategory) obj).name;
            default:
                // The other kinds stay in ValueMapper.2.java until their argument types are built.
                throw new IllegalArgumentException("ValueMapper kind " + kind + " is left out of the build");
        }
    }
}
