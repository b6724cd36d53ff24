/*
 * An ad block of timed data; it adds no fields to TimedDataEntry.
 */
package cz.garrolix.androidapi.util.timeddata

class TimedDataAd(start: Double, type: Type) : TimedDataEntry(start, type)
