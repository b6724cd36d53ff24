/*
 * Its name goes into FormatSupport's cache key; MAIN only.
 */
package cz.garrolix.android.formatsupport

class H265FormatSupport {
    enum class Profile { MAIN }
}
