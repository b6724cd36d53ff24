/*
 * Provides FlavorCustomizations with its base behavior unchanged, as an injectable reusable
 * binding.
 */
package cz.garrolix.androidtv.util

import dagger.Reusable

import javax.inject.Inject

@Reusable
class DefaultFlavorCustomizations @Inject constructor(
    resources: ResourceWrapper
) : FlavorCustomizations(resources)
