/*
 * Turns OkHttp's raw callback into three outcomes, decided by the JSON envelope of the response.
 * The outcomes are success with the body text, failure with a typed exception, and notLogged.
 * Transport errors, non-2xx responses and responses without a body go to failure. Status 1 goes to
 * success. Status 0 is sorted by its "error" string. Any other status, a missing status or
 * unparsable JSON becomes UnknownResponseException. Subclasses implement the three abstract hooks,
 * and onResponse calls one of them for each response.
 */
package cz.garrolix.androidapi;

import android.text.TextUtils;
import android.util.Log;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.ServerResponseCodeException;
import cz.garrolix.androidapi.exception.UnknownResponseException;
import cz.garrolix.androidapi.exception.UserAccountException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Base API callback functions with error handling based on the response status and error codes
 */
@Deprecated
public abstract class Callback implements okhttp3.Callback {

    private static final String TAG = Callback.class.getSimpleName();
    /**
     * Maximum number of body characters logged; a 15000-character body is logged as its first
     * 10240 characters followed by "...".
     */
    private static final int LOG_LIMIT = 10240;

    public abstract void success(String body);
    public abstract void failure(Throwable t);
    public abstract void notLogged();

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "garrolix onFailure called");
        failure(e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        ResponseBody body = response.body();
        if (response.isSuccessful() && body != null) {
            try {
                // The body can be read only once, so this string is reused for logging, parsing
                // and the success callback.
                String bodyString = body.string();
                // On the "androidtv" device type the body is not logged at all; other device types
                // log it, trimmed past LOG_LIMIT.
                boolean trimLog = ApiNew.getInstance().getDeviceType().equals("androidtv");
                if (!trimLog){
                    trimLog = bodyString.length() > LOG_LIMIT;
                    String bodyToLog = bodyString;
                    if (trimLog) {
                        bodyToLog = bodyToLog.substring(0, LOG_LIMIT);
                        bodyToLog += "...";
                    }
                    Timber.d("onResponse(), body " + (trimLog ? "(trimmed) = " : "= ") + bodyToLog);
                }

                JSONObject json = new JSONObject(bodyString);
                // A missing or non-numeric "status" throws JSONException, which is reported below
                // as UnknownResponseException.
                int status = json.getInt("status");
                if (status == 1) success(bodyString);
                else if (status == 0) {
                    // optString gives an empty string when "error" is absent, which falls to the
                    // default branch.
                    String error = json.optString("error");
                    final int ERROR_NOT_LOGGED = 0;
                    final int ERROR_BAD_LOGIN = 1;
                    final int ERROR_INACTIVE = 2;
                    final int ERROR_DISABLED = 3;
                    int errorType;
                    // The text is first mapped to a local code and then grouped. "not logged"
                    // triggers re-authentication. The three account states become
                    // UserAccountException. Anything else becomes ErrorResponseException.
                    switch (error) {
                        case "bad login":
                            errorType = ERROR_BAD_LOGIN;
                            break;
                        case "not logged":
                            errorType = ERROR_NOT_LOGGED;
                            break;
                        case "disabled":
                            errorType = ERROR_DISABLED;
                            break;
                        case "inactive":
                            errorType = ERROR_INACTIVE;
                            break;
                        default:
                            errorType = -1;
                            break;
                    }
                    switch (errorType) {
                        case ERROR_NOT_LOGGED:
                            notLogged();
                            break;
                        case ERROR_BAD_LOGIN:
                        case ERROR_INACTIVE:
                        case ERROR_DISABLED:
                            failure(new UserAccountException(error));
                            break;
                        default:
                            String errorMsg = json.optString("errorMsg");
                            if (TextUtils.isEmpty(errorMsg)) {
                                failure(new ErrorResponseException(error));
                            } else {
                                // The delivered exception wraps an inner one that carries both the
                                // error code and the server's errorMsg.
                                ErrorResponseException e = new ErrorResponseException(error, errorMsg);
                                failure(new ErrorResponseException(e));
                            }
                            break;
                    }
                } else {
                    String message = "response body: " + bodyString;
                    failure(new UnknownResponseException(message));
                }
            } catch (IOException e) {
                failure(e);
            } catch (JSONException e) {
                // The report uses the response's own description, not the body, which was already
                // consumed.
                String message = "response: " + response.toString();
                failure(new UnknownResponseException(message));
            }
        } else {
            // The body is not read on this path, so the response is closed to release its
            // connection.
            response.close();
            failure(new ServerResponseCodeException(response.toString()));
        }
    }
}
