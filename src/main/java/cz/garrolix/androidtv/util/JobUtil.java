/*
 * Registers the search sync job service with the system JobScheduler to run periodically whenever
 * any network is available.
 */
package cz.garrolix.androidtv.util;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import cz.garrolix.androidtv.searchable.SearchSyncJobService;

public class JobUtil {
    public static void scheduleSearchSyncJob(Context context) {
        ComponentName componentName = new ComponentName(context, SearchSyncJobService.class);
        // Job id 0 identifies this job, so scheduling again with the same id replaces the earlier
        // job rather than adding a second one.
        JobInfo.Builder taskBuilder = new JobInfo.Builder(0, componentName);
        // once a day
        taskBuilder.setPeriodic(86400000L);
        taskBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(taskBuilder.build());
    }
}
