/*
 * Hilt bindings in the singleton component for Android system objects, files and library clients
 * built from the application context. Singleton-scoped providers, such as resources, cache
 * directories, the cast context and the HTTP client, are created once and shared. Unscoped
 * providers run again for each injection. Where an implementation is chosen at runtime, javax
 * Providers are injected so that an implementation is built only when its get is called. The HTTP
 * cache directory is derived from the named cache directory binding, so the qualifier strings of
 * the two must match.
 */
package cz.garrolix.android.dependencies.modules

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.view.LayoutInflater
import androidx.preference.PreferenceManager
import at.favre.lib.dali.Dali
import com.google.android.gms.cast.framework.CastContext
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import cz.garrolix.android.OkHttpClientBuilderHelper
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.translations.FakeStringProviderImpl
import cz.garrolix.android.repository.translations.StringProviderImpl
import cz.garrolix.android.util.getDesiredLanguageCode
import cz.garrolix.android.vast.nielsen.DummyNielsenCollectorImpl
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.vast.nielsen.NielsenCollectorImpl
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.noties.markwon.Markwon
import java.io.File
import java.util.Locale
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class AndroidModule {
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources {
        // Copies the configuration so the context's own stays unchanged, then sets the locale from
        // getDesiredLanguageCode. The returned Resources resolve strings in that language whatever
        // the system locale is. Because the binding is a singleton, the language is fixed at first
        // injection.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(getDesiredLanguageCode(context)))
        return context.createConfigurationContext(config).resources
    }

    /**
     * Unscoped, so each injection reads whatever default handler is installed at that moment,
     * which is null if none has been set.
     */
    @Provides
    fun provideUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler
        = Thread.getDefaultUncaughtExceptionHandler()

    @Provides
    @Named("application")
    fun provideLayoutInflater(@ApplicationContext context: Context): LayoutInflater
        = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @Provides
    @Named("cacheDir")
    @Singleton
    fun provideCacheDir(@ApplicationContext context: Context): File {
        return context.cacheDir
    }

    @Provides
    @Named("httpCacheDir")
    @Singleton
    fun provideHttpCacheDir(@Named("cacheDir") cacheDir: File): File {
        // Resolves to an "http" folder inside the app cache dir, e.g. cacheDir/http; this code
        // does not create the folder.
        return File(cacheDir, "http")
    }

    /**
     * A null context, or any exception from getSharedInstance, yields null instead of failing
     * injection, so consumers must handle a missing cast context.
     */
    @Singleton
    @Provides
    fun provideCastContext(@ApplicationContext context: Context?): CastContext?
        = if (context == null) {
            null
        } else {
            try {
                CastContext.getSharedInstance(context)
            } catch (e: Exception) {
                // when getting the CastContext fails for some reason it's ignored
                null
            }
        }

    @Provides
    fun provideDali(@ApplicationContext context: Context): Dali = Dali.create(context)

    /**
     * The preference is read at each injection, so a change to displayPersonigoIds only affects
     * later injections; holders already injected keep the provider they got.
     */
    @Provides
    fun provideStringProvider(
        fakeStringProvider: javax.inject.Provider<FakeStringProviderImpl>,
        stringProvider: javax.inject.Provider<StringProviderImpl>,
        preferences: Preferences
    ): StringProvider =
        if (preferences.displayPersonigoIds) {
            fakeStringProvider.get()
        } else {
            stringProvider.get()
        }

    @Provides
    fun provideMarkwon(@ApplicationContext appContext: Context): Markwon {
        return Markwon.builder(appContext)
            .build()
    }

    @Provides
    fun provideReviewManager(@ApplicationContext appContext: Context): ReviewManager {
        // Play's review service can't be had here: the library's own fake manager stands in (its
        // flow completes without showing anything).
        return FakeReviewManager(appContext)
    }

    @Provides
    fun provideNielsenCollector(
        dummyNielsenCollector: Provider<DummyNielsenCollectorImpl>,
        nielsenCollector: Provider<NielsenCollectorImpl>
    ): NielsenCollector {
        return nielsenCollector.get()
    }

    /**
     * Built once by OkHttpClientBuilderHelper and shared by every injectee.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(builderHelper: OkHttpClientBuilderHelper): OkHttpClient = builderHelper.build()

    /**
     * Returns the default preferences file of the application context, not a named one.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    fun provideAccountManager(@ApplicationContext context: Context): AccountManager = AccountManager.get(context)

    @Provides
    fun provideAudioManager(@ApplicationContext appContext: Context): AudioManager
        = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
