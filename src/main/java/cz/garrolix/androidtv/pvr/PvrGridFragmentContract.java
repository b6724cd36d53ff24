/*
 * Defines how the recordings grid and its presenter talk: the view asks the presenter to load
 * records or handle a clicked record, and the presenter answers through the view's show methods.
 */
package cz.garrolix.androidtv.pvr;

import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.model.PosterCard;

import java.util.List;

public interface PvrGridFragmentContract {
    interface Presenter extends BasePresenter {

        void loadRecords();

        void loadChannelForRecordAndNavigateToNextFragment(Record record);
    }

    interface UpdatableView extends BaseUpdatableView {

        void showRecordCards(List<PosterCard> recordPosterCards);

        void showEventDetailFragment(Record record);

        void showPinDialogFragment(Record record);
    }
}
