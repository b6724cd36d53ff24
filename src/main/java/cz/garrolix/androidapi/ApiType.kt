package cz.garrolix.androidapi

/**
 * Which base a request is built on (see ApiRequestBuilderFactory).
 */
enum class ApiType { API, VOD_API, RAW }
