package cz.garrolix.androidapi.model

/**
 * Detail of one EPG event.
 */
class EpgEventDetail(val event: Program)
