/*
 * Lets an object expose its ActivitySubcomponent to callers that need injection.
 */
package cz.garrolix.androidtv.dagger.component

interface WithActivitySubcomponent {

    val subcomponent: ActivitySubcomponent

}
