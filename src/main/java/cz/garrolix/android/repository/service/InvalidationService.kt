package cz.garrolix.android.repository.service

import cz.garrolix.android.mobile.core.util.MainRxBus
import javax.inject.Inject
import javax.inject.Singleton

/** Tells the screens that the data they show changed on the server (a recording, the PIN), so they load it again. */
@Singleton
class InvalidationService @Inject constructor() {
    val invalidateContent = MainRxBus.EmptyEvent()
}
