/*
 * Channel grid screen that announces its view lifecycle on the main bus. Injection runs in
 * onCreate, before onViewCreated and onDestroyView use mMainRxBus. createPresenter supplies a
 * TvFragmentPresenter bound to this fragment.
 */
package cz.garrolix.androidtv.tv;

import android.os.Bundle;
import android.view.View;

import cz.garrolix.androidtv.BasePresenter;
import cz.garrolix.androidtv.channel.grid.ChannelFragment;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

/**
 * Implementation of {@link cz.garrolix.androidtv.channel.grid.ChannelFragment}.
 */
public class TvFragment extends ChannelFragment
{
    @Inject
    MainRxBus mMainRxBus;

    @Inject
    PlaybackRxBus mPlaybackBus;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Posts this fragment so listeners on the main bus can act on the newly created view.
        mMainRxBus.getFragmentViewCreatedMessage().post(this);
    }

    @Override
    public void onDestroyView()
    {
        // Posted before super.onDestroyView, so listeners hear of the teardown while the view
        // still exists.
        mMainRxBus.getFragmentViewDestroyedMessage().post();
        super.onDestroyView();
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return new TvFragmentPresenter(getActivity(), this);
    }

    @Override
    protected PlaybackRxBus getPlaybackBus() {
        return mPlaybackBus;
    }
}
