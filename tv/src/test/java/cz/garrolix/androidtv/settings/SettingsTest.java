/*
 * Robolectric tests of the settings cards. Each test first writes any state the app should find
 * (an account in the AccountManager, a flag in the default shared preferences), then calls the
 * inherited start(). It then opens one card with settings(), passing the card's title resource and
 * the fragment class expected behind it, and reads or clicks that fragment's preferences by key.
 */
package cz.garrolix.androidtv.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceManager;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The qualifiers give every test a screen 1280dp wide and 720dp high.
 */
@Config(qualifiers = "w1280dp-h720dp")
public class SettingsTest extends WatchBase {

    /** The playback card loads the server's qualities; the quality list offers the allowed ones and no limit. */
    @Test
    public void playbackQualitiesFromServer() throws Exception {
        start();
        // The cast requires the key to name a ListPreference; any other preference type fails with
        // ClassCastException.
        ListPreference quality = (ListPreference) settings(R.string.setting_card_playback, PlaybackSettingsFragment.class).findPreference("prefs_stream_quality_key");
        assertArrayEquals(new CharSequence[]{"SD", "HD", "No limit"}, quality.getEntries());
        // A ListPreference holds its selection as the entry value string, so the check compares
        // the value and not the shown entry.
        assertEquals("10000", quality.getValue());
    }

    /** The account card shows the signed-in e-mail and offers deleting the pairing. */
    @Test
    public void accountShowsUser() throws Exception {
        // The account uses LoginService's account type so that the app's lookup by type finds it.
        // It is added before start() so that the card sees it when it is built.
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account("demo@example.com", LoginService.getAccountType()), "pw", null);
        start();
        PreferenceFragment prefs = settings(R.string.setting_card_account, AccountSettingsFragment.class);
        assertEquals("demo@example.com", prefs.findPreference("pref_account_signed_user_key").getSummary());
        assertNotNull(prefs.findPreference("pref_account_delete_pairing_key"));
    }

    /** Help opens the remote-buttons help. */
    @Test
    public void helpOpensRemoteButtons() throws Exception {
        start();
        PreferenceFragment prefs = settings(R.string.setting_card_help, HelpSettingsFragment.class);
        prefs.onPreferenceTreeClick(prefs.findPreference("pref_help_remote_control_key"));
        // The click only queues the fragment transaction on the main looper; idling runs it so the
        // tagged fragment is attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(prefs.getFragmentManager().findFragmentByTag("remote_buttons_help_fragment"));
    }

    /** With debug mode on, the settings offer the debug screen, whose autostop switch shortens the autostop to ten seconds. */
    @Test
    public void debugScreen() throws Exception {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, unlike apply(), so the flag is stored before start()
        // reads the preferences.
        sp.edit().putBoolean("debug_mode_enabled", true).commit();
        start();
        settings(R.string.setting_card_debug, DebugSettingsFragment.class).findPreference("pref_debug_autostop_playback").performClick();
        // A fresh PreferenceUtil2 over the same preferences reads what the click persisted.
        assertEquals(org.joda.time.Duration.standardSeconds(10), new PreferenceUtil2(sp).getAutostopPlaybackDuration());
    }
}
