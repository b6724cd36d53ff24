/*
 * Checks the EPG repository's caching and the Room transaction helper. The first test loads a
 * window from the server, stops the server, and expects the same data from memory, then from the
 * database through a new repository. The second test disposes a transaction while its body runs on
 * another thread, then shows that a new transaction still completes.
 */
package cz.garrolix.androidtv.repository.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.database.AppDatabase;
import cz.garrolix.androidtv.database.RxRoomTransaction;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.model.Epg;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository.Type;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.iptvserver.IptvServer;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EpgCacheTest extends WatchBase {

    /**
     * Keeps iteration order, so comparing these lists also checks channel order.
     */
    private static List<String> ids(Iterable<Channel> channels) {
        List<String> ids = new ArrayList<>();
        for (Channel c : channels) ids.add(c.getId());
        return ids;
    }

    /** A window comes from the server once, in the playlist's channel order; then memory and the Room cache serve it with the server gone. */
    @Test
    public void windowFetchedOnceThenCached() throws Exception {
        // Starts the server and signs in without launching any activity.
        server = AppServer.start();
        List<Channel> playlist = new PlaylistRepository(RuntimeEnvironment.getApplication()).getTvChannels().blockingGet();
        EpgRepositoryImpl repo = new EpgRepositoryImpl(RuntimeEnvironment.getApplication());
        DateTime now = DateTime.now();
        Epg first = repo.getWindow(Type.TV, now).blockingGet();
        // The program map's keys must follow the playlist's channel order.
        assertEquals(ids(playlist), ids(first.getProgramMap().keySet()));
        // The first playlist channel must have a programme running at now.
        assertNotNull(first.getCurrentPrograms(now).get(playlist.get(0)));

        // From here any network request would fail, so the rest can only be served from the cache.
        IptvServer.stop();
        assertFalse(repo.isLoadingNeeded(Type.TV, now));
        Epg cached = repo.getWindow(Type.TV, now).blockingGet();
        assertEquals(ids(playlist), ids(cached.getProgramMap().keySet()));
        // The cached window must give the same current programmes as the first load.
        assertEquals(first.getCurrentPrograms(now), cached.getCurrentPrograms(now));
        // A new repository finds the range in the database: nothing to download.
        new EpgRepositoryImpl(RuntimeEnvironment.getApplication()).preloadWindow(now).blockingAwait();
    }

    /** A cache write whose subscriber goes away while it runs still ends its transaction: the next write gets the database. */
    @Test
    public void writeDisposedWhileRunningLeavesTheDatabaseFree() throws Exception {
        // A new database instance, used only by this test.
        RxRoomTransaction transaction = new RxRoomTransaction(AppDatabase.createAppDatabase(RuntimeEnvironment.getApplication()));
        // inside tells the test the body has started; release holds the body until the test has
        // disposed it.
        CountDownLatch inside = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        TestObserver<Void> first = new TestObserver<>();
        // Subscribed on its own thread, because the body blocks until release.
        new Thread(() -> transaction.run(() -> {
            inside.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }).subscribe(first)).start();
        // Disposes only after the body is running, so the disposal happens mid-transaction.
        inside.await();
        first.dispose();
        release.countDown();
        // blockingAwait returns false if the second transaction doesn't finish within 5 seconds,
        // which a transaction left open would cause.
        assertTrue(transaction.run(() -> Unit.INSTANCE).subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS));
    }
}
