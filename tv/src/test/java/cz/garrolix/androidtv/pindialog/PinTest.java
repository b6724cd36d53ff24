package cz.garrolix.androidtv.pindialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.iptvserver.IptvServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PinTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    private static Channel night(Context app) {
        return new PlaylistRepository(app).getChannelById("night").blockingGet();
    }

    /** The locked channel asks for the PIN: a wrong one is refused, the right one unlocks; relock locks again. */
    @Test
    public void wrongRefusedRightUnlocksRelockLocks() throws Exception {
        AppServer.start();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Channel.Locked.PIN, night(app).getLocked());
        AppServer.Recorder view = new AppServer.Recorder();
        PinDialogFragmentPresenter presenter = new PinDialogFragmentPresenter(app, view.as(PinDialogFragmentContract.UpdatableView.class));

        presenter.pinUnlock("0000");
        view.await("showTextError");
        assertFalse(presenter.pinUtil.isPinUnlocked());

        presenter.pinUnlock("1234");
        view.await("onPinUnlocked");
        assertTrue(presenter.pinUtil.isPinUnlocked());
        assertEquals(Channel.Locked.NONE, night(app).getLocked());

        new ParentalLockService(app).pinLock().blockingFirst();
        assertEquals(Channel.Locked.PIN, night(app).getLocked());
    }

    /** An unlock holds for the session only: after a new sign-in the channel is locked again. */
    @Test
    public void unlockExpiresWithTheSession() throws Exception {
        AppServer.start();
        Context app = RuntimeEnvironment.getApplication();
        new ParentalLockService(app).pinUnlock("1234").blockingFirst();
        assertEquals(Channel.Locked.NONE, night(app).getLocked());
        new PlaylistRepository(app).clearCache();
        AppServer.signIn();
        assertEquals(Channel.Locked.PIN, night(app).getLocked());
    }
}
