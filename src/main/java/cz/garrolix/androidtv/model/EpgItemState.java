package cz.garrolix.androidtv.model;

/**
 * State or position of time cell within EPG.
 */
public enum EpgItemState {

    /**
     * Position of a cell relative to the current time and timeshift, with EMPTY as a separate
     * case.
     */
    NON_ACTIVE, IN_TIMESHIFT, CURRENT, EMPTY

}
