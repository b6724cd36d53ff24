// A stand-in for the TV companion library's EpgSyncJobService (the library is not served): a job
// that writes the channels and programmes a subclass supplies into the TV provider.
package com.google.android.media.tv.companionlibrary;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.PersistableBundle;
import android.util.SparseLongArray;

import com.google.android.media.tv.companionlibrary.model.Channel;
import com.google.android.media.tv.companionlibrary.model.Program;

import java.util.List;

public abstract class EpgSyncJobService extends JobService {
    public static final String BUNDLE_KEY_INPUT_ID = "bundle_key_input_id";
    /** How far ahead programmes are fetched. */
    public static final long SYNC_WINDOW_MS = 24 * 60 * 60 * 1000L;
    private static final int REQUEST_SYNC_JOB_ID = 1001;
    private static final int PERIODIC_SYNC_JOB_ID = 1002;

    public abstract List<Channel> getChannels();

    public abstract List<Program> getProgramsForChannel(Uri channelUri, Channel channel, long startMs, long endMs);

    public static void requestImmediateSync(Context context, String inputId, ComponentName jobService) {
        schedule(context, new JobInfo.Builder(REQUEST_SYNC_JOB_ID, jobService).setOverrideDeadline(0), inputId);
    }

    public static void setUpPeriodicSync(Context context, String inputId, ComponentName jobService, long periodMs) {
        schedule(context, new JobInfo.Builder(PERIODIC_SYNC_JOB_ID, jobService).setPeriodic(periodMs)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY), inputId);
    }

    private static void schedule(Context context, JobInfo.Builder builder, String inputId) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(BUNDLE_KEY_INPUT_ID, inputId);
        context.getSystemService(JobScheduler.class).schedule(builder.setExtras(extras).build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        String inputId = params.getExtras().getString(BUNDLE_KEY_INPUT_ID);
        new Thread(() -> {
            boolean failed = false;
            try {
                syncEpg(inputId);
            } catch (RuntimeException e) {
                failed = true;
            }
            jobFinished(params, failed);
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    /** Updates the input's channels (matched by original network id) and replaces their programmes. */
    public void syncEpg(String inputId) {
        ContentResolver resolver = getContentResolver();
        Uri inputChannels = TvContract.buildChannelsUriForInput(inputId);
        SparseLongArray existing = new SparseLongArray();
        try (Cursor c = resolver.query(inputChannels, new String[]{TvContract.Channels._ID,
                TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                existing.put(c.getInt(1), c.getLong(0));
            }
        }
        long now = System.currentTimeMillis();
        // Channels already in the provider that getChannels no longer lists are left in place, and
        // no sync-status broadcast is sent, whereas the library deletes such channels and reports
        // sync progress.
        for (Channel channel : getChannels()) {
            ContentValues values = channel.toContentValues(inputId);
            long rowId = existing.get(channel.getOriginalNetworkId(), -1);
            Uri channelUri;
            if (rowId >= 0) {
                channelUri = TvContract.buildChannelUri(rowId);
                resolver.update(channelUri, values, null, null);
            } else {
                channelUri = resolver.insert(TvContract.Channels.CONTENT_URI, values);
                if (channelUri == null) continue;
            }
            long channelId = ContentUris.parseId(channelUri);
            List<Program> programs = getProgramsForChannel(channelUri, channel, now, now + SYNC_WINDOW_MS);
            ContentValues[] rows = new ContentValues[programs.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = programs.get(i).toContentValues(channelId);
            }
            // Programmes are replaced wholesale by deleting the channel's rows and bulk-inserting
            // the new list, where the library merges them with the existing rows.
            resolver.delete(TvContract.buildProgramsUriForChannel(channelId), null, null);
            resolver.bulkInsert(TvContract.Programs.CONTENT_URI, rows);
        }
    }
}
