/*
 * Channel grid presenter that registers the program and playlist repositories and reports the TV
 * repository type to its parent.
 */
package cz.garrolix.androidtv.tv;

import android.content.Context;

import cz.garrolix.androidtv.channel.grid.ChannelFragmentContract;
import cz.garrolix.androidtv.channel.grid.ChannelFragmentPresenter;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

public class TvFragmentPresenter extends ChannelFragmentPresenter
{
    @Inject
    ProgramRepository mProgramRepository;

    @Inject
    PlaylistRepository mPlaylistRepository;

    public TvFragmentPresenter(Context context, ChannelFragmentContract.UpdatableView view)
    {
        super(view);
        // Injection must come before addRepository. Otherwise both fields would still be null when
        // they are registered.
        ComponentUtil.getApplicationComponent(context).inject(this);
        addRepository(mProgramRepository);
        addRepository(mPlaylistRepository);
    }

    @Override
    protected EpgRepository.Type getRepositoryType()
    {
        // Gives the parent presenter the TV variant of EpgRepository.Type.
        return EpgRepository.Type.TV;
    }
}
