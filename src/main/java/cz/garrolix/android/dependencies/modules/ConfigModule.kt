/*
 * Fixed configuration values bound under string names: version strings, the login activity class,
 * account type and key strings, and feature switches. Each provider returns a constant, so a
 * change means editing this module. Consumers ask for these by their Named qualifier, and that
 * string must match exactly for Dagger to resolve the binding.
 */
package cz.garrolix.android.dependencies.modules

import android.app.Activity
import cz.garrolix.android.activity.LoginActivity
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class ConfigModule {
    /**
     * Reusable lets Dagger cache the value, but it does not promise that every injection sees the
     * same instance.
     */
    @Reusable
    @Provides
    @Named("versionName")
    fun provideVersionName(): String
        = "2.81.120"

    @Provides
    @Named("versionNameWithoutSuffix")
    fun provideVersionNameWithoutSuffix(): String
        = "2.81.120"

    @Provides
    @Named("loginActivityClass")
    fun provideLoginActivity(): Class<out Activity>
        = LoginActivity::class.java

    @Provides
    @Named("customizationId")
    fun provideCustomizationId(): String = "default"

    @Provides
    @Named("argDeviceIdKey")
    fun provideArgDeviceIdKey(): String {
        return "cz.garrolix.account.ARG_DEVICE_ID"
    }

    @Provides
    @Named("use_play_store_intent_only")
    fun provideUsePlayStoreIntentOnly(): Boolean = true

    @Provides
    @Named("supportsInactiveDisabledHandling")
    fun supportsInactiveDisabledHandling(): Boolean = false

    @Reusable
    @Provides
    @Named("disableTopShows")
    fun disableTopShows(): Boolean = false

    @Reusable
    @Provides
    @Named("disableRecommendations")
    fun provideDisableRecommendations(): Boolean = false

    @Reusable
    @Provides
    @Named("channelLimit")
    fun provideChannelLimit(): Int = -1

    @Provides
    @Named("publicApiKey")
    fun providePublicApiKey(): String = "default"

    @Provides
    @Named("supportsMedia3MediaSession")
    fun supportsMedia3MediaSession(): Boolean = true

    @Provides
    @Named("accountType")
    fun provideAccountType(): String = "cz.garrolix.account"
}
