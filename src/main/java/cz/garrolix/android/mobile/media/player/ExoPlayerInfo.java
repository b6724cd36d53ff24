/*
 * Supplies a capability set in which every PlayerCapabilities flag is true, including H.265 and
 * WebVTT, which ChromecastPlayerInfo reports as false.
 */
package cz.garrolix.android.mobile.media.player;

public class ExoPlayerInfo implements PlayerInfoProvider {

    @Override
    public PlayerCapabilities getPlayerCapabilities() {
        // A new anonymous instance with constant answers is built on each call. Adding a method to
        // PlayerCapabilities needs an override here and in ChromecastPlayerInfo, since both
        // implement it inline.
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
                return true;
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
                return true;
            }

            @Override
            public boolean supportsWidevine() {
                return true;
            }
        };
    }
}
