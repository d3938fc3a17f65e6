// DeferredAction's kinds 0-4 (portal sign-up, device id, VOD and episode launches) and the kind-1
// constructor, moved here unchanged until their screens come in. This file stays on
// build/left-out.txt.
                case 0:
                    /**
                     * Kind 0 keeps the portal-type state in first and two callbacks in second and
                     * third. An API portal runs the second callback, and every other portal type
                     * runs the third.
                     */
                    b0.p_2 action = (b0.p_2) this.second;
                    b0.p_2 onSignup = (b0.p_2) this.third;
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
                    /**
                     * The platform's per-device android_id is the seed. A null result becomes an
                     * empty string, so the check and hashing below never see null.
                     */
                    String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    if (string == null) {
                        string = "";
                    }
                    /**
                     * When m4.h_2.r0 accepts the id, the fixed text "demo-device" is hashed
                     * instead, so all such devices end up with the same derived id.
                     */
                    if (m4.h_2.r0(string)) {
                        string = "demo-device";
                    }
                    /**
                     * SHA-256 gives 32 bytes and only the first six are kept, so one android_id
                     * always maps to the same six-byte id from run to run.
                     */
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
                    /**
                     * Each of the six bytes is mapped through ValueMapper(5) and the results are
                     * joined with ":". The state is set before workflowRef.b(), so the callback
                     * runs with the new id already stored.
                     */
                    deviceId$delegate.setValue(R3.k_2.y0(b6, ":", new ValueMapper(5)));
                    workflowRef.b();
                    return unit;
                case 2:
                    d4.e_2 openVodMovie = (d4.e_2) this.second;
                    VodItem it = (VodItem) this.third;
                    MainCategoryTarget mainCategoryTarget = (MainCategoryTarget) this.first;
                    /**
                     * Kind 2 opens a movie. With no category target, the category id passed on is
                     * null.
                     */
                    openVodMovie.f(it, mainCategoryTarget != null ? mainCategoryTarget.categoryId : null);
                    return unit;
                case 3:
                    d4.e_2 openSeriesItem = (d4.e_2) this.second;
                    SeriesItem seriesItem = (SeriesItem) this.third;
                    MainCategoryTarget seriesCategoryTarget = (MainCategoryTarget) this.first;
                    /**
                     * Kind 3 does the same for a series item, with the same null category when
                     * there is no target.
                     */
                    openSeriesItem.f(seriesItem, seriesCategoryTarget != null ? seriesCategoryTarget.categoryId : null);
                    return unit;
                case 4:
                    PlaybackEntry entry = (PlaybackEntry) this.second;
                    String movieId = entry.movieId;
                    n4.A_2 coroutineScope = (n4.A_2) this.third;
                    Context playerContext = (Context) this.first;
                    /**
                     * Kind 4 resumes an episode. For a Stalker portal it hands off to a coroutine;
                     * for any other portal type it starts VodPlayerActivity directly.
                     */
                    PortalType portalType = AppConfig.portalType;
                    PortalType stalker = PortalType.STALKER;
                    if (portalType == stalker) {
                        // Stalker episode ids have the form "id:season:episode".
                        List parts = m4.h_2.A0(m4.h_2.L0(movieId).toString(), new char[]{':'});
                        // Missing or unparsable parts fall back: the series key to "" and season
                        // and episode to 1. Example: "812:2:5" gives key "812", season 2, episode
                        // 5, while "812" alone gives season 1, episode 1.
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
                        // Stalker playback is left to SeriesPlaybackCoroutine on the given scope,
                        // and this branch returns without building an intent.
                        n4.C_2.r(coroutineScope, null, new SeriesPlaybackCoroutine(entry, playerContext, seriesKey, season, episode, null), 3);
                        return unit;
                    }
                    Intent intent = new Intent(playerContext, VodPlayerActivity.class);
                    /**
                     * These extras are what the player activity receives. A missing poster is sent
                     * as an empty string rather than null.
                     */
                    intent.putExtra("extra_movie_id", movieId);
                    intent.putExtra("extra_title", entry.title);
                    intent.putExtra("extra_container_extension", entry.containerExtension);
                    String poster = entry.posterUrl;
                    intent.putExtra("extra_poster_url", poster != null ? poster : "");
                    intent.putExtra("extra_media_type", "series_episode");
                    String portalKey = entry.portalKey;
                    /**
                     * When m4.h_2.r0 accepts the entry's own portal key, the app's current portal
                     * key is sent in its place.
                     */
                    intent.putExtra("extra_portal_key", m4.h_2.r0(portalKey) ? AppConfig.currentPortalKey() : portalKey);
                    String baseUrl = entry.baseUrl;
                    String resolvedBaseUrl;
                    /**
                     * The base URL uses the same kind of fallback: the entry's value is kept
                     * unless m4.h_2.r0 accepts it. In that case AppConfig.baseUrl is used after
                     * m4.h_2.L0 and then m4.h_2.N0 with '/'.
                     */
                    if (m4.h_2.r0(baseUrl)) {
                        resolvedBaseUrl = m4.h_2.N0(m4.h_2.L0(AppConfig.baseUrl).toString(), '/');
                    } else {
                        resolvedBaseUrl = baseUrl;
                    }
                    intent.putExtra("extra_base_url", resolvedBaseUrl);
                    /**
                     * Username and password always come from AppConfig, never from the stored
                     * entry.
                     */
                    intent.putExtra("extra_username", m4.h_2.L0(AppConfig.username).toString());
                    intent.putExtra("extra_password", m4.h_2.L0(AppConfig.password).toString());
                    playerContext.startActivity(intent);
                    return unit;
    /**
     * This kind-1 constructor puts context, the callback and the device-id state in third, second
     * and first, the same slots case 1 casts them back from.
     */
    public DeferredAction(Context context, b0.p_2 action, K.a0_2 mutableState) {
        this.kind = 1;
        this.third = context;
        this.second = action;
        this.first = mutableState;
    }

