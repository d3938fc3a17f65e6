package app.blueprint;

import java.util.List;
import java.util.Locale;

public abstract class UkEntertainmentChannels {
    public static final List ukChannelNames = R3.n_2.r0(new String[]{"SKY ONE", "SKY ATLANTIC", "SKY KRIMI", "SKY REPLAY", "SKY SHOWCASE", "SKY COMEDY", "SKY CRIME", "WARNER TV", "WARNERTV", "RTL CRIME", "RTL PASSION", "AXN", "UNIVERSAL TV", "SYFY", "COMEDY CENTRAL", "13TH STREET", "13TH ST", "TNT SERIE", "TNT COMEDY", "SONY CHANNEL"});

    public static boolean isUkChannel(String channelName) {
        e4.j_2.e(channelName, "channelName");
        String upperCase = channelName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Any listed name counts; both WARNER TV and WARNERTV are listed so either spelling hits,
        // and the first hit ends the loop.
        for (Object channel : ukChannelNames) {
            if (m4.h_2.g0(upperCase, (String) channel, false)) {
                return true;
            }
        }
        return false;
    }
}
