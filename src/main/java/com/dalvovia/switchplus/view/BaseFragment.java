package com.dalvovia.switchplus.view;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's fragments. While started, a fragment with @Subscribe methods is registered on
 * the default EventBus; one without any is not (EventBus refuses it).
 */
public class BaseFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        if (hasSubscriberMethods(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    private static boolean hasSubscriberMethods(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }
}
