package com.alranix.citizenchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.persistence.DatabaseBackend;
import com.alranix.citizenchat.xmpp.CcXMPPConnectionFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A test's surroundings: a local HTTP server on loopback that the app's request path is pointed at
 * (RequestQueueSingleton's base-URL setting), answering each path with the JSON a test gives; the
 * XMPP connection pointed at the local server (.ci/xmpp.sh); and,
 * after the test, the app's singletons cleared, since Robolectric makes a new application per test.
 */
public class AppRule extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Queue<String>> onceAnswers = new ConcurrentHashMap<>();

    /**
     * Answers every request whose path contains pathPart with json (200), the longest matching
     * pathPart first; others get 404.
     */
    public AppRule answer(String pathPart, String json) {
        answers.put(pathPart, json);
        return this;
    }

    /** Answers the next request whose path contains pathPart with json, before answer's. */
    public AppRule answerOnce(String pathPart, String json) {
        onceAnswers.computeIfAbsent(pathPart, k -> new ConcurrentLinkedQueue<>()).add(json);
        return this;
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = null;
                for (Map.Entry<String, Queue<String>> once : onceAnswers.entrySet()) {
                    if (request.getPath().contains(once.getKey()) && (body = once.getValue().poll()) != null) {
                        break;
                    }
                }
                String key = "";
                for (String pathPart : answers.keySet()) {
                    if (body == null && request.getPath().contains(pathPart) && pathPart.length() > key.length()) {
                        key = pathPart;
                    }
                }
                if (body == null && !key.isEmpty()) {
                    body = answers.get(key);
                }
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        System.setProperty(RequestQueueSingleton.BASE_URL_OVERRIDE_KEY, "http://127.0.0.1:" + server.getPort());
        System.setProperty(CcXMPPConnectionFactory.SERVER_OVERRIDE_KEY, "127.0.0.1:5222");
    }

    @Override
    protected void after() {
        // Runs what the test left on the main looper, e.g. ButterKnife's re-enabling of clicks
        // after the last one, which later tests would otherwise lose.
        shadowOf(Looper.getMainLooper()).idle();
        // The bus and the process lifecycle outlive this test's application, which would else
        // answer a later test's XMPP login with its own presence.
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().unregister(application);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(application);
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
        System.clearProperty(RequestQueueSingleton.BASE_URL_OVERRIDE_KEY);
        System.clearProperty(CcXMPPConnectionFactory.SERVER_OVERRIDE_KEY);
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
