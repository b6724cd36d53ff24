/*
 * Resolves Dagger components from Android objects: the application component comes from the
 * BaseApplication behind the application context, and activity subcomponents are built from it for
 * each activity.
 */
package cz.garrolix.androidtv.util

import android.app.Activity
import android.content.Context

import cz.garrolix.androidtv.app.BaseApplication
import cz.garrolix.androidtv.dagger.component.ActivitySubcomponent
import cz.garrolix.androidtv.dagger.component.ApplicationComponent
import cz.garrolix.androidtv.dagger.component.WithActivitySubcomponent
import cz.garrolix.androidtv.dagger.module.ActivityModule

class ComponentUtil {
    companion object {

        @JvmStatic
        fun getApplicationComponent(context: Context): ApplicationComponent {
            return (context.applicationContext as BaseApplication).applicationComponent
        }

        @JvmStatic
        fun newActivitySubcomponent(activity: Activity): ActivitySubcomponent {
            return getApplicationComponent(activity)
                .newActivitySubcomponent(ActivityModule(activity))
        }

        @JvmStatic
        fun getActivitySubcomponent(activity: Activity): ActivitySubcomponent {
            // Reuses the subcomponent held by a WithActivitySubcomponent activity; any other
            // activity gets a new one on every call.
            return (activity as? WithActivitySubcomponent)?.subcomponent ?: newActivitySubcomponent(activity)
        }
    }
}
