package cz.garrolix.androidtv.repository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import cz.garrolix.androidapi.ApiCalls;

import io.reactivex.Single;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

/**
 * Server time and API URL probing, plus the HTTP client for servers at a custom API URL.
 */
public class MiscRepository extends BaseRepository {

    private final ApiCalls mApi;

    @Inject
    public MiscRepository(ApiCalls mApi) {
        this.mApi = mApi;
    }

    /**
     * A client for custom API URLs. OkHttp's defaults check certificates and host names against
     * the platform's trusted certificates.
     */
    public static OkHttpClient getCustomApiUrlOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();
    }

    public Single<DateTime> getTime() {
        return mApi.getTimeAtv().firstOrError();
    }

    /**
     * Requests the url once; the response (its code and message) tells whether an API answers there.
     */
    public Single<Response> checkApiUrl(String url) {
        return Single.fromCallable(() -> {
            try (Response response = getCustomApiUrlOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return response;
            }
        });
    }
}
