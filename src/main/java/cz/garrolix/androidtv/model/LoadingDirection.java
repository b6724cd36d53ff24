/*
 * The side of a horizontal scroll limit reported to the EPG adapter.
 */
package cz.garrolix.androidtv.model;

public enum LoadingDirection {
    LEFT, RIGHT
}
