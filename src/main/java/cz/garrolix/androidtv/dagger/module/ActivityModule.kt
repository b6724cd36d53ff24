/*
 * Supplies the Activity passed in at construction, and that Activity's FragmentManager, to the
 * activity-scoped graph, each kept once per subcomponent.
 */
package cz.garrolix.androidtv.dagger.module

import android.app.Activity
import android.app.FragmentManager
import cz.garrolix.androidtv.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    @ActivityScope
    fun provideActivity(): Activity {
        return activity
    }

    @Provides
    @ActivityScope
    fun provideFragmentManager(): FragmentManager {
        return activity.fragmentManager
    }

}
