package cz.garrolix.androidapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Playlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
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
    private static final String ACCOUNT_TYPE = "cz.garrolix.account";

    private final MockWebServer server = new MockWebServer();
    private final ApiCalls api = ApiCalls.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
        api.init(new OkHttpClient(), server.url("/").toString(), "androidsmarttv", ACCOUNT_TYPE, "default",
                "m3u8", "m3u8", "m3u8", RuntimeEnvironment.getApplication(), false, 500);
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
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    @Test
    public void errorStatusFailsWithTheErrorCode() throws Exception {
        reply("{\"status\":0,\"error\":\"no space\"}");
        Throwable error = api.recordEventAndGetId("e1").test().awaitDone(5, TimeUnit.SECONDS).errors().get(0);
        assertTrue(error instanceof ErrorResponseException);
        assertEquals("no space", error.getMessage());
        assertEquals("/api/recordeventandgetid?eventId=e1&PHPSESSID=old", path());
    }

    @Test
    public void inactiveAccountFailsWithUserAccountException() {
        reply("{\"status\":0,\"error\":\"inactive\"}");
        Throwable error = api.deviceLoginAtv("d1", "pw").test().awaitDone(5, TimeUnit.SECONDS).errors().get(0);
        assertTrue(error instanceof UserAccountException);
        assertEquals("inactive", error.getMessage());
    }

    @Test
    public void notLoggedGetsANewSessionAndRetries() throws Exception {
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("dev", ACCOUNT_TYPE);
        Shadows.shadowOf(manager).addAccount(account);
        manager.setAuthToken(account, ApiNew.AUTH_TOKEN_TYPE, "new");
        reply("{\"status\":0,\"error\":\"not logged\"}");
        reply("{\"status\":1,\"recordId\":\"r9\"}");

        api.recordEventAndGetId("e1").test().awaitDone(5, TimeUnit.SECONDS).assertValue("r9");
        assertTrue(path().endsWith("PHPSESSID=old"));
        assertTrue(path().endsWith("PHPSESSID=new"));
    }

    @Test
    public void playlistIsNumberedAndParsed() throws Exception {
        reply("{\"status\":1,\"channels\":["
                + "{\"id\":\"ct1\",\"name\":\"CT 1\",\"type\":\"tv\",\"locked\":\"pin\",\"drm\":1,\"audio\":\"cze,slo\"},"
                + "{\"id\":\"x\",\"name\":\"X\",\"type\":\"tv\",\"locked\":\"noAccess\"},"
                + "{\"id\":\"r1\",\"name\":\"Radio\",\"type\":\"radio\",\"locked\":\"unknownLock\"}]}");
        Playlist playlist = api.getPlaylistAtv("u1", 2, true, "m3u8", null, true, true,
                Collections.singleton(ApiCalls.Capability.ADAPTIVE), null, null)
                .test().awaitDone(5, TimeUnit.SECONDS).values().get(0);

        assertEquals(1, playlist.getTvChannels().size());
        Channel ct1 = playlist.getTvChannels().get(0);
        Map<String, Integer> numbers = new HashMap<>();
        numbers.put("ct1", 1);
        numbers.put("r1", 501);
        assertEquals(numbers, playlist.getChannelIdToNumber());
        assertTrue(ct1.isEncrypted() && playlist.getPinLockedChannels().contains(ct1));
        assertEquals(Arrays.asList(new Locale("cs"), new Locale("sk")), ct1.getLanguages());
        assertEquals("/api/playlist?uuid=u1&quality=2&radio=true&format=m3u8&whiteLogo=true&drm=true"
                + "&capabilities=ADAPTIVE&lang=" + Locale.getDefault().getLanguage() + "&PHPSESSID=old", path());
    }
}
