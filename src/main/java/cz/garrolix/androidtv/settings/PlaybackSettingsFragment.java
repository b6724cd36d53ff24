/*
 * Hosts playback settings and keeps the stream quality list preference in step with the qualities
 * passed to newInstance. Each built PrefFragment copies those qualities into a static list. Each
 * attached PrefFragment is pushed on a static stack, so findPreference and inflateStreamQualities
 * work on the top one. Changes to four preference keys clear repository caches, rebuild the
 * player, update the autostop interval or restart the app. The static fields are shared by every
 * instance of both classes.
 */
package cz.garrolix.androidtv.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.leanback.preference.LeanbackPreferenceFragment;
import androidx.leanback.preference.LeanbackSettingsFragment;
import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.RestartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import timber.log.Timber;

public class PlaybackSettingsFragment extends LeanbackSettingsFragment implements DialogPreference.TargetFragment {

    /**
     * Bundle key under which newInstance stores the qualities; buildPreferenceFragment reads them
     * back with it.
     */
    private static final String ARG_STREAM_QUALITIES = "arg_stream_qualities";

    /**
     * PrefFragments in order of attachment: each is pushed in onAttach and popped in onDetach, so
     * the top is the most recently attached one still attached.
     */
    private static final Stack<Fragment> mFragments = new Stack<>();

    /**
     * Copy of the host's argument qualities, refilled each time a preference fragment is built and
     * read when a PrefFragment is created.
     */
    private static List<StreamQuality> mStreamQualities = new ArrayList<>();

    /**
     * True while no stream quality has been stored, and cleared after the first change of that
     * key, so the first choice does not restart the app.
     */
    private static boolean mNoQualitySet = false;

    public static PlaybackSettingsFragment newInstance(ArrayList<StreamQuality> q) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_STREAM_QUALITIES, q);
        PlaybackSettingsFragment fragment = new PlaybackSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps only entries whose isAllowed is true, in their original order; for [A allowed, B not,
     * C allowed] the result is [A, C], and an empty input gives an empty list.
     */
    private static List<StreamQuality> filterNotAllowedQualities(List<StreamQuality> streamQualities) {

        List<StreamQuality> qualities = new ArrayList<>();

        for (StreamQuality q : streamQualities) {

            if (q.isAllowed()) {
                qualities.add(q);
            }

        }

        return qualities;
    }

    /**
     * Walks from the start and returns the last entry seen before the first one that is not
     * allowed; for [A allowed, B allowed, C not] it returns B. The first entry is the starting
     * value whether or not it is allowed, and a one-element list returns that element unchecked.
     */
    private static StreamQuality getHighestAllowedQuality(List<StreamQuality> streamQualities) {

        StreamQuality maxQuality = streamQualities.get(0);

        if (streamQualities.size() > 1) {

            for (StreamQuality q : streamQualities) {

                if (!q.isAllowed()) {
                    return maxQuality;
                }

                maxQuality = q;
            }

        }

        return maxQuality;
    }

    @Override
    public void onPreferenceStartInitialScreen() {

        // A null root makes PrefFragment add the whole resource.
        startPreferenceFragment(buildPreferenceFragment(R.xml.settings_prefs_playback, null));
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref) {

        // Opens a nested screen as a new fragment on the same resource, rooted at the tapped
        // screen's key; returning true marks the request handled.
        startPreferenceFragment(buildPreferenceFragment(R.xml.settings_prefs_playback, pref.getKey()));

        return true;
    }

    @Override
    public Preference findPreference(CharSequence widgetKey) {
        // Looks the key up in the top attached PrefFragment; an empty stack makes peek throw
        // EmptyStackException.
        Fragment fragment = mFragments.peek();
        return ((PreferenceFragment) fragment).findPreference(widgetKey);
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {

        // Fragment preferences are not handled here.
        return false;
    }

    /**
     * Packs the resource id and root key into the arguments that PrefFragment reads. It also
     * refreshes mStreamQualities from this host's arguments so the new fragment sees the current
     * list.
     */
    private PreferenceFragment buildPreferenceFragment(int preferenceResId, String root) {

        PreferenceFragment fragment = new PrefFragment();
        Bundle args = new Bundle();
        args.putInt("preferenceResource", preferenceResId);
        args.putString("root", root);

        mStreamQualities.clear();
        mStreamQualities.addAll(getArguments().<StreamQuality>getParcelableArrayList(ARG_STREAM_QUALITIES));

        fragment.setArguments(args);

        return fragment;
    }

    public static class PrefFragment extends LeanbackPreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Inject
        Context context;
        @Inject
        MediaComponent mediaComponent;
        @Inject
        PlaylistRepository playlistRepository;
        @Inject
        TimeShiftRepository timeShiftRepository;
        @Inject
        ScreenManagerBus screenManagerBus;
        @Inject
        RestartUtil restartUtil;
        @Inject
        PreferenceUtil2 preferenceUtil2;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            // Resource and root are taken from the arguments set in buildPreferenceFragment.
            String root = getArguments().getString("root", null);
            int prefResId = getArguments().getInt("preferenceResource");

            // Without a root the whole resource is added; with one, only the subtree under that
            // key becomes the screen.
            if (root == null) {
                addPreferencesFromResource(prefResId);
            } else {
                setPreferencesFromResource(prefResId, root);
            }
        }

        @Override
        public void onAttach(Context context) {
            Timber.d("onAttach new");

            // Push only once: on API 23+ this overload is the one to use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // onDetach pops once per fragment, so pushing in both overloads on one device
                // would leave an extra entry on the stack.
                mFragments.push(this);
            }

            super.onAttach(context);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            Timber.d("onAttach old");

            // Push only once: below API 23 only this overload is called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mFragments.push(this);
            }
        }

        @Override
        public void onDetach() {
            Timber.d("onDetach");
            // Pops the top entry, which is this fragment when fragments detach in the reverse
            // order of attaching.
            mFragments.pop();
            super.onDetach();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Timber.d("onCreate");

            // Injection runs here rather than in onCreatePreferences, so the repositories and
            // media component are set before the listener below can fire.
            ComponentUtil.getApplicationComponent(getActivity()).inject(this);

            // Check if we have Stream Quality setting set
            if (getPreferenceManager().getSharedPreferences().getString("prefs_stream_quality_key", null) == null) {
                // Only a missing value counts as not set; an empty string stored under the key
                // does not.
                mNoQualitySet = true;
            }

            // Registered here and unregistered in onDestroy, so changes are seen only while this
            // fragment exists.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

            // By now onAttach has pushed this fragment and super.onCreate has loaded the
            // preferences, so the list preference can be found on the stack top.
            inflateStreamQualities();
        }

        @Override
        public void onDestroy() {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        public void inflateStreamQualities() {

            // With no qualities the list preference keeps whatever entries the resource gives it.
            if (mStreamQualities == null || mStreamQualities.isEmpty()) {
                return;
            }

            List<StreamQuality> qualities = filterNotAllowedQualities(mStreamQualities);

            // Reads from the stack top, which is this fragment because onAttach ran before
            // onCreate.
            ListPreference listPreference = (ListPreference) ((PreferenceFragment) mFragments.peek()).findPreference("prefs_stream_quality_key");

            if (listPreference == null) {
                return;
            }

            // One slot more than the allowed qualities holds the no-limit entry; with two allowed
            // qualities the arrays hold three items, and the no-limit entry is at index 2.
            CharSequence[] entries = new CharSequence[qualities.size() + 1];
            CharSequence[] entryValues = new CharSequence[qualities.size() + 1];

            for (int i = 0; i < qualities.size(); i++) {

                StreamQuality q = qualities.get(i);
                entries[i] = q.getName();
                entryValues[i] = q.getId();
            }

            // we need to add no quality limit value
            entries[qualities.size()] = getString(R.string.setting_stream_quality_no_limit);
            entryValues[qualities.size()] = "10000";

            listPreference.setEntries(entries);
            listPreference.setEntryValues(entryValues);

            // When nothing is stored yet, the no-limit entry becomes the value. On a persistent
            // preference this write reaches onSharedPreferenceChanged while mNoQualitySet is still
            // true, so the app does not restart.
            if (TextUtils.isEmpty(listPreference.getValue())) {
                listPreference.setValue("10000");
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Timber.d("onSharedPreferenceChanged");

            // Keys not listed here are ignored.
            switch (key) {
                case "prefs_stream_quality_key":
                    // The playlist cache is cleared on every quality change, whether or not a
                    // restart follows.
                    playlistRepository.clearCache();

                    // Don't restart app when no stream quality was set before.
                    if (!mNoQualitySet) {
                        restartApp();
                    }

                    // Cleared after the first change, so every later change of this key restarts
                    // the app.
                    mNoQualitySet = false;

                    break;

                case "prefs_video_format_key":
                    // A video format change clears both the playlist cache and the time shift
                    // cache.
                    playlistRepository.clearCache();
                    timeShiftRepository.clearCache();
                    break;

                case "prefs_audio_language_key":
                    // The player is released and then rebuilt with the injected context, so later
                    // playback uses a new player.
                    mediaComponent.releasePlayer();
                    mediaComponent.reinitPlayer(context);
                    break;

                case "prefs_autostop_playback_key":
                    // The new duration is read back through PreferenceUtil2 rather than taken from
                    // the changed value.
                    mediaComponent.setAutostopInterval(preferenceUtil2.getAutostopPlaybackDuration());
                    break;
            }
        }

        private void restartApp() {
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply();
            // The Handler binds to the calling thread's looper, and the restart runs there 500 ms
            // later.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
               restartUtil.restart();
            }, 500);
        }
    }

}
