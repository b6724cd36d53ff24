/*
 * Checks that a call answered "not logged" is sent again with a new session. ApiCalls is pointed
 * at a local MockWebServer, and the in-memory session is set to "old". An account of the
 * configured type holds the auth token "new". Two queued replies drive the call in order: a
 * refusal, then a reply with a record id. The recorded request paths then show which session each
 * attempt carried.
 */
package cz.garrolix.androidapi;

import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ApiCallsReplyTest {
    /**
     * Passed both to init and to the test account, so the account the test adds is of the type
     * ApiCalls was given.
     */
    private static final String ACCOUNT_TYPE = "cz.garrolix.account";

    private final MockWebServer server = new MockWebServer();
    private final ApiCalls api = ApiCalls.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
        api.init(new OkHttpClient(), server.url("/").toString(), "androidsmarttv", ACCOUNT_TYPE, "default",
                "m3u8", "m3u8", "m3u8", RuntimeEnvironment.getApplication(), false, 500);
        // The first request is expected to carry this session, and the retry the account's token
        // "new".
        ApiNew.getInstance().setSession("old");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private String path() throws InterruptedException {
        // MockWebServer hands requests back in arrival order, so successive calls give the first
        // attempt and then the retry. If none arrives within 5 seconds, takeRequest returns null
        // and getPath throws.
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    @Test
    public void notLoggedGetsANewSessionAndRetries() throws Exception {
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("dev", ACCOUNT_TYPE);
        Shadows.shadowOf(manager).addAccount(account);
        manager.setAuthToken(account, ApiNew.AUTH_TOKEN_TYPE, "new");
        // Queued responses are served in order: the first request gets this refusal, the second
        // the success below.
        reply("{\"status\":0,\"error\":\"not logged\"}");
        reply("{\"status\":1,\"recordId\":\"r9\"}");

        // TestObserver waits up to 5 seconds for the call to end, then requires exactly one
        // emitted value, the id from the second reply.
        api.recordEventAndGetId("e1").test().awaitDone(5, TimeUnit.SECONDS).assertValue("r9");
        assertTrue(path().endsWith("PHPSESSID=old"));
        assertTrue(path().endsWith("PHPSESSID=new"));
    }
}
