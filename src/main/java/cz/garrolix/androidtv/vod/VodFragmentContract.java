/*
 * Declares the view and presenter pair for the VOD screen. loadVodData leads the view to get one
 * categories row, one call per category with entries, then a finish signal.
 */
package cz.garrolix.androidtv.vod;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

import java.util.List;

public interface VodFragmentContract {
	interface UpdatableView extends BaseUpdatableView {
		void showCategoriesRow(List<VodCategory> categories);

		void showCategoryWithEntries(VodCategoryWithEntries categoryWithEntries);

		void onDataLoadingFinished();
	}

	interface Presenter extends BasePresenter {
		void loadVodData();
	}
}
