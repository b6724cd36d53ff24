package cz.garrolix.androidapi.util;

import android.net.Uri;
import android.os.Build;

import androidx.core.util.Pair;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the constructor throws to block instances.
 */
public final class SpeedTest {

    private SpeedTest() {
        throw new IllegalStateException("no instances allowed");
    }


    /**
     * Measures download speed from the provided test server and returns it in Mbps.
     * This is a blocking call, run on a background thread!
     * @param testServerUrl test server URL
     * @throws IOException test failed
     * @return download speed expressed as Mbps
     */
    public static double measureSpeedMbps(String testServerUrl) throws IOException {

        // A fresh client per measurement. Retries are off, so a failed connection fails the test
        // instead of silently adding a second attempt. The read timeout applies per read, not to
        // the whole download.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .dns(new GoogleDns())
                .build();

        // The server issues an id and token first, and both must accompany the download request.
        Pair<String,String> idAndToken = getId(client, testServerUrl);

        return measureSpeedMbps(client, testServerUrl, idAndToken);
    }

    /**
     * Gets test ID from test server.
     *
     * @param client the client to be used for requests
     * @param testServer test server URL
     * @return pair (id, token)
     * @throws IOException error
     */
    private static Pair<String,String> getId(OkHttpClient client, String testServer) throws IOException {

        String getIdUrl = Uri.withAppendedPath(Uri.parse(testServer), "get-id").toString();

        Request request = new Request.Builder()
                .url(getIdUrl)
                .get()
                .build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Cannot get id, response: " + response.toString());
        }

        // A missing "id" or "token" raises JSONException, which is rethrown as IOException
        // carrying the raw body.
        String json = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String id = jsonObject.getString("id");
            String token = jsonObject.getString("token");
            return new Pair<>(id, token);
        } catch (JSONException e) {
            throw new IOException("Cannot parse JSON: " + json, e);
        }
    }

    /**
     * Tests download speed of test server.
     * @param client client
     * @param testServer test server URL
     * @param idAndToken (id, token) for test
     * @return download speed expressed as Mbps
     * @throws IOException test failed
     */
    private static double measureSpeedMbps(OkHttpClient client, String testServer, Pair<String,String> idAndToken) throws IOException
    {
        String downloadUrl = Uri.withAppendedPath(Uri.parse(testServer), "speedtest").buildUpon()
                .appendQueryParameter("testid", idAndToken.first)
                .appendQueryParameter("token", idAndToken.second)
                .build()
                .toString();

        String userAgent = MiscUtils.getProductName() + ", Android API " + Build.VERSION.SDK_INT;

        Request request = new Request.Builder()
                .url(downloadUrl)
                .get()
                .header("User-Agent", userAgent)
                .build();

        Call call = client.newCall(request);
        // The clock starts before execute, so connection set-up and time to first byte count
        // toward the measured duration.
        long startTime = System.currentTimeMillis();

        try (Response response = call.execute()) {
        if (!response.isSuccessful()) {
            throw new IOException("Cannot get response: " + response.toString());
        } else  {
            // Read response byte by byte and count the bytes.
            long totalBytes = 0;
            // Drains the whole body, keeping only the byte count.
            while (response.body().byteStream().read() != -1) {
                ++totalBytes;
            }

            long endTime = System.currentTimeMillis();
            return ((double)totalBytes*8) / (endTime - startTime) / 1000;
        }
        }
    }
}
