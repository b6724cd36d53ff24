/*
 * Exposes resource values as named bindings in the singleton component: a tinted back arrow,
 * preference key strings and the left drawer's colours. No provider is scoped, so each injection
 * reads the resource again. Callers choose a value only by its @Named qualifier.
 */
package cz.garrolix.android.dependencies.modules

import android.content.res.Resources
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import cz.garrolix.android.R
import cz.garrolix.android.utils.ColorProvider
import cz.garrolix.android.utils.DrawableProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class ResourcesModule {

    /**
     * Tints the drawable with the toolbar icon colour before any injection site receives it.
     */
    @Provides
    @Named("backArrow")
    fun provideBackArrowDrawable(drawableProvider: DrawableProvider, colorProvider: ColorProvider): VectorDrawableCompat =
        drawableProvider.get(R.drawable.ic_arrow_back).apply { setTint(colorProvider.get(R.color.toolbar_icon)) }

    /**
     * Code that reads or writes preferences gets its keys from these three providers, so the keys
     * always match the string resources.
     */
    @Provides
    @Named("h265EnabledKeyStr")
    fun provideH265EnabledKeyString(resources: Resources): String = resources.getString(R.string.prefs_h265_enabled_key)

    @Provides
    @Named("mobileDataWarningsKeyStr")
    fun provideMobileDataWarningsKeyString(resources: Resources): String = resources.getString(R.string.prefs_mobile_data_warnings)

    @Provides
    @Named("screenOrientationKeyStr")
    fun provideScreenOrientationKeyString(resources: Resources): String = resources.getString(R.string.prefs_screen_orientation_key)

    /**
     * All four colour bindings share the type Int, so only the qualifier tells them apart. A wrong
     * name yields a different colour with no build error.
     */
    @Provides
    @Named("leftDrawerTextColor")
    fun provideLeftDrawerTextColor(colorProvider: ColorProvider): Int = colorProvider.get(R.color.left_drawer_text)

    @Provides
    @Named("leftDrawerSelectedTextColor")
    fun provideLeftDrawerSelectedTextColor(colorProvider: ColorProvider): Int = colorProvider.get(R.color.left_drawer_selected_text)

    @Provides
    @Named("leftDrawerVodCatBgColor")
    fun provideLeftDrawerVodCatBgColor(colorProvider: ColorProvider): Int = colorProvider.get(R.color.left_drawer_vod_category_background)

    @Provides
    @Named("leftDrawerSelectedVodCatBgColor")
    fun provideLeftDrawerSelectedVodCatBgColor(colorProvider: ColorProvider): Int =
        colorProvider.get(R.color.left_drawer_selected_vod_category_background)
}
