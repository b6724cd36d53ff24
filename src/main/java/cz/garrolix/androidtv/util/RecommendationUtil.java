package cz.garrolix.androidtv.util;

import android.text.TextUtils;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.repository.epg.EpgRepository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Static helpers only. The private constructor throws so that no instance can be made, even
 * through reflection.
 */
public final class RecommendationUtil {

    private static final long INITIAL_DELAY = 5000L;

    // Orders programs by descending score
    private static Comparator<Program> sRatingComparator = (p1, p2) -> {
        // Arguments are swapped on purpose so that a higher score sorts first. A null score counts
        // as 0.
        double p2Score = p2.getScore() == null ? 0 : p2.getScore();
        double p1Score = p1.getScore() == null ? 0 : p1.getScore();

        // Programs with equal scores are ordered by identity so that the TreeSet keeps all of them.
        int result = Double.compare(p2Score, p1Score);
        if (result != 0) {
            return result;
        }
        return Integer.compare(System.identityHashCode(p1), System.identityHashCode(p2));
    };

    private RecommendationUtil() {
        throw new IllegalStateException("Cannot create instance");
    }

    /**
     * Retrieves a set of live events sorted by rating
     */
    public static SortedSet<Program> getTopLiveEvents(EpgRepository epgRepository) {
        List<Program> topEvents = new ArrayList<>(epgRepository.getCurrentPrograms(EpgRepository.Type.TV).blockingGet().values());
        SortedSet<Program> sortedTopEvents = new TreeSet<>(sRatingComparator);

        // filter out events with missing poster or unavailable ones
        for (Program event : topEvents) {
            if (!TextUtils.isEmpty(event.getPoster())
                    && !event.getPoster().contains("noposter")
                    && event.getAvailability() != Program.Availability.NONE
                    && event.getAvailability() != Program.Availability.ORDER) {

                sortedTopEvents.add(event);
            }
        }

        return sortedTopEvents;
    }
}
