package cz.garrolix.android.vast.nielsen;

/**
 * Stand-in for the phone app's Nielsen audience measurement (an ad and measurement service, not
 * rebuilt here): the collector type that the app's AndroidModule hands out.
 */
public interface NielsenCollector {
}
