/*
 * Pairs the playback view and its presenter: the fragment implements the view side, switching
 * between video and radio layouts, while the presenter receives the surface, subtitle view and
 * video info listener it renders into.
 */
package cz.garrolix.androidtv.playback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SubtitleView;

import cz.garrolix.android.videoinfo.VideoInfoChangeListener;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.view.ScalableSurfaceView;

public interface PlaybackFragmentContract {
    interface UpdatableView extends BaseUpdatableView {

        void showVideoView();

        void showRadioView(Drawable logoDrawable, Drawable backgroundDrawable);
    }

    interface Presenter extends BasePresenter {

        void setSurfaceView(ScalableSurfaceView surfaceView);

        void setSubtitleView(SubtitleView view);

        /**
         * The listener receives video info changes; the text view is a second place for video info
         * output.
         */
        void setVideoInfoChangeListener(VideoInfoChangeListener listener, TextView containerTextView);
    }
}
