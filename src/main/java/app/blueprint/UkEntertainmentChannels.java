/*
 * Flags entertainment channels whose uppercased name contains any listed channel name.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public abstract class UkEntertainmentChannels {
    /**
     * Matched as substrings, so 'SKY ONE HD' matches and '13TH ST' already covers '13TH STREET';
     * an empty name matches nothing.
     */
    public static final List ukChannelNames = CollectionsKt.listOf(new String[]{"SKY ONE", "SKY ATLANTIC", "SKY KRIMI", "SKY REPLAY", "SKY SHOWCASE", "SKY COMEDY", "SKY CRIME", "WARNER TV", "WARNERTV", "RTL CRIME", "RTL PASSION", "AXN", "UNIVERSAL TV", "SYFY", "COMEDY CENTRAL", "13TH STREET", "13TH ST", "TNT SERIE", "TNT COMEDY", "SONY CHANNEL"});

    public static boolean isUkChannel(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        String upperCase = channelName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        for (Object channel : ukChannelNames) {
            if (StringsKt.contains(upperCase, (String) channel, false)) {
                return true;
            }
        }
        return false;
    }
}
