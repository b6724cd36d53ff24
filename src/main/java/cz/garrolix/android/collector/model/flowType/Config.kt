package cz.garrolix.android.collector.model.flowType

import cz.garrolix.android.collector.reporter.ConfigReporter

/**
 * The app's settings as reported to the collector, and what set them.
 */
data class Config(val source: ConfigReporter.Source, val values: Map<String, String?>)
