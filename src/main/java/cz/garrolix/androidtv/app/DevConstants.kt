/*
 * Compile-time flag that keeps multicast switched off while it stays false.
 */
package cz.garrolix.androidtv.app

const val MULTICAST_ENABLED = false
