/*
 * A mutable holder for login credentials and device identity, with public fields and no checks.
 */
package cz.garrolix.android.mobile.core.entity;

public class User {

    public String userName;
    public String password;
    public String deviceId;
    public String deviceLabel;

    public User() {
    }
}
