package cz.garrolix.android.mobile.media.player;

/**
 * A player that can say what it supports.
 */
public interface PlayerInfoProvider {
    PlayerCapabilities getPlayerCapabilities();
}
