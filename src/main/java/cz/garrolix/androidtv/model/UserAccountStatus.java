/*
 * The two account states this model has: INACTIVE and DISABLED.
 */
package cz.garrolix.androidtv.model;

public enum UserAccountStatus {
    INACTIVE, DISABLED
}
