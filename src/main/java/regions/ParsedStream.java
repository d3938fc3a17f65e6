package regions;

/**
 * A group title split into region (e.g. "EU", "LIVE"), country name and the remaining title.
 */
public final class ParsedStream {
    public final String region;
    public final String countryName;
    public final String title;

    public ParsedStream(String region, String countryName, String title) {
        this.region = region;
        this.countryName = countryName;
        this.title = title;
    }
}
