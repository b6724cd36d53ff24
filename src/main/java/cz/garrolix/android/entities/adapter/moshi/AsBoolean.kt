package cz.garrolix.android.entities.adapter.moshi

/**
 * The API library's qualifier: the JSON value may be a boolean, "true"/"false" or 0/1.
 */
typealias AsBoolean = cz.garrolix.androidapi.parser.AsBoolean
