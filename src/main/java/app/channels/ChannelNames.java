/*
 * Turns raw channel-group labels into display text in the device's language: country abbreviations
 * become localized country names and category words become localized category strings, with a few
 * combined forms handled too. localizeLabel drives the work, trying in order a keyword match via
 * isSportsChannel, a whole-label country, a whole-label category, a two-word country/category pair
 * and finally separator-joined parts, and it returns the trimmed label when none applies. Every
 * lookup first passes text through normalizeKey, so the static countryCodes, sportsKeywords and
 * categoryByKey tables, built once in the static initializer, are keyed in upper case without
 * dots. Category text comes from Android string resources or, for the later categories, from
 * pickByLanguage's fixed per-language lists.
 */
package app.channels;

import com.quaratix.tv.R;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class ChannelNames {
  /**
   * Maps label abbreviations, mostly three-letter with a few two-letter ones, to two-letter region
   * codes; several keys share one region, such as "GER", "DEU" and "DE" all giving "DE". Declared
   * as Object and cast to Map at each use.
   */
  public static final Object countryCodes;
  /**
   * Upper-case keywords; a label whose normalized form contains any of them is returned as it
   * stands instead of being translated.
   */
  public static final Set sportsKeywords;
  /**
   * Normalized category words to Category2 values; singular and plural spellings share a value,
   * and the key "FINANCIAL NEWS" holds a single space, which matches because normalizeKey
   * collapses whitespace runs.
   */
  public static final Object categoryByKey;

  static {
    Pair[] countryPairs = new Pair[]{new Pair("AFG", "AF"), new Pair("ALB", "AL"), new Pair("ALG", "DZ"), new Pair("ARE", "AE"), new Pair("ARG", "AR"), new Pair("ARM", "AM"), new Pair("AUS", "AU"), new Pair("AUT", "AT"), new Pair("AZE", "AZ"), new Pair("BEL", "BE"), new Pair("BIH", "BA"), new Pair("BRA", "BR"), new Pair("BGR", "BG"), new Pair("CAN", "CA"), new Pair("CHE", "CH"), new Pair("CHL", "CL"), new Pair("CHN", "CN"), new Pair("COL", "CO"), new Pair("CRO", "HR"), new Pair("CZE", "CZ"), new Pair("DE", "DE"), new Pair("DEU", "DE"), new Pair("DNK", "DK"), new Pair("EGY", "EG"), new Pair("ESP", "ES"), new Pair("EST", "EE"), new Pair("FIN", "FI"), new Pair("FR", "FR"), new Pair("FRA", "FR"), new Pair("GBR", "GB"), new Pair("GEO", "GE"), new Pair("GER", "DE"), new Pair("GRC", "GR"), new Pair("HRV", "HR"), new Pair("HUN", "HU"), new Pair("IDN", "ID"), new Pair("IND", "IN"), new Pair("IRL", "IE"), new Pair("IRN", "IR"), new Pair("IRQ", "IQ"), new Pair("ISR", "IL"), new Pair("ITA", "IT"), new Pair("JPN", "JP"), new Pair("JOR", "JO"), new Pair("KAZ", "KZ"), new Pair("KOR", "KR"), new Pair("KO", "XK"), new Pair("KWT", "KW"), new Pair("KZ", "KZ"), new Pair("LBN", "LB"), new Pair("LBY", "LY"), new Pair("MAR", "MA"), new Pair("MEX", "MX"), new Pair("MYS", "MY"), new Pair("NLD", "NL"), new Pair("NOR", "NO"), new Pair("NZL", "NZ"), new Pair("PAK", "PK"), new Pair("PHL", "PH"), new Pair("POL", "PL"), new Pair("PRT", "PT"), new Pair("QAT", "QA"), new Pair("ROU", "RO"), new Pair("RUS", "RU"), new Pair("SAU", "SA"), new Pair("SRB", "RS"), new Pair("SVK", "SK"), new Pair("SVN", "SI"), new Pair("SWE", "SE"), new Pair("SYR", "SY"), new Pair("THA", "TH"), new Pair("TUN", "TN"), new Pair("TUR", "TR"), new Pair("UAE", "AE"), new Pair("UK", "GB"), new Pair("UKR", "UA"), new Pair("USA", "US"), new Pair("UZB", "UZ"), new Pair("VN", "VN"), new Pair("VNM", "VN"), new Pair("VT", "VN"), new Pair("ZAF", "ZA")};
    countryCodes = MapsKt.mapOf(countryPairs);
    sportsKeywords = SetsKt.setOf(new String[]{"NETFLIX", "PRIME VIDEO", "AMAZON PRIME", "HULU", "HBO", "OSN", "ROTANA", "STARZPLAY", "DISCOVERY PLUS", "JUPTV"});
    Pair[] categoryPairs = new Pair[]{new Pair("GENERAL", Category2.General), new Pair("NEWS", Category2.News), new Pair("SPORT", Category2.Sport), new Pair("SPORTS", Category2.Sport), new Pair("MOVIE", Category2.Movies), new Pair("MOVIES", Category2.Movies), new Pair("SERIES", Category2.Series), new Pair("ENTERTAINMENT", Category2.Entertainment), new Pair("DOCUMENTARY", Category2.Documentary), new Pair("DOCUMENTARIES", Category2.Documentary), new Pair("KIDS", Category2.Kids), new Pair("KID", Category2.Kids), new Pair("MUSIC", Category2.Music), new Pair("CHRISTIAN", Category2.Christian), new Pair("ISLAMIC", Category2.Islamic), new Pair("RELIGIOUS", Category2.Religious), new Pair("COOKING", Category2.Cooking), new Pair("FINANCIAL NEWS", Category2.FinancialNews), new Pair("DRAMA", Category2.Drama), new Pair("DRAMAS", Category2.Drama), new Pair("COMEDY", Category2.Comedy)};
    categoryByKey = MapsKt.mapOf(categoryPairs);
  }

  /**
   * Returns rawLabel untouched only when it is blank; every other path returns the trimmed label
   * or a translation of it. The steps run from most to least specific and the first that yields a
   * name wins, so a label that matches a keyword is never looked up as a country or category.
   */
  public static String localizeLabel(Context context, String rawLabel) {
    String label = StringsKt.trim((CharSequence) rawLabel).toString();
    if (StringsKt.isBlank(label)) {
      return rawLabel;
    } else if (isSportsChannel(label)) {
      return label;
    } else {
      // Uses the first configured locale of the resources, falling back to the JVM default when
      // there is none; the same locale serves every country lookup below.
      Locale locale = context.getResources().getConfiguration().getLocales().get(0);
      locale = locale == null ? Locale.getDefault() : locale;
      String name = getCountryName(label, locale);
      if (name != null) {
        return name;
      } else {
        name = getCategoryName(context, label);
        if (name != null) {
          return name;
        } else {
          String joined = null;
          // Splits on whitespace runs by hand; the label is already trimmed, so no empty first or
          // last word appears, and a label without whitespace becomes a single-element list that
          // skips the two-word step.
          String input = StringsKt.trim((CharSequence) label).toString();
          Pattern whitespace = Pattern.compile("\\s+");
          Matcher matcher = whitespace.matcher(input);
          List words;
          if (!matcher.find()) {
            words = CollectionsKt.listOf(input.toString());
          } else {
            ArrayList<String> parts = new ArrayList<>(10);
            int start = 0;

            do {
              parts.add(input.subSequence(start, matcher.start()).toString());
              start = matcher.end();
            } while (matcher.find());

            // The text after the last whitespace run is the final word; without this add "uk news"
            // would yield only ["uk"].
            parts.add(input.subSequence(start, input.length()).toString());
            words = parts;
          }

          // Two words: a country followed by a category, or a category followed by a country.
          String combined = null;
          // Only exactly two words are tried, and each word is looked up both as a country and as
          // a category. With an English locale, "usa sports" gives "United States" plus the sport
          // string, and "news uk" gives the news string plus "United Kingdom";
          // country-then-category is checked first.
          if (words.size() == 2) {
            String firstCountry = getCountryName((String) words.get(0), locale);
            String firstCategory = getCategoryName(context, (String) words.get(0));
            String secondCountry = getCountryName((String) words.get(1), locale);
            String secondCategory = getCategoryName(context, (String) words.get(1));
            if (firstCountry != null && secondCategory != null) {
              combined = firstCountry + " " + secondCategory;
            } else if (firstCategory != null && secondCountry != null) {
              combined = firstCategory + " " + secondCountry;
            }
          }

          if (combined != null) {
            return combined;
          } else {
            // Labels joined by a separator are translated part by part; one unknown part stops the search.
            separators:
            for (String separator : (List<String>) CollectionsKt.listOf(new String[]{" / ", " | ", " - ", " + ", " & "})) {
              if (!StringsKt.contains(label, separator, false)) {
                continue;
              }

              // Splits case-sensitively with no limit, so every piece is returned; "FRA | SPORTS"
              // gives ["FRA", "SPORTS"], and the lookups trim each piece through normalizeKey.
              List parts = StringsKt.split(label, new String[]{separator}, false, 0);
              if (parts.size() < 2) {
                continue;
              }

              ArrayList<String> translated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
              for (String part : (List<String>) parts) {
                String partName = getCountryName(part, locale);
                if (partName == null) {
                  partName = getCategoryName(context, part);
                  if (partName == null) {
                    // A part that is neither country nor category survives only when it matches a
                    // keyword, and then as its trimmed text without translation.
                    if (!isSportsChannel(StringsKt.trim((CharSequence) part).toString())) {
                      break separators;
                    }
                    partName = StringsKt.trim((CharSequence) part).toString();
                  }
                }
                translated.add(partName);
              }

              // Rejoins with the same separator, so the spacing around it is kept: "FRA | SPORTS"
              // becomes "France | " followed by the sport string.
              joined = String.join(separator, translated);
              break;
            }

            if (joined != null) {
              return joined;
            }

            // Falls back to the trimmed label, not rawLabel, so surrounding whitespace is dropped
            // even when nothing is translated.
            return label;
          }
        }
      }
    }
  }

  /**
   * Normalizes the label and returns true when any keyword occurs in it, either as the whole key
   * or as a substring anywhere, even inside a longer word. Matching is case-sensitive, but both
   * sides are upper case, so input case does not matter. An empty keyword set gives false.
   */
  public static boolean isSportsChannel(String label) {
    String key = normalizeKey(label);
    Iterable keywords = (Iterable) sportsKeywords;
    boolean found;
    if (keywords instanceof Collection && ((Collection) keywords).isEmpty()) {
      found = false;
    } else {
      Iterator iterator = keywords.iterator();

      while (true) {
        found = false;
        if (!iterator.hasNext()) {
          break;
        }

        String keyword = (String) iterator.next();
        if (key.equals(keyword)) {
          found = true;
          break;
        }

        if (StringsKt.contains(key, keyword, false)) {
          found = true;
          break;
        }
      }
    }

    if (found) {
      return true;
    }

    return false;
  }

  /**
   * Returns null for blank labels and for anything that resolves to neither a table key nor a
   * two-letter A to Z code. Table keys take precedence, so "DE" and "KZ" go through the map while
   * "NL" bypasses it. Example: "U.K." normalizes to "UK", maps to "GB", and with an English locale
   * yields "United Kingdom".
   */
  public static String getCountryName(String label, Locale locale) {
    String code = normalizeKey(label);
    if (StringsKt.isBlank(code)) {
      return null;
    } else {
      resolved: {
        // Two upper-case letters that are not a table key are taken as a region code as they are.
        if (code.length() == 2 && !((Map) countryCodes).containsKey(code)) {
          boolean allLetters = false;
          int index = 0;

          while (true) {
            if (index < code.length()) {
              char letter = code.charAt(index);
              // '[' is the character right after 'Z', so only A to Z pass; a two-letter label such
              // as "nl", which is not a table key, arrives here as "NL" and is used directly as the
              // region code.
              if ('A' <= letter && letter < '[') {
                ++index;
                continue;
              }
            } else {
              allLetters = true;
            }

            if (allLetters) {
              break resolved;
            }
            break;
          }
        }

        // Reached for longer codes, for two-letter table keys and for two-character codes holding
        // a non-letter such as "A1", which finds no entry and returns null.
        Object mapped = ((Map) countryCodes).get(code);
        if (mapped == null) {
          return null;
        }

        code = (String) mapped;
      }

      // Only the "KO" key maps to "XK"; its name is taken from a fixed spelling per display
      // language instead of from Locale, and any language missing from the switch gets the final
      // default spelling.
      if (code.equals("XK")) {
        String language = locale.getLanguage();
        if (language != null) {
          // Each case value is the hash code of the language string it tests; equals still
          // confirms the match because different strings can share a hash.
          switch (language.hashCode()) {
            case 3184:
              if (language.equals("cs")) {
                return "Kosovo";
              }
              break;
            case 3201:
              if (language.equals("de")) {
                return "Kosovo";
              }
              break;
            case 3239:
              if (language.equals("el")) {
                return "Kossovo";
              }
              break;
            case 3246:
              if (language.equals("es")) {
                return "Kosovo";
              }
              break;
            case 3276:
              if (language.equals("fr")) {
                return "Kosovo";
              }
              break;
            case 3341:
              if (language.equals("hu")) {
                return "Koszovo";
              }
              break;
            case 3355:
              if (language.equals("id")) {
                return "Kosovo";
              }
              break;
            case 3371:
              if (language.equals("it")) {
                return "Kosovo";
              }
              break;
            case 3383:
              if (language.equals("ja")) {
                return "Kosobo";
              }
              break;
            case 3428:
              if (language.equals("ko")) {
                return "Kosobo";
              }
              break;
            case 3494:
              if (language.equals("ms")) {
                return "Kosovo";
              }
              break;
            case 3518:
              if (language.equals("nl")) {
                return "Kosovo";
              }
              break;
            case 3580:
              if (language.equals("pl")) {
                return "Kosowo";
              }
              break;
            case 3588:
              if (language.equals("pt")) {
                return "Kosovo";
              }
              break;
            case 3645:
              if (language.equals("ro")) {
                return "Kosovo";
              }
              break;
            case 3651:
              if (language.equals("ru")) {
                return "Kosovo";
              }
              break;
            case 3700:
              if (language.equals("th")) {
                return "Kosovo";
              }
              break;
            case 3710:
              if (language.equals("tr")) {
                return "Kosova";
              }
              break;
            case 3734:
              if (language.equals("uk")) {
                return "Kosovo";
              }
              break;
            case 3763:
              if (language.equals("vi")) {
                return "Kosovo";
              }
              break;
            case 3886:
              if (language.equals("zh")) {
                return "Kesuowo";
              }
          }
        }

        return "Kosovo";
      } else {
        try {
          // Builds a locale holding only the region and asks for its country name in the display
          // locale; setRegion rejects a malformed code with an exception, which lands in the catch
          // and gives null, and a blank display name also gives null.
          String displayCountry = new Locale.Builder().setRegion(code).build().getDisplayCountry(locale);
          String trimmed = StringsKt.trim((CharSequence) displayCountry).toString();
          if (!StringsKt.isBlank(trimmed)) {
            return trimmed;
          }
        } catch (Throwable error) {
          // Invalid region code: no country name.
        }

        return null;
      }
    }
  }

  /**
   * Looks up the normalized label and returns null when it is unknown. The first nine categories
   * read string resources through context and the rest come from pickByLanguage. Cases are keyed
   * by Category2 ordinal, so they follow the declaration order of its constants; an ordinal past
   * 15 throws NoWhenBranchMatchedException.
   */
  public static String getCategoryName(Context context, String label) {
    Object mapped = ((Map) categoryByKey).get(normalizeKey(label));
    if (mapped == null) {
      return null;
    } else {
      switch (((Category2) mapped).ordinal()) {
        case 0:
          return context.getString(R.string.category_general);
        case 1:
          return context.getString(R.string.category_news);
        case 2:
          return context.getString(R.string.category_sport);
        case 3:
          return context.getString(R.string.category_movies);
        case 4:
          return context.getString(R.string.category_series);
        case 5:
          return context.getString(R.string.category_entertainment);
        case 6:
          return context.getString(R.string.category_documentary);
        case 7:
          return context.getString(R.string.category_kids);
        case 8:
          return context.getString(R.string.category_music);
        case 9:
          // Arguments follow pickByLanguage's parameter order, English first and Malay last; a
          // value placed one slot off is shown for the wrong language.
          return pickByLanguage(context, "Christian", "Christlich", "Hristiyan", "Cristiano", "Chretien", "Cristiano", "Cristao", "Christelijk", "Chrzescijanskie", "Krestanske", "Kereszteny", "Crestin", "Christianiko", "Khristianskie", "Khrystyanski", "Jidujiao", "Kirisuto-kyo", "Kidokkyo", "Khristian", "Cong giao", "Kristen", "Kristian");
        case 10:
          return pickByLanguage(context, "Islamic", "Islamisch", "Islami", "Islamico", "Islamique", "Islamico", "Islamico", "Islamitisch", "Islamskie", "Islamske", "Iszlam", "Islamic", "Islamiko", "Islamskie", "Islamski", "Yisilan", "Isuramu", "Iseullam", "Islam", "Hoi giao", "Islam", "Islam");
        case 11:
          return pickByLanguage(context, "Religious", "Religios", "Dini", "Religioso", "Religieux", "Religioso", "Religioso", "Religieus", "Religijne", "Nabozenske", "Vallasi", "Religios", "Thriskeftiko", "Religioznye", "Relihiini", "Zongjiao", "Shukyo", "Jonggyo", "Satsana", "Ton giao", "Religius", "Keagamaan");
        case 12:
          return pickByLanguage(context, "Cooking", "Kochen", "Yemek", "Cucina", "Cuisine", "Cocina", "Culinaria", "Koken", "Gotowanie", "Vareni", "Fozo", "Gatit", "Mageiriki", "Kulinariya", "Kulinariya", "Pengren", "Ryori", "Yori", "Ahan", "Am thuc", "Memasak", "Memasak");
        case 13:
          return pickByLanguage(context, "Financial News", "Finanznachrichten", "Finans Haberleri", "Notizie finanziarie", "Infos finance", "Noticias financieras", "Noticias financeiras", "Financieel nieuws", "Wiadomosci finansowe", "Financni zpravy", "Penzugyi hirek", "Stiri financiare", "Oikonomika nea", "Finansovye novosti", "Finansovi novyny", "Caijing xinwen", "Keizai nyusu", "Geumyung nyuseu", "Khao thurakit", "Tin tai chinh", "Berita keuangan", "Berita kewangan");
        case 14:
          return pickByLanguage(context, "Drama", "Drama", "Dram", "Dramma", "Drame", "Drama", "Drama", "Drama", "Dramat", "Drama", "Drama", "Drama", "Drama", "Drama", "Drama", "Juqing", "Dorama", "Deurama", "Drama", "Chinh kich", "Drama", "Drama");
        case 15:
          return pickByLanguage(context, "Comedy", "Komodie", "Komedi", "Commedia", "Comedie", "Comedia", "Comedia", "Komedie", "Komedia", "Komedie", "Vigjatek", "Comedie", "Komedia", "Komediya", "Komediya", "Xiju", "Komedi", "Komedi", "Talok", "Hai kich", "Komedi", "Komedi");
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
  }

  /**
   * Trims, upper-cases with the root locale so the result does not change with device language
   * rules such as Turkish dotted and dotless i, removes every dot and collapses each whitespace
   * run to one space. Example: " u.s.a.  " becomes "USA", and "financial\tnews" becomes "FINANCIAL
   * NEWS".
   */
  public static String normalizeKey(String label) {
    String trimmed = StringsKt.trim((CharSequence) label).toString();
    Locale root = Locale.ROOT;
    String upper = trimmed.toUpperCase(root);
    String withoutDots = upper.replace(".", "");
    Pattern whitespace = Pattern.compile("\\s+");
    String normalized = whitespace.matcher(withoutDots).replaceAll(" ");
    return normalized;
  }

  /**
   * Returns the argument matching the language of the first configured locale, read fresh on each
   * call. Only the language part is compared, so "pt" covers Portuguese in any region; English and
   * every language not listed fall back to the english argument.
   */
  public static String pickByLanguage(Context context, String english, String german, String turkish, String italian, String french, String spanish, String portuguese, String dutch, String polish, String czech, String hungarian, String romanian, String greek, String russian, String ukrainian, String chinese, String japanese, String korean, String thai, String vietnamese, String indonesian, String malay) {
    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
    locale = locale == null ? Locale.getDefault() : locale;
    String language = locale.getLanguage();
    if (language != null) {
      // Each code selects one parameter; note that "cs" picks czech, "el" greek, "ms" malay, "uk"
      // ukrainian and "zh" chinese.
      switch (language.hashCode()) {
        case 3184:
          if (language.equals("cs")) {
            return czech;
          }
          break;
        case 3201:
          if (language.equals("de")) {
            return german;
          }
          break;
        case 3239:
          if (language.equals("el")) {
            return greek;
          }
          break;
        case 3246:
          if (language.equals("es")) {
            return spanish;
          }
          break;
        case 3276:
          if (language.equals("fr")) {
            return french;
          }
          break;
        case 3341:
          if (language.equals("hu")) {
            return hungarian;
          }
          break;
        case 3355:
          if (language.equals("id")) {
            return indonesian;
          }
          break;
        case 3371:
          if (language.equals("it")) {
            return italian;
          }
          break;
        case 3383:
          if (language.equals("ja")) {
            return japanese;
          }
          break;
        case 3428:
          if (language.equals("ko")) {
            return korean;
          }
          break;
        case 3494:
          if (language.equals("ms")) {
            return malay;
          }
          break;
        case 3518:
          if (language.equals("nl")) {
            return dutch;
          }
          break;
        case 3580:
          if (language.equals("pl")) {
            return polish;
          }
          break;
        case 3588:
          if (language.equals("pt")) {
            return portuguese;
          }
          break;
        case 3645:
          if (language.equals("ro")) {
            return romanian;
          }
          break;
        case 3651:
          if (language.equals("ru")) {
            return russian;
          }
          break;
        case 3700:
          if (language.equals("th")) {
            return thai;
          }
          break;
        case 3710:
          if (language.equals("tr")) {
            return turkish;
          }
          break;
        case 3734:
          if (language.equals("uk")) {
            return ukrainian;
          }
          break;
        case 3763:
          if (language.equals("vi")) {
            return vietnamese;
          }
          break;
        case 3886:
          if (language.equals("zh")) {
            return chinese;
          }
      }
    }

    // Covers "en", any unlisted language and a locale whose language is empty.
    return english;
  }
}
