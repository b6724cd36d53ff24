/*
 * Provides a StyledResourceProvider built on the current FragmentActivity. It lives in the
 * activity component under the name "activity", so an injection site gets this instance only by
 * asking for that qualifier.
 */
package cz.garrolix.android.dependencies.modules

import androidx.fragment.app.FragmentActivity
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Named

@Module
@InstallIn(ActivityComponent::class)
class ActivityModule {

    /** Resolves styled attributes against the activity's theme (not the application's). */
    @Provides
    @Named("activity")
    fun provideActivityStyledResourceProvider(activity: FragmentActivity): StyledResourceProvider =
        StyledResourceProvider(activity)
}
