/*
 * A category with a required id and a title that defaults to null.
 */
package cz.garrolix.androidapi.model

class Category(
        val id: String,
        val title: String? = null
)
