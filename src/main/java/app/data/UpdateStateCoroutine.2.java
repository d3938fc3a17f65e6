// UpdateStateCoroutine's kinds 0-6 (their constructors and their switch branches), moved here
// unchanged: they serve the audio-track list, the live-TV screen and the fullscreen player's
// listings, which are not built. Kind 7 (back from fullscreen) stays in UpdateStateCoroutine.java.
// This file stays on build/left-out.txt.
    public UpdateStateCoroutine ( p0.z_2 pointerScope, AudioTrackItem trackItem, H.J_2 selectionState, U3.d_2 $completion ) {
        // Kind 0 keeps the pointer scope, track item and selection state in second to fourth;
        // first stays unset here and is filled by create with the value passed to it.
        super(2, $completion);
        this.kind = 0;
        this.second = pointerScope;
        this.third = trackItem;
        this.fourth = selectionState;
    }

    public UpdateStateCoroutine ( String $contentType, FullscreenPlayerActivity $contentData, ProviderGroup $contentMeta, List $contentList, U3.d_2 $completion ) {
        super(2, $completion);
        // Kind 5 stores the content list in first and the other three values in second to fourth,
        // and create for kind 5 passes them back in this same order to rebuild it.
        this.kind = 5;
        this.second = $contentType;
        this.third = $contentData;
        this.fourth = $contentMeta;
        this.first = $contentList;
    }

            /**
             * Every kind's invoke has the same shape: it creates a fresh instance through n, runs
             * its p with the unit value, and returns unit.
             */
            case 0: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 1: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 2: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 3: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 4: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 5: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 6: {
                UpdateStateCoroutine task = ( UpdateStateCoroutine ) n ( continuation, coroutine );
                Q3.o_2 unit = Q3.o_2.a;
                task.p ( unit );
                return unit;
            }
            case 0: {
                UpdateStateCoroutine coroutine = new UpdateStateCoroutine ( (p0.z_2) this.second, (AudioTrackItem) this.third, (H.J_2) this.fourth, $completion );
                // The value given to create becomes first, which the kind 0 body reads as the
                // scope it passes to n4.C_2.r.
                coroutine.first = value;
                return coroutine;
            }
            /**
             * Kinds 1 to 4 and 6 are rebuilt from the four fields in their stored order, with the
             * kind number as the last constructor argument.
             */
            case 1:
                return new UpdateStateCoroutine ( (String) this.first, (String) this.second, (K.a0_2) this.third, (K.a0_2) this.fourth, $completion, 1 );
            case 2:
                return new UpdateStateCoroutine ( (String) this.first, (String) this.second, (ReplaySessionState) this.third, (String) this.fourth, $completion, 2 );
            case 3:
                return new UpdateStateCoroutine ( (String) this.first, (List) this.second, (K.a0_2) this.third, (K.e0_2) this.fourth, $completion, 3 );
            case 4:
                return new UpdateStateCoroutine ( (LiveTvViewModel) this.first, (String) this.second, (String) this.third, (String) this.fourth, $completion, 4 );
            case 5:
                return new UpdateStateCoroutine ( (String) this.second, (FullscreenPlayerActivity) this.third, (ProviderGroup) this.fourth, (List) this.first, $completion );
            case 6:
                return new UpdateStateCoroutine ( (K.a0_2) this.first, (K.a0_2) this.second, (K.a0_2) this.third, (K.a0_2) this.fourth, $completion, 6 );
            case 0: {
                E4.d_2.j0 ( $result );
                n4.A_2 aScope = ( n4.A_2 ) this.first;
                p0.z_2 pointerScope = ( p0.z_2 ) this.second;

                // Both tasks passed to n4.C_2.r share pointerScope: the RoundRobinContinuation
                // gets the track item, and the SuspendTask, built as kind 3, gets the selection
                // state.
                n4.C_2.r ( aScope, null, new RoundRobinContinuation (
                    pointerScope, ( AudioTrackItem ) this.third, null, 0
                ),
                        1);

                n4.C_2.r ( aScope, null, new SuspendTask (
                    pointerScope, ( H.J_2 ) this.fourth, null, 3
                ),
                        1);

                return unit;
            }

            case 1: {
                String o_filmingCountry = ( String ) this.second;

                E4.d_2.j0 ( $result );
                String pointOfInterestCountryName = ( String ) this.first;

                K.a0_2 o_z = ( K.a0_2 ) this.third;
                K.a0_2 o_B = ( K.a0_2 ) this.fourth;

                // The first name is written to o_z only when it is non-null and m4.h_2.r0 is false
                // for it; the second is written to o_B under the same m4.h_2.r0 rule and only when
                // e4.j_2.a against the one fixed literal is false.
                if ( ( pointOfInterestCountryName != null && !m4.h_2.r0 ( pointOfInterestCountryName ) ) ) {
                    List countries = CountryCache.countries;
                    o_z.setValue ( pointOfInterestCountryName );
                }

                if ( !m4.h_2.r0 ( o_filmingCountry )
                        && !e4.j_2.a ( o_filmingCountry, "\u2014" ) ) {
                    List countries = CountryCache.countries;
                    o_B.setValue ( o_filmingCountry );
                }

                return unit;
            }
            case 2: {
                E4.d_2.j0 ( $result );
                String s = ( String ) this.first;

                String str5 = ( String ) this.second;
                ReplaySessionState o_mainScreenBackStackCurrentSession = ( ReplaySessionState ) this.third;
                String line = ( String ) this.fourth;

                // bool becomes false only for a CURRENT session; for any other state it keeps the
                // value it had, and both the state and bool are logged, as semantic and as
                // reasonSession.
                if ( o_mainScreenBackStackCurrentSession != ReplaySessionState.CURRENT ) {
                } else {
                    bool = false;
                }
                Log.d ( "ACME_TRACE", LogStringHelper.concatFive (
                        "PIP_PRESENTATION label=", s, " value=", str5, " semantic="
                ) + o_mainScreenBackStackCurrentSession + " source=" + line + " reasonSession="
                + bool.booleanValue());

                return unit;
            }

            case 3: {
                K.e0_2 index = ( K.e0_2 ) this.fourth;

                E4.d_2.j0 ( $result );
                String targetCountry = ( String ) this.first;

                if ( !m4.h_2.r0 ( targetCountry ) ) {

                    K.M0_2 isUsa = ( K.a0_2 ) this.third;
                    List countries = CountryCache.countries;
                    // The rename happens only while isUsa holds true, and it ignores case: with
                    // isUsa true, "usa" is searched for as "USA SPORTS".
                    if ( ( Boolean ) isUsa.getValue() ) {
                        if ( targetCountry.equalsIgnoreCase ( "USA" ) ) {
                            targetCountry = "USA SPORTS";
                        }
                    }

                    List list3 = ( List ) this.second;

                    int sameIndex;
                    {
                        // The loop scans in order for the first name that m4.o_2.W accepts against
                        // the target; with a match at the third name sameIndex ends as 2, and with
                        // no match it is set to -1.
                        Iterator iterator = list3.iterator();

                        sameIndex = 0;

                        while ( true ) {
                            if ( ! ( iterator.hasNext() ) ) {
                                sameIndex = -1;
                                break;
                            }

                            String name = ( String ) iterator.next();
                            if ( m4.o_2.W ( name, targetCountry ) ) break;
                            sameIndex++;
                        }

                    }

                    int found = sameIndex;
                    // The index is written only for a found name whose position differs from
                    // index.g(), so a position that is already current leads to no write.
                    if ( sameIndex >= 0 && index.g() != found ) {
                        CountryCache.setSelectedIndex ( index, found );
                    }

                    return unit;
                }

                return unit;
            }

            case 4: {
                E4.d_2.j0 ( $result );

                LiveTvViewModel src_ = ( LiveTvViewModel ) this.first;
                CategoryRepository categoryRepository_ = src_.channelStore;

                // Everything below runs only when cachedGroupMap is true for the key in second;
                // otherwise kind 4 returns unit without touching the store or the flows.
                if ( LiveTvViewModel.cachedGroupMap ( ( String ) this.second ) ) {

                    R3.u_2 empty = R3.u_2.g;
                    // The recommended, featured and favorite id sets all receive the same R3.u_2.g
                    // value.
                    categoryRepository_.setRecommendedIds ( empty );
                    categoryRepository_.setFeaturedIds ( empty );
                    categoryRepository_.setFavoriteIds ( empty );

                    src_.loadingFlow.i ( null, Boolean.FALSE );
                    src_.fetchEpgPrimary.i ( null, LoadingStage.Ready );

                    // resetLiveSelection runs once loading is set false and the stage is set
                    // Ready, and the log line names the two texts held in third and fourth.
                    src_.resetLiveSelection();
                    src_.eventLog.log ( "COUNTRY_LOAD: no channels for " + ( String ) this.third + " | " + ( String ) this.fourth );

                    q4.C_2 uiState = src_.uiState;
                    Object value;
                    // The read and the write repeat until uiState.g returns true; each attempt
                    // rebuilds the state from the value read in that same attempt, through
                    // copyWith with mask 383 and then classifyPlayback.
                    do {
                        value = uiState.getValue();
                    } while ( !uiState.g (
                        value,
                            LiveTvViewModel.classifyPlayback ( LiveTvSessionState.copyWith (
                            ( LiveTvSessionState ) value, null, null, null, null, null, null, null, false, null, 383
                        ) ) ) );

                }

                return unit;
            }
            case 5: {
                E4.d_2.j0 ( $result );

                List list = ( List ) this.first;
                ProviderGroup group = ( ProviderGroup ) this.fourth;
                String catId = group.categoryId;
                FullscreenPlayerActivity activity = ( FullscreenPlayerActivity ) this.third;

                // The list is applied only if the content type is still
                // AppConfig.activeContentType() and the activity's pendingCategoryId still matches
                // the group's category, so a result for a category that is no longer pending is
                // dropped.
                if ( ( ( String ) this.second ).equals ( AppConfig.activeContentType() )
                        && e4.j_2.a ( activity.pendingCategoryId, catId ) ) {
                    // The list is cached under catId, the pending id is cleared, and the selection
                    // is reset to index 0 of the new list.
                    activity.channelsByGroup.put ( catId, list );
                    activity.pendingCategoryId = null;
                    activity.providerChannels = list;
                    activity.selectedChannelIndex = 0;

                    TextView text = activity.providerDockEmptyText;
                    if ( text != null ) {
                        // An empty list shows a string resource formatted with the group title, a
                        // non-empty list clears the text, and the dock is refreshed in both cases.
                        String value = list.isEmpty() ? activity.getString ( 2131755161, group.title ) : "";
                        text.setText ( value );
                        FullscreenPlayerActivity.refreshProviderDock ( activity, 1 );
                    } else {
                        // With no providerDockEmptyText, e4.j_2.i is called with the field's name
                        // and the branch then throws.
                        e4.j_2.i ( "providerDockEmptyText" );
                        throw null;
                    }
                }

                return unit;
            }
            case 6: {
                K.a0_2 o_collapsedKey = ( K.a0_2 ) this.fourth;
                K.a0_2 o_selectedSubgroupIndex = ( K.a0_2 ) this.third;
                K.M0_2 o_manualGroupingLabel = ( K.a0_2 ) this.second;

                E4.d_2.j0 ( $result );
                K.M0_2 o_inputVodItem = ( K.a0_2 ) this.first;
                m4.f_2 pattern_ = CategoryGrouper.arabicPattern;

                VodItem k_ = ( VodItem ) o_inputVodItem.getValue();
                // Nothing is written while the VOD item state is null.
                if ( k_ != null ) {
                    int selectedIndex = ( ( Number ) o_manualGroupingLabel.getValue() ).intValue();

                    // The item and the index are read a second time and compared with the values
                    // just taken, before anything is written.
                    if ( CategoryGrouper.sameItem ( ( VodItem ) o_inputVodItem.getValue(), k_ )
                            && ( ( Number ) o_manualGroupingLabel.getValue() ).intValue() == selectedIndex ) {
                        // Each state is written only when its value differs: the subgroup index
                        // when it is not equal to selectedIndex, and the collapsed key when
                        // sameItem finds it holds another item.
                        if ( ( ( Number ) o_selectedSubgroupIndex.getValue() ).intValue() != selectedIndex ) {
                            o_selectedSubgroupIndex.setValue ( selectedIndex );
                        }

                        if ( !CategoryGrouper.sameItem ( ( VodItem ) o_collapsedKey.getValue(), k_ ) ) {
                            o_collapsedKey.setValue ( k_ );
                        }
                    }

                }
                return unit;
            }
