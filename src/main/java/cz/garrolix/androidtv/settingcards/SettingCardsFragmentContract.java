/*
 * Pairs the settings fragment with its presenter: the fragment calls loadDataAndStartSettings, and
 * the presenter replies through startSettings with the loaded stream qualities.
 */
package cz.garrolix.androidtv.settingcards;

import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;

import java.util.List;

public interface SettingCardsFragmentContract {

    interface UpdatableView extends BaseUpdatableView {

        void startSettings(List<StreamQuality> streamQualities);
    }

    interface Presenter extends BasePresenter {

        void loadDataAndStartSettings();
    }
}
