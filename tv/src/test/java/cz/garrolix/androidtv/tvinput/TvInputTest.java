/*
 * Runs the TV input's EPG sync end to end inside Robolectric. The test starts the local server,
 * creates the input service, and reads the jobs it scheduled from JobScheduler. It runs the
 * one-off job by hand through onStartJob, then checks the channel and programme inserts that
 * ShadowContentResolver recorded. The server is stopped after every test.
 */
package cz.garrolix.androidtv.tvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TvInputTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /**
     * The TV input, once the system starts it, asks for an EPG sync; the job it schedules writes the server's TV channels,
     * with their streams, and their programmes into the TV provider under the input's id.
     */
    @Test
    public void inputSyncsTheEpgIntoTvProvider() throws Exception {
        AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate; the jobs counted below are
        // scheduled during that step.
        Robolectric.setupService(RichTvInputService.class);
        // Only jobs whose service is the EPG job service are kept.
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(RichTvInputEpgJobService.class.getName())).collect(Collectors.toList());
        assertEquals(2, jobs.size()); // the immediate sync and the periodic one
        // The non-periodic job is the immediate sync; get() fails the test if there is none.
        JobInfo job = jobs.stream().filter(j -> !j.isPeriodic()).findFirst().get();
        // The system runs only a job service declared with the job permission.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(job.getService(), 0).permission);

        RichTvInputEpgJobService service = Robolectric.setupService(RichTvInputEpgJobService.class);
        // Only the chosen job's id and extras are passed; every other JobParameters argument is
        // null, false or zero. By the JobService contract, true means the work goes on after
        // onStartJob returns, which is why the finish is awaited.
        assertTrue(service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null)));
        AppServer.await(() -> shadowOf(service).getIsJobFinished());
        // A finished job that asks for no reschedule completed without requesting a retry.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        // The input id is built from the input service's component, the same form the channel rows
        // must carry.
        String inputId = TvContract.buildInputId(new ComponentName(app, RichTvInputService.class));
        ShadowContentResolver resolver = shadowOf(service.getContentResolver());
        List<ContentValues> channels = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(TvContract.Channels.CONTENT_URI)).map(s -> s.getContentValues()).collect(Collectors.toList());
        assertEquals(6, channels.size());
        // Index 1 is the second channel row in insert order.
        assertEquals(inputId, channels.get(1).getAsString(TvContract.Channels.COLUMN_INPUT_ID));
        assertEquals("News 24", channels.get(1).getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME));
        // The internal provider data is raw bytes, decoded here as UTF-8 to find the stream path.
        assertTrue(new String(channels.get(1).getAsByteArray(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA), StandardCharsets.UTF_8)
                .contains("/news/"));
        // Programmes arrive as a bulk insert, so this takes the first row of the first statement
        // on the Programs URI.
        ContentValues program = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(TvContract.Programs.CONTENT_URI)).findFirst().get().getBulkContentValues()[0];
        // An end time after the wall clock shows that the synced programme is current or upcoming.
        assertTrue(program.getAsLong(TvContract.Programs.COLUMN_END_TIME_UTC_MILLIS) > System.currentTimeMillis());
    }
}
