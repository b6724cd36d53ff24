/*
 * Radio variant of the channel grid. When created, it takes its buses from the application
 * component and announces on the main bus when its view is created and destroyed. It gives the
 * base class a radio presenter and the playback bus.
 */
package cz.garrolix.androidtv.radio;

import android.os.Bundle;
import android.view.View;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.channel.grid.ChannelFragment;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

/**
 * Fragment with list of channels using {@link ChannelFragmentPresenter}
 */
public class RadioFragment extends ChannelFragment {

    @Inject
    MainRxBus mMainRxBus;

    @Inject
    PlaybackRxBus mPlaybackBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that both bus fields are set before onViewCreated posts to the
        // main bus, because the fragment lifecycle calls onViewCreated later.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainRxBus.getFragmentViewCreatedMessage().post(this);
    }

    @Override
    public void onDestroyView() {
        // The destroyed message is posted before the base class handles view destruction.
        mMainRxBus.getFragmentViewDestroyedMessage().post();
        super.onDestroyView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter gets the hosting activity as its context and this fragment as the view it
        // updates.
        return new RadioFragmentPresenter(getActivity(), this);
    }

    @Override
    protected PlaybackRxBus getPlaybackBus() {
        return mPlaybackBus;
    }
}
