// A stand-in for the TV companion library's model.Channel (the library is not served): one channel
// row of the TV provider; the stream URL is kept as the row's internal provider data.
package com.google.android.media.tv.companionlibrary.model;

import android.content.ContentValues;
import android.media.tv.TvContract;

import java.nio.charset.StandardCharsets;

public final class Channel {
    private final int originalNetworkId;
    private final String displayNumber;
    private final String displayName;
    private final String streamUrl;

    public Channel(int originalNetworkId, String displayNumber, String displayName, String streamUrl) {
        this.originalNetworkId = originalNetworkId;
        this.displayNumber = displayNumber;
        this.displayName = displayName;
        this.streamUrl = streamUrl;
    }

    public int getOriginalNetworkId() { return originalNetworkId; }

    public ContentValues toContentValues(String inputId) {
        ContentValues v = new ContentValues();
        v.put(TvContract.Channels.COLUMN_INPUT_ID, inputId);
        v.put(TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID, originalNetworkId);
        v.put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, displayNumber);
        v.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
        v.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA,
                streamUrl == null ? null : streamUrl.getBytes(StandardCharsets.UTF_8));
        return v;
    }
}
