package cz.garrolix.android.common.media.subtitles

/** How the players draw subtitles: colours, size (sp), edge, and the place above the video's bottom. */
interface SubtitleStyleable {
    val textColor: Int
    val textSize: Float
    val backgroundColor: Int
    /** The height above the video's bottom, as a fraction of the video's height. */
    val position: Float
    val fontEdgeType: Int
    val fontEdgeColor: Int
    val offsetPadding: Int
}
