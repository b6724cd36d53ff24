/*
 * Binds build and resource constants under Named qualifiers: the release package name, the API URL
 * and unit, the website string, and fixed defaults for animations, orientation, picture-in-picture
 * and EPG sizes. Values come from BuildConfig, string resources or literals. None are scoped, so
 * each injection evaluates them again.
 */
package cz.garrolix.android.dependencies.modules

import android.content.Context
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.R
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class ConstantsModule {
    @Provides
    @Named("package_name_release")
    fun providePackageNameRelease(@ApplicationContext context: Context): String {
        // Strips a trailing ".debug" so debug builds report the release id, e.g. "a.b.debug"
        // becomes "a.b"; an id without that suffix is returned unchanged.
        return context.packageName.removeSuffix(".debug")
    }

    /**
     * Same expression as the private URL in BuildConstants, so this binding and BUILD_API_URL()
     * give the same value.
     */
    @Provides
    @Named("buildApiUrl")
    fun provideBuildApiUrl(): String = BuildConfig.OVERRIDDEN_API_URL ?: "https://garrolix.cz/"

    /**
     * The unit override wins when it is non-null; otherwise the result is "default" whether or not
     * the URL is overridden.
     */
    @Provides
    @Named("buildApiUnit")
    fun provideBuildApiUnit(): String = BuildConfig.OVERRIDDEN_API_UNIT ?:
        if (BuildConfig.OVERRIDDEN_API_URL != null) {
            "default"
        } else {
            "default"
        }

    @Provides
    @Named("websiteRes")
    fun provideWebsiteRes(@ApplicationContext appContext: Context): String =
        appContext.getString(R.string.main_url)

    @Provides
    @Named("disableAnimationsByDefault")
    fun provideDisableAnimationsByDefault(): Boolean = false

    @Provides
    @Named("isMobile")
    fun provideIsMobile(): Boolean = true

    @Provides
    @Named("pref_screen_orientation_default")
    fun providePrefScreenOrientationDefault(): String = "0"

    @Provides
    @Named("pref_pip_default")
    fun providePrefPipDefault(): Boolean = true

    @Provides
    @Named("epgExtendedRangeY")
    fun provideEpgExtendedRangeY(): Int = 0

    @Provides
    @Named("epgNetworkMinChunkSizeX")
    fun provideEpgNetworkMinChunkSizeX(): Int = 1

    @Provides
    @Named("epgCacheChunkSizeX")
    fun provideEpgCacheChunkSizeX(): Int = 0

    @Provides
    @Named("epgNetworkCheckSizeX")
    fun provideEpgNetworkCheckSizeX(): Int = 0

    @Provides
    @Named("usesPlayerContentApiActions")
    fun provideUsesPlayerContentApiActions(): Boolean = false
}
