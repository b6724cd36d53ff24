// Part of a stand-in for the IPTV backend (see IptvServer): pictures (PNG) and HLS playlists/segments it serves.
package cz.garrolix.iptvserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Media {
    static final int SEGMENT_SECONDS = 10;

    private Media() {}

    /** A PNG of the given size: a background coloured after the text, the text drawn in the middle. */
    static byte[] png(String text, int w, int h, boolean white) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        Color bg = Color.getHSBColor((text.hashCode() & 0xff) / 255f, 0.6f, 0.7f);
        if (!white) {
            g.setColor(bg);
            g.fillRect(0, 0, w, h);
        }
        g.setColor(white ? Color.WHITE : Color.WHITE.darker());
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, h / 3)));
        int tw = g.getFontMetrics().stringWidth(text);
        g.drawString(text, Math.max(0, (w - tw) / 2), h / 2 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Master playlist: one variant per allowed quality, each pointing at {quality}/index.m3u8 beside it. */
    static String master(String[][] qualities) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (String[] q : qualities) {
            if (q[4].equals("1")) sb.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(q[2]).append(",RESOLUTION=").append(q[3]).append('\n')
                    .append(q[0]).append("/index.m3u8\n");
        }
        return sb.toString();
    }

    /**
     * Media playlist of segments {n}.ts. Live: the last {@code window} segments before {@code nowSec}
     * (sequence = seconds since epoch / segment length). Otherwise an ended playlist of {@code seconds}.
     */
    static String media(boolean live, long nowSec, int window, int seconds) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        long first = live ? nowSec / SEGMENT_SECONDS - window : 0;
        int count = live ? window : (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        if (!live) sb.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < count; i++) {
            int len = live ? SEGMENT_SECONDS : Math.min(SEGMENT_SECONDS, seconds - i * SEGMENT_SECONDS);
            sb.append("#EXTINF:").append(len).append(".0,\n").append(first + i).append(".ts\n");
        }
        if (!live) sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    /** A tiny MPEG-TS segment: a PAT, a PMT of program 1 without streams, then null packets. */
    static byte[] segment() {
        byte[] ts = new byte[188 * 8];
        for (int p = 0; p < 8; p++) {
            int o = p * 188;
            java.util.Arrays.fill(ts, o, o + 188, (byte) 0xff);
            ts[o] = 0x47;
            int pid = p == 0 ? 0 : p == 1 ? 0x100 : 0x1fff;
            ts[o + 1] = (byte) ((p < 2 ? 0x40 : 0) | pid >> 8);
            ts[o + 2] = (byte) pid;
            ts[o + 3] = 0x10;
            if (p < 2) {
                byte[] sec = p == 0
                        ? new byte[]{0x00, (byte) 0xb0, 0x0d, 0x00, 0x01, (byte) 0xc1, 0x00, 0x00, 0x00, 0x01, (byte) 0xe1, 0x00}
                        : new byte[]{0x02, (byte) 0xb0, 0x0d, 0x00, 0x01, (byte) 0xc1, 0x00, 0x00, (byte) 0xff, (byte) 0xff, (byte) 0xf0, 0x00};
                ts[o + 4] = 0;
                System.arraycopy(sec, 0, ts, o + 5, sec.length);
                long crc = crc32Mpeg(sec);
                for (int i = 0; i < 4; i++) ts[o + 5 + sec.length + i] = (byte) (crc >> (24 - 8 * i));
            }
        }
        return ts;
    }

    private static long crc32Mpeg(byte[] data) {
        long crc = 0xffffffffL;
        for (byte b : data) {
            crc ^= (b & 0xffL) << 24;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80000000L) != 0 ? ((crc << 1) ^ 0x04c11db7L) & 0xffffffffL : (crc << 1) & 0xffffffffL;
        }
        return crc;
    }
}
