/*
 * Hour label keyed by the hour alone, so 7 prints as "07:00".
 */
package cz.garrolix.androidtv.epg

class HourElement(val hour: Int, val isEdgeHour: Boolean) : HashedObject(hour) {

    override fun toString(): String {
        return hour.toString().padStart(2, '0') + ":00"
    }
}
