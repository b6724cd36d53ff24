/*
 * Receives each new VideoInfo; as a fun interface, a lambda can implement it.
 */
package cz.garrolix.android.videoinfo

fun interface VideoInfoChangeListener {
    fun onVideoInfoChange(videoInfo: VideoInfo)
}
