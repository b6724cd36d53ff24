package cz.garrolix.android.repository.service

import javax.inject.Inject
import javax.inject.Singleton

/** Tells the screens that the data they show changed on the server (the home's dependency; nothing here reports a change yet). */
@Singleton
class InvalidationService @Inject constructor()
