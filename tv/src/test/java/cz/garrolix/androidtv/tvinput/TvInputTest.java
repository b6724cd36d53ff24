package cz.garrolix.androidtv.tvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.media.tv.TvContract;

import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TvInputTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** The EPG job writes the server's TV channels, with their streams, and their programmes into the TV provider. */
    @Test
    public void epgJobFillsTvProvider() throws Exception {
        AppServer.start();
        RichTvInputEpgJobService job = Robolectric.setupService(RichTvInputEpgJobService.class);
        job.syncEpg("input");
        ShadowContentResolver resolver = shadowOf(job.getContentResolver());
        List<ContentValues> channels = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(TvContract.Channels.CONTENT_URI)).map(s -> s.getContentValues()).collect(Collectors.toList());
        assertEquals(6, channels.size());
        assertEquals("News 24", channels.get(1).getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME));
        assertTrue(new String(channels.get(1).getAsByteArray(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA), StandardCharsets.UTF_8)
                .contains("/news/"));
        ContentValues program = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(TvContract.Programs.CONTENT_URI)).findFirst().get().getBulkContentValues()[0];
        assertTrue(program.getAsLong(TvContract.Programs.COLUMN_END_TIME_UTC_MILLIS) > System.currentTimeMillis());
    }
}
