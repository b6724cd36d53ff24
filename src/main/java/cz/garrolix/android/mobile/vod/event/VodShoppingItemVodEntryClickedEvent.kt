/*
 * Immutable holder for one VodEntry, with value-based equals, hashCode and copy.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.android.entities.vod.VodEntry

data class VodShoppingItemVodEntryClickedEvent(val vodEntry: VodEntry)
