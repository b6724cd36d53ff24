/*
 * Builds web URLs from the injected API base URL and the session's cached auth token, and gives a
 * short form of the base URL for display.
 */
package cz.garrolix.android.mobile.core.util;

import cz.garrolix.androidapi.request.ApiSession;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class WebServiceUrlUtil {
    private static final String SEARCHED_STR = "://";
    private static final String SESSIONID_PARAM = "PHPSESSID";
    private final String baseUrl;
    private final ApiSession apiSession;

    @Inject
    public WebServiceUrlUtil(@Named("apiUrl") String baseUrl, ApiSession apiSession) {
        this.baseUrl = baseUrl;
        this.apiSession = apiSession;
    }

    private String getSessionIdParam() {
        // The token is read on each call, so URLs pick up the current session.
        return SESSIONID_PARAM + "=" + apiSession.getAuthTokenCache();
    }

    public String getVodEntryUrl(int entryId) {
        // The base URL must end with a slash. For example, entry 42 gives baseUrl +
        // "vod/detail/42?PHPSESSID=" + token.
        return baseUrl + "vod/detail/" + entryId + "?" + getSessionIdParam();
    }

    public String getBaseUrlForDisplay() {
        int domainNameStartIndex = baseUrl.indexOf(SEARCHED_STR) + SEARCHED_STR.length();
        return baseUrl.substring(domainNameStartIndex, baseUrl.length() - 1);
    }
}
