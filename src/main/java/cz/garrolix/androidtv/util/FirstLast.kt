/*
 * Enum with two values that name either the first or the last end.
 */
package cz.garrolix.androidtv.util

enum class FirstLast {
    FIRST, LAST
}
