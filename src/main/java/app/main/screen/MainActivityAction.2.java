// MainActivityAction's default action (drops the content language override), moved here unchanged:
// it needs LanguageParser, which is absent, and only the home tree (not built) offers it. This file
// stays on build/left-out.txt.
            default:
                Context applicationContext = this.activity.getApplicationContext();
                // Mode 0 is MODE_PRIVATE. Only the content override key is removed. The app
                // language stored under "language_tag" in the same file is kept.
                SharedPreferences.Editor edit = applicationContext.getSharedPreferences("qsai_app_language", 0).edit();
                edit.remove("content_language_tag");
                edit.apply();
                LanguageParser languageParser = Language.parser;
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("qsai_app_language", 0);
                // With no stored app language the tag falls back to "en". The parsed language
                // becomes the new state value.
                String languageTag = sharedPreferences.getString("language_tag", "en");
                languageParser.getClass();
                this.state.setValue(LanguageParser.fromTag(languageTag));
                break;
