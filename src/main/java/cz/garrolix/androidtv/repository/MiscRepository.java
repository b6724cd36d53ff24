package cz.garrolix.androidtv.repository;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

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
     * A client that accepts any certificate and host name, for custom API URLs with their own
     * certificates.
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        X509TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new X509TrustManager[]{trustAll}, new SecureRandom());
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Single<DateTime> getTime() {
        return mApi.getTimeAtv().firstOrError();
    }

    /**
     * Requests the url once; the response (its code and message) tells whether an API answers there.
     */
    public Single<Response> checkApiUrl(String url) {
        return Single.fromCallable(() -> {
            try (Response response = getUnsafeOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return response;
            }
        });
    }
}
