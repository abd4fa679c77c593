package com.dalvovia.switchplus.testsupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Records every event posted on the default EventBus: {@code Events ev = Events.record();}
 * then {@code ev.await(LoginEvent.OnLogin.class)}; {@code ev.stop()} at the end.
 */
public class Events {

    private final List<Object> events = new ArrayList<>();

    public static Events record() {
        Events e = new Events();
        EventBus.getDefault().register(e);
        return e;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Object event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public List<Object> all() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The first recorded event of this class, or null. */
    public <T> T first(Class<T> type) {
        for (Object e : all())
            if (type.isInstance(e))
                return type.cast(e);
        return null;
    }

    /** Waits (running the main looper) for an event of this class, takes it off the record and returns it. */
    public <T> T await(Class<T> type) {
        Waits.until(type.getName(), () -> first(type) != null);
        T event = first(type);
        synchronized (events) {
            events.remove(event);
        }
        return event;
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
