/*
 * Provides helpers in the singleton component: Security through its getInstance factory, a clock
 * that reads the device time, and a repeating timer for mobile-data warnings.
 */
package cz.garrolix.android.dependencies.modules

import android.content.Context
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.util.Security
import cz.garrolix.android.util.SimpleRepeatedTimer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.joda.time.DateTime
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UtilitiesModule {

    @Provides
    fun provideSecurity(context: Context): Security = Security.getInstance(context)

    /** The phone's clock. */
    @Provides
    fun provideTimeInfo(): TimeInfo = object : TimeInfo {
        // now is a getter, so each read creates a fresh DateTime in the default time zone.
        override val now: DateTime get() = DateTime()
    }

    /** The period of the mobile-data warning while playing (15 minutes). */
    @Provides
    @Singleton
    @Named("mobileDataTimer")
    fun provideMobileDataTimer(): SimpleRepeatedTimer = SimpleRepeatedTimer(15 * 60 * 1000L)
}
