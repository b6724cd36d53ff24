/*
 * Hilt module in the singleton component that reads the short seconds label from app resources and
 * makes it injectable as a String named strSecondsShort.
 */
package cz.garrolix.android.common.di

import android.content.res.Resources
import cz.garrolix.android.common.R
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class StringModule {
    @Provides
    @Named("strSecondsShort")
    fun provideStrSecondsShort(resources: Resources): String
        = resources.getString(R.string.seconds_short)
}
