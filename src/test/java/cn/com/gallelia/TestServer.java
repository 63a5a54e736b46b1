package cn.com.gallelia;

import android.os.Looper;

import cn.com.gallelia.account.PayAmountActivity;
import cn.com.gallelia.ml.common.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server for tests: one port for the whole run (the app builds its Retrofit clients
 * once), a fresh server with the seed data for each test.
 */
public class TestServer {
    private static int port;
    private static StubServer server;

    public static StubServer start() throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("gallelia.server", "http://127.0.0.1:" + port + "/");
            System.setProperty("gallelia.server.day", "http://127.0.0.1:" + port + "/");
        }
        stop();
        // A test starts the app afresh: nobody is logged in, no day-order payment screen is open,
        // and no screen of an earlier test still hears the app's events.
        Application.token = null;
        PayAmountActivity.instance = null;
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server = new StubServer();
        server.start(port);
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper, with its clock, until the condition holds (replies arrive from the io
     * thread).
     */
    public static void waitFor(BooleanSupplier condition) {
        // Generous: on a busy machine replies and animations take longer.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
