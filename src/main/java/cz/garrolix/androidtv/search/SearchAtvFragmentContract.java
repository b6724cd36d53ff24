/*
 * Pairs the search presenter with the view it updates. The view asks for searches and lock checks,
 * and receives result categories plus a loading-finished call.
 */
package cz.garrolix.androidtv.search;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

public interface SearchAtvFragmentContract {

    interface Presenter extends BasePresenter {
        void search(String query);
        boolean isProgramLocked(Program program);
    }

    interface UpdatableView extends BaseUpdatableView {
        void addResultCategory(SearchResultCategory resultCategory);
        void onDataLoadingFinished();
    }
}
