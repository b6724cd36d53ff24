package cz.garrolix.androidtv.model;

import android.content.Context;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.epg.EpgRange;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * The programmes of each channel within one time range, in the channels' given order.
 */
public class Epg {

    @Inject
    TimeInfo timeInfo;

    private final EpgRange range;
    private final Map<Channel, TreeSet<Program>> programMap = new LinkedHashMap<>();

    public Epg(Context context, EpgRange range, Map<Channel, ? extends Collection<Program>> programs) {
        ComponentUtil.getApplicationComponent(context).inject(this);
        this.range = range;
        for (Map.Entry<Channel, ? extends Collection<Program>> entry : programs.entrySet()) {
            programMap.put(entry.getKey(), new TreeSet<>(entry.getValue()));
        }
    }

    public EpgRange getRange() {
        return range;
    }

    public Map<Channel, TreeSet<Program>> getProgramMap() {
        return programMap;
    }

    /**
     * Takes the playlist's new channels in their order: each keeps its programmes, a new one has
     * none, and channels no longer listed are dropped.
     */
    public void updateChannels(List<Channel> channels) {
        Map<Channel, TreeSet<Program>> old = new LinkedHashMap<>(programMap);
        programMap.clear();
        for (Channel channel : channels) {
            TreeSet<Program> programs = old.get(channel);
            programMap.put(channel, programs != null ? programs : new TreeSet<>());
        }
    }

    /** @return the channel's programmes by start time, none for a channel not in this EPG */
    public TreeSet<Program> getProgramsOnChannel(Channel channel) {
        return programMap.getOrDefault(channel, new TreeSet<>());
    }

    public Program getCurrentProgramOnChannel(Channel channel) {
        return getProgramAt(channel, timeInfo.getNow());
    }

    /** The programmes running at the time, by channel (channels without one are left out). */
    public Map<Channel, Program> getCurrentPrograms(DateTime now) {
        Map<Channel, Program> current = new LinkedHashMap<>();
        for (Channel channel : programMap.keySet()) {
            Program program = getProgramAt(channel, now);
            if (program != null) current.put(channel, program);
        }
        return current;
    }

    /** The programme that starts at or before the time and ends after it. */
    private Program getProgramAt(Channel channel, DateTime time) {
        TreeSet<Program> programs = programMap.get(channel);
        if (programs == null) return null;
        Program key = new Program();
        key.setStartTime(time);
        Program program = programs.floor(key);
        return program != null && program.getEndTime().isAfter(time) ? program : null;
    }
}
