/*
 * Seven browse tabs, in a fixed declaration order that sets each ordinal.
 */
package app.channels;

public enum BrowseTab {
   COUNTRIES,
   IPAC,
   SPORT_BUCKET,
   CHANNELS,
   FAVORITES,
   SEARCH,
   BOTTOM;
}
