/*
 * Pins the rule-based classifiers that work on text alone. Group names are sorted into categories
 * or into VIP, adult and unclassified results. Channel-name prefix tags are resolved to language,
 * country, platform or event kinds. Channel and group names are mapped to countries, and a set of
 * sport, region and category rules is checked. Every check is a direct static call on a literal
 * string, so a failing assertion points at one rule and one input.
 */
package app.blueprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BlueprintRulesTest {

    @Test
    public void classifiesGroupNamesIntoCategories() {
        // The category words are matched across languages: a league name gives Sport, and French,
        // Spanish and Turkish words give News, Kids and Documentary. AR | Basic gives General
        // while Qwerty below stays unclassified, so General is a matched category, not the
        // fallback.
        assertEquals(new ClassifiedGroup("Sport"), ChannelGroupClassifier.classify("EU | DE | Sky Bundesliga"));
        assertEquals(new ClassifiedGroup("News"), ChannelGroupClassifier.classify("FR | Actualites"));
        assertEquals(new ClassifiedGroup("Kids"), ChannelGroupClassifier.classify("ES | Niños"));
        assertEquals(new ClassifiedGroup("Documentary"), ChannelGroupClassifier.classify("TR | Belgesel"));
        assertEquals(new ClassifiedGroup("Series"), ChannelGroupClassifier.classify("## PRIME VIDEO ##"));
        assertEquals(new ClassifiedGroup("General"), ChannelGroupClassifier.classify("AR | Basic"));
        // the first word with a hit decides
        assertEquals(new ClassifiedGroup("News"), ChannelGroupClassifier.classify("NEWS SPORT"));
    }

    @Test
    public void vipAdultAndUnknownGroups() {
        // A VIP marker yields a VipGroup even with a sport word after it. An adult marker takes
        // precedence over VIP, and both adult names return the same shared DefaultInputFilter
        // instance.
        assertEquals(new VipGroup(), ChannelGroupClassifier.classify("EU | VIP | Sport"));
        assertSame(DefaultInputFilter.INSTANCE, ChannelGroupClassifier.classify("VIP | XXX"));
        assertSame(DefaultInputFilter.INSTANCE, ChannelGroupClassifier.classify("Erotik-Film"));
        // short all-caps tags are dropped, so nothing is left to classify
        assertSame(UnclassifiedGroup.INSTANCE, ChannelGroupClassifier.classify("EU | UK"));
        assertSame(UnclassifiedGroup.INSTANCE, ChannelGroupClassifier.classify("Qwerty"));
    }

    @Test
    public void classifiesChannelPrefixTags() {
        // The tag before the pipe is trimmed and upper-cased both for lookup and in the result.
        // For example, en-hd gives ENGLISH with tag EN-HD, and the space before DE is ignored.
        assertEquals(new PrefixResult(ChannelKind.LANGUAGE, "TAMIL", "TM"), ChannelClassifier.classify("TM | Sun TV"));
        assertEquals(new PrefixResult(ChannelKind.LANGUAGE, "ENGLISH", "EN-HD"), ChannelClassifier.classify("en-hd| BBC One"));
        assertEquals(new PrefixResult(ChannelKind.COUNTRY, "GERMANY", "DE"), ChannelClassifier.classify(" DE | ZDF"));
        assertEquals(new PrefixResult(ChannelKind.PLATFORM, "OSN", "OSN"), ChannelClassifier.classify("OSN| Yahala"));
        assertEquals(new PrefixResult(ChannelKind.EVENT, "UEFA", "UEFA"), ChannelClassifier.classify("UEFA | Match 1"));
        // An unknown tag is still returned as both name and tag, with kind UNRESOLVED. A name
        // without any pipe gives two empty strings.
        assertEquals(new PrefixResult(ChannelKind.UNRESOLVED, "QQ", "QQ"), ChannelClassifier.classify("QQ | Foo"));
        assertEquals(new PrefixResult(ChannelKind.UNRESOLVED, "", ""), ChannelClassifier.classify("No tag here"));
    }

    @Test
    public void detectsChannelCountries() {
        // Either argument can supply the country: the channel prefix (ES), the group prefix (PL)
        // or a country word in the group. A country word in the group wins over the channel tag:
        // AR with Egypt gives EGYPT, but ARABIC without it, and a UK channel in an India group
        // gives INDIA.
        assertEquals("SPAIN", CountryDetector.detectCountry("ES| La 1", "Spain"));
        assertEquals("POLAND", CountryDetector.detectCountry("TVP 1", "PL| Ogolne"));
        assertEquals("EGYPT", CountryDetector.detectCountry("AR| Nile TV", "Arabic | Egypt"));
        assertEquals("ARABIC", CountryDetector.detectCountry("AR| Al Jazeera", "Arabic News"));
        assertEquals("INDIA", CountryDetector.detectCountry("UK| Star Plus", "India Entertainment"));
        assertEquals("NORWAY", CountryDetector.detectCountry("NRK1", "Norway HD"));
        assertNull(CountryDetector.detectCountry("DE| Sky Sport", "World Cup 2026"));
        assertEquals("\u25e6 Misc", CountryDetector.detectCountryOrFallback("Some Channel", " Misc "));
    }

    @Test
    public void sportAndRegionRules() {
        // Each rule gets one sample input. resolveCategory gives Movies & Series for both
        // streaming channels, whatever the third argument, and mapCategory turns a World Cup group
        // under Sport into Events.
        assertTrue(CricketRules.isIndianCricket("VIP | Cricket"));
        assertTrue(SportsChannelRules.isAsiaSports("ASIA | SPORTS"));
        assertTrue(RugbyChannelFilter.isRugbyCategory("AS | NEW ZEALAND"));
        assertTrue(MmaCategoryRules.isMma("MMA Fight Night"));
        assertTrue(ArabicChannelRules.isArabic("AR | OSN"));
        assertEquals("Movies & Series", ChannelRules.resolveCategory("AR| NETFLIX", "Netflix 1", "KSA"));
        assertEquals("Movies & Series", ChannelRules.resolveCategory("ASIA | YUPP TV EXCLUSIVE", "Star Movies", "TAMIL"));
        assertEquals("Events", CategoryMapper.mapCategory("Sport", "World Cup", "Match 1"));
        assertEquals("Crime VIP", EnglishCategoryRules.findCategory("24/7 | Crime"));
    }
}
