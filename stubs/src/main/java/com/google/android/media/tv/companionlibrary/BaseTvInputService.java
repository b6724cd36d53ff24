// A stand-in for the TV companion library's BaseTvInputService (the library is not served): its
// session tunes by reading the channel's stream URL from the TV provider row and hands surface and
// volume to the subclass's TvPlayer.
package com.google.android.media.tv.companionlibrary;

import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.media.tv.TvInputManager;
import android.media.tv.TvInputService;
import android.net.Uri;
import android.view.Surface;

import java.nio.charset.StandardCharsets;

public abstract class BaseTvInputService extends TvInputService {

    public abstract static class Session extends TvInputService.Session {
        private final Context mContext;

        public Session(Context context, String inputId) {
            super(context);
            mContext = context;
        }

        /** Starts playing the stream; false when it cannot be played. */
        public abstract boolean onPlayChannel(Uri channelUri, String streamUrl);

        public abstract TvPlayer getTvPlayer();

        @Override
        public boolean onTune(Uri channelUri) {
            notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING);
            String url = null;
            try (Cursor c = mContext.getContentResolver().query(channelUri,
                    new String[]{TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    url = new String(c.getBlob(0), StandardCharsets.UTF_8);
                }
            }
            return url != null && onPlayChannel(channelUri, url);
        }

        @Override
        public boolean onSetSurface(Surface surface) {
            getTvPlayer().setSurface(surface);
            return true;
        }

        @Override
        public void onSetStreamVolume(float volume) {
            getTvPlayer().setVolume(volume);
        }

        @Override
        public void onSetCaptionEnabled(boolean enabled) {
        }
    }
}
