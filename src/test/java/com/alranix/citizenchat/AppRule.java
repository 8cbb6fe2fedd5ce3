package com.alranix.citizenchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.persistence.DatabaseBackend;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A test's surroundings: a local HTTP server on loopback that the app's request path is pointed at
 * (RequestQueueSingleton's base-URL setting), answering each path with the JSON a test gives; and,
 * after the test, the app's singletons cleared, since Robolectric makes a new application per test.
 */
public class AppRule extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /** Answers every request whose path contains pathPart with json (200); others get 404. */
    public AppRule answer(String pathPart, String json) {
        answers.put(pathPart, json);
        return this;
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().contains(answer.getKey())) {
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(RequestQueueSingleton.BASE_URL_OVERRIDE_KEY, "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        // Runs what the test left on the main looper, e.g. ButterKnife's re-enabling of clicks
        // after the last one, which later tests would otherwise lose.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
        System.clearProperty(RequestQueueSingleton.BASE_URL_OVERRIDE_KEY);
        clear(PrefManager.class, "instance");
        clear(RequestQueueSingleton.class, "mInstance");
        clear(ApiService.class, "instance");
        clear(ChatModel.class, "sChatModel");
        clear(GroupModel.class, "sGroupsModel");
        clear(ChatMessagesDAO.class, "sChatMessagesModel");
        clear(DatabaseBackend.class, "instance");
    }

    /**
     * The first request whose path contains pathPart, waiting up to five seconds while the main
     * looper runs (Volley answers on it); null when none came.
     */
    public RecordedRequest request(String pathPart) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().contains(pathPart)) {
                return request;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /** Runs the main looper for the given time, so that answers already on their way arrive. */
    public void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clear(Class<?> owner, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
