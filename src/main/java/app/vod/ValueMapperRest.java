/*
 * Maps one value by kind: invoke casts its argument to the type that kind expects and returns a
 * derived value, Unit after a side effect, or null. Kinds 1, 9 and 17 read a name or a code out of
 * their argument. Kind 11 turns a match containing "-->" into a pair of Longs, and kind 3 logs a
 * layout size.
 */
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
 * Members of ValueMapper that do not compile yet, moved here unchanged: the VodPlayerActivity
 * constructor and kinds 0-3, 9, 11-13 and 17 (trailer, VOD player, subtitle and layout
 * helpers whose parts are left out). Each goes back into ValueMapper with its part.
 */
final class ValueMapperRest {
    /**
     * Sets kind to 11, whatever activity is given.
     */
    public ValueMapper(VodPlayerActivity activity) {
        this.kind = 11;
    }
    static Object invoke(int kind, Object value) {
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
                long bound = coords.K();
                // The long from coords.K() packs two ints: the high 32 bits are logged as w and
                // the low 32 bits as h, so 0x0000078000000438 logs w=1920px h=1080px.
                sb.append((int) (bound >> 32));
                sb.append("px h=");
                sb.append((int) (bound & 0xFFFFFFFFL));
                sb.append("px");
                Log.d("NOVA_TRAILER", sb.toString());
                return unit;
            }
            case 9: {
                SubtitleCandidateValidation it4 = (SubtitleCandidateValidation) value;
                Intrinsics.e(it4, "it");
                return it4.result.languageCode;
            }
            case 11: {
                MatchResult match = (MatchResult) value;
                Intrinsics.e(match, "match");
                String time = match.c();
                // The matched text is split around "-->" and each side is turned into a Long by
                // VodPlayerActivity.q0. A pair comes back only if both sides give a value;
                // otherwise the result is null.
                String startStr = m4.h_2.L0(m4.h_2.G0(time, "-->", time)).toString();
                String endStr = m4.h_2.L0(m4.h_2.E0(time, "-->", time)).toString();
                Long l1 = VodPlayerActivity.q0(startStr);
                Long l2 = VodPlayerActivity.q0(endStr);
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
            case 17: {
                String code = (String) value;
                Intrinsics.e(code, "it");
                return ChannelClassifier.categoryCode(code);
            }
        }
        // Kinds 4 to 8, 10 and 14 to 16, and any other kind without a case, return null.
        return null;
    }
}
