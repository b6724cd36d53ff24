/*
 * Builds the stream capability set from the video-format setting: HEVC is added only when the
 * stored format equals HEVC's string form, and ADAPTIVE is always added.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;

import java.util.HashSet;
import java.util.Set;

public class StreamUtil {

    public static Set<ApiCalls.Capability> getStreamCapabilities(Context context) {
        Set<ApiCalls.Capability> capabilities = new HashSet<>();

        String selectedFormat = PreferenceUtil.getVideoFormat(context);

        // Add preferred/selected format only if it's HEVC.
        if (selectedFormat.equals(ApiCalls.Capability.HEVC.toString())) {
            capabilities.add(ApiCalls.Capability.valueOf(selectedFormat));
        }

        // Use adaptive for streaming
        capabilities.add(ApiCalls.Capability.ADAPTIVE);

        // The result is never empty, since ADAPTIVE is always present.
        return capabilities;
    }
}
