/*
 * Enumerates the card kinds: channel, record, seek bar, player control row and EPG row.
 */
package cz.garrolix.androidtv.model;

public enum CardType {
    CHANNEL, RECORD, SEEK_BAR, PLAYER_CONTROL_ROW, EPG_ROW
}
