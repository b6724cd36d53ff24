package cz.garrolix.android.mobile.core.entity

import javax.inject.Inject
import javax.inject.Singleton

/** What the app remembers for this run only (the home's dependency). */
@Singleton
class SessionData @Inject constructor()
