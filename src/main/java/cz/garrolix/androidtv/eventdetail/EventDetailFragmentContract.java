/*
 * Defines the two sides of the event detail screen. The Presenter loads an EPG event, recording or
 * VOD entry by id and runs record, prolong and delete actions. The UpdatableView receives the
 * resulting rows, button states and error dialogs, with onDataLoadingFinished marking when the
 * collected rows can be shown.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

public interface EventDetailFragmentContract {

    /**
     * The view only renders what it is handed; show methods give it the top row, the add methods
     * the series rows after it.
     */
    interface UpdatableView extends BaseUpdatableView {

        void showEpgEvent(TvEventDetailInfoRow row);

        void showRecord(TvEventDetailInfoRow row);

        void showVodEntry(VodEntryDetailInfoRow row);

        void showVodBackdrop(Drawable drawable);

        void addRecordsTitleRow(EventDetailRecordsTitleRow titleRow);

        void deleteRecordsTitleRow(EventDetailRecordsTitleRow titleRow);

        void addEpisode(EventDetailEpisodeRow episodeRow);

        /**
         * Called once the rows for the loaded item have been added, so the view can attach them.
         */
        void onDataLoadingFinished();

        void setPlayBtnEnabled(boolean enabled);

        void setRecordBtnClicked(boolean clicked);

        void setRecordSeriesClicked(boolean clicked);

        void setDeleteSeriesBtnEnabled(boolean enabled);

        void setProlongBtnVisible(boolean visible);

        void showSuccessfullyProlonged();

        void showErrorNoSpaceRecordSingleItem();

        void showErrorNoSpaceRecordSeries();

        void showErrorBadRecord();

        void showErrorDeleteSeries();

        void showErrorCannotProlong();

        void showErrorBadRule();


        void showPinDialogFragment(Program program);

        void deleteEpisode(EventDetailEpisodeRow row);

        void deleteAllEpisodes();

        void showContinuePlayback(Object o);
    }

    /**
     * Id-based methods take ids read from the rows; the delete and prolong-series methods take
     * none and work on the item the presenter already loaded.
     */
    interface Presenter extends BasePresenter {
        void loadEpgEvent(String id);

        void loadRecord(String id);

        void loadVodEntry(Context context, String vodEntryId);

        void recordEvent(String eventId);

        void stopRecordingSeries(String ruleId);

        void prolongRecord(String recordId);

        void prolongSeries();

        void recordSeries(String eventId);

        void deleteRecord();

        void deleteSeries();

        void deleteEpisode(EventDetailEpisodeRow episodeRow);
    }
}
