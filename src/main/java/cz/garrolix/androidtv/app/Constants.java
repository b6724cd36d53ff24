/*
 * Holds shared compile-time values: grid column counts and dp spacings, device-type identifiers,
 * account argument keys, the literal error phrases the server can send, and timing and limit
 * numbers for the EPG, search sync, autostop and API retries. Every member is a public static
 * final primitive or string. That makes each one a compile-time constant, inlined where it is
 * used, and nothing here holds mutable state.
 */
package cz.garrolix.androidtv.app;

public class Constants {
    public static final String TEXT_FONT = "sans-serif-condensed";
    /**
     * The PVR and VOD column counts are separate constants, both seven, so one can change without
     * the other. The order final static means the same as static final.
     */
    public final static int PVR_COLUMNS_NUMBER = 7;
    public static final int VOD_COLUMNS_NUMBER = 7;

    public static final String DEVICE_TYPE_BOX_1 = "androidtv";
    public static final String DEVICE_TYPE_BOX_2 = "androidbox2";
    public static final String DEVICE_TYPE_BOX_3 = "androidbox3";
    public static final String DEVICE_TYPE_BOX_4 = "androidbox4";
    public static final String DEVICE_TYPE_ANDROID_TV = "androidsmarttv";

    // Authentication
    public static final String AUTH_TOKEN_TYPE = "password";
    public static final String ARG_TOKEN = "cz.garrolix.account.ARG_TOKEN";
    public static final String ARG_PASSWORD = "cz.garrolix.account.ARG_PASSWORD";
    public static final String ARG_DEVICE_ID = "deviceId";

    // Server error messages
    public static final String ERROR_RESPONSE_NO_DEVICE = "no device";
    /**
     * Each error value is the exact lowercase phrase, spaces included. Comparing response text
     * against these only matches when the wording and case are identical.
     */
    public static final String ERROR_RESPONSE_BAD_PARAMS = "bad params";
    public static final String ERROR_RESPONSE_BAD_SYSTEM = "bad system";
    public static final String ERROR_RESPONSE_DEVICE_LIMIT_REACHED = "device limit reached";
    public static final String ERROR_RESPONSE_BAD_PRODUCT = "bad product";
    public static final String ERROR_RESPONSE_BAD_EVENT = "bad event";
    public static final String ERROR_RESPONSE_BAD_CHANNEL = "bad channel";
    public static final String ERROR_RESPONSE_NOT_ALLOWED = "not allowed";
    public static final String ERROR_RESPONSE_NO_DRM = "no drm";
    public static final String ERROR_RESPONSE_BAD_TYPE = "bad type";


    public static final String ERROR_RESPONSE_BAD_TIME = "bad time";
    public static final String ERROR_RESPONSE_BAD_DURATION = "bad duration";
    public static final String ERROR_RESPONSE_COUNTRY_NOT_ALLOWED = "country not allowed";
    public static final String ERROR_RESPONSE_NETWORK_NOT_ALLOWED = "network not allowed";
    public static final String ERROR_RESPONSE_BAD_NETWORK = "bad network";
    public static final String ERROR_RESPONSE_PARTNER_NETWORK = "partner network";
    public static final String ERROR_RESPONSE_NO_TIMESHIFT = "no timeshift";

    public static final String ERROR_RESPONSE_INVALID_EMAIL = "invalid email";
    public static final String ERROR_RESPONSE_EMAIL_ALREADY_USED = "email already used";
    public static final String ERROR_RESPONSE_CANNOT_SEND_EMAIL = "cannot sent email";

    public static final String ERROR_RESPONSE_BAD_DEVICE_TYPE = "bad device type";
    public static final String ERROR_RESPONSE_BAD_DETAIL = "bad detail";
    public static final String ERROR_RESPONSE_NOT_SUPPORTED = "not supported";
    public static final String ERROR_RESPONSE_NO_PIN = "no pin";
    public static final String ERROR_RESPONSE_UNKNOWN_COUNTRY = "unknown country";
    public static final String ERROR_RESPONSE_ALREADY_CREATED = "already created";
    public static final String ERROR_RESPONSE_PAIRING_LIMIT_REACHED = "pairing limit reached";

    public static final String ERROR_RESPONSE_BAD_RULE = "bad rule";
    public static final String ERROR_RESPONSE_NO_RULE = "no rule";
    public static final String ERROR_RESPONSE_OVER_LIMIT = "over limit";
    public static final String ERROR_RESPONSE_BAD_RECORD = "bad record";
    public static final String ERROR_RESPONSE_BAD_RECORDS = "bad records";
    public static final String ERROR_RESPONSE_BAD_LOGIN = "bad login";
    public static final String ERROR_RESPONSE_NO_SOURCE = "no source";
    public static final String ERROR_RESPONSE_CANNOT_PROLONG = "cannot prolong";
    /**
     * The value is just "no space", with no record-specific wording despite the RECORD part of the
     * name.
     */
    public static final String ERROR_RESPONSE_RECORD_NO_SPACE = "no space";
    /**
     * "bad parameters" is a different string from BAD_PARAMS' "bad params", so each one matches a
     * different response.
     */
    public static final String ERROR_RESPONSE_BAD_PARAMETERS = "bad parameters";
    public static final String ERROR_RESPONSE_BAD_PIN = "bad pin";
    public static final String ERROR_RESPONSE_INACTIVE = "inactive";
    public static final String ERROR_RESPONSE_DISABLED = "disabled";

    public static final int RADIO_CHANNELS_NUMBERING_OFFSET = 500;

    /**
     * The literal 5. is the double 5.0, so arithmetic with it stays in floating point. For
     * example, 4 / 5. gives 0.8, not the integer 0.
     */
    public static final double EVENT_RATING_MAX_VALUE = 5.;
    public static final String RULE_SERIES = "series";
    public static final String SEARCH_INTENT_DATA_PREFIX = "eventId";
    /**
     * The product 24 * 1000 * 3600 is 86,400,000, one day in milliseconds. It is computed in int
     * arithmetic, well below Integer.MAX_VALUE (2,147,483,647). A span of more than about 24.8
     * days written this way would overflow unless one operand is a long.
     */
    public static final int SEARCH_EPG_SYNC_JOB_INTERVAL = 24 * 1000 * 3600;
    public static final int POSTER_CARDS_VERTICAL_SPACING_DP = 18;
    public static final int POSTER_CARDS_HORIZONTAL_SPACING_DP = 4;
    public static final int CHANNELS_VERTICAL_SPACING_DP = 18;
    public static final int CHANNELS_HORIZONTAL_SPACING_DP = 4;
    public static final int EPG_CALENDAR_HINT_DISPLAY_MAX_COUNT = 3;
    /**
     * 720 minutes is 12 hours, the same span as EPG_INITIAL_RANGE_IN_HOURS. The two use different
     * units and neither is derived from the other.
     */
    public static final int EPG_WINDOW_DURATION_IN_MINUTES = 720;
    public static final int EPG_RANGE_FROM_NOW_IN_DAYS = 7;
    public static final int EPG_INITIAL_RANGE_IN_HOURS = 12;
    public static final int PLAY_PREVIOUS_TRESHOLD = 5000;
    public static final int SETTINGS_COLUMNS_NUMBER = 6;
    public static final int SETTINGS_CARDS_VERTICAL_SPACING_DP = 18;
    public static final int SETTINGS_CARDS_HORIZONTAL_SPACING_DP = 4;
    /**
     * AutostopWarningDialogFragment counts down from these 15,000 ms in 1,000 ms ticks, showing
     * whole seconds left before it dismisses itself.
     */
    public static final int AUTOSTOP_WARNING_DIALOG_INTERVAL_MS = 15000;
    public static final int API_MAX_RETRIES = 3;
    public static final int API_INIT_RETRY_DELAY = 1000;

    public static final String BOX4_ATV_PRODUCT_NAME = "DV8220_GarroLix";
}
