package cz.garrolix.androidapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidapi.model.Playlist;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.iptvserver.IptvServer;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ApiCalls against the IPTV server stand-in (stubs, cz.garrolix.iptvserver). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiCallsServerTest {
    private final ApiCalls api = ApiCalls.getInstance();
    private final OkHttpClient http = new OkHttpClient();
    private IptvServer server;

    @Before
    public void setUp() throws Exception {
        server = IptvServer.start(0);
        api.init(http, server.getBaseUrl(), "androidtv", "cz.garrolix.account", "unit", "m3u8", "m3u8", "m3u8",
                RuntimeEnvironment.getApplication(), false, 100);
        ApiNew.getInstance().setSession(null);
    }

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    private static <T> T get(Observable<T> o) {
        return o.test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().values().get(0);
    }

    private static void fails(Observable<?> o, Class<?> type, String code) {
        o.test().awaitDone(10, TimeUnit.SECONDS).assertError(e -> type.isInstance(e) && code.equals(e.getMessage()));
    }

    private void login() {
        DevicePairing pairing = get(api.createPairingAtv("demo", "demo", "androidsmarttv", "serial1"));
        ApiNew.getInstance().setSession(get(api.deviceLoginAtv(pairing.getDeviceId(), pairing.getPassword())));
    }

    @Test
    public void loginGivesSessionForLaterCalls() throws Exception {
        fails(api.createPairingAtv("demo", "wrong", "androidsmarttv", "s"), UserAccountException.class, "bad login");
        DevicePairing disabled = get(api.createPairingAtv("inactive", "inactive", "androidsmarttv", "s"));
        fails(api.deviceLoginAtv(disabled.getDeviceId(), disabled.getPassword()), UserAccountException.class, "inactive");
        // without a session the server answers "not logged"
        String reply = http.newCall(new Request.Builder().url(server.getBaseUrl() + "api/userinfo?PHPSESSID=x").build()).execute().body().string();
        assertEquals("{\"status\":0,\"error\":\"not logged\"}", reply);

        login();
        UserInfo info = get(api.getUserInfo());
        assertEquals("demo", info.getLogin());
        assertTrue(info.getActive());
        assertEquals(server.getBaseUrl() + "collector", info.getServices().getCollector().getHttpEndpoint());
    }

    @Test
    public void playlistHasTvAndRadioAndAPinLockedChannel() throws Exception {
        login();
        Playlist playlist = get(api.getPlaylistAtv("uuid", 2, true, "m3u8", 90, true, true,
                Collections.emptySet(), null, null));
        assertEquals(6, playlist.getTvChannels().size());
        assertEquals(2, playlist.getRadioChannels().size());
        assertEquals(Channel.Locked.PIN, playlist.getPinLockedChannels().get(0).getLocked());
        String hls = http.newCall(new Request.Builder().url(playlist.getTvChannels().get(0).getStream()).build()).execute().body().string();
        assertTrue(hls.startsWith("#EXTM3U") && hls.contains(".ts"));
    }

    @Test
    public void epgWindowHoldsProgrammesOverlappingIt() {
        login();
        DateTime start = DateTime.now().withMillisOfSecond(0).withSecondOfMinute(0);
        Map<Channel, List<Program>> epg = get(api.getEpgWindow(start, 120, true, true, null, null, null));
        assertEquals(8, epg.size());
        for (List<Program> programs : epg.values()) {
            assertFalse(programs.isEmpty());
            for (Program p : programs)
                assertTrue(p.getEndTime().isAfter(start) && p.getStartTime().isBefore(start.plusMinutes(120)));
        }
    }

    @Test
    public void searchFiltersByQuery() {
        login();
        List<Program> found = get(api.searchEpg("weather", true, true, true, true, true));
        assertFalse(found.isEmpty());
        for (Program p : found) assertTrue(p.getTitle().startsWith("Weather"));
        assertTrue(get(api.searchEpg("nothing like this", true, true, true, true, true)).isEmpty());
    }

    @Test
    public void recordThenDelete() {
        login();
        Program future = get(api.getEpgWindow(DateTime.now().plusHours(3), 60, true, true, null, null, null))
                .values().iterator().next().get(0);
        String recordId = get(api.recordEventAndGetId(future.getEventId()));
        assertEquals(recordId, get(api.getPvr(true, null, null)).getRecords().get(0).getRecordId());
        assertTrue(get(api.deleteRecord(recordId)));
        assertTrue(get(api.getPvr(true, null, null)).getRecords().isEmpty());
        fails(api.deleteRecord(recordId), ErrorResponseException.class, "bad record");
    }

    @Test
    public void pinUnlockRefusesAWrongPin() {
        login();
        fails(api.pinUnlock("0000", false), ErrorResponseException.class, "bad pin");
        List<Channel> unlocked = get(api.pinUnlock("1234", false));
        assertEquals(Channel.Locked.NONE, unlocked.get(0).getLocked());
        assertFalse(unlocked.get(0).getStream().isEmpty());
        assertEquals(Channel.Locked.PIN, get(api.pinLock()).get(0).getLocked());
    }
}
