/*
 * Holds the H.264 profile names; MAIN is the only one.
 */
package cz.garrolix.android.formatsupport

class H264FormatSupport {
    enum class Profile { MAIN }
}
