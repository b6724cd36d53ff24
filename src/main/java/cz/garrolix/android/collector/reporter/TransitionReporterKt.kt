@file:JvmName("TransitionReporterKt")

package cz.garrolix.android.collector.reporter

/**
 * Sent as from, with durationMs 0, when this reporter has no previous event.
 */
internal const val FIRST_FROM = "<start>"
