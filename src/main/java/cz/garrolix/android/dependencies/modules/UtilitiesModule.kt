package cz.garrolix.android.dependencies.modules

import android.content.Context
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.util.Security
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.joda.time.DateTime

@Module
@InstallIn(SingletonComponent::class)
class UtilitiesModule {

    @Provides
    fun provideSecurity(context: Context): Security = Security.getInstance(context)

    /** The phone's clock. */
    @Provides
    fun provideTimeInfo(): TimeInfo = object : TimeInfo {
        override val now: DateTime get() = DateTime()
    }
}
