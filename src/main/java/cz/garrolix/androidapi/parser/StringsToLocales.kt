package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonQualifier

/**
 * The JSON value is a comma-separated string of language codes (see StringsToLocalesJsonAdapter).
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StringsToLocales
