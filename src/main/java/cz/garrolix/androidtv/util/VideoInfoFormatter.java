/*
 * Turns a VideoInfo into a readable text line for display. A -1 bitrate or buffer value means
 * unknown and leaves that part out. For example, 1920, 1080, 4500000 and 7 give "1920 * 1080, 4.50
 * Mb/s" followed by a new line with "buffer remaining (s): 7".
 */
package cz.garrolix.androidtv.util;

import cz.garrolix.android.videoinfo.VideoInfo;

import java.text.DecimalFormat;

public class VideoInfoFormatter {

  private static final long BITS_PER_MEGABIT = 1000000L;

  /**
   * Always shows two decimal places, so 12 Mb/s appears as "12.00".
   */
  private final DecimalFormat df = new DecimalFormat("0.00");

  public String formatVideoInfo(VideoInfo videoInfo) {
    StringBuilder builder = new StringBuilder();

    builder
      .append(videoInfo.getWidth())
      .append(" * ")
      .append(videoInfo.getHeight());

    long bitrate = videoInfo.getBitrate();
    if (bitrate != -1L) {
      // Divides as doubles to keep the fraction: 4500000 / 1000000 = 4.5, which formats as "4.50".
      String bitrateMbps = df.format((double) bitrate / BITS_PER_MEGABIT);
      builder
        .append(", ")
        .append(bitrateMbps)
        .append(" Mb/s");
    }

    int bufferRemainingSeconds = videoInfo.getBufferRemainingSeconds();
    if (bufferRemainingSeconds != -1) {
      builder
        .append("\n")
        .append("buffer remaining (s): ")
        .append(bufferRemainingSeconds);
    }

    return builder.toString();
  }

}
