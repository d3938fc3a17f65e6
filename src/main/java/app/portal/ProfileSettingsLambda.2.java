/*
 * Carries two unrelated callbacks in one class, chosen by kind: kind 1 reacts to an episode row's
 * focus change, and kind 2 submits an email from the beta gate screen. Both constructors fill the
 * same seven fields with different meanings, and a(...) casts them back according to kind, so a
 * field's real type depends on which constructor ran. Kind 1 writes the focus flag into typeState
 * and, only on gaining focus, logs two diagnostic lines and then calls the focus callback. Kind 2
 * launches an AppTaskContinuation for the email on the stored scope.
 */
package app.portal;

import app.catalog2.Episode;
import app.metadata.TmdbEpisodeMetadata;
import app.tv.workers.AppTaskContinuation;
import com.quaratix.tv.beta.BetaGateActivity;

/**
 * Kinds 1 (episode focus change) and 2 (beta email submit) of ProfileSettingsLambda, moved here
 * unchanged: their constructors and the branches of its switch. They need Episode,
 * TmdbEpisodeMetadata, BetaGateActivity and AppTaskContinuation, which are not built yet.
 */
final class ProfileSettingsLambda2 {
    /**
     * The value is 1 for the focus callback and 2 for the email callback, and it decides how
     * a(...) reads every other field.
     */
    private final int kind;
    /**
     * Holds the series name for kind 1, and for kind 2 one of the state holders handed to
     * AppTaskContinuation.
     */
    private final Object nameState;
    /**
     * Holds the Episode for kind 1, and a state holder for kind 2.
     */
    private final Object urlState;
    /**
     * Holds the episode title for kind 1, and a state holder for kind 2.
     */
    private final Object usernameState;
    /**
     * Holds the episode metadata for kind 1 (may be null), and a state holder for kind 2.
     */
    private final Object passwordState;
    /**
     * Holds the thumbnail URL for kind 1 (may be null), and the coroutine scope for kind 2.
     */
    private final Object macState;
    /**
     * Holds the callback run after focus is gained for kind 1, and the BetaGateActivity for kind
     * 2.
     */
    private final Object completion;
    /**
     * Holds the focused-flag state for kind 1, and the first state passed to AppTaskContinuation
     * for kind 2.
     */
    private final K.a0_2 typeState;

    public ProfileSettingsLambda2(String seriesName, Episode episode, String title, TmdbEpisodeMetadata tmdbEpisodeMetadata, String url, d4.a_2 onFocused, K.a0_2 focusedState) {
        this.kind = 1;
        this.nameState = seriesName;
        this.urlState = episode;
        this.usernameState = title;
        this.passwordState = tmdbEpisodeMetadata;
        this.macState = url;
        this.completion = onFocused;
        this.typeState = focusedState;
    }

    /**
     * For kind 2 the scope goes into macState and the activity into completion; a(...) reads them
     * back from those fields.
     */
    public ProfileSettingsLambda2(s4.d_2 scope, BetaGateActivity activity, K.a0_2 typeState, K.a0_2 nameState, K.a0_2 urlState, K.a0_2 usernameState, K.a0_2 passwordState) {
        this.kind = 2;
        this.macState = scope;
        this.completion = activity;
        this.typeState = typeState;
        this.nameState = nameState;
        this.urlState = urlState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
    }

    /**
     * Any kind other than 1 falls into the email branch.
     */
    public final Object a(Object obj) {
        switch (this.kind) {
            case 1:
                b0.s_2 it = (b0.s_2) obj;
                e4.j_2.e(it, "it");
                // The focus flag is written on both gaining and losing focus, but the logging and
                // the callback run only on gain.
                this.typeState.setValue(Boolean.valueOf(it.b()));
                if (it.b()) {
                    String seriesName = (String) this.nameState;
                    Episode episode = (Episode) this.urlState;
                    int seasonNumber = episode.seasonNumber;
                    int episodeNumber = episode.episodeNumber;
                    String title = (String) this.usernameState;
                    TmdbEpisodeMetadata tmdbEpisodeMetadata = (TmdbEpisodeMetadata) this.passwordState;
                    String url = (String) this.macState;
                    boolean hasTmdb = tmdbEpisodeMetadata != null;
                    // overviewLength is 0 both when there is no metadata and when the metadata has
                    // no overview.
                    boolean hasOverview = (tmdbEpisodeMetadata != null ? tmdbEpisodeMetadata.overview : null) != null;
                    String overview;
                    int length;
                    if (tmdbEpisodeMetadata != null && (overview = tmdbEpisodeMetadata.overview) != null) {
                        length = overview.length();
                    } else {
                        length = 0;
                    }
                    boolean hasStill = (tmdbEpisodeMetadata != null ? tmdbEpisodeMetadata.stillPath : null) != null;
                    // The label depends only on whether the metadata has a still path: "tmdbStill"
                    // if so, "seriesPoster" otherwise.
                    String thumbnailSource = (tmdbEpisodeMetadata != null ? tmdbEpisodeMetadata.stillPath : null) != null ? "tmdbStill" : "seriesPoster";
                    boolean urlPresent = url != null;
                    StringBuilder append = new StringBuilder().append("focused series=\"").append(seriesName).append("\" season=").append(seasonNumber).append(" ep=").append(episodeNumber).append(" title=\"").append(title).append("\" hasTmdb=").append(hasTmdb).append(" hasOverview=").append(hasOverview).append(" overviewLength=").append(length).append(" hasStill=").append(hasStill).append(" thumbnailSrc=").append(thumbnailSource).append(" urlPresent=").append(urlPresent);
                    Log.d("ORBIT_EPISODE_FOCUS", append.toString());
                    int thumbSeason = episode.seasonNumber;
                    // This uses the same test as above with different labels for the second log
                    // tag: "episodeStill" or "posterFallback".
                    String thumbSource = (tmdbEpisodeMetadata != null ? tmdbEpisodeMetadata.stillPath : null) != null ? "episodeStill" : "posterFallback";
                    boolean thumbUrlPresent = url != null;
                    StringBuilder thumbLine = new StringBuilder().append("thumb season=").append(thumbSeason).append(" ep=").append(episodeNumber).append(" src=").append(thumbSource).append(" urlPresent=");
                    thumbLine.append(thumbUrlPresent);
                    Log.d("ORBIT_SERIES_THUMB", thumbLine.toString());
                    ((d4.a_2) this.completion).b();
                }
                return Q3.o_2.a;
            default:
                String email = (String) obj;
                e4.j_2.e(email, "email");
                AppTaskContinuation appTaskContinuation = new AppTaskContinuation(email, (BetaGateActivity) this.completion, this.typeState, (K.a0_2) this.nameState, (K.a0_2) this.urlState, (K.a0_2) this.usernameState, (K.a0_2) this.passwordState, null, 8);
                // The continuation runs on the scope stored in macState, so a(...) returns before
                // the email has been handled.
                n4.C_2.r((s4.d_2) this.macState, null, appTaskContinuation, 3);
                return Q3.o_2.a;
        }
    }
}
