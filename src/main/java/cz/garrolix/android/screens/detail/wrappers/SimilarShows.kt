/*
 * Holds an optional title and the content items listed under it.
 */
package cz.garrolix.android.screens.detail.wrappers

import cz.garrolix.android.entities.content.Content

data class SimilarShows(
    val title: String?,
    val items: List<Content>
)
