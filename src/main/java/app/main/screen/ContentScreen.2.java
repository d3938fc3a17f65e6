// ContentScreen's two callbacks over classes the first commit lacks (StalkerApi kind 4, EpgItem kind
// 2), moved here unchanged: nothing in the first commit says what they do, and the live-TV screen
// (CountryCache.render) is new. This file stays on build/left-out.txt.
                composer.startReplaceGroup(1647283923);
                boolean activityChangedForApi = composer.changedInstance(mainActivity);
                Object apiValue = composer.rememberedValue();
                if (activityChangedForApi || apiValue == empty) {
                    apiValue = new StalkerApi(mainActivity, 4);
                    composer.updateRememberedValue(apiValue);
                }
                Function0 onActivityAction = (Function0) apiValue;
                composer.end(false);
                composer.startReplaceGroup(1647290042);
                // The selection callback captures the selection holder, so replacing that holder
                // gives a new callback.
                boolean epgChanged = composer.changedInstance(mainActivity) | composer.changed(selection);
                Object epgValue = composer.rememberedValue();
                if (epgChanged || epgValue == empty) {
                    epgValue = new EpgItem(mainActivity, selection, 2);
                    composer.updateRememberedValue(epgValue);
                }
                Function1 onSelect = (Function1) epgValue;
                composer.end(false);
