// SectionAction's action 5 (episode playback: its switch branch and its constructor), moved here
// unchanged: it needs the series detail's episode launcher (E4.d_2.x), which is not built. This
// file stays on build/left-out.txt.
            default: {
                // These casts hold only for the second constructor, which sets actionId 5. Each
                // field holds the type noted beside it.
                Episode episode = (Episode) this.target;
                Season season = (Season) this.overlayDetail;
                SeriesItem seriesItem = (SeriesItem) this.selectedSection;
                Context context = (Context) this.selectedNav;
                s4.d_2 scope = (s4.d_2) this.selectedItem;
                String firstText = (String) this.selectedLiveChannel;
                String secondText = (String) this.errorMessage;
                // Without an explicit episode, fall back to the first episode of the season
                if (episode == null) {
                    episode = season != null ? (Episode) R3.m_2.M0(season.episodes) : null;
                }
                // With no episode and no season nothing is played, and the action still returns
                // normally.
                if (episode != null) {
                    // The argument order differs from the constructor's. The two texts sit between
                    // overlayChannel and overlayMovie, and the episode goes last.
                    E4.d_2.x(seriesItem, context, scope, this.currentMovie, this.currentSeries, this.currentSeriesUrl, this.currentSeriesItem, this.overlayChannel, firstText, secondText, this.overlayMovie, episode);
                }
                return Q3.o_2.a;
            }
        }

    /**
     * Builds action 5. episode may be null when a season is given. season, seriesItem, context and
     * scope fill overlayDetail, selectedSection, selectedNav and selectedItem. The texts fill
     * selectedLiveChannel and errorMessage.
     */
    public SectionAction(Episode episode, Season season, SeriesItem seriesItem, Context context, s4.d_2 scope, a0_2 currentMovie, a0_2 currentSeries, a0_2 currentSeriesUrl, a0_2 currentSeriesItem, a0_2 overlayChannel, String firstText, String secondText, a0_2 overlayMovie) {
        this.actionId = 5;
        this.target = episode;
        this.overlayDetail = season;
        this.selectedSection = seriesItem;
        this.selectedNav = context;
        this.selectedItem = scope;
        this.currentMovie = currentMovie;
        this.currentSeries = currentSeries;
        this.currentSeriesUrl = currentSeriesUrl;
        this.currentSeriesItem = currentSeriesItem;
        this.overlayChannel = overlayChannel;
        this.selectedLiveChannel = firstText;
        this.errorMessage = secondText;
        this.overlayMovie = overlayMovie;
    }
