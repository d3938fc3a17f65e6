/*
 * Unit tests pinning which country parseCountryFromGroup reads from a portal group title: names
 * are kept as written, short codes are mapped (US to USA, D to DE), region and content segments
 * are skipped, and null comes back when no segment names a country.
 */
package iptv.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GroupTitleParserTest {
    @Test
    public void parsesCountryFromPortalGroupTitles() {
        assertEquals("France", GroupTitleParser.parseCountryFromGroup("EU - France"));
        assertEquals("Germany", GroupTitleParser.parseCountryFromGroup("Germany EU"));
        assertEquals("FR", GroupTitleParser.parseCountryFromGroup("EUFR Sports"));
        assertEquals("UK", GroupTitleParser.parseCountryFromGroup("uk  Sports"));
        assertEquals("USA", GroupTitleParser.parseCountryFromGroup("US | Movies"));
    }

    @Test
    public void skipsRegionAndContentSegments() {
        assertEquals("Italia", GroupTitleParser.parseCountryFromGroup("VIP | 4K | Italia"));
        assertEquals("DE", GroupTitleParser.parseCountryFromGroup("Sport -D"));
        // A one-letter suffix that is not known as a country, as X here, gives null rather than
        // the letter.
        assertNull(GroupTitleParser.parseCountryFromGroup("Sport -X"));
        assertNull(GroupTitleParser.parseCountryFromGroup("ARABIC"));
        assertNull(GroupTitleParser.parseCountryFromGroup(" | "));
    }
}
