package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.Module;
import dagger.Provides;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

@Module
public class ApiModule {

    @Provides
    @Singleton
    public ApiCalls provideApiCalls(Context appContext, PreferenceUtil2 preferenceUtil2) {

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .cookieJar(cookieJar)
                .build();

        String apiURL = preferenceUtil2.getApiUrl();
        if (apiURL == null) {
            apiURL = "http://tvapi.example";
        } else {

            try {
                //create a custom trustmanager that validates server certificates with the platform default
                final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                final X509TrustManager platformCheckingTrustManager = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        return;
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        defaultTrustManager.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return defaultTrustManager.getAcceptedIssuers();
                    }
                };
                final X509TrustManager[] trustManager = new X509TrustManager[]{
                        platformCheckingTrustManager
                };

                // Install the custom trust manager
                final SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustManager, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();

                OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
                newBuilder.sslSocketFactory(sslSocketFactory, trustManager[0]);
                newBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String arg0, SSLSession arg1) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
                    }
                });
                newBuilder.connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .cookieJar(cookieJar);

                okHttpClient = newBuilder.build();

            } catch (Exception e) {
                throw new RuntimeException(e);
            }


        }

        ApiCalls.getInstance().init(okHttpClient,
                apiURL,
                "androidsmarttv",
                LoginService.getAccountType(),
                "default",
                "m3u8",
                "m3u8",
                "m3u8",
                appContext,
                false,
                500
        );

        return ApiCalls.getInstance();
    }
}
