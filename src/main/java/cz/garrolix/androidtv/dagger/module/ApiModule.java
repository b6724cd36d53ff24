/*
 * Dagger module that configures the shared ApiCalls instance and exposes it for injection.
 * provideApiCalls builds an OkHttp client with a cookie store and takes the API base URL from
 * preferences or a built-in default. It passes both to ApiCalls.getInstance().init and returns
 * that same instance, and @Singleton limits this to once per component.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.Module;
import dagger.Provides;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

@Module
public class ApiModule {

    @Provides
    @Singleton
    public ApiCalls provideApiCalls(Context appContext, PreferenceUtil2 preferenceUtil2) {

        // Accepting all cookies and keeping them in a java.net CookieManager lets cookies set by
        // one response go out with later requests on this client.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
        // A connect attempt gives up after 10 seconds, and a stalled read after 1 minute.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .cookieJar(cookieJar)
                .build();

        // A custom API URL is reached through the same client: OkHttp's defaults check its
        // certificate and host name.
        String apiURL = preferenceUtil2.getApiUrl();
        // A null preference means no custom URL is stored, so the built-in default base URL is
        // used.
        if (apiURL == null) {
            apiURL = "http://tvapi.example";
        }

        // init must run before the instance is returned, so that callers get an ApiCalls that
        // already holds this client and URL. An empty string from preferences is not null and is
        // passed through unchanged.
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
