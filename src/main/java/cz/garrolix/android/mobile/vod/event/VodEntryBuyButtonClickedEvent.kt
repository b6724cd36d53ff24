/*
 * Immutable holder for one VodEntry, compared by value as a data class.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.android.entities.vod.VodEntry

data class VodEntryBuyButtonClickedEvent(val vodEntry: VodEntry)
