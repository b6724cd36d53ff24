package cz.garrolix.android.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.garrolix.android.collector.model.CollectorInfo;
import cz.garrolix.android.collector.reporter.LogCollector;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class CollectorApiTest {

    @Test
    public void screenTransitionIsPostedToCollector() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            new CollectorApi().setCollector(new CollectorInfo(true, server.url("/collector").toString(), null, "atv", "client1", "s3"));

            LogCollector.sendScreenTransition("EpgFragment", "PlayerUiFragment");

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("POST /collector HTTP/1.1", request.getRequestLine());
            String body = request.getBody().readUtf8();
            assertTrue(body, body.contains("\"clientId\":\"client1\""));
            assertTrue(body, body.contains("\"type\":\"ui/screen_transition\""));
            assertTrue(body, body.contains("\"from\":\"EpgFragment\",\"to\":\"PlayerUiFragment\""));
        }
    }

    @Test
    public void disabledCollectorSendsNothing() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            new CollectorApi().setCollector(new CollectorInfo(false, server.url("/collector").toString(), null, "atv", "c", "s"));
            LogCollector.sendScreenTransition("a", "b");
            assertNull(server.takeRequest(3, TimeUnit.SECONDS));
        }
    }
}
