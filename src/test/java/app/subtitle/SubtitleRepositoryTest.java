/*
 * Tests the subtitle repository's search and download against a local stub of the subtitle sites.
 * Before each test, setUp starts the stub and points the subtitle host system property at it, then
 * builds the repository on the Robolectric application. tearDown clears the property and closes
 * the stub. Downloads are checked in the "vod_external_subtitles" folder under the app cache: the
 * subtitle taken from a zip, its file name and MIME type, and that a zip without a subtitle writes
 * nothing.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import subtitles.SubtitleSitesStub;

@RunWith(RobolectricTestRunner.class)
public class SubtitleRepositoryTest {
    private SubtitleSitesStub stub;
    private SubtitleRepository repository;
    private File cache;

    @Before
    public void setUp() throws Exception {
        stub = new SubtitleSitesStub(Paths.get("stubs/subtitles/data"));
        // System properties are JVM-wide, so the property is set before the repository is built
        // and cleared again in tearDown to keep it out of other tests.
        System.setProperty(SubtitleHostSetting.PROPERTY, stub.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        repository = new SubtitleRepository(context);
        // This is only the path where downloads are expected; the test never creates the folder.
        cache = new File(context.getCacheDir(), "vod_external_subtitles");
    }

    @After
    public void tearDown() {
        System.clearProperty(SubtitleHostSetting.PROPERTY);
        stub.close();
    }

    @Test
    public void searchReturnsCandidatesInTheAskedLanguage() throws Exception {
        // OpenSubtitles knows the title: only its French file is kept.
        List<ExternalSubtitleResult> french = repository.searchSubtitles("FR - The.Quiet.Harbour.2011", "fr");
        assertEquals(1, french.size());
        assertEquals("OpenSubtitles", french.get(0).source);
        assertEquals("French", french.get(0).languageName);
        assertEquals("The.Quiet.Harbour.2011.1080p.BluRay", french.get(0).releaseName);
        // Not on OpenSubtitles: the SubDL search page's embedded list is read instead.
        List<ExternalSubtitleResult> subDl = repository.searchSubtitles("Salt.Stone.2016", "en");
        assertEquals(1, subDl.size());
        assertEquals("Salt & Stone 2016", subDl.get(0).releaseName);
        assertEquals("https://subdl.com/subtitle/sd1403/salt-and-stone", subDl.get(0).downloadUrl);
    }

    @Test
    public void downloadWritesTheZipsSubtitleIntoTheCache() throws Exception {
        // With no language given, the first result is the OpenSubtitles entry later saved as
        // subtitle_os9001.srt.
        ExternalSubtitleResult result = (ExternalSubtitleResult) repository.searchSubtitles("The Quiet Harbour", null).get(0);
        // This SubDL result is built by hand rather than searched: id, source, language code and
        // name, release name, a count of 1, file name, and page URL.
        ExternalSubtitleResult subDl = new ExternalSubtitleResult("subdl_sd1401", "SubDL", "en", "English",
                "The Quiet Harbour 2011", 1, "subdl_sd1401.srt", "https://subdl.com/subtitle/sd1401/the-quiet-harbour");
        DownloadedSubtitle downloaded = repository.downloadSubtitle(subDl);
        // The zip holds notes.txt before the .srt; the .srt wins.
        assertEquals(new File(cache, "subtitle_subdl_sd1401.srt"), downloaded.file);
        assertEquals("application/x-subrip", downloaded.mimeType);
        // The saved file must equal the stub's source .srt byte for byte, compared as UTF-8 text.
        byte[] expected = Files.readAllBytes(Paths.get("stubs/subtitles/data/the-quiet-harbour.en.srt"));
        assertEquals(new String(expected, StandardCharsets.UTF_8), new String(Files.readAllBytes(downloaded.file.toPath()), StandardCharsets.UTF_8));

        DownloadedSubtitle openSubtitles = repository.downloadSubtitle(result);
        assertEquals(new File(cache, "subtitle_os9001.srt"), openSubtitles.file);
        assertTrue(openSubtitles.file.length() > 0);
    }

    @Test
    public void zipWithoutSubtitleFileGivesNothing() throws Exception {
        ExternalSubtitleResult result = (ExternalSubtitleResult) repository.searchSubtitles("Night Signal", "en").get(0);
        // A zip holding no subtitle file gives null rather than a DownloadedSubtitle.
        assertNull(repository.downloadSubtitle(result));
        String[] files = cache.list();
        // cache.list() returns null when the folder does not exist. That counts as zero files, so
        // the test passes whether or not the folder was created, as long as nothing was written.
        assertEquals(0, files == null ? 0 : files.length);
    }
}
