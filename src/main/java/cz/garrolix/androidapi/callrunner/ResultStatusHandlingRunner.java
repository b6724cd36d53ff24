/*
 * Adds API status handling on top of SimpleCallRunner. An HTTP-level failure becomes a
 * network-error result, status 1 a success result with the JSON, and any other status a
 * server-error result with the "error" text.
 */
package cz.garrolix.androidapi.callrunner;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ResultStatusHandlingRunner {
    private SimpleCallRunner mSimpleCallRunner = new SimpleCallRunner();

    public Observable<ResultStatusCallResult> run(Call call) {
        return mSimpleCallRunner.run(call).map(callResult -> {
            // Unsuccessful calls carry no body, so they map straight to the network-error form.
            if (!callResult.isSuccess()) {
                return new ResultStatusCallResult();
            }
            try {
                String responseBody = callResult.getResponseBody();
                JSONObject json = new JSONObject(responseBody);
                int status = json.getInt("status");
                if (status == 1) {
                    return new ResultStatusCallResult(json);
                } else {
                    String errorMsg = json.optString("error");
                    return new ResultStatusCallResult(errorMsg);
                }
            } catch (JSONException jsonEx) {
                // Unparsable JSON or a missing "status" ends the Observable with onError instead
                // of producing a result object.
                throw Exceptions.propagate(jsonEx);
            }
        });
    }

}
