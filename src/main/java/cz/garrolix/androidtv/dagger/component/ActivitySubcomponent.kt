/*
 * Declares an activity-scoped Dagger subcomponent, built with ActivityModule, that fills
 * MainActivity's injected fields through inject.
 */
package cz.garrolix.androidtv.dagger.component

import cz.garrolix.androidtv.dagger.module.ActivityModule
import cz.garrolix.androidtv.dagger.scope.ActivityScope
import cz.garrolix.androidtv.main.MainActivity
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [
    ActivityModule::class])
interface ActivitySubcomponent {

    fun inject(mainActivity: MainActivity)

}
