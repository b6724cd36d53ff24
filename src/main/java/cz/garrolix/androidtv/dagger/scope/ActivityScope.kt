/*
 * Dagger scope annotation: scoped bindings exist once per activity subcomponent.
 */
package cz.garrolix.androidtv.dagger.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
