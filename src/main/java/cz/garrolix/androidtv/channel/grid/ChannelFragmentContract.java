/*
 * Defines both sides of the channel grid: the presenter loads channels, and the view receives
 * cards one at a time, then a finish callback carrying back the refresh flag and an optional
 * channel id to select.
 */
package cz.garrolix.androidtv.channel.grid;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.model.ChannelCard;

public interface ChannelFragmentContract {

    interface UpdatableView extends BaseUpdatableView {
        void addChannelCard(ChannelCard card);
        void onDataLoadingFinished(String channelId, boolean refresh);
        void updateChannelCard(ChannelCard card);
    }

    interface Presenter extends BasePresenter {
        void loadChannels(boolean refresh);
    }
}
