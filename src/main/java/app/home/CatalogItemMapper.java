/*
 * Turns channel-group and category text into home-screen rail data and stores the remembered
 * channel for each rail. countryCode first passes a group name through cleanGroupName, which
 * relies on stripCategoryPrefix, and then matches a leading language or country token.
 * parseCategory maps free category text onto a RailSection, trying exact words first and then
 * keyword checks. buildHeroItem turns a stored SmartRailLastChannel into the hero SmartRailCard,
 * snapshotKey hashes a card's identity into a name, and snapshotFile places a JPEG for such a name
 * under the app's files directory. saveRailState writes last-channel fields into shared
 * preferences under keys from prefKey, and the constant focusableKeys list is built once in the
 * static block.
 */
package app.home;

import android.content.Context;

import com.quaratix.tv.QsaiApp;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static members, and being abstract it cannot be created with new, so all use goes
 * through the class name.
 */
public abstract class CatalogItemMapper {
   // Pairs of ARGB colors.
   public static final List focusableKeys;

   /**
    * Strips a leading category word from what F0 gives for the '|' separator, with the whole name
    * passed as F0's third argument; when r0 holds for that stripped piece, the prefix is stripped
    * from the whole name instead.
    */
   public static final String cleanGroupName(String groupName) {
      String stripped = stripCategoryPrefix(m4.h_2.F0(groupName, '|', groupName));
      return m4.h_2.r0(stripped) ? stripCategoryPrefix(groupName) : stripped;
   }

   /**
    * The key becomes the file's base name as given, so key "abc" maps to
    * <filesDir>/hero_snapshots/abc.jpg; nothing here creates the directory or the file.
    */
   public static final File snapshotFile(Context context, String key) {
      return new File(new File(context.getFilesDir(), "hero_snapshots"), key + ".jpg");
   }

   // MD5 hex of channel id, play url and channel name; null when all of them are blank.
   public static final String snapshotKey(SmartRailCard card) {
      // The try is needed because MessageDigest.getInstance declares the checked
      // NoSuchAlgorithmException; the catch hands any failure on, unchecked, through rethrow.
      try {
         String rawId = card.channelId;
         String channelId;
         if (rawId != null) {
            channelId = m4.h_2.L0(rawId).toString();
         } else {
            channelId = null;
         }
         // A missing id becomes a string so that both the blank check and the join below always
         // receive a non-null value; the url is handled the same way.
         if (channelId == null) {
            channelId = "";
         }

         String rawUrl = card.playUrl;
         String playUrl;
         if (rawUrl != null) {
            playUrl = m4.h_2.L0(rawUrl).toString();
         } else {
            playUrl = null;
         }
         if (playUrl == null) {
            playUrl = "";
         }

         String channelName = m4.h_2.L0(card.channelName).toString();
         if (m4.h_2.r0(channelId) && m4.h_2.r0(playUrl) && m4.h_2.r0(channelName)) {
            return null;
         }

         // The parts go to R0 in the order id, url, name, keyPart, with "|" as the separator
         // argument, so reordering them or changing "|" or keyPart changes the digest input and
         // therefore every key produced.
         String joined = R3.m_2.R0(R3.n_2.r0(new String[]{channelId, playUrl, channelName, config.SnapshotConfig.keyPart}), "|", null, null, null, 62);
         MessageDigest digest = MessageDigest.getInstance("MD5");
         byte[] bytes = joined.getBytes(m4.a_2.a);
         // MD5 always yields 16 bytes whatever the input length, so the formatted key has a fixed
         // length.
         byte[] hash = digest.digest(bytes);
         return R3.k_2.y0(hash, "", new common.SharedLambdas(24));
      } catch (Throwable error) {
         // rethrow never returns, so this throw never runs; it only lets the method end without a
         // return statement.
         throw rethrow(error);
      }
   }

   /**
    * Each text field of last is normalized with L0 and set to null when r0 holds for it, so the
    * later steps only test for null. A null last gives a card whose optional fields are all null,
    * with the fallback channel-name resource and goLive as its action.
    */
   public static final SmartRailCard buildHeroItem(RailSection section, SmartRailLastChannel last, long baseOrder, d4.a_2 goLive, d4.c_2 onChannelRemembered, Context context) {
      String rawName;
      String lastName;
      if (last != null && (rawName = last.channelName) != null) {
         String trimmed = m4.h_2.L0(rawName).toString();
         lastName = m4.h_2.r0(trimmed) ? null : trimmed;
      } else {
         lastName = null;
      }

      String rawUrl;
      String lastUrl;
      if (last != null && (rawUrl = last.playUrl) != null) {
         String trimmed = m4.h_2.L0(rawUrl).toString();
         lastUrl = m4.h_2.r0(trimmed) ? null : trimmed;
      } else {
         lastUrl = null;
      }

      String rawLogo;
      String lastLogo;
      if (last != null && (rawLogo = last.logoUrl) != null) {
         String trimmed = m4.h_2.L0(rawLogo).toString();
         lastLogo = m4.h_2.r0(trimmed) ? null : trimmed;
      } else {
         lastLogo = null;
      }

      String rawProgram;
      String lastProgram;
      if (last != null && (rawProgram = last.programTitle) != null) {
         String trimmed = m4.h_2.L0(rawProgram).toString();
         lastProgram = m4.h_2.r0(trimmed) ? null : trimmed;
      } else {
         lastProgram = null;
      }

      // The card resumes the remembered channel only when both name and url survived; a name
      // without a url, or a url without a name, falls back to goLive, while logo and program may
      // still be null inside ResetActions.
      d4.a_2 action = lastName != null && lastUrl != null
         ? new ResetActions(onChannelRemembered, lastUrl, lastLogo, lastName, lastProgram, 0)
         : goLive;
      // The title comes from the section's own resource and the subtitle from a fixed one; the
      // channel name uses another fixed resource only when no name was remembered.
      String title = context.getString(section.titleRes);
      String subtitle = context.getString(2131755309);
      String channelName = lastName == null ? context.getString(2131755330) : lastName;
      // The id follows the same null-or-value rule as the other fields, but only the card carries
      // it, never the action.
      String channelId = null;
      if (last != null) {
         String rawId = last.channelId;
         if (rawId != null) {
            String trimmedId = m4.h_2.L0(rawId).toString();
            if (!m4.h_2.r0(trimmedId)) {
               channelId = trimmedId;
            }
         }
      }
      // baseOrder is passed to the card unchanged.
      return new SmartRailCard(
         title, subtitle, channelName, lastProgram, channelId, lastUrl, lastLogo, baseOrder, action
      );
   }

   /**
    * Checks run on a copy upper-cased with Locale.ROOT, so the result does not depend on the
    * device language. The token regex still runs on the cleaned text, and only its captured token
    * is upper-cased. For example, "IMDB TOP 500" gives "IMDB" and "MULTILANGUAGE" gives "MULTI".
    */
   public static final String countryCode(String groupName) {
      String clean = cleanGroupName(groupName);
      Locale locale = Locale.ROOT;
      String upper = clean.toUpperCase(locale);
      // The IMDB, multi-language and LATINO tests come before the token regex, so those names
      // never reach the switch.
      if (!upper.equals("IMDB TOP 500") && !m4.h_2.g0(upper, "IMDB TOP", false)) {
         if (!upper.equals("MULTILANGUAGE") && !m4.h_2.g0(upper, "MULTI LANGUAGE", false) && !m4.h_2.g0(upper, "MULTI-LANGUAGE", false)) {
            if (m4.h_2.g0(upper, "LATINO", false)) {
               return "LT";
            } else {
               // A leading token of 2 to 12 letters (ASCII or U+00C0 to U+00FF), or the literal
               // X-YU, is matched, optionally inside [ ] or ( ). It must be followed by the end of
               // the text, whitespace, or one of - _ : | / \ ▎. "DE | Sport" captures DE, and in
               // "[FR] Films" backtracking lets the space after "]" satisfy the lookahead, so FR
               // is captured. "Deutschland2" does not match because a digit follows every letter
               // run, so it gives null.
               Pattern pattern = Pattern.compile("^\\s*(?:[\\[(]\\s*)?([A-Za-z\u00c0-\u00ff]{2,12}|X-YU)(?:\\s*[\\])])?\\s*(?=$|[\\s\\-_:|/\\\\\u258e])");
               Matcher matcher = pattern.matcher(clean);
               m4.d_2 match = b4.b_2.d(matcher, 0, clean);
               if (match != null) {
                  String code = ((String) ((m4.c_2) match.a()).get(1)).toUpperCase(locale);
                  // Full names in several languages and short codes collapse to one code: KR and
                  // KOREA both give KO, LA and LATIN give LT, and ENG gives EN. X-YU and any
                  // unlisted token reach the default and give null.
                  switch (code) {
                     case "BRASILIEN":
                        return "BR";
                     case "KOREAN":
                        return "KO";
                     case "LATINO":
                        return "LT";
                     case "INDONESIA":
                        return "ID";
                     case "MAGYAR":
                        return "HU";
                     case "RUSSIAN":
                        return "RU";
                     case "DEUTSCH":
                        return "DE";
                     case "POLAND":
                        return "PL";
                     case "POLISH":
                        return "PL";
                     case "POLSKI":
                        return "PL";
                     case "RUSSIA":
                        return "RU";
                     case "TURKEY":
                        return "TR";
                     case "ITALIAN":
                        return "IT";
                     case "SPANISH":
                        return "ES";
                     case "ENGLISH":
                        return "EN";
                     case "HUNGARIAN":
                        return "HU";
                     case "FRANCAIS":
                        return "FR";
                     case "FRAN\u00c7AIS":
                        return "FR";
                     case "ESPANOL":
                        return "ES";
                     case "ESPA\u00d1OL":
                        return "ES";
                     case "NETHERLAND":
                        return "NL";
                     case "NETHERLANDS":
                        return "NL";
                     case "PORTUGUES":
                        return "PT";
                     case "PORTUGU\u00caS":
                        return "PT";
                     case "TURKISH":
                        return "TR";
                     case "BR":
                        return "BR";
                     case "CN":
                        return "CN";
                     case "CZ":
                        return "CZ";
                     case "DE":
                        return "DE";
                     case "EN":
                        return "EN";
                     case "ES":
                        return "ES";
                     case "FR":
                        return "FR";
                     case "GR":
                        return "GR";
                     case "HU":
                        return "HU";
                     case "ID":
                        return "ID";
                     case "IT":
                        return "IT";
                     case "JP":
                        return "JP";
                     case "KO":
                        return "KO";
                     case "KR":
                        return "KO";
                     case "LA":
                        return "LT";
                     case "LT":
                        return "LT";
                     case "MY":
                        return "MY";
                     case "NL":
                        return "NL";
                     case "PL":
                        return "PL";
                     case "PT":
                        return "PT";
                     case "RO":
                        return "RO";
                     case "RU":
                        return "RU";
                     case "TH":
                        return "TH";
                     case "TR":
                        return "TR";
                     case "UA":
                        return "UA";
                     case "UK":
                        return "UK";
                     // The four Vietnam spellings break out of the switch instead of returning,
                     // and land on the shared "VN" return after it.
                     case "VI":
                        break;
                     case "VN":
                        break;
                     case "ENG":
                        return "EN";
                     case "THAI":
                        return "TH";
                     case "TURK":
                        return "TR";
                     case "T\u00dcRK":
                        return "TR";
                     case "JAPANESE":
                        return "JP";
                     case "CHINA":
                        return "CN";
                     case "CZECH":
                        return "CZ";
                     case "DUTCH":
                        return "NL";
                     case "GREEK":
                        return "GR";
                     case "ITALY":
                        return "IT";
                     case "JAPAN":
                        return "JP";
                     case "KOREA":
                        return "KO";
                     case "LATIN":
                        return "LT";
                     case "MALAY":
                        return "MY";
                     case "UKRAINIAN":
                        return "UA";
                     case "UKRAINE":
                        return "UA";
                     case "ROMANIAN":
                        return "RO";
                     case "MALAYSIAN":
                        return "MY";
                     case "MALAYSIA":
                        return "MY";
                     case "VIETNAMESE":
                        break;
                     case "VIETNAM":
                        break;
                     case "INDONESIAN":
                        return "ID";
                     case "PORTUGUESE":
                        return "PT";
                     case "CHINESE":
                        return "CN";
                     case "PORTUGAL":
                        return "PT";
                     case "THAILAND":
                        return "TH";
                     case "HOLLAND":
                        return "NL";
                     case "ITALIANO":
                        return "IT";
                     case "BRASIL":
                        return "BR";
                     case "BRAZIL":
                        return "BR";
                     case "CZECHIA":
                        return "CZ";
                     case "HUNGARY":
                        return "HU";
                     case "FRENCH":
                        return "FR";
                     case "ROMANIA":
                        return "RO";
                     case "GERMAN":
                        return "DE";
                     case "GREECE":
                        return "GR";
                     default:
                        return null;
                  }

                  return "VN";
               } else {
                  return null;
               }
            }
         } else {
            return "MULTI";
         }
      } else {
         return "IMDB";
      }
   }

   /**
    * The pattern is anchored at the start, so one leading keyword and its separators are removed
    * per call: "movies | Drama" becomes "Drama", and "vod movies X" becomes "movies X". The \b
    * keeps partial words such as "showsmith" intact.
    */
   public static final String stripCategoryPrefix(String input) {
      Pattern pattern = Pattern.compile("^\\s*(?:video\\s+on\\s+demand|vod|movies|srs|series|tv\\s+series|shows)\\b\\s*[-_:|/\\\\]*\\s*",
         S1.n_2.m(2));
      String stripped = pattern.matcher(input).replaceAll("");
      return m4.h_2.L0(stripped).toString();
   }

   /**
    * For prefix "home", section NEWS and field "play_url", the key is "home|NEWS|play_url".
    * saveRailState builds every stored key this way, so changing the separator or a field name
    * leaves values saved under the old keys unread.
    */
   public static final String prefKey(String prefix, RailSection section, String field) {
      return prefix + "|" + section.name() + "|" + field;
   }

   /**
    * Null input gives null, and so does text for which r0 holds after it is lower-cased with
    * Locale.ROOT and passed through a0.
    */
   public static final RailSection parseCategory(String category) {
      String normalized;
      if (category != null) {
         String trimmed = m4.h_2.L0(category).toString();
         Locale locale = Locale.ROOT;
         normalized = m4.o_2.a0(trimmed.toLowerCase(locale), "ß", "ss");
         if (m4.h_2.r0(normalized)) {
            normalized = null;
         }
      } else {
         normalized = null;
      }

      if (normalized != null) {
         // This is the hash-then-equals form of a switch on strings: sport and sports give SPORTS,
         // kids and children give KIDS, and news gives NEWS. A hash hit whose equals check fails
         // falls through to the keyword checks.
         switch (normalized.hashCode()) {
            case -895760513:
               if (normalized.equals("sports")) {
                  return RailSection.SPORTS;
               }
               break;
            case 3291757:
               if (normalized.equals("kids")) {
                  return RailSection.KIDS;
               }
               break;
            case 3377875:
               if (normalized.equals("news")) {
                  return RailSection.NEWS;
               }
               break;
            case 109651828:
               if (normalized.equals("sport")) {
                  return RailSection.SPORTS;
               }
               break;
            case 1659526655:
               if (normalized.equals("children")) {
                  return RailSection.KIDS;
               }
         }

         // The branches are tried in order and the first hit wins: text that passes both a sports
         // and a news check is SPORTS, because the sports checks run first, and DISCOVERY and
         // MOVIES are tried last.
         if (m4.h_2.g0(normalized, "sport", false)
            || m4.h_2.g0(normalized, "fussball", false)
            || m4.h_2.g0(normalized, "bundesliga", false)
            || m4.h_2.g0(normalized, "ufc", false)
            || m4.h_2.g0(normalized, "f1", false)
            || m4.h_2.g0(normalized, "formel", false)
            || m4.h_2.g0(normalized, "soccer", false)) {
            return RailSection.SPORTS;
         } else if (m4.h_2.g0(normalized, "news", false)
            || m4.h_2.g0(normalized, "nachrichten", false)
            || m4.h_2.g0(normalized, "cnn", false)
            || m4.h_2.g0(normalized, "bbc", false)
            || m4.h_2.g0(normalized, "sky news", false)
            || m4.h_2.g0(normalized, "ntv", false)
            || m4.h_2.g0(normalized, "n24", false)) {
            return RailSection.NEWS;
         } else if (m4.h_2.g0(normalized, "kids", false)
            || m4.h_2.g0(normalized, "kinder", false)
            || m4.h_2.g0(normalized, "cartoon", false)
            || m4.h_2.g0(normalized, "disney", false)
            || m4.h_2.g0(normalized, "nick", false)) {
            return RailSection.KIDS;
         } else if (m4.h_2.g0(normalized, "documentary", false)
            || m4.h_2.g0(normalized, "documentaries", false)
            || m4.h_2.g0(normalized, "discovery", false)
            || m4.h_2.g0(normalized, "national geographic", false)
            || m4.h_2.g0(normalized, "history", false)
            || m4.h_2.g0(normalized, "nature", false)
            || m4.h_2.g0(normalized, "wild", false)
            || m4.h_2.g0(normalized, "doku", false)
            || m4.h_2.g0(normalized, "docu", false)
            || m4.h_2.g0(normalized, "doc", false)) {
            return RailSection.DISCOVERY;
         } else {
            // Text that passes none of the keyword checks gives null.
            return !m4.h_2.g0(normalized, "movie", false)
                  && !m4.h_2.g0(normalized, "movies", false)
                  && !m4.h_2.g0(normalized, "cinema", false)
                  && !m4.h_2.g0(normalized, "sky cinema", false)
                  && !m4.h_2.g0(normalized, "film", false)
                  && !m4.h_2.g0(normalized, "kino", false)
               ? null
               : RailSection.MOVIES;
         }
      } else {
         return null;
      }
   }

   /**
    * All nine fields go through one editor, so they are applied together. The file is opened with
    * mode 0, which is Context.MODE_PRIVATE. apply() returns at once and writes to disk in the
    * background.
    */
   public static final void saveRailState(String prefix, RailSection section, SmartRailLastChannel state) {
      Context appContext = QsaiApp.instance;
      core.AppContextHolder.getContext()
         .getSharedPreferences("qsai_smart_rail_state", 0)
         .edit()
         .putString(prefKey(prefix, section, "channel_id"), state.channelId)
         .putString(prefKey(prefix, section, "channel_name"), state.channelName)
         .putString(prefKey(prefix, section, "play_url"), state.playUrl)
         .putString(prefKey(prefix, section, "logo_url"), state.logoUrl)
         .putString(prefKey(prefix, section, "program_title"), state.programTitle)
         .putString(prefKey(prefix, section, "program_time"), state.programTime)
         .putString(prefKey(prefix, section, "country_code"), state.countryCode)
         .putString(prefKey(prefix, section, "subgroup_title"), state.subgroupTitle)
         .putLong(prefKey(prefix, section, "updated_at"), state.updatedAt)
         .apply();
   }

   static {
      // Five two-entry lists are built once when the class loads, and callers see them in this
      // index order.
      focusableKeys = R3.n_2.r0(
         new List[]{
            R3.n_2.r0(new d0.x_2[]{new d0.x_2(d0.P_2.d(4279647349L)), new d0.x_2(d0.P_2.d(4282820863L))}),
            R3.n_2.r0(new d0.x_2[]{new d0.x_2(d0.P_2.d(4284101918L)), new d0.x_2(d0.P_2.d(4293239121L))}),
            R3.n_2.r0(new d0.x_2[]{new d0.x_2(d0.P_2.d(4279313982L)), new d0.x_2(d0.P_2.d(4283267492L))}),
            R3.n_2.r0(new d0.x_2[]{new d0.x_2(d0.P_2.d(4283900707L)), new d0.x_2(d0.P_2.d(4294077275L))}),
            R3.n_2.r0(new d0.x_2[]{new d0.x_2(d0.P_2.d(4281212773L)), new d0.x_2(d0.P_2.d(4294204584L))})
         }
      );
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable, checked or not, leaves
      // unchanged; the declared RuntimeException is never actually returned.
      throw (T) thrown;
   }
}
