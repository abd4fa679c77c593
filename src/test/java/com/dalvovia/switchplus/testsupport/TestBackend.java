package com.dalvovia.switchplus.testsupport;

import com.birbit.android.jobqueue.JobManager;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.network.NetworkURL;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;

import backend.Backend;

/**
 * JUnit rule: {@code @Rule public final TestBackend backend = new TestBackend();}
 * Before each test: the in-process backend runs on a free port with its seed state, NetworkURL
 * points at it and subscribers left on EventBus by earlier tests are removed. After each test:
 * the application's JobManager is stopped.
 */
public class TestBackend extends ExternalResource {

    private static Backend backend;

    @Override
    protected void before() throws Throwable {
        start();
    }

    @Override
    protected void after() {
        MyApplication app = MyApplication.getInstance();
        JobManager jobManager = app == null ? null : app.getJobManager();
        if (jobManager != null)
            jobManager.stop();
    }

    /** The running backend (its state, seed, requests). */
    public Backend get() {
        return backend;
    }

    /** Starts the backend once, resets it to the seed and points NetworkURL at it. */
    public static synchronized Backend start() throws Exception {
        if (backend == null)
            backend = Backend.start(0);
        backend.reset();
        NetworkURL.SWITCHPLUS_HOST = backend.host();
        NetworkURL.HostAndSERVER = backend.host();
        clearEventBus();
        return backend;
    }

    /** A session token for a seeded user, as the login would issue it. */
    public String tokenFor(String userId) {
        return backend.issueToken(userId);
    }

    /** The body of a page the backend serves, fetched as the app's web view would load it. */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Unregisters every subscriber and drops sticky events of the default EventBus. */
    @SuppressWarnings("unchecked")
    public static void clearEventBus() throws Exception {
        EventBus bus = EventBus.getDefault();
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        Map<Object, ?> subscribers = (Map<Object, ?>) f.get(bus);
        for (Object subscriber : new ArrayList<>(subscribers.keySet()))
            bus.unregister(subscriber);
        bus.removeAllStickyEvents();
        // an event left queued for the main thread by the last test is dropped with that test's looper
        // messages; the poster would stay marked busy and deliver nothing on the main thread again
        Object poster = field(EventBus.class, "mainThreadPoster").get(bus);
        field(poster.getClass(), "handlerActive").set(poster, false);
        Object queue = field(poster.getClass(), "queue").get(poster);
        field(queue.getClass(), "head").set(queue, null);
        field(queue.getClass(), "tail").set(queue, null);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
