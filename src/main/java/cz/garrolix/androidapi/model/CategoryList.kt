/*
 * Holds a list of categories that is empty by default.
 */
package cz.garrolix.androidapi.model

class CategoryList(
        val categories: List<Category> = mutableListOf()
)
