package cz.garrolix.android.entities.content

/** A named argument of an action that the Content API offers on an item. */
data class ContentActionArgument(val name: String?, val value: String?)
