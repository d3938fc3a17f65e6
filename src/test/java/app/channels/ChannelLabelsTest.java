/*
 * Pins how channels are labelled. Channel names are sorted into categories by keyword, and
 * priorities rank channels inside subgroups and groups. Country and category labels are localised
 * for the current locale, group titles are parsed into region, country and title, and a region map
 * assigns ranks. Robolectric supplies the Context, and RuntimeEnvironment.setQualifiers switches
 * the locale mid-test so the same lookups are checked in English, German and Turkish. Each
 * assertion is one input with its expected output.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelLabelsTest {

    @Test
    public void classifiesChannelNamesIntoCategories() {
        // The first argument is a country code and the second the channel name. A name with no
        // keyword, even a blank one, gives Entertainment.
        assertEquals("Sport", ChannelClassifier.classify("DE", "DE: Sky Sport News HD"));
        assertEquals("News", ChannelClassifier.classify("AT", "oe24 TV"));
        assertEquals("Kids", ChannelClassifier.classify("DE", "KiKA"));
        assertEquals("Movies", ChannelClassifier.classify("ES", "ES | Canal+ Cine"));
        assertEquals("General", ChannelClassifier.classify("FRA", "FR | France 2"));
        // keywords match inside words: "tf1" holds the Sport keyword "f1"
        assertEquals("Sport", ChannelClassifier.classify("FR", "FR | TF1 HD"));
        // the leading country code is no keyword: "BR" would otherwise hit the General list
        assertEquals("Entertainment", ChannelClassifier.classify("BR", "BR Globo"));
        assertEquals("Entertainment", ChannelClassifier.classify("DE", " "));
    }

    @Test
    public void ranksChannelsInsideSubgroupsAndGroups() {
        // The subgroup name is trimmed and matched without case, as " general " shows. A channel
        // not listed for its subgroup gets 50, and an unknown group gets order 0.
        assertEquals(0, ChannelClassifier.subgroupPriority("News", "DE| Tagesschau24"));
        assertEquals(3, ChannelClassifier.subgroupPriority(" general ", "SAT 1 HD"));
        assertEquals(50, ChannelClassifier.subgroupPriority("Kids", "Das Erste"));
        assertEquals(2, ChannelClassifier.groupOrder("SPORT"));
        assertEquals(0, ChannelClassifier.groupOrder("Unknown"));
    }

    @Test
    public void localizesCountryAndCategoryLabels() {
        Context context = RuntimeEnvironment.getApplication();
        // Three-letter, two-letter and padded lower-case codes all resolve. Runs of spaces shrink
        // to one, and each part around a slash is localised on its own.
        assertEquals("Germany", ChannelNames.localizeLabel(context, "DEU"));
        assertEquals("United Kingdom", ChannelNames.localizeLabel(context, " gbr "));
        assertEquals("United Kingdom", ChannelNames.localizeLabel(context, "uk"));
        assertEquals("United States News", ChannelNames.localizeLabel(context, "USA   NEWS"));
        assertEquals("Kids / France", ChannelNames.localizeLabel(context, "KIDS / FRA"));
        // a label naming a streaming brand is kept as written
        assertEquals("FRA + NETFLIX", ChannelNames.localizeLabel(context, "FRA + NETFLIX"));
        // xk has its own entry, and its label changes with the locale further down.
        assertEquals("Kosovo", ChannelNames.localizeLabel(context, "xk"));
        // one unknown part keeps the label as written
        assertEquals("ZZZ | Sport", ChannelNames.localizeLabel(context, "ZZZ | Sport"));

        // setQualifiers changes the locale seen through the same context, so later calls return
        // German, then Turkish labels. GER is accepted for Germany as well.
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("Deutschland", ChannelNames.localizeLabel(context, "GER"));
        assertEquals("Komodie", ChannelNames.localizeLabel(context, "comedy"));
        RuntimeEnvironment.setQualifiers("tr");
        assertEquals("Kosova", ChannelNames.localizeLabel(context, "xk"));
        // A two-word phrase with a double space is still found and translated as a whole.
        assertEquals("Finans Haberleri", ChannelNames.localizeLabel(context, "Financial  News"));
    }

    @Test
    public void parsesGroupTitlesIntoRegionCountryAndTitle() {
        // The last two fields are flags; the VIP and alias cases below set them. EU countries come
        // out as two-letter codes, while INDIA stays spelled out. Compact EUFR splits into EU and
        // FR, a full country name becomes UK under LIVE, and a bullet separator works like a pipe.
        assertEquals(new UiParsedGroup("EU", "FR", "Sport", false, false), ChannelGroups.parseGroup("EU | FRANCE | Sport"));
        assertEquals(new UiParsedGroup("EU", "FR", "TF1", false, false), ChannelGroups.parseGroup("EUFR | TF1"));
        assertEquals(new UiParsedGroup("AS", "INDIA", "Hindi", false, false), ChannelGroups.parseGroup("AS | INDIA | Hindi"));
        assertEquals(new UiParsedGroup("LIVE", "UK", "News", false, false), ChannelGroups.parseGroup("United Kingdom | News"));
        assertEquals(new UiParsedGroup("LIVE", "DE", "Bundesliga", false, false), ChannelGroups.parseGroup("DE \u2022 Sport | Bundesliga"));
    }

    @Test
    public void vipAliasAndUnknownGroupTitles() {
        // A VIP group keeps its country spelled out, sets the first flag and is not a candidate.
        UiParsedGroup vip = ChannelGroups.parseGroup("VIP | Germany");
        assertEquals(new UiParsedGroup("VIP", "GERMANY", "Germany", true, false), vip);
        assertFalse(ChannelGroups.isCandidate(vip));
        // no rule finds a country, so the language alias recovers it
        UiParsedGroup alias = ChannelGroups.parseGroup("Sport | FRENCH");
        assertEquals(new UiParsedGroup("LIVE", "FR", "FRENCH", false, true), alias);
        assertTrue(ChannelGroups.isCandidate(alias));
        // A VOD group, a bare language word and text with no country each give null instead of a
        // group.
        assertNull(ChannelGroups.parseGroup("VOD | Movies"));
        assertNull(ChannelGroups.parseGroup("ARABIC"));
        assertNull(ChannelGroups.parseGroup("Qwerty 123"));
    }

    @Test
    public void ranksRegions() {
        // The map's insertion order does not decide the result. Sorting by rank puts VIP first,
        // then EU, AS, AR, AM and AF, with names missing from the map last, and USA ends up before
        // CANADA although it was inserted after it.
        LinkedHashMap<String, String> regions = new LinkedHashMap<>();
        regions.put("AFRICA", "AF");
        regions.put("CANADA", "AM");
        regions.put("USA", "AM");
        regions.put("OSN", "AR");
        regions.put("HINDI", "AS");
        regions.put("THAI", "AS");
        regions.put("FRANCE", "EU");
        regions.put("VIP SPORT", "VIP");
        List<String> names = new ArrayList<>(regions.keySet());
        names.add("UNKNOWN");
        RegionRankMapper rank = new RegionRankMapper(regions, 0);
        names.sort(Comparator.comparing(rank::invoke));
        assertEquals(Arrays.asList("VIP SPORT", "FRANCE", "HINDI", "THAI", "OSN", "USA", "CANADA", "AFRICA", "UNKNOWN"), names);

        // With 1 as the second argument, invoke returns 0 or 1 instead of a rank: 0 for HINDI and
        // FRANCE, and 1 for THAI and OSN.
        RegionRankMapper flag = new RegionRankMapper(regions, 1);
        assertEquals(Integer.valueOf(0), flag.invoke("HINDI"));
        assertEquals(Integer.valueOf(1), flag.invoke("THAI"));
        assertEquals(Integer.valueOf(1), flag.invoke("OSN"));
        assertEquals(Integer.valueOf(0), flag.invoke("FRANCE"));
    }
}
