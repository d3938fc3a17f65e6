package app.metadata;

import app.catalog.VodItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Movie metadata that MovieRepository has fetched, kept for the process's lifetime under a key of
 * portal, movie id and TMDB language.
 */
public final class MetadataCache {
    public final Map<String, VodMetadata> movies = new ConcurrentHashMap<>();

    public static String keyFor(VodItem movie, String language) {
        return movie.portalKey.trim() + "|" + movie.id.trim() + "|" + language;
    }
}
