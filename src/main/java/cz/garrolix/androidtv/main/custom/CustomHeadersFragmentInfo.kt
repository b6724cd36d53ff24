/*
 * Process-wide flag that the headers fragment raises on each creation.
 */
package cz.garrolix.androidtv.main.custom

object CustomHeadersFragmentInfo {

    var justCreated = false
}
