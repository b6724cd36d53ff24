/*
 * Holds one VodEntry; as a plain class, its instances compare by identity, not by value.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.android.entities.vod.VodEntry

class VodEntryClickedEvent(val vodEntry: VodEntry)
