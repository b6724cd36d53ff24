package cz.garrolix.androidapi.model

/**
 * Programs by channel id.
 */
class EpgResponse(val channels: Map<String, List<Program>> = emptyMap())
