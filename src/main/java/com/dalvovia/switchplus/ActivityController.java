/*
 * Keeps a list of FragmentActivity instances passed to setCurrentFragmentActivity and registers
 * itself as a lifecycle observer on each one. After that, every lifecycle event from any tracked
 * activity runs the matching handler here. Each handler walks the whole list and tests each
 * activity's current state against a threshold. onDestroy also drops entries that report being
 * destroyed. The list is shared by all handlers and only grows through setCurrentFragmentActivity.
 */
package com.dalvovia.switchplus;

import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityController implements LifecycleObserver, MyApplication.interfaceActivity {
    private static final String TAG = "ActivityController";

    private FragmentActivity current;
    /**
     * Holds strong references to activities until onDestroy removes them.
     */
    private List<FragmentActivity> activitys = new ArrayList<>();
    /**
     * Stays null unless the given Application implements Handler.Callback, as MyApplication does.
     */
    private Handler.Callback callbackApplication;

    public ActivityController(Application application) {
        if (application instanceof Handler.Callback) {
            callbackApplication = (Handler.Callback) application;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        for (FragmentActivity activity : activitys) {
            // isAtLeast follows the enum order DESTROYED < INITIALIZED < CREATED < STARTED <
            // RESUMED, so a STARTED or RESUMED activity also passes this CREATED check.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                activity.getLocalClassName();
            }
        }
        activitys.size();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onDestroy() {
        try {
            Iterator<FragmentActivity> iter = activitys.iterator();

            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            while (iter.hasNext()) {
                FragmentActivity activity = iter.next();

                // isDestroyed needs API 17, which is why the method carries the RequiresApi
                // annotation.
                if (activity.isDestroyed()) {
                    activity.getLocalClassName();

                    iter.remove();
                }
            }
            activitys.size();
        } catch (Exception e) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // If at least the activity is started :
        for (FragmentActivity activity : activitys) {
            // A RESUMED activity passes this STARTED check as well.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.getLocalClassName();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        for (FragmentActivity activity : activitys) {
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                activity.getLocalClassName();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // If at least the activity is started :
        for (FragmentActivity activity : activitys) {
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.getLocalClassName();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        for (FragmentActivity activity : activitys) {
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                activity.getLocalClassName();
            }
        }
    }

    @Override
    public void setCurrentFragmentActivity(FragmentActivity activity) {
        // listen  for lifecycle events of the current fragment context
        if (!activitys.contains(activity))
            activitys.add(activity);
        // The observer is added on every call, including for activities that are already in the
        // list.
        activity.getLifecycle().addObserver(this);
        // current always points to the most recently passed activity.
        current = activity;
    }

}
