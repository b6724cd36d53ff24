/*
 * Builds the app's settings screen from an XML preference resource, replaces its hardcoded titles
 * and list labels with strings from StringProvider, and reacts to preference changes while the
 * fragment is resumed. The stream-quality lists start with one translated default label and are
 * filled later from a list fetched through SettingsRepository. Summaries of the orientation and
 * quality lists are copied from their selected entries. Changing the H.265 checkbox, the language
 * or the unavailable-channels option ends in an app restart through RestartWrapper, and subtitle
 * keys refresh SubtitleConfigurationManager. Every handled change is also reported to ConfigUtil
 * and Sentry, and pending Rx requests share one CompositeDisposable that is cleared in onDestroy.
 */
package cz.garrolix.android.fragment

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.R
import cz.garrolix.android.common.media.subtitles.SubtitleConfigurationManager
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.Translation.*
import cz.garrolix.android.entities.StreamQuality
import cz.garrolix.android.formatsupport.FormatSupport
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.preferences.PreferenceUtil2
import cz.garrolix.android.preferences.QualityPreference
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.repository.SettingsRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.translations.getAudioLanguageEntries
import cz.garrolix.android.repository.translations.getMobileLanguageEntries
import cz.garrolix.android.repository.translations.getSubtitleBackgroundColorEntries
import cz.garrolix.android.repository.translations.getSubtitleTextColorEntries
import cz.garrolix.android.repository.translations.getSubtitleTextPositionEntries
import cz.garrolix.android.repository.translations.getSubtitleTextSizeEntries
import cz.garrolix.android.repository.translations.getTranslatedEntries
import cz.garrolix.android.util.ConfigUtil
import cz.garrolix.android.util.getDesiredLanguageCode
import cz.garrolix.android.util.SentryUtil
import cz.garrolix.android.utils.ToastFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_SettingsFragment on top of PreferenceFragmentCompat, and it injects the
 * lateinit fields below before they are first read in onCreate.
 */
@AndroidEntryPoint(PreferenceFragmentCompat::class)
class SettingsFragment : Hilt_SettingsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var preferenceUtil2: PreferenceUtil2
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var localResources: Resources
    /**
     * Key of the screen-orientation list, injected rather than hardcoded; updatePreference
     * compares against it to decide whether that list gets its selected entry as summary.
     */
    @Inject @Named("screenOrientationKeyStr") lateinit var mScreenOrientationKeyStr: String
    /**
     * Key of the mobile-data-warnings checkbox; onSharedPreferenceChanged matches it to decide
     * when to show the carrier-charges toast.
     */
    @Inject @Named("mobileDataWarningsKeyStr") lateinit var mobileDataWarningsKeyStr: String
    @Inject lateinit var subtitleConfigurationManager: SubtitleConfigurationManager
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var configUtil: ConfigUtil
    @Inject lateinit var toastFactory: ToastFactory
    @Inject lateinit var miscRepository: MiscRepository
    @Inject lateinit var formatSupport: FormatSupport
    @Inject lateinit var restartWrapper: RestartWrapper

    /**
     * Set while the H.265 restart dialog is showing, so a nested change event for the same key
     * does not open a second dialog.
     */
    private var h265DialogIsOpened = false

    companion object {
        const val KEY_PREF_VIEW_CATEGORY = "view_category_preference"
        const val KEY_PREF_LANGUAGE_CATEGORY = "key_pref_language_category"
        const val KEY_PREF_AUDIO_CATEGORY = "key_pref_audio_category"
        const val KEY_PREF_SUBTITLES_CATEGORY = "key_pref_subtitles_category"
        const val KEY_PREF_GRID = "channels_preference"
        const val KEY_PREF_PIP = "pip_preference"
        const val KEY_PREF_DISPLAY_HORIZONTAL = "display_horizontal_preference"
        const val KEY_PREF_WIFI_ONLY = "wifi_only_preference"
        const val KEY_PREF_MOBILE_DATA_STREAM_QUALITIES = "stream_mobile_data_quality_preference"
        const val KEY_PREF_WIFI_STREAM_QUALITIES = "stream_wifi_quality_preference"
        const val KEY_PREF_CHROMECAST_STREAM_QUALITIES = "stream_chromecast_quality_preference"

        /**
         * The quality defaults are written only when a quality preference still holds
         * VALUE_NOT_SET; they are compared as strings against the entry values from the server
         * list.
         */
        const val WIFI_QUALITY_DEFAULT = "40"
        const val MOBILE_DATA_QUALITY_DEFAULT = "10"
        const val CHROMECAST_QUALITY_DEFAULT = "40"

        /**
         * Sentinel stored value meaning the user never picked a quality;
         * populateQualityPreferenceList swaps it for the matching default.
         */
        private const val VALUE_NOT_SET = "-1"

        const val SCREEN_ORIENTATION_LANDSCAPE = 2
        const val SCREEN_ORIENTATION_PORTRAIT = 3
        const val SCREEN_ORIENTATION_SENSOR = 1
        const val SCREEN_ORIENTATION_SYSTEM = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is done here, after super.onCreate has set up the preference manager, so every
        // findPreference call below can see the inflated tree.
        addPreferencesFromResource(R.xml.preferences)

        // remove "floating player" settings for incompatible devices
        if (Build.VERSION.SDK_INT < 26) {
            // The category and the picture-in-picture checkbox are removed only when both are
            // found, so a missing key leaves the screen unchanged.
            val playerCat = findPreference<PreferenceCategory>(getString(R.string.prefs_player_cat_key))
            val floatingPref = findPreference<Preference>(KEY_PREF_PIP)

            if (playerCat != null && floatingPref != null) {
                playerCat.removePreference(floatingPref)
            }
        }

        // Titles are translated before the quality request starts, so each quality list shows one
        // translated default label until the server list arrives.
        translateSettingsPreferences()
        // Asynchronous; its result replaces the quality entries later, possibly after onResume has
        // already run.
        getStreamQualities()
        updatePreferences()
        setH265PreferenceStatus()
    }

    /**
     * Required by PreferenceFragmentCompat, but left empty because onCreate loads the resource
     * itself.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}


    override fun onResume() {
        super.onResume()
        // The listener is active only between onResume and onPause, so changes made by
        // setH265PreferenceStatus during onCreate do not reach onSharedPreferenceChanged.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        // Refreshes summaries on every resume, which also covers values changed while the screen
        // was paused.
        updatePreferences()
    }


    override fun onPause() {
        // Unregisters before super.onPause, the reverse of the order used in onResume.
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending quality and language requests, so their callbacks no longer
        // touch this fragment.
        disposables.clear()
    }

    /**
     * Translates hardcoded settings strings to translatable and translated strings
     */
    private fun translateSettingsPreferences() {
        // Each lookup is null-safe, so a key missing from the XML is skipped silently rather than
        // throwing.
        findPreference<PreferenceCategory>(KEY_PREF_VIEW_CATEGORY)?.title =
                stringProvider.translate(VIEW)

        findPreference<CheckBoxPreference>(KEY_PREF_GRID)?.title =
                stringProvider.translate(SHOW_CHANNELS_IN_GRID)

        findPreference<CheckBoxPreference>("channels_show_disabled_preference")?.title =
                stringProvider.translate(SHOW_UNAVAILABLE_CHANNELS)

        // Only the labels are replaced here; the four labels must stay in the same order as the
        // entryValues defined in the XML.
        findPreference<ListPreference>("screen_orientation_preference")?.apply {
            title = stringProvider.translate(Translation.SCREEN_ORIENTATION)
            dialogTitle = stringProvider.translate(Translation.SELECT_SCREEN_ORIENTATION)
            entries = arrayOf(
                    stringProvider.translate(DEFAULT),
                    stringProvider.translate(ALWAYS_ROTATE),
                    stringProvider.translate(HORIZONTAL_LANDSCAPE),
                    stringProvider.translate(VERTICAL_PORTRAIT)
            )
        }

        // This key comes from a string resource; getString needs an attached context, which
        // onCreate provides.
        findPreference<CheckBoxPreference>(getString(R.string.prefs_mobile_data_warnings))?.title =
                stringProvider.translate(DISPLAY_WARNINGS_ON_MOBILE_DATA)

        findPreference<PreferenceCategory>(getString(R.string.prefs_player_cat_key))?.title =
                stringProvider.translate(PLAYBACK)

        findPreference<CheckBoxPreference>(KEY_PREF_PIP)?.apply {
            title = stringProvider.translate(CLOSE_APPLICATION_TO_PIP)
            summary = stringProvider.translate(CONTINUE_PLAYBACK_IN_A_FLOATING_WINDOW_ON_APPLICATION_CLOSE)
        }

        findPreference<CheckBoxPreference>(KEY_PREF_WIFI_ONLY)?.title =
                stringProvider.translate(PLAY_ONLY_OVER_WIFI)

        // A single DEFAULT label is a placeholder; populateQualityPreferenceList overwrites both
        // entries and entryValues once qualities are loaded.
        findPreference<QualityPreference>(KEY_PREF_MOBILE_DATA_STREAM_QUALITIES)?.apply {
            title = stringProvider.translate(STREAM_QUALITY_ON_MOBILE_DATA)
            dialogTitle = stringProvider.translate(SELECT_STREAM_QUALITY)
            entries = arrayOf(stringProvider.translate(DEFAULT))
        }

        findPreference<QualityPreference>(KEY_PREF_WIFI_STREAM_QUALITIES)?.apply {
            title = stringProvider.translate(STREAM_QUALITY_ON_WIFI)
            dialogTitle = stringProvider.translate(SELECT_STREAM_QUALITY)
            entries = arrayOf(stringProvider.translate(DEFAULT))
        }

        findPreference<QualityPreference>(KEY_PREF_CHROMECAST_STREAM_QUALITIES)?.apply {
            title = stringProvider.translate(STREAM_QUALITY_THROUGH_CHROMECAST)
            dialogTitle = stringProvider.translate(SELECT_STREAM_QUALITY)
            entries = arrayOf(stringProvider.translate(DEFAULT))
        }

        findPreference<CheckBoxPreference>(getString(R.string.prefs_h265_enabled_key))?.apply {
            title = stringProvider.translate(HEVC_H265_CODEC)
            summary = stringProvider.translate(BETTER_VIDEO_QUALITY_AND_LOWER_BITRATE_ON_SUPPORTED_DEVICES)
        }

        findPreference<PreferenceCategory>(KEY_PREF_LANGUAGE_CATEGORY)?.title =
                stringProvider.translate(LANGUAGE)

        // The entries are built by getTranslatedEntries from the mobile language list; the entry
        // values stay as declared in the XML.
        findPreference<ListPreference>("pref_settings_language_key")?.apply {
            title = stringProvider.translate(LANGUAGE)
            entries = getMobileLanguageEntries().getTranslatedEntries(stringProvider)
        }

        findPreference<PreferenceCategory>(KEY_PREF_AUDIO_CATEGORY)?.title =
                stringProvider.translate(AUDIO)

        findPreference<ListPreference>("prefs_audio_language_key")?.apply {
            title = stringProvider.translate(DEFAULT_AUDIO_LANGUAGE)
            entries = getAudioLanguageEntries().getTranslatedEntries(stringProvider)
        }

        findPreference<PreferenceCategory>(KEY_PREF_SUBTITLES_CATEGORY)?.title =
                stringProvider.translate(SUBTITLES)

        findPreference<ListPreference>("prefs_subtitle_color_key")?.apply {
            title = stringProvider.translate(TEXT_COLOR)
            entries = getSubtitleTextColorEntries().getTranslatedEntries(stringProvider)
        }

        findPreference<ListPreference>("prefs_subtitle_text_size_key")?.apply {
            title = stringProvider.translate(TEXT_SIZE)
            entries = getSubtitleTextSizeEntries().getTranslatedEntries(stringProvider)
        }

        findPreference<ListPreference>("prefs_subtitle_background_color_key")?.apply {
            title = stringProvider.translate(BACKGROUND_COLOR)
            entries = getSubtitleBackgroundColorEntries().getTranslatedEntries(stringProvider)
        }

        findPreference<ListPreference>("prefs_subtitle_position_key")?.apply {
            title = stringProvider.translate(SUBTITLE_POSITION)
            entries = getSubtitleTextPositionEntries().getTranslatedEntries(stringProvider)
        }
    }

    private fun getStreamQualities() {
        // On failure only a debug log is written, so the quality lists keep their single
        // placeholder label and the defaults stay unset.
        Rx.subscribeSingle(settingsRepository.getStreamQualities(),
                onSuccess = { qualities ->
                    Timber.d("Stream qualities downloaded.")
                    populateQualityPreferenceList(qualities)
                },
                onError = { Timber.d("Cannot get stream qualities.") },
                disposables = disposables)
    }

    private fun populateQualityPreferenceList(streamQualities: List<StreamQuality>) {
        val pm = preferenceManager
        // Looked up through the preference manager; any of the three may be null, and every later
        // use is null-safe.
        val mobilePref = pm.findPreference<QualityPreference>(KEY_PREF_MOBILE_DATA_STREAM_QUALITIES)
        val wifiPref = pm.findPreference<QualityPreference>(KEY_PREF_WIFI_STREAM_QUALITIES)
        val chromecastPref = pm.findPreference<QualityPreference>(KEY_PREF_CHROMECAST_STREAM_QUALITIES)

        // set default value if not set by user
       if (mobilePref?.value == VALUE_NOT_SET) mobilePref?.value = MOBILE_DATA_QUALITY_DEFAULT
       if (wifiPref?.value == VALUE_NOT_SET) wifiPref?.value = WIFI_QUALITY_DEFAULT
       if (chromecastPref?.value == VALUE_NOT_SET) chromecastPref?.value = CHROMECAST_QUALITY_DEFAULT

        // get entries and entryValues
        val entries = ArrayList<CharSequence>()
        val entryValues = ArrayList<CharSequence>()
        // Each StreamQuality is destructured as (key, value): the value becomes the visible label
        // and the key the stored value, keeping both lists index-aligned in server order.
        streamQualities.forEach {
            val (key, value) = it
            entries.add(value)
            entryValues.add(key)
        }

        // All three lists get the same labels and values; toTypedArray makes a new array for each
        // preference.
        listOf(mobilePref, wifiPref, chromecastPref).forEach {
            it?.entries = entries.toTypedArray()
            it?.entryValues = entryValues.toTypedArray()
            // Refreshes the summary to the label matching the current value; for example, a mobile
            // value of -1 becomes 10 above, and the summary then shows the label whose key is 10,
            // or null if none matches.
            updatePreference(it, it?.key)
        }
    }

    private fun PreferenceGroup.getPreferenceList(): List<Preference> {
        val list = ArrayList<Preference>()
        // Copies the children into a separate list, so removing preferences while iterating it
        // does not shift the indices being read.
        for (i in 0 until this.preferenceCount) {
            list.add(this.getPreference(i))
        }
        return list
    }

    private fun updatePreferences() {
        val prefScreen = preferenceScreen
        // Only direct children of the screen are visited; preferences inside a group are not
        // passed to updatePreference here.
        val count = prefScreen.preferenceCount
        for (i in 0 until count) {
            val p = prefScreen.getPreference(i)
            if (p is PreferenceGroup) {
                // Removal of the Chromecast quality preference is switched off
                p.getPreferenceList()
                        .filter { it.key == KEY_PREF_CHROMECAST_STREAM_QUALITIES && false }
                        .forEach { p.removePreference(it) }
            } else {
                updatePreference(p, p.key)
            }
        }
    }

    /**
     * Updates a single preference. Sets the summary extracted from preference object (ListPreference).
     * Must be called for ListPreference objects since Preference does not extract the summary from the values
     * of ListPreference
     *
     * @param p Preference object
     * @param key Preference key
     */
    private fun updatePreference(p: Preference?, key: String?) {
        // Null is accepted because findPreference returns null for keys outside the screen and
        // onSharedPreferenceChanged passes that result straight through.
        if (p == null) {
            return
        }

        // Only list preferences get a summary, and only for the orientation key and the three
        // quality keys; entry is the label at the index of the current value.
        if (p is ListPreference) {
            if (key != null && key == mScreenOrientationKeyStr) {
                var entry = p.entry
                p.summary = entry
            }
            if (key != null && key == KEY_PREF_MOBILE_DATA_STREAM_QUALITIES) {
                p.summary = p.entry
            }
            if (key != null && key == KEY_PREF_WIFI_STREAM_QUALITIES) {
                p.summary = p.entry
            }
            if (key != null && key == KEY_PREF_CHROMECAST_STREAM_QUALITIES) {
                p.summary = p.entry
            }
        }
    }

    // region Prefs

    private fun setH265PreferenceStatus() {
        // Looks for the H.265 checkbox one level deep, inside the screen's groups only.
        val prefScreen = preferenceScreen
        val countPref = prefScreen.preferenceCount

        for (i in 0 until countPref) {
            val p = prefScreen.getPreference(i)
            if (p is PreferenceGroup) {
                val countSecPref = p.preferenceCount
                for (j in 0 until countSecPref) {
                    val pref = p.getPreference(j)
                    val prefKey = pref.key
                    // The resource string is fetched again for every child; with a matching key
                    // the preference is assumed to be a CheckBoxPreference and the cast throws
                    // otherwise.
                    if (prefKey == localResources.getString(R.string.prefs_h265_enabled_key)) {
                        val cb = pref as CheckBoxPreference
                        val h265IsSupported: Boolean = formatSupport.isH265Supported(BuildConfig.H265_REQUIRED_PROFILE,
                                BuildConfig.H265_REQUIRED_LEVEL)
                        // On devices that cannot decode the profile and level required by the
                        // build configuration, the checkbox is disabled so the user cannot turn it
                        // back on.
                        cb.isEnabled = h265IsSupported
                        if (!h265IsSupported) {
                            cb.isChecked = false
                            cb.summary = stringProvider.translate(YOUR_DEVICE_DOES_NOT_SUPPORT_THIS_CODEC)
                            // The value is also written through AppPreferences, so the rest of the
                            // app sees H.265 off even if it does not read this checkbox.
                            appPreferences.setH265Enabled(false)
                        }
                    } else if (prefKey == localResources.getString(R.string.prefs_h265_enabled_key)) {
                        p.removePreference(pref)
                    }
                }
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        val h265KeyStr = localResources.getString(R.string.prefs_h265_enabled_key)
        // Can be null for keys changed outside this screen; updatePreference then does nothing.
        val p = findPreference<Preference>(key)

        // Runs before the key-specific branches, so the summary already shows the new entry when a
        // dialog or toast appears.
        updatePreference(p, key)

        if (key == h265KeyStr) {
            onH265Selection(key)
        } else if (key == mobileDataWarningsKeyStr) {
            // The toast appears when the warnings checkbox is turned off, so the user still gets
            // one last notice about carrier charges.
            if (!(p as CheckBoxPreference).isChecked) {
                toastFactory.make(stringProvider.translate(YOU_HAVE_MOBILE_DATA_ENABLED_ADDITIONAL_CARRIER_CHARGES_MAY_APPLY),
                        Toast.LENGTH_LONG).show()
            }
        } else if (key == "channels_show_disabled_preference") {
            onShowUnavailableChannels()
        } else if (key == "pref_settings_language_key") {
            onChangeLocale()
        } else if (key == "prefs_subtitle_color_key" ||
                key == "prefs_subtitle_text_size_key" ||
                key == "prefs_subtitle_background_color_key" ||
                key == "prefs_subtitle_position_key") {
            // Any of the four subtitle style keys triggers the same refresh, which reads the new
            // values itself.
            subtitleConfigurationManager.update()
        }

        // Runs for every key after the key-specific branch, including those that have just
        // requested a restart.
        configUtil.sendChangePreference(key)

        // Builds a Preferences object from the current SharedPreferences and helpers and hands it
        // to Sentry on every change.
        SentryUtil.setParams(Preferences(sharedPreferences, preferenceUtil2, appPreferences))
    }

    /**
     * On h265 checkbox is selected.
     * Shows alert dialog to user and restarts the application.
     *
     * @param h265key key of h265 preference
     */

    private fun onH265Selection(h265key: String) {
        // Writing the checkbox below changes the same key again, and the listener can fire again
        // for it; this guard makes that nested call return at once.
        if (h265DialogIsOpened) return else h265DialogIsOpened = true
        val cbPref = findPreference<CheckBoxPreference>(h265key)
        // Undoes the user's click, so the stored value stays unchanged unless the restart is
        // confirmed; cancelling the dialog leaves it reverted.
        if (cbPref != null) cbPref.isChecked = !cbPref.isChecked
        val dialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                .setCancelable(true)
                .setTitle(stringProvider.translate(RESTART_REQUIRED))
                .setMessage(stringProvider.translate(THE_APP_WILL_BE_RESTARTED))
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    lifecycleScope.launch {
                        // Applies the user's choice again only after confirmation, just before the
                        // restart.
                        if (cbPref != null) cbPref.isChecked = !cbPref.isChecked
                        // Runs in lifecycleScope, so if the fragment is destroyed during the 2000
                        // ms wait the coroutine is cancelled and restart is not called.
                        delay(2000)
                        restartWrapper.restart()
                    }
                }
                .setOnDismissListener { h265DialogIsOpened = false }
                .create()
        dialog.show()
    }


    /**
     * Restarts the whole application to refresh channels list properly (to show hidden channels).
     */
    private fun onShowUnavailableChannels() {
        // No dialog is shown here; the restart follows the checkbox change at once.
        restartWrapper.restart()
    }

    // end region

    private fun onChangeLocale() {
        // The language code is read from preferences through getDesiredLanguageCode and may be
        // null, which is passed on to the session request unchanged.
        changeLanguage(getDesiredLanguageCode(preferenceUtil2))
    }

    private fun changeLanguage(language: String?) {
        // Both outcomes restart the app; only on success is stringProvider cleared first, so
        // translations start fresh after the new session language.
        Rx.subscribeSingle(miscRepository.changeSessionLanguage(language),
                onSuccess = {
                    stringProvider.clear()
                    restartWrapper.restart()
                },
                onError = {
                    restartWrapper.restart()
                },
                disposables = disposables
        )
    }

    /**
     * Declared last but still created when the fragment is constructed, before onCreate starts any
     * request that adds to it.
     */
    private val disposables = CompositeDisposable()

}
