package cz.garrolix.android.seekbarpreview

/**
 * The playback the preview is for; timeShiftTimeDataUrl is filled in later from the start-over
 * lookup when the playback has none.
 */
data class PreviewData(
    val eventId: String?,
    val hasTimeShift: Boolean,
    var timeShiftTimeDataUrl: String?
)
