package cz.garrolix.androidapi.model

/**
 * What a player supports.
 */
data class Capabilities(val capabilities: Set<Capability>)
