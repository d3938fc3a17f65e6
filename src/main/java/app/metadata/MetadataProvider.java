package app.metadata;

/**
 * A source of movie metadata for MovieRepository (TmdbMetadataClient).
 */
public interface MetadataProvider {
}
