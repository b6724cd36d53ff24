package cz.garrolix.androidapi.model;

/**
 * Credentials of a device paired with a user account.
 */
public class DevicePairing {
    private String deviceId;
    private String password;

    public DevicePairing(String deviceId, String password) {
        this.deviceId = deviceId;
        this.password = password;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPassword() {
        return password;
    }
}
