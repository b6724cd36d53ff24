/*
 * Channel-grid presenter for radio: it registers a program repository and a playlist repository
 * with its base class and reports the RADIO repository type.
 */
package cz.garrolix.androidtv.radio;

import android.content.Context;

import cz.garrolix.androidtv.channel.grid.ChannelFragmentContract;
import cz.garrolix.androidtv.channel.grid.ChannelFragmentPresenter;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

/**
 * Presenter using mvp contracts to present {@link RadioFragment}
 */
public class RadioFragmentPresenter extends ChannelFragmentPresenter {

    @Inject
    ProgramRepository mProgramRepository;

    @Inject
    PlaylistRepository mPlaylistRepository;

    public RadioFragmentPresenter(Context context, ChannelFragmentContract.UpdatableView view) {
        super(view);

        // Injection must come before the addRepository calls; otherwise both repository fields
        // would still be null when they are registered.
        ComponentUtil.getApplicationComponent(context).inject(this);
        addRepository(mProgramRepository);
        addRepository(mPlaylistRepository);
    }

    @Override
    protected EpgRepository.Type getRepositoryType() {
        return EpgRepository.Type.RADIO;
    }
}
