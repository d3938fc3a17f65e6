/*
 * Looks the name up in a shared name-to-code map and, for some codes, checks it against the
 * ChannelFilters sets. The map is held by reference, so later changes to it change the keys.
 */
package app.channels;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;

/**
 * Sort key for a channel name. Kind 0 ranks the channel by its region code; any other kind
 * returns 1 for Asian channels outside the Indian language groups and for premium Arabic channels, else 0.
 */
public final class RegionRankMapper implements Function1<String, Integer> {
    public final int kind;
    public final LinkedHashMap<String, String> $countryByChannel;

    public RegionRankMapper(LinkedHashMap<String, String> countryByChannel, int kind) {
        this.kind = kind;
        this.$countryByChannel = countryByChannel;
    }

    @Override
    public final Integer invoke(String channelName) {
        switch (this.kind) {
            case 0: {
                // A name absent from the map is treated as the empty code and falls through to the
                // default rank 7.
                String iso = this.$countryByChannel.get(channelName);
                if (iso == null) {
                    iso = "";
                }
                switch (iso) {
                    case "EU":
                        return 1;
                    case "VIP":
                        return 0;
                    case "AS":
                        return 2;
                    case "AR":
                        return 3;
                    case "AM":
                        // Under AM, a name found in usCountryCodes ranks 4 and every other name
                        // ranks 5.
                        return ChannelFilters.usCountryCodes.contains(channelName) ? 4 : 5;
                    case "AF":
                        return 6;
                    default:
                        return 7;
                }
            }
            default: {
                String iso = this.$countryByChannel.get(channelName);
                if (iso == null) {
                    iso = "";
                }
                // Example: code AS with HINDI gives 0 because the first clause fails, and AS with
                // a name outside indianLanguages gives 1. AR gives 1 only for a name in
                // arabicPremiumNames, and any other code gives 0.
                return (!iso.equals("AS") || !ChannelFilters.indianLanguages.contains(channelName))
                        && (iso.equals("AS") || iso.equals("AR") && ChannelFilters.arabicPremiumNames.contains(channelName)) ? 1 : 0;
            }
        }
    }
}
