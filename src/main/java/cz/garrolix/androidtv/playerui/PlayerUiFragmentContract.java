/*
 * Defines the contract between the player UI fragment and its presenter. UpdatableView is what the
 * presenter drives: it starts playback, updates the seek bar, toggles controls, fills the local
 * EPG with PVR or VOD items, and moves to VOD screens or a PIN dialog. Presenter is what the view
 * calls back on button clicks, to load EPG items, and to query the current Playback and its
 * position.
 */
package cz.garrolix.androidtv.playerui;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.util.BeginningEnd;

import java.util.List;

import org.joda.time.DateTime;

public interface PlayerUiFragmentContract {

    interface UpdatableView extends BaseUpdatableView {

        void setPlayerUiEnabled(boolean enabled);

        boolean isPlayerUiEnabled();

        void showVodCategoryScreen();

        void showVodDetailScreen(VodEntry data);

        void play(Playback playback);

        void updateSeekBar(Playback playback);

        /**
         * The BeginningEnd argument says which end of the local EPG list the PVR programs are
         * added to.
         */
        void addPvrLocalEpgItemsTo(List<Program> pvrItems, BeginningEnd addTo);

        void setSeekbarEnabled(boolean enabled);

        /**
         * VOD items arrive as PosterCard, the type that LocalEpgPresenterSelector shows with the
         * side info presenter.
         */
        void addVodLocalEpgItems(List<PosterCard> vodCards);

        void showEventRecording(boolean show);

        void showPlayPreviousProgramBtnEnabled(boolean enabled);

        void showPlayNextProgramBtnEnabled(boolean enabled);

        void showRecordBtn(boolean enabled);

        void showCannotPlayStreamMessage();

        void setOnLocalEpgClickedListener();

        void setLocalEpgListeners();

        /**
         * The parameter is Object because local EPG rows mix ProgramKey, Program and PosterCard
         * items.
         */
        void centerEpgAt(Object localEpgItem);

        void centerEpgSmoothAt(Object localEpgItem);

        void onPlaybackChanged(Playback playback);

        void onLocalEpgUpdated(Playback playback);

        void showPinDialog(Channel channel);
    }

    interface Presenter extends BasePresenter {

        /**
         * The DateTime is passed in by the view, telling the presenter which point in time to load
         * more EPG items for.
         */
        void loadMoreLocalEpgItems(DateTime dateTime);

        void onPlayPreviousBtnClicked();

        void onPlayNextBtnClicked();

        void onRecordBtnClicked();

        void scrollEpgToWatchingNow();

        /**
         * Takes the same untyped local EPG item as centerEpgAt.
         */
        boolean containsLocalEpgEvent(Object localEpgItem);

        long getPlaybackCurrentPosition();

        Playback getPlayback();

        void onFadeInCompleted();
    }

}
