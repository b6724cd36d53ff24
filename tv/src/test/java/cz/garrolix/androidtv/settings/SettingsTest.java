package cz.garrolix.androidtv.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragment;

import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.androidtv.settingcards.SettingCardsFragmentContract;
import cz.garrolix.androidtv.settingcards.SettingCardsFragmentPresenter;
import cz.garrolix.iptvserver.IptvServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SettingsTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** Shows the settings fragment in an activity and returns its preference fragment. */
    public static PreferenceFragment host(Fragment settings) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) settings.getChildFragmentManager().getFragments().get(0);
    }

    /** The playback card loads the server's qualities; the quality list offers the allowed ones and no limit. */
    @Test
    @SuppressWarnings("unchecked")
    public void playbackQualitiesFromServer() throws Exception {
        AppServer.start();
        AppServer.Recorder view = new AppServer.Recorder();
        new SettingCardsFragmentPresenter(RuntimeEnvironment.getApplication(), view.as(SettingCardsFragmentContract.UpdatableView.class))
                .loadDataAndStartSettings();
        List<StreamQuality> qualities = (List<StreamQuality>) view.await("startSettings");

        PreferenceFragment prefs = host(PlaybackSettingsFragment.newInstance(new ArrayList<>(qualities)));
        ListPreference quality = (ListPreference) prefs.findPreference("prefs_stream_quality_key");
        assertArrayEquals(new CharSequence[]{"SD", "HD", "No limit"}, quality.getEntries());
        assertEquals("10000", quality.getValue());
    }

    /** The account screen shows the signed-in e-mail and offers deleting the pairing. */
    @Test
    public void accountShowsUser() {
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account("demo@example.com", LoginService.getAccountType()), "pw", null);
        PreferenceFragment prefs = host(new AccountSettingsFragment());
        assertEquals("demo@example.com", prefs.findPreference("pref_account_signed_user_key").getSummary());
        assertNotNull(prefs.findPreference("pref_account_delete_pairing_key"));
    }

    /** Help opens the remote-buttons help. */
    @Test
    public void helpOpensRemoteButtons() {
        PreferenceFragment prefs = host(new HelpSettingsFragment());
        prefs.onPreferenceTreeClick(prefs.findPreference("pref_help_remote_control_key"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(prefs.getFragmentManager().findFragmentByTag("remote_buttons_help_fragment"));
    }
}
