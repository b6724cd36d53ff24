package cz.garrolix.android.entities.people

/** Someone who took part in a programme or title (an actor, a director, ...). */
data class Person(val name: String)
