package mellero.monish.supervisorchecklist;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import mellero.monish.supervisorchecklist.Model.Constants;
import mellero.monish.supervisorchecklist.util.RestAdapter;

/**
 * One loopback MockWebServer for the whole run (RestAdapter keeps the first base URL it sees).
 * Each test routes calls, named by the path after "/api/", to canned replies, and reads back the
 * requests that the app made.
 */
final class TestServer {
    static final String API = "SupervisorApi";
    private static MockWebServer server;
    private static final Map<String, MockResponse> routes = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    private TestServer() {
    }

    /** The server's address, as typed in the settings dialog's IP address field. */
    static synchronized String address() {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    MockResponse reply = routes.get(call(request));
                    return reply != null ? reply : new MockResponse().setResponseCode(404).setBody("{\"Message\":\"No route\"}");
                }
            });
            try {
                server.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Clears the routes and requests and points the app's base URL at this server. */
    static void reset() {
        routes.clear();
        requests.clear();
        Constants.BASE_URL = address() + "/" + API;
        RestAdapter.getRestAdapter();
    }

    static void route(String call, int code, String body) {
        routes.put(call, new MockResponse().setResponseCode(code).setBody(body));
    }

    static void route(String call, MockResponse reply) {
        routes.put(call, reply);
    }

    static int count(String call) {
        int count = 0;
        for (RecordedRequest request : requests) {
            if (call(request).equals(call)) {
                count++;
            }
        }
        return count;
    }

    /** The last request made for the call, or null. */
    static RecordedRequest last(String call) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (call(request).equals(call)) {
                found = request;
            }
        }
        return found;
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Gives the reply in flight time to reach the main looper, then runs it. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String call(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.indexOf("/api/") + 5);
    }
}
