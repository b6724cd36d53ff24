/*
 * Maps a failure to feedback on a BaseUpdatableView. handleError logs the throwable through
 * Timber, then picks a view method by exception type. For server error responses,
 * resolveErrorMessage turns the error code carried in the exception message into a string resource
 * id. The two-argument handleError delegates with exitOnClose false, and the flag reaches only the
 * showErrorMessage calls.
 */
package cz.garrolix.androidtv.util;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.UserAccountStatus;

import java.net.SocketException;
import java.net.UnknownHostException;

import timber.log.Timber;

/**
 * Handle common errors.
 */
public class ErrorUtil {
    public static void handleError(Throwable e, BaseUpdatableView view) {
        handleError(e, view, false);
    }

    public static void handleError(Throwable e, BaseUpdatableView view,
                                   boolean exitOnClose) {
        Timber.d(e);
        // Type checks run in order and the first match wins; a throwable of none of the listed
        // types gets the generic message, and UnknownHostException gets the dedicated
        // network-error view instead of a text message.
        if (e instanceof UnknownHostException) {
            view.showNetworkError();
        } else if (e instanceof ErrorResponseException) {
            // The exception message is taken as the server's error code, e.g. "bad pin" resolves
            // to error_response_bad_pin; the message must be non-null, since a switch on a null
            // String throws NullPointerException.
            view.showErrorMessage(resolveErrorMessage(e.getMessage()), exitOnClose);
        } else if (e instanceof UserAccountException) {
            // Only three messages are handled here; any other message falls out of the switch
            // without calling the view, so nothing is shown.
            switch (((UserAccountException) e).getMessage()) {
                // A bad login shows a text message that honours exitOnClose, while the two account
                // states go to showUserAccountError, which takes no exit flag.
                case "bad login":
                    view.showErrorMessage(R.string.error_bad_login, exitOnClose);
                    break;
                case "inactive":
                    view.showUserAccountError(UserAccountStatus.INACTIVE);
                    break;
                case "disabled":
                    view.showUserAccountError(UserAccountStatus.DISABLED);
                    break;
            }
        } else if (e instanceof HttpDataSource.HttpDataSourceException
                || e instanceof SocketException) {
            view.showErrorMessage(R.string.error_cannot_play_stream, exitOnClose);
        } else {
            view.showErrorMessage(R.string.error_generic_message, exitOnClose);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Bad Pin" or a code with a trailing space falls to
     * the default.
     */
    public static int resolveErrorMessage(String errorCode) {
        switch (errorCode) {
            case "bad channel":
                return R.string.error_response_bad_channel;
            case "no device":
                return R.string.error_response_no_device;
            case "bad record":
                return R.string.error_response_bad_record;
            case "bad time":
                return R.string.error_response_bad_time;
            case "bad duration":
                return R.string.error_response_bad_duration;
            case "bad detail":
                return R.string.error_response_bad_detail;
            case "bad type":
                return R.string.error_response_bad_type;
            case "no timeshift":
                return R.string.error_response_no_timeshift;
            case "bad pin":
                return R.string.error_response_bad_pin;
            case "bad network":
                return R.string.error_response_bad_network;
            case "bad product":
                return R.string.error_response_bad_product;
            case "bad params":
                return R.string.error_response_bad_params;
            case "no pin":
                return R.string.error_response_no_pin;
            case "no source":
                return R.string.error_response_no_source;
            case "bad system":
                return R.string.error_response_bad_system;
            case "not supported":
                return R.string.error_response_not_supported;
            case "no drm":
                return R.string.error_response_no_drm;
            case "invalid email":
                return R.string.error_response_invalid_email;
            case "email already used":
                return R.string.error_response_email_already_used;
            case "unknown country":
            // Both country codes fall through to the same invalid-country text.
            case "country not allowed":
                return R.string.error_response_invalid_country;
            case "bad device type":
                return R.string.error_response_bad_device_type;
            case "device limit reached":
                return R.string.error_response_device_limit_reached;
            case "pairing limit reached":
                return R.string.error_response_pairing_limit_reached;
            case "over limit":
                return R.string.error_response_over_limit;

            case "bad event":
                return R.string.error_response_bad_event;
            case "bad records":
                return R.string.error_response_bad_records;
            case "already created":
                return R.string.error_response_already_created;

            case "bad rule":
                return R.string.error_response_bad_rule;
            // As error-response codes these words map to plain text, unlike the same words in a
            // UserAccountException, which handleError sends to showUserAccountError.
            case "inactive":
                return R.string.error_response_inactive;
            case "disabled":
                return R.string.error_response_disabled;
            case "no space":
                return R.string.error_response_record_no_space;
            case "cannot prolong":
                return R.string.error_response_cannot_prolong;
            case "no rule":
                return R.string.error_response_no_rule;
            case "network not allowed":
                return R.string.error_response_network_not_allowed;
            case "not allowed":
                return R.string.error_response_not_allowed;
            case "bad parameters":
                return R.string.error_response_bad_parameters;
            case "partner network":
                return R.string.error_response_partner_network;
            // Any code not listed above still yields a resource id, the generic message.
            default:
                return R.string.error_generic_message;
        }
    }
}
