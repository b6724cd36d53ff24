/*
 * Reports a fixed capability set: adaptive streaming, DASH, all three HLS modes and Widevine are
 * supported, while H.265 and WebVTT are not.
 */
package cz.garrolix.android.mobile.media.player;

public class ChromecastPlayerInfo implements PlayerInfoProvider {
    @Override
    public PlayerCapabilities getPlayerCapabilities() {
        // Each call builds a new anonymous instance, but every answer is a constant, so any
        // instance gives the same results.
        return new PlayerCapabilities() {
            @Override
            public boolean supportsAdaptive() {
                return true;
            }

            @Override
            public boolean supportsDash() {
                return true;
            }

            @Override
            public boolean supportsH265() {
                // Here H.265 is reported as unsupported. This is one of only two flags where this
                // provider differs from ExoPlayerInfo.
                return false;
            }

            @Override
            public boolean supportsHlsLinear() {
                return true;
            }

            @Override
            public boolean supportsHlsNonLinear() {
                return true;
            }

            @Override
            public boolean supportsHlsStartover() {
                return true;
            }

            @Override
            public boolean supportsWebVTT() {
                // WebVTT is the other flag that is false here but true in ExoPlayerInfo.
                return false;
            }

            @Override
            public boolean supportsWidevine() {
                return true;
            }
        };
    }
}
