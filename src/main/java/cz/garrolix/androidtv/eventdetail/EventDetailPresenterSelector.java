/*
 * Chooses a leanback presenter for each detail row object by its class. TV and VOD info rows share
 * one presenter type, while episode rows and records-title rows each have their own. A presenter
 * is created on the first request for its row type and cached in mPresenters, so every later item
 * of that type gets the same instance. Any other object is rejected.
 */
package cz.garrolix.androidtv.eventdetail;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;

/**
 * Simple class for correct detail Presenter chooser
 */
public class EventDetailPresenterSelector extends PresenterSelector {

    // all detail rows
    public enum DetailRowType {
        EVENT_INFO_ROW,
        SERIES_EPISODE_ROW,
        RECORDS_TITLE_ROW
    }

    /**
     * One presenter per row type, kept for the lifetime of this selector.
     */
    private HashMap<DetailRowType, Presenter> mPresenters = new HashMap<>();

    @Override
    public Presenter getPresenter(Object item) {

        DetailRowType rowType;
        Presenter rowPresenter;

        if (item instanceof TvEventDetailInfoRow || item instanceof VodEntryDetailInfoRow) {
            /**
             * RowType for TV event and VOD entry info
             */
            rowType = DetailRowType.EVENT_INFO_ROW;
        }
        else if (item instanceof EventDetailEpisodeRow) {
            /**
             * RowType for series episodes and seasons records
             */
            rowType = DetailRowType.SERIES_EPISODE_ROW;
        }
        else if (item instanceof EventDetailRecordsTitleRow) {
            /**
             * RowType for records title (record season and episode)
             */
            rowType = DetailRowType.RECORDS_TITLE_ROW;
        }
        else {
            // Unknown item types fail immediately with an exception instead of returning a null
            // presenter.
            throw new IllegalArgumentException("Not compatible item type.");
        }

        rowPresenter = mPresenters.get(rowType);

        if (rowPresenter == null) {

            switch (rowType) {
                case EVENT_INFO_ROW:
                    rowPresenter = new EventDetailInfoRowPresenter();
                    break;
                case SERIES_EPISODE_ROW:
                    rowPresenter = new EventDetailEpisodeRowPresenter();
                    break;
                case RECORDS_TITLE_ROW:
                    rowPresenter = new EventDetailRecordsTitleRowPresenter();
                    break;
            }

            // The switch covers all three enum values, so the cached presenter is never null.
            mPresenters.put(rowType, rowPresenter);
        }

        return rowPresenter;
    }
}
