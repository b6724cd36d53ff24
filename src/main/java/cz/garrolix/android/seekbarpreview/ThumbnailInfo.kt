package cz.garrolix.android.seekbarpreview

import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail

/**
 * A thumbnail and the URL prefix its relative URL is joined to.
 */
data class ThumbnailInfo(val thumbnail: TimedDataThumbnail, val prefix: String?)
