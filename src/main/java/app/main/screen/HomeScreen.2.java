// HomeScreen's callbacks that only the home tree (CatalogItemMapper.CatalogContent) takes, and the
// CatalogContent call itself, moved here unchanged: the home tree (app/home) is not built, and the
// classes these callbacks need (TrailerCallback, ResetStateAction, SeriesLambda kind 4, EpgItem,
// StalkerApi, SelectionActionHandler modes 1-2) come with it. This file stays on build/left-out.txt.
            // All four toggle and selection handlers rebuild only on a stateSixth change. Toggle 0
            // and selection handler 1 hold stateFifteenth, while toggle 1 and selection handler 2
            // hold stateSixteenth.
            composer.V(-147534260);
            boolean selectionHandler1Changed = composer.f(this.stateSixth);
            Object selectionHandler1 = composer.L();
            /**
             * A new handler is built only when selectionHandler1Changed is true or the held object
             * is emptySlot; otherwise the object already held is cast and reused, so onSelection1
             * keeps the same instance from one pass to the next and anything that compares
             * callbacks sees no change.
             */
            if (selectionHandler1Changed || selectionHandler1 == emptySlot) {
                selectionHandler1 = new SelectionActionHandler(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateFifteenth, 1);
                composer.f0(selectionHandler1);
            }
            d4.e_2 onSelection1 = (d4.e_2) selectionHandler1;
            composer.p(false);
            composer.V(-147524880);
            boolean selectionHandler2Changed = composer.f(this.stateSixth);
            Object selectionHandler2 = composer.L();
            if (selectionHandler2Changed || selectionHandler2 == emptySlot) {
                // This handler is built exactly like handler 1 except for its last state and its
                // mode: stateSixteenth and 2 in place of stateFifteenth and 1. The other four
                // states are shared by both handlers.
                selectionHandler2 = new SelectionActionHandler(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateSixteenth, 2);
                composer.f0(selectionHandler2);
            }
            d4.e_2 onSelection2 = (d4.e_2) selectionHandler2;
            composer.p(false);
            composer.V(-147513096);
            Object trailerCallback = composer.L();
            /**
             * The trailer callback is created only when its slot is emptySlot, and no changed flag
             * is read for it. Once held, it is never replaced, even if stateTwelfth or
             * this.activity change later.
             */
            if (trailerCallback == emptySlot) {
                trailerCallback = new TrailerCallback(this.stateTwelfth, 13);
                composer.f0(trailerCallback);
            }
            d4.c_2 onTrailer = (d4.c_2) trailerCallback;
            composer.p(false);
            composer.V(-147507626);
            Object resetState = composer.L();
            /**
             * The reset action follows the same create-once rule as the trailer callback, holding
             * stateThirteenth with kind 29.
             */
            if (resetState == emptySlot) {
                resetState = new ResetStateAction(this.stateThirteenth, 29);
                composer.f0(resetState);
            }
            d4.a_2 onReset = (d4.a_2) resetState;
            composer.p(false);
            composer.V(-147501999);
            /**
             * The series, EPG and StalkerApi callbacks below are rebuilt from a flag read on
             * this.activity alone. A new activity instance gives all three new objects, while
             * changes in languageState or stateEighteenth do not rebuild them.
             */
            boolean seriesLambdaChanged = composer.h(this.activity);
            Object seriesLambda = composer.L();
            if (seriesLambdaChanged || seriesLambda == emptySlot) {
                seriesLambda = new SeriesLambda(this.activity, this.languageState, this.stateEighteenth, 4);
                composer.f0(seriesLambda);
            }
            d4.c_2 onSeries = (d4.c_2) seriesLambda;
            composer.p(false);
            composer.V(-147479967);
            boolean epgItemChanged = composer.h(this.activity);
            Object epgItem = composer.L();
            if (epgItemChanged || epgItem == emptySlot) {
                epgItem = new EpgItem(this.activity, this.stateEighteenth, 1);
                composer.f0(epgItem);
            }
            d4.c_2 onEpgItem = (d4.c_2) epgItem;
            composer.p(false);
            composer.V(-147457947);
            boolean stalkerApiChanged = composer.h(this.activity);
            Object stalkerApi = composer.L();
            if (stalkerApiChanged || stalkerApi == emptySlot) {
                stalkerApi = new StalkerApi(this.activity, 3);
                composer.f0(stalkerApi);
            }
            d4.a_2 onStalkerApi = (d4.a_2) stalkerApi;
            composer.p(false);
            /**
             * CatalogContent takes the callbacks built above in its fixed positional order. Three
             * of its slots get null, and the trailing 0 is passed unchanged.
             */
            CatalogItemMapper.CatalogContent(sourceName, tag, timestamp, hasSource, language, recentlyWatched, onChannelClick, onSectionAction0, onSectionAction1, onSectionAction2, onSectionAction3, onSectionAction4, onPairedToggle0, null, onSelection1, onPairedToggle1, null, null, onSelection2, onBack, mainHomePosterRestoreTarget, onTrailer, onReset, onSeries, language2, onEpgItem, onActivityAction, onStalkerApi, composer, 0);
            /**
             * This MainActivityAction, kind 2 over stateEighteenth, is built after the
             * CatalogContent call. It follows the same rebuild rule, keyed on this.activity, as
             * the callbacks above.
             */
            composer.V(-147467173);
            boolean activityActionChanged = composer.h(this.activity);
            Object activityAction = composer.L();
            if (activityActionChanged || activityAction == emptySlot) {
                activityAction = new MainActivityAction(this.activity, this.stateEighteenth, 2);
                composer.f0(activityAction);
            }
            d4.a_2 onActivityAction = (d4.a_2) activityAction;
            composer.p(false);
