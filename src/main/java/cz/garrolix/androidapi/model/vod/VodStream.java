/*
 * Playback URL of a VOD stream and whether it uses DRM; both are fixed at construction.
 */
package cz.garrolix.androidapi.model.vod;

public class VodStream {
    private final boolean drm;
    private final String url;

    public VodStream(boolean drm, String url) {
        this.drm = drm;
        this.url = url;
    }

    public boolean isDrm() {
        return drm;
    }

    public String getUrl() {
        return url;
    }
}
