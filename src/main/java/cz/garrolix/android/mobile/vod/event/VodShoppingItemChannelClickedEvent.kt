/*
 * Immutable holder for one ShoppingItemChannel, with value-based equals, hashCode and copy.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.android.entities.shopping.ShoppingItemChannel

data class VodShoppingItemChannelClickedEvent(val channel: ShoppingItemChannel)
