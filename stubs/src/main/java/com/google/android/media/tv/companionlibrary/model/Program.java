// A stand-in for the TV companion library's model.Program (the library is not served): one programme
// row of the TV provider.
package com.google.android.media.tv.companionlibrary.model;

import android.content.ContentValues;
import android.media.tv.TvContract;

public final class Program {
    private final String title;
    private final String description;
    private final long startTimeMs;
    private final long endTimeMs;
    private final String posterArtUri;

    public Program(String title, String description, long startTimeMs, long endTimeMs, String posterArtUri) {
        this.title = title;
        this.description = description;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.posterArtUri = posterArtUri;
    }

    /**
     * The channel id is passed in here, whereas the library's Program gets it from its Builder and
     * its toContentValues takes no argument.
     */
    public ContentValues toContentValues(long channelId) {
        ContentValues v = new ContentValues();
        v.put(TvContract.Programs.COLUMN_CHANNEL_ID, channelId);
        v.put(TvContract.Programs.COLUMN_TITLE, title);
        v.put(TvContract.Programs.COLUMN_SHORT_DESCRIPTION, description);
        v.put(TvContract.Programs.COLUMN_START_TIME_UTC_MILLIS, startTimeMs);
        v.put(TvContract.Programs.COLUMN_END_TIME_UTC_MILLIS, endTimeMs);
        v.put(TvContract.Programs.COLUMN_POSTER_ART_URI, posterArtUri);
        return v;
    }
}
