package cz.garrolix.androidapi.model;

/**
 * What the server knows about a device before login.
 */
public class DeviceInfo {
    private Registration registration;

    public Registration getRegistration() {
        return registration;
    }

    /**
     * Whether a new user may register from this device: 1 allows it.
     */
    public static class Registration {
        private int allowed;

        public int getAllowed() {
            return allowed;
        }
    }
}
