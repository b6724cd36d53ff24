package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonQualifier

/**
 * The JSON value may be a boolean, "true"/"false" or 0/1 (see EnsureBooleanJsonAdapter).
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AsBoolean
