/*
 * Hilt bindings that turn user preferences, device state and capability info into Named values for
 * networking, playback and ads code. None are singleton-scoped, so each injection reads the
 * current preference or device state again, and a value a consumer keeps will not follow later
 * changes. Some bindings build on others, such as supportClientAds from the capabilities binding.
 * The casting status can be requested from any thread because the read is moved to the UI thread.
 * The remaining providers return fixed literals.
 */
package cz.garrolix.android.dependencies.modules

import android.os.Looper
import androidx.annotation.VisibleForTesting
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.common.di.OkHttpClientConfig
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.util.MiscUtils
import cz.garrolix.android.constants.BUILD_API_URL
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.preferences.PreferenceUtil2
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.util.CapabilitiesInfoUtil
import cz.garrolix.android.util.DeviceTypeUtil
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.Capability
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.Reusable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule {

    /**
     * A custom URL saved in preferences overrides the build URL. hasCustomApiUrl uses the same
     * null test, so the two bindings always agree.
     */
    @Provides
    @Named("apiUrl")
    fun provideApiUrl(preferences: Preferences): String = preferences.customApiUrl ?: BUILD_API_URL()

    @Provides
    @Named("hasCustomApiUrl")
    fun provideHasCustomApiUrl(preferences: Preferences): Boolean = preferences.customApiUrl != null

    @Provides
    @Named("unit")
    fun provideUnit(preferences: Preferences): String = preferences.apiUnit

    @Provides
    @Named("areLogsEnabled")
    fun provideAreLogsEnabled(preferences: Preferences) = preferences.debugLogs

    @Provides
    @Named("streamQuality")
    fun provideStreamQuality(
        deviceTypeUtil: DeviceTypeUtil,
        netInfo: NetInfo,
        preferences: Preferences
    ): Int {
        val defaultQuality = "40"
        // Chromecast takes precedence over the network check. Otherwise mobile data uses the
        // mobile preference with fallback 10, and any other network uses the wifi preference with
        // fallback 40. A stored value that is not an integer also falls back: on wifi, "abc" gives
        // 40 and "20" gives 20.
        return if (deviceTypeUtil.getActiveDeviceType() == DeviceType.CHROMECAST) {
            preferences.chromecastStreamQuality.toIntOrNull() ?: defaultQuality.toInt()
        } else {
            if (netInfo.isOnMobileData()) {
                preferences.mobileDataStreamQuality.toIntOrNull() ?: "10".toInt()
            } else {
                preferences.wifiStreamQuality.toIntOrNull() ?: defaultQuality.toInt()
            }
        }
    }

    /**
     * Built from the device type active at injection time, so the result changes with that type,
     * as stream quality does.
     */
    @Provides
    @Named("capabilities")
    fun provideCapabilities(
        deviceTypeUtil: DeviceTypeUtil,
        capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities = Capabilities(capabilitiesInfoUtil.getDeviceCapabilities(deviceTypeUtil.getActiveDeviceType()))

    /**
     * True only when the capabilities of the active device include CLIENT_VAST.
     */
    @Provides
    @Named("supportClientAds")
    fun supportClientAds(@Named("capabilities") capabilities: Capabilities): Boolean =
        capabilities.capabilities.contains(Capability.CLIENT_VAST)

    /**
     * Unlike the capabilities binding, this set and the Chromecast set are fixed to their own
     * device type, whichever device is active.
     */
    @Provides
    @Named("mainDeviceCapabilities")
    fun provideMainDeviceCapabilities(
        capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities = Capabilities(capabilitiesInfoUtil.getDeviceCapabilities(DeviceType.MAIN))

    @Provides
    @Named("chromecastCapabilities")
    fun provideChromecastCapabilities(
        capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities = Capabilities(capabilitiesInfoUtil.getDeviceCapabilities(DeviceType.CHROMECAST))

    @Provides
    @Named("deviceTypeFromUtils")
    fun provideDeviceTypeFromUtils(
        deviceTypeUtil: DeviceTypeUtil
    ): DeviceType = deviceTypeUtil.getActiveDeviceType()

    @Provides
    @Named("isChromecastActive")
    fun provideIsChromecastActive(
        chromecastHandler: ChromecastHandler
    ): Boolean {
        // On the main thread the status is read directly. On any other thread, including one with
        // no Looper, where myLooper returns null, the read is posted to the UI thread and this
        // thread blocks on a one-count latch until it has run.
        val looper = Looper.myLooper()
        return if (looper == Looper.getMainLooper()) {
            retrieveCastingStatus(chromecastHandler)
        } else {
            // off the main thread the status is read on the UI thread and awaited here
            runCatching {
                val countDownLatch = CountDownLatch(1)
                var castingStatus = false
                // A new CompositeDisposable is passed and not kept, so nothing here ever disposes
                // the posted task.
                Rx.postToUI({
                    castingStatus = retrieveCastingStatus(chromecastHandler)
                    // Counting down after the write makes the value visible to the waiting thread
                    // once await returns.
                    countDownLatch.countDown()
                }, CompositeDisposable())
                // If this wait is interrupted, runCatching catches the exception and the binding
                // falls back to false.
                countDownLatch.await()
                castingStatus
            }.getOrNull() ?: false
        }
    }

    /**
     * Both paths of provideIsChromecastActive read the casting flag only through this method.
     */
    @VisibleForTesting
    fun retrieveCastingStatus(chromecastHandler: ChromecastHandler): Boolean {
        return chromecastHandler.isCasting
    }

    /**
     * The app language set in preferences wins; when it is null, the system language in ISO 639
     * form is used.
     */
    @Provides
    @Named("languageCode")
    fun provideLanguageCode(preferences: Preferences): String =
        preferences.appLangNullable ?: MiscUtils.getSystemLanguageIso639()

    /**
     * SSL stays enabled, and the proxy settings are read from preferences at each injection.
     */
    @Provides
    fun provideOkHttpClientConfig(@Named("hasCustomApiUrl") hasCustomApiUrl: Boolean, preferences: Preferences) =
        preferences.getProxyData().let { proxyData ->
            OkHttpClientConfig(disableSsl = false, proxyData = proxyData)
        }

    @Provides
    @Named("prefDebugCollectorSendImmediately")
    fun provideDebugCollectorSendImmediately(preferences: Preferences) = preferences.debugCollectorSendImmediately

    @Provides
    @Named("prefHighlightNonSkippableAds")
    fun provideHighlightNonSkippableAds(): Boolean =
        false

    @Provides
    @Named("prefCustomAdDefinitionSkippableCount")
    fun provideCustomAdDefinitionSkippableCount(): Int? =
        null

    @Provides
    @Named("prefCustomAdDefinitionNonSkippableCount")
    fun provideCustomAdDefinitionNonSkippableCount(): Int? =
        null

    @Provides
    @Named("prefCustomAdDefinition")
    fun provideCustomAdDefinition(): String? =
        null

    @Provides
    @Named("hasCustomAdDefinition")
    fun hasCustomAdDefinition(): Boolean =
        false

    @Provides
    @Named("pref_free_seek_duration_seconds")
    fun providePrefFreeSeekDurationSeconds(): Int? =
        null

    @Provides
    @Named("prefDebugEnableAlertsFeature")
    fun provideDebugEnableAlertsFeature(): Boolean =
        false

    @Provides
    @Reusable
    @Named("deviceType")
    fun provideDeviceType(): String = "androidportable"

    @Provides
    @Named("disableAnimations")
    fun provideDisableAnimationsFlag(): Boolean = false

    @Provides
    @Named("onlyAccessibleVODs")
    fun provideOnlyAccessibleVODs(): Int {
        return 0
    }

    @Provides
    @Named("appConfigSystemName")
    fun provideAppConfigSystemName(): String = "Android"

    @Provides
    @Named("useAppApiPinLock")
    fun provideUseAppApiPinLock(): Boolean = true

    @Provides
    @Reusable
    @Named("usesTsOverrun")
    fun provideUsesTsOverrun(): Boolean = true

    @Provides
    @Named("nielsenTrackingId")
    fun provideNielsenTrackingId(): String = "YOUR_NIELSEN_APP_ID"

    @Provides
    @Named("isDebugModeEnabled")
    fun isDebugModeEnabled(appPreferences: AppPreferences): Boolean = appPreferences.isDebugModeEnabled

    @Provides
    @Named("audioLanguage")
    fun provideAudioLanguage(preferenceUtil2: PreferenceUtil2): String = preferenceUtil2.audioLanguage

    @Provides
    @Named("collectorPlaybackTimeoutPeriodS")
    fun provideCollectorPlaybackTimeoutPeriodS(preferenceUtil2: PreferenceUtil2): Int =
        preferenceUtil2.debugCollectorPlaybackTimeoutPeriodS

    @Provides
    @Named("displayVideoInfo")
    fun provideDisplayVideoInfo(appPreferences: AppPreferences): Boolean = appPreferences.isDisplayVideoInfo

    @Provides
    @Named("showLockedChannels")
    fun provideShowLockedChannels(preferenceUtil2: PreferenceUtil2): Boolean = preferenceUtil2.showLockedChannels

    /**
     * Follows the same debug-mode flag as isDebugModeEnabled, so the two always switch together.
     */
    @Provides
    @Named("useUnsafeDataSourceFactory")
    fun provideUseUnsafeDataSourceFactory(appPreferences: AppPreferences): Boolean = appPreferences.isDebugModeEnabled
}
