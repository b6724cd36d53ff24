/*
 * Selects which end of a list addAll inserts into.
 */
package cz.garrolix.androidtv.util

enum class BeginningEnd {
    BEGINNING,
    END,
}
