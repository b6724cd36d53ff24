package cz.garrolix.androidtv.model;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Device id and password of the signed-in device, shared by the login, wizard and account screens.
 */
@Singleton
public class LoginData {

    private String deviceId;
    private String password;

    @Inject
    public LoginData() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
