package app.provider;

/**
 * How the active portal serves its live data: an Xtream player_api, a Stalker portal with genres,
 * or a Stalker portal whose genres are empty (channels come from the ordered_list fallback).
 */
public enum ProviderType {
    XTREAM_STANDARD,
    STALKER_STANDARD,
    STALKER_LEGACY_NO_GENRES
}
