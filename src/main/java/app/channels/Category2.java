package app.channels;

/**
 * Category of a channel-group label. ChannelNames.getCategoryName switches on ordinal(), so the
 * constant order is fixed.
 */
public enum Category2 {
    General,
    News,
    Sport,
    Movies,
    Series,
    Entertainment,
    Documentary,
    Kids,
    Music,
    Christian,
    Islamic,
    Religious,
    Cooking,
    FinancialNews,
    Drama,
    Comedy
}
