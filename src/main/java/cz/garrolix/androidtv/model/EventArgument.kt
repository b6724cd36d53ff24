/*
 * Pairs an object id with its ObjectType, compared by value.
 */
package cz.garrolix.androidtv.model

data class EventArgument(val id: String, val type: ObjectType)
