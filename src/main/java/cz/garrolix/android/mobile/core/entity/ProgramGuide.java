/*
 * Caches EPG programs per channel id in sorted sets and answers lookups for the current, next,
 * previous and whole-day programs. Lookups build throwaway IpProgram probes that carry only a
 * start time, and they rely on Program's natural ordering to place those probes among the real
 * programs. addPrograms fills the map. mDatesDownloaded is public and this class only reads it.
 */
package cz.garrolix.android.mobile.core.entity;

import cz.garrolix.android.entities.playbase.Channel;
import cz.garrolix.android.entities.playbase.IpProgram;
import cz.garrolix.android.entities.playbase.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.joda.time.DateTime;

/**
 * Represents structure used to store programs which help to display EPG program.
 */
public class ProgramGuide {

    /**
     * Maps a channel id to its programs, ordered by Program's natural ordering. The floor, higher,
     * lower and subSet calls below all depend on that ordering.
     */
    public Map<String, TreeSet<Program>> mChannelToPrograms;

    /**
     * Compared against start-of-day values only, so whoever fills this set must store midnight
     * DateTimes or contains never matches.
     */
    public SortedSet<DateTime> mDatesDownloaded;

    public ProgramGuide() {
        mChannelToPrograms = new HashMap<>();
        mDatesDownloaded = new TreeSet<>();
    }

    public Program getCurrentProgramOnChannel(Channel channel, DateTime now) {
        Program output = null;
        TreeSet<Program> epg = mChannelToPrograms.get(channel.getId());

        if (epg != null) {
            IpProgram nowProgram = new IpProgram();
            nowProgram.setStartTime(now);

            output = epg.floor(nowProgram);
            // Drops a match that ended more than 10 minutes before now. For example, with now at
            // 20:00, a program ending at 19:45 gives null, while one ending at 19:55 is kept.
            if (output != null && output.getEndTime().isBefore(now.minusMinutes(10))) {
                output = null;
            }
        }
        return output;
    }

    /**
     * Returns null for a null program, for an unknown channel, or when no program follows in the
     * set.
     */
    public Program getNextProgram(Program program) {
        Program output = null;
        if (program == null) {
            return null;
        }
        TreeSet<Program> epg = mChannelToPrograms.get(program.getChannelId());

        if (epg != null) {
            output = epg.higher(program);
        }
        return output;
    }

    public Program getPreviousProgram(Program program) {
        Program output = null;
        if (program == null) {
            return null;
        }
        TreeSet<Program> epg = mChannelToPrograms.get(program.getChannelId());

        if (epg != null) {
            output = epg.lower(program);
        }
        return output;
    }

    public boolean hasWholeDayProgramsForChannels(DateTime date) {
        return mDatesDownloaded.contains(date.withTimeAtStartOfDay());
    }

    public boolean hasWholeDayProgramsOnChannel(Channel channel, DateTime date) {
        // This stays false, so an unknown channel reports false.
        boolean output = false;
        TreeSet<Program> epg = mChannelToPrograms.get(channel.getId());

        if (epg != null) {
            IpProgram dummy1 = new IpProgram();
            DateTime dateBegin = date.withTimeAtStartOfDay();
            DateTime dateEnd = date.plusDays(1).withTimeAtStartOfDay();
            dummy1.setStartTime(dateBegin);

            IpProgram dummy2 = new IpProgram();
            dummy2.setStartTime(dateEnd);

            // The range includes the midnight probe and excludes the next-midnight probe.
            SortedSet<Program> allOfToday = epg.subSet(dummy1, dummy2);

            if (allOfToday.isEmpty()) {
                return false;
            }

            Program firstProgram = allOfToday.first();
            Program lastProgram = allOfToday.last();

            // The first program must start at or before midnight and the last must end at or after
            // the next midnight. For example, a day whose programs run from 00:00 to 00:30 the
            // next day gives true, but one that starts at 06:00 gives false.
            if ((firstProgram.getStartTime().isBefore(dateBegin) || firstProgram.getStartTime().isEqual(dateBegin)) &&
                    (lastProgram.getEndTime().isAfter(dateEnd) || lastProgram.getEndTime().isEqual(dateEnd))) {
                return true;
            }
        }
        return output;
    }

    /**
     * Returns null for a null or unknown channel, and an empty list when the channel is known but
     * has nothing that day.
     */
    public List<Program> getDayProgramsOnChannel(Channel channel, DateTime date) {
        if (channel == null) {
            return null;
        }
        List<Program> output = null;
        TreeSet<Program> epg = mChannelToPrograms.get(channel.getId());

        if (epg != null) {
            IpProgram dummy1 = new IpProgram();
            dummy1.setStartTime(date.withTimeAtStartOfDay());

            IpProgram dummy2 = new IpProgram();
            dummy2.setStartTime(date.plusDays(1).withTimeAtStartOfDay());

            SortedSet<Program> programSet = epg.subSet(dummy1, dummy2);

            output = new ArrayList<>(programSet);

            if (!programSet.isEmpty()) {
                // Adds a program from the previous day that runs past midnight, such as one from
                // 23:30 to 00:45, to the front of the list.
                Program previousProgram = getPreviousProgram(programSet.first());
                if (previousProgram != null && previousProgram.getEndTime().isAfter(dummy1.getStartTime())) {
                    output.add(0, previousProgram);
                }
            }
        }

        return output;
    }

    /**
     * The TreeSet ignores any program that compares equal to one already stored, so a duplicate
     * does not replace the existing entry.
     */
    public void addPrograms(String idChannel, List<Program> programs) {
        TreeSet<Program> tree = mChannelToPrograms.get(idChannel);
        if (tree == null) {
            tree = new TreeSet<>(programs);
            mChannelToPrograms.put(idChannel, tree);
        } else {
            tree.addAll(programs);
        }
    }
}
