/*
 * Robolectric test of the WebSocketManager singleton against two MockWebServer instances, whose
 * sockets and received texts go into blocking queues. The test connects with token t1 and checks
 * that one prompt is delivered to a lifecycle-bound listener while a non-JSON frame is not. It
 * then advances the main looper 30 s and expects a PING. Next it passes a second URL while
 * connected, shuts the first server down, and expects a reconnect with token t2. tearDown
 * disconnects the singleton and shuts both servers down, so no connection is left for the next
 * test.
 */
package com.galsabex.common.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The runtime socket delivers prompts, keeps a heartbeat and reconnects. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Serves the URL given while connected, which the reconnect should use.
     */
    private final MockWebServer next = new MockWebServer();
    private final BlockingQueue<WebSocket> serverSockets = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> serverReceived = new LinkedBlockingQueue<>();

    /**
     * Each enqueued upgrade accepts one socket, queues it on open and queues each text the client
     * sends.
     */
    private MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket webSocket, Response response) { serverSockets.add(webSocket); }
            @Override public void onMessage(WebSocket webSocket, String text) { serverReceived.add(text); }
            // answer the client's close so the server can shut down without waiting
            @Override public void onClosing(WebSocket webSocket, int code, String reason) { webSocket.close(1000, null); }
        });
    }

    @After
    public void tearDown() throws Exception {
        WebSocketManager.INSTANCE.disconnect();
        server.shutdown();
        next.shutdown();
    }

    @Test
    public void deliversPromptsSendsPingAndReconnectsAfterDrop() throws Exception {
        server.enqueue(upgrade());
        server.start();
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        List<SocketMessage> got = new ArrayList<>();
        WebSocketManager.INSTANCE.addMessageListener(owner, got::add);

        WebSocketManager.INSTANCE.connect(server.url("/runtime").toString().replace("http", "ws") + "?token=t1");
        WebSocket first = serverSockets.poll(5, TimeUnit.SECONDS);
        first.send("{\"type\":\"CALL_PROMPTS\",\"data\":{\"message\":\"请文明聊天\",\"display_seconds\":3,\"is_toast\":true},\"timestamp\":1}");
        first.send("not json");
        long end = System.currentTimeMillis() + 5000;
        // Idles the main looper every 20 ms for up to 5 s, so work posted there runs before the
        // check.
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only the prompt arrives; the not-json frame adds nothing.
        assertEquals(1, got.size());
        assertEquals("CALL_PROMPTS", got.get(0).getType());
        assertEquals("请文明聊天", got.get(0).getData().getMessage());
        assertTrue(got.get(0).getData().isToast());
        assertTrue(WebSocketManager.INSTANCE.isConnected());

        // Moves the main looper 30 s ahead, and a PING is expected from that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("PING", serverReceived.poll(5, TimeUnit.SECONDS));

        // while open, a new url is only kept for the next reconnect
        next.enqueue(upgrade());
        next.start();
        WebSocketManager.INSTANCE.connect(next.url("/runtime").toString().replace("http", "ws") + "?token=t2");
        // The second connect made no new request to the first server.
        assertEquals(1, server.getRequestCount());
        server.shutdown();
        end = System.currentTimeMillis() + 5000;
        WebSocket second = null;
        while (second == null && System.currentTimeMillis() < end) {
            // Each round moves the looper 3 s ahead, so delayed reconnect work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            second = serverSockets.poll(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("reconnected after the server dropped the socket", second != null);
        assertEquals("/runtime?token=t1", server.takeRequest().getPath());
        // The old server saw only the t1 path and the new server the t2 path, so the reconnect
        // used the kept URL.
        assertEquals("/runtime?token=t2", next.takeRequest().getPath());
    }
}
