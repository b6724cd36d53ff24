package cz.garrolix.android.repository

import javax.inject.Inject

/** The user's recordings (the home's dependency; its calls come with the recordings screens). */
class PvrRepository @Inject constructor()
