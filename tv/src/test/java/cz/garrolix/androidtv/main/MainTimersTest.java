/*
 * Swaps RxJava's computation scheduler for a TestScheduler, so MainActivity's timers fire only
 * when the test moves that clock. One hour should bring a new live window from the EPG repository.
 * One day should move the last purge date past a day after the old one. Skewing the time
 * difference and recreating the activity should sync it back within five seconds.
 */
package cz.garrolix.androidtv.main;

import cz.garrolix.androidtv.model.Epg;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;

public class MainTimersTest extends WatchBase {

    @After
    public void resetRx() {
        // Restores the default schedulers so the test clock cannot leak into later tests.
        RxJavaPlugins.reset();
    }

    /** Each hour MainActivity fetches the live segments again; after midnight it purges the EPG cache; a new start sets the clock by the server. */
    @Test
    public void timers() throws Exception {
        server = AppServer.start();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // open() is used instead of start() because the scheduler handler must be set after the
        // server starts but before the activity does.
        open();
        MainActivityPresenter presenter = (MainActivityPresenter) field(activity, "mPresenter");
        EpgRepository epg = presenter.epgRepository;
        // Two reads returning the same object show the window is cached, so a different object
        // later proves a refetch.
        await(() -> epg.getLiveWindow(EpgRepository.Type.TV).blockingGet() == epg.getLiveWindow(EpgRepository.Type.TV).blockingGet());
        Epg live = epg.getLiveWindow(EpgRepository.Type.TV).blockingGet();
        PreferenceUtil2 prefs = (PreferenceUtil2) field(epg, "preferences");
        // Two days back makes a purge due; passing means the new date is later than now minus one
        // day.
        DateTime purged = DateTime.now().minusDays(2);
        prefs.setLastDbPurge(purged);

        clock.advanceTimeBy(1, TimeUnit.HOURS);
        await(() -> epg.getLiveWindow(EpgRepository.Type.TV).blockingGet() != live);

        clock.advanceTimeBy(1, TimeUnit.DAYS);
        await(() -> prefs.getLastDbPurge() != null && prefs.getLastDbPurge().isAfter(purged.plusDays(1)));

        // 3_600_000 ms is a one-hour skew; the new sync must bring it under 5000 ms.
        presenter.timeUtil.setTimeDiffMs(3_600_000L);
        controller.recreate();
        await(() -> Math.abs(presenter.timeUtil.getTimeDiffMs()) < 5000);
    }
}
