package cz.garrolix.androidtv.model;

/**
 * Type of object used for starting playback.
 */
public enum ObjectType {

    /**
     * Tells playback what kind of object it was started from.
     */
    EPG_EVENT, RECORD, VOD, CHANNEL

}
