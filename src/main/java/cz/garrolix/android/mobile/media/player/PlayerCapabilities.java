/*
 * Yes/no queries a player provider answers about the streaming formats, HLS modes, codec, subtitle
 * format and DRM scheme it handles.
 */
package cz.garrolix.android.mobile.media.player;

public interface PlayerCapabilities {
    boolean supportsAdaptive();
    boolean supportsDash();
    boolean supportsH265();
    boolean supportsHlsLinear();
    boolean supportsHlsNonLinear();
    boolean supportsHlsStartover();
    boolean supportsWebVTT();
    boolean supportsWidevine();
}
