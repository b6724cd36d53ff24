package cz.garrolix.androidapi.callrunner;

/**
 * Outcome of one HTTP call: the body and request URL of a 2xx reply, or a failure.
 */
public class SimpleCallResult {
    private final boolean success;
    private final String responseBody;
    private final String url;

    public SimpleCallResult(boolean success, String responseBody, String url) {
        this.success = success;
        this.responseBody = responseBody;
        this.url = url;
    }

    public SimpleCallResult(boolean success) {
        this(success, null, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getUrl() {
        return url;
    }
}
