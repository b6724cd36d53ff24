package cz.garrolix.android;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the phone app's Chromecast handling: a cast device is not rebuilt here, so the app
 * never casts and plays everything on the phone.
 */
@Singleton
public class ChromecastHandler {

    @Inject
    public ChromecastHandler() {
    }

    public boolean isCasting() {
        return false;
    }
}
