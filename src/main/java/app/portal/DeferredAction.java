package app.portal;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.catalog.PlaybackEntry;
import app.catalog.ValueMapper;
import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import app.config.AppConfig;
import app.home.MainCategoryTarget;
import app.home.SeriesPlaybackCoroutine;
import app.source.PortalType;
import com.quaratix.tv.MainActivity;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

import java.security.MessageDigest;
import java.util.List;

/** Zero-argument callbacks; {@code kind} selects which action runs. */
public final class DeferredAction implements d4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always selects kind 5.
     */
    public DeferredAction(K.a0_2 mutableState, K.a0_2 mutableState2, d4.a_2 callback) {
        this.kind = 5;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = callback;
    }

    @Override
    public final Object b() {
        // Every case returns the unit value. Any throwable is rethrown unchanged through
        // sneakyThrow, including checked ones from MessageDigest.
        try {
            int kind = this.kind;
            Q3.o_2 unit = Q3.o_2.a;
            switch (kind) {
                case 0:
                    b0.p_2 action = (b0.p_2) this.second;
                    b0.p_2 onSignup = (b0.p_2) this.third;
                    // Only PortalType.API runs action; every other type, and a null value, runs
                    // onSignup.
                    if (((PortalType) ((K.a0_2) this.first).getValue()) == PortalType.API) {
                        action.b();
                    } else {
                        onSignup.b();
                    }
                    return unit;
                case 1:
                    Context context = (Context) this.third;
                    b0.p_2 workflowRef = (b0.p_2) this.second;
                    K.a0_2 deviceId$delegate = (K.a0_2) this.first;
                    String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    // Null is mapped to "" before the m4.h_2.r0 check, so that check never sees
                    // null. Flagged values all become "demo-device" and so share one derived id.
                    if (string == null) {
                        string = "";
                    }
                    if (m4.h_2.r0(string)) {
                        string = "demo-device";
                    }
                    // SHA-256 always yields 32 bytes, so copying the first 6 cannot overrun. The
                    // same input always gives the same id.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = string.getBytes(m4.a_2.a);
                    e4.j_2.d(bytes, "getBytes(...)");
                    byte[] digped = digest.digest(bytes);
                    byte[] b6 = new byte[6];
                    for (int index = 0; index < 6; index++) {
                        b6[index] = digped[index];
                    }
                    // Unicast, locally administered MAC-style id built from the hash.
                    b6[0] = (byte) ((b6[0] & (byte) 254) | 2);
                    // The id is stored before workflowRef is invoked.
                    deviceId$delegate.setValue(R3.k_2.y0(b6, ":", new ValueMapper(5)));
                    workflowRef.b();
                    return unit;
                case 2:
                    d4.e_2 openVodMovie = (d4.e_2) this.second;
                    VodItem it = (VodItem) this.third;
                    MainCategoryTarget mainCategoryTarget = (MainCategoryTarget) this.first;
                    // A null target still makes the call, passing a null category id.
                    openVodMovie.f(it, mainCategoryTarget != null ? mainCategoryTarget.categoryId : null);
                    return unit;
                case 3:
                    d4.e_2 openSeriesItem = (d4.e_2) this.second;
                    SeriesItem seriesItem = (SeriesItem) this.third;
                    MainCategoryTarget seriesCategoryTarget = (MainCategoryTarget) this.first;
                    openSeriesItem.f(seriesItem, seriesCategoryTarget != null ? seriesCategoryTarget.categoryId : null);
                    return unit;
                case 4:
                    PlaybackEntry entry = (PlaybackEntry) this.second;
                    String movieId = entry.movieId;
                    n4.A_2 coroutineScope = (n4.A_2) this.third;
                    Context playerContext = (Context) this.first;
                    PortalType portalType = AppConfig.portalType;
                    PortalType stalker = PortalType.STALKER;
                    if (portalType == stalker) {
                        // Stalker episode ids have the form "id:season:episode".
                        List parts = m4.h_2.A0(m4.h_2.L0(movieId).toString(), new char[]{':'});
                        // A missing first part gives an empty key. A missing or unparsable season
                        // or episode defaults to 1, e.g. "abc:2" gives key "abc", season 2,
                        // episode 1.
                        String seriesKey = (String) R3.m_2.N0(0, parts);
                        if (seriesKey == null) {
                            seriesKey = "";
                        }
                        String seasonText = (String) R3.m_2.N0(1, parts);
                        Integer seasonParsed;
                        int season = (seasonText == null || (seasonParsed = m4.o_2.e0(seasonText)) == null) ? 1 : seasonParsed.intValue();
                        String episodeText = (String) R3.m_2.N0(2, parts);
                        Integer episodeParsed;
                        int episode = (episodeText == null || (episodeParsed = m4.o_2.e0(episodeText)) == null) ? 1 : episodeParsed.intValue();
                        // Stalker playback is handed to a coroutine and the method returns at
                        // once; no intent is built.
                        n4.C_2.r(coroutineScope, null, new SeriesPlaybackCoroutine(entry, playerContext, seriesKey, season, episode, null), 3);
                        return unit;
                    }
                    Intent intent = new Intent(playerContext, VodPlayerActivity.class);
                    intent.putExtra("extra_movie_id", movieId);
                    intent.putExtra("extra_title", entry.title);
                    intent.putExtra("extra_container_extension", entry.containerExtension);
                    String poster = entry.posterUrl;
                    // A null poster is sent as "", so this extra is always present.
                    intent.putExtra("extra_poster_url", poster != null ? poster : "");
                    intent.putExtra("extra_media_type", "series_episode");
                    String portalKey = entry.portalKey;
                    // Entry values win. When they fail the m4.h_2.r0 check, the portal key and
                    // base URL come from AppConfig instead.
                    intent.putExtra("extra_portal_key", m4.h_2.r0(portalKey) ? AppConfig.currentPortalKey() : portalKey);
                    String baseUrl = entry.baseUrl;
                    String resolvedBaseUrl;
                    if (m4.h_2.r0(baseUrl)) {
                        resolvedBaseUrl = m4.h_2.N0(m4.h_2.L0(AppConfig.baseUrl).toString(), '/');
                    } else {
                        resolvedBaseUrl = baseUrl;
                    }
                    intent.putExtra("extra_base_url", resolvedBaseUrl);
                    intent.putExtra("extra_username", m4.h_2.L0(AppConfig.username).toString());
                    intent.putExtra("extra_password", m4.h_2.L0(AppConfig.password).toString());
                    playerContext.startActivity(intent);
                    return unit;
                case 5:
                    K.a0_2 expanded$delegate = (K.a0_2) this.first;
                    K.a0_2 dismissed$delegate = (K.a0_2) this.second;
                    d4.a_2 dispatch = (d4.a_2) this.third;
                    Boolean falseValue = Boolean.FALSE;
                    // Both flags are cleared before dispatch runs.
                    expanded$delegate.setValue(falseValue);
                    dismissed$delegate.setValue(falseValue);
                    dispatch.b();
                    return unit;
                default:
                    MainActivity activity = (MainActivity) this.second;
                    K.a0_2 focusRequester = (K.a0_2) this.first;
                    K.a0_2 focusOwnedByOverlay$delegate = (K.a0_2) this.third;
                    // Remote keys are always unblocked. focusRequester is reset only when it is
                    // true and the overlay does not own focus.
                    activity.remoteKeysBlocked = false;
                    if (((Boolean) focusRequester.getValue()).booleanValue() && !((Boolean) focusOwnedByOverlay$delegate.getValue()).booleanValue()) {
                        focusRequester.setValue(Boolean.FALSE);
                    }
                    return unit;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DeferredAction(Context context, b0.p_2 action, K.a0_2 mutableState) {
        this.kind = 1;
        this.third = context;
        this.second = action;
        this.first = mutableState;
    }

    public DeferredAction(MainActivity mainActivity, K.a0_2 mutableState, K.a0_2 mutableState2) {
        this.kind = 6;
        this.second = mainActivity;
        this.first = mutableState;
        this.third = mutableState2;
    }

    /**
     * Arguments land out of order: obj goes to second, obj2 to third, obj3 to first. Callers must
     * pass the types their kind casts to.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    // Rethrows checked exceptions (e.g. from MessageDigest) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
