/*
 * Holds the outcome of one API call; the constructor used fixes the Result. A success carries the
 * parsed JSON, a server error carries the API's "error" string, and a network error carries
 * neither. determineErrorType maps that string to an ErrorType.
 */
package cz.garrolix.androidapi.callrunner;

import cz.garrolix.androidapi.util.MiscUtils;

import org.json.JSONObject;

@Deprecated
public class ResultStatusCallResult {
    private final Result result;
    private final String errorMsg;
    /**
     * Set only by the success constructor; getJson returns null for the other two results.
     */
    private final JSONObject json;

    public ResultStatusCallResult(JSONObject originJson) {
        this.result = Result.SUCCESS;
        this.json = MiscUtils.checkNotNull(originJson);
        this.errorMsg = null;
    }

    public ResultStatusCallResult(String errorMsg) {
        this.result = Result.SERVER_ERROR;
        this.errorMsg = errorMsg;
        this.json = null;
    }

    public ResultStatusCallResult() {
        this.result = Result.NETWORK_ERROR;
        this.errorMsg = null;
        this.json = null;
    }
    
    /**
     * A success result holding an empty JSON object; visible only within this package.
     */
    static ResultStatusCallResult createSuccessfulStub() {
        return new ResultStatusCallResult(new JSONObject());
    }

    public Result getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ErrorType getErrorType() {
        // Gives null for success and network results, whose errorMsg is null. A server error with
        // an empty or unlisted string gives UNKNOWN.
        return determineErrorType(errorMsg);
    }

    public static ErrorType determineErrorType(String errorMsg) {
        // The null check must come first because a switch on a null string throws
        // NullPointerException.
        if (errorMsg == null) return null;

        ErrorType errorType;
        switch (errorMsg) {
            case "bad type":
                errorType = ErrorType.BAD_TYPE;
                break;
            case "not logged":
                errorType = ErrorType.NOT_LOGGED;
                break;
            case "bad login":
                errorType = ErrorType.BAD_LOGIN;
                break;
            case "inactive":
                errorType = ErrorType.INACTIVE;
                break;
            case "device limit reached":
                errorType = ErrorType.DEVICE_LIMIT_REACHED;
                break;
            case "pairing limit reached":
                errorType = ErrorType.PAIRING_LIMIT_REACHED;
                break;
            case "invalid token":
                errorType = ErrorType.INVALID_TOKEN;
                break;
            case "not linked":
                errorType = ErrorType.NOT_LINKED;
                break;
            case "over limit":
                errorType = ErrorType.OVER_LIMIT;
                break;
            case "deprecated":
                errorType = ErrorType.DEPRECATED;
                break;
            case "not allowed":
                errorType = ErrorType.NOT_ALLOWED;
                break;
            case "invalid item":
                errorType = ErrorType.INVALID_ITEM;
                break;
            default:
                errorType = ErrorType.UNKNOWN;
        }
        return errorType;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isSuccess() {
        // Every constructor sets result, so it is never null here.
        return result.equals(Result.SUCCESS);
    }

    public enum Result {SUCCESS, SERVER_ERROR, NETWORK_ERROR}

    public enum ErrorType {
        UNKNOWN,
        BAD_TYPE, NOT_LOGGED, BAD_LOGIN, INACTIVE,
        DEVICE_LIMIT_REACHED, PAIRING_LIMIT_REACHED, INVALID_TOKEN, NOT_LINKED,
        OVER_LIMIT, DEPRECATED,
        INVALID_ITEM,
        NOT_ALLOWED,
    }

}
