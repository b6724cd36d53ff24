/*
 * Pairs the view and presenter roles for the VOD category screen: the presenter's loadVodItems
 * takes a category id, and the view's showVodItems receives the resulting poster cards.
 */
package cz.garrolix.androidtv.vod.category;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.model.PosterCard;

import java.util.List;

public interface VodCategoryFragmentContract {

    interface UpdatableView extends BaseUpdatableView {
        void showVodItems(List<PosterCard> posterCards);
    }

    interface Presenter extends BasePresenter {
        void loadVodItems(long categoryId);
    }

}
