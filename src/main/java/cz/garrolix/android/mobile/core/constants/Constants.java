/*
 * Holds the string keys the app shares for the first-start flag, the share and channel-shutdown
 * extras, the DRM scheme name, demo and regular login, and the account's device-id argument. Every
 * value is a plain literal. Renaming a constant is harmless, but changing a value changes the key
 * that every reader and writer uses.
 */
package cz.garrolix.android.mobile.core.constants;

/**
 * This class provides static global constants used across the application
 */
@SuppressWarnings("unused")
public class Constants {

    public static final String FIRST_START = "FIRST_START";

    // -------------------------------------------- Fragment Extras
    public static final String SHARE_ID = "SHARE_ID";
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_DIALOG_TS = "SHARE_DIALOG_TS";
    public static final String SHARE_DIALOG_CHANNEL = "SHARE_DIALOG_CHANNEL";
    public static final String SHUTDOWN_CHANNEL_ID = "SHUTDOWN_CHANNEL_ID";
    public static final String SHUTDOWN_CHANNEL_TYPE = "SHUTDOWN_CHANNEL_TYPE";
    /**
     * These two values are named for use under SHUTDOWN_CHANNEL_TYPE, and their strings drop the
     * SHUTDOWN_CHANNEL_ prefix. Compare against the constants themselves, not against the names
     * spelled out.
     */
    public static final String SHUTDOWN_CHANNEL_TYPE_VIDEO = "TYPE_VIDEO";
    public static final String SHUTDOWN_CHANNEL_TYPE_RADIO = "TYPE_RADIO";
    // -------------------------------------------- Content
    public static final String DRM_TYPE = "widevine";

    public static final String CONTINUE_LOGGING = "CONTINUE_LOGGING";

    // -------------------------------------------- Demo user login
    public static final String DEMO_USER_GENERATED_PASSWORD = "DEMO_USER_GENERATED_PASSWORD";
    public static final String DEMO_USER_DEVICE_ID = "DEMO_USER_DEVICE_ID";

    // -------------------------------------------- User login
    public static final String USER_LOGIN = "Login";
    /**
     * Unlike most keys above, these two values are capitalised words rather than copies of their
     * constant names.
     */
    public static final String USER_PASSWORD = "Password";
    /**
     * key used for argument with Device id in Account
     */
    public static final String ARG_DEVICE_ID = "cz.garrolix.account.ARG_DEVICE_ID";
}
