/*
 * Pairs a content item with the list of action arguments that go with it.
 */
package cz.garrolix.android.screens.detail

import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentActionArgument

data class DetailNotification(
    val content: Content,
    val actionArgs: List<ContentActionArgument>
)
