/*
 * Manages recordings through the service and the PVR repository against the in-process server for
 * the demo user. A recording made on the server allows exactly one prolongation. A series rule is
 * then created from a coming episode and deleted together with its episodes, leaving only the
 * first recording.
 */
package cz.garrolix.androidtv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.iptvserver.IptvServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RecordEventServiceTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** A recording is prolonged once; a series rule records its episodes and takes them along when deleted. */
    @Test
    public void prolongAndSeriesRule() throws Exception {
        IptvServer server = AppServer.start();
        Context app = RuntimeEnvironment.getApplication();
        RecordEventService service = new RecordEventService(app);
        PvrRepository pvr = new PvrRepository(app);
        // The recording is created on the server side, and its id is kept for the checks below.
        String recordId = server.record("demo", "Headlines");

        assertTrue(pvr.getPvr(false).blockingGet().getRecordById(recordId).isCanProlong());
        assertTrue(service.prolongRecord(recordId).blockingGet());
        // After one prolongation the same recording can no longer be prolonged.
        assertFalse(pvr.getPvr(false).blockingGet().getRecordById(recordId).isCanProlong());

        // A series programme that can still be recorded.
        Program episode = AppServer.future("Little Explorers", true);
        List<Record> episodes = service.createRuleAndGetEpisodes(episode.getEventId()).blockingGet();
        assertFalse(episodes.isEmpty());
        // Every episode returned belongs to the new rule, so the first one gives its id.
        String ruleId = episodes.get(0).getRuleId();
        // With true the rule's episodes go with it, as the count below shows.
        assertTrue(service.deleteRule(ruleId, true).blockingGet());
        List<Record> left = pvr.getPvr(false).blockingGet().getRecords();
        // Only the Headlines recording made at the start is left.
        assertEquals(1, left.size());
        assertEquals(recordId, left.get(0).getRecordId());
    }
}
