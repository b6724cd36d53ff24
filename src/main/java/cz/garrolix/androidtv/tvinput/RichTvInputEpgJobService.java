package cz.garrolix.androidtv.tvinput;

import android.net.Uri;

import com.google.android.media.tv.companionlibrary.EpgSyncJobService;
import com.google.android.media.tv.companionlibrary.model.Channel;
import com.google.android.media.tv.companionlibrary.model.Program;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.TimeUtil;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fills the TV provider with the server's TV channels and their programmes for RichTvInputService.
 * Runs on the companion library's worker thread, so the repository calls block.
 */
public class RichTvInputEpgJobService extends EpgSyncJobService {

    @Inject
    TimeUtil timeUtil;
    @Inject
    PlaylistRepository mPlaylistRepository;
    @Inject
    ProgramRepository mProgramRepository;
    @Inject
    ApiCalls mApi;

    /** The original network id of each provider channel is the channel's playlist position. */
    private final Map<Integer, String> mChannelIds = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentUtil.getApplicationComponent(this).inject(this);
    }

    @Override
    public List<Channel> getChannels() {
        List<Channel> channels = new ArrayList<>();
        List<cz.garrolix.androidapi.model.Channel> tvChannels = mPlaylistRepository.getTvChannels().blockingGet();
        if (tvChannels == null) {
            return channels;
        }
        for (int i = 0; i < tvChannels.size(); i++) {
            cz.garrolix.androidapi.model.Channel c = tvChannels.get(i);
            mChannelIds.put(i + 1, c.getId());
            channels.add(new Channel(i + 1, String.valueOf(i + 1), c.getTitle(), c.getStream()));
        }
        return channels;
    }

    @Override
    public List<Program> getProgramsForChannel(Uri channelUri, Channel channel, long startMs, long endMs) {
        // The server's clock may differ from the device's: ask in server time, store in device time.
        long diff = timeUtil.getTimeDiffMs();
        int rangeMinutes = (int) ((endMs - startMs) / 60000);
        List<Program> programs = new ArrayList<>();
        for (cz.garrolix.androidapi.model.Program p : mProgramRepository.getChannelProgramsWindowFromApi(
                mChannelIds.get(channel.getOriginalNetworkId()), new DateTime(startMs + diff), rangeMinutes).blockingGet()) {
            programs.add(new Program(p.getTitle(), p.getDescription(), p.getStartTime().getMillis() - diff,
                    p.getEndTime().getMillis() - diff, p.getPoster()));
        }
        return programs;
    }
}
