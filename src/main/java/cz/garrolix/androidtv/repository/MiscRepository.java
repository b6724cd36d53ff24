package cz.garrolix.androidtv.repository;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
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
     * A client for custom API URLs; certificates and host names are checked against the
     * platform's trusted certificates.
     */
    public static OkHttpClient getCustomApiUrlOkHttpClient() {
        final X509TrustManager platform = platformTrustManager();
        X509TrustManager platformCheckingTrustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platform.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platform.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platform.getAcceptedIssuers();
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new X509TrustManager[]{platformCheckingTrustManager}, new SecureRandom());
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), platformCheckingTrustManager)
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager");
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
