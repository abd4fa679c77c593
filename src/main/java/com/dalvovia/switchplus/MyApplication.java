package com.dalvovia.switchplus;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.dalvovia.switchplus.controller.MessageController;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * The process-wide application. onCreate publishes the singleton and sets up the job queue, the
 * time libraries, analytics and MessageController, and installs the EventBus index. handleMessage
 * always returns false, so no message is consumed here.
 */
public class MyApplication extends Application implements MessageController.ApplicationInfo, Handler.Callback {

    private final String clientID = "YOUR_CLIENT_ID";
    private final String secretID = "YOUR_SECRET_ID";
    private static LruCache<String, String> lruCache;
    private interfaceActivity activityController;


    public static FirebaseAnalytics getFirebaseInstance() {
        return mFirebaseAnalytics;
    }

    private static FirebaseAnalytics mFirebaseAnalytics;
    private static MyApplication instance;

    public JobManager getJobManager() {
        return jobManager;
    }

    private JobManager jobManager;

    public MyApplication() {

    }

    public static MyApplication getInstance() {
        return MyApplication.instance;
    }

    /**
     * Valid only after onCreate, which sets both instance and jobManager. Before that, this call
     * throws a NullPointerException.
     */
    public static void addJobInBackground(Job job) {
        MyApplication.getInstance().getJobManager().addJobInBackground(job);
        return;
    }

    private void configureJobManager() {
        // Keeps between 1 and 3 consumers, at about 3 queued jobs per consumer. For example, 7
        // waiting jobs call for all 3.
        Configuration.Builder builder = new Configuration.Builder(this).minConsumerCount(1)         //always keep at least one consumer alive
                .maxConsumerCount(3)         //up to 3 consumers at a time
                .loadFactor(3)              //3 jobs per consumer
                .consumerKeepAlive(120);    //wait 2 minute
        this.jobManager = new JobManager(builder.build());
    }

    /**
     * Only non-directories are deleted. Directories, including dir itself, are emptied but kept. A
     * null dir returns true.
     */
    public static boolean deleteFile(File dir) {
        boolean result = true;
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            result = true;
            for (int i = 0; i < children.length; i++) {
                // Keeps going after a failure so every remaining entry is still tried. Once any
                // delete fails, result stays false.
                if (deleteFile(new File(dir, children[i])) && result) {
                    result = true;
                } else
                    result = false;
            }
        } else if (dir != null)
            result = dir.delete();
        return result;
    }

    public static LruCache<String, String> getLruCache() {

        // Built lazily on first use. Each entry counts as its approximate size in kilobytes, at
        // least 1. For example, a 256 MiB heap gives 262144 KB and a limit of 32768 KB.
        if (lruCache == null) {
            // Get max available VM memory, exceeding this amount will throw an
            // OutOfMemory exception. Stored in kilobytes as LruCache takes an int
            // in its constructor.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;

            lruCache = new LruCache<String, String>(cacheSize) {
                @Override
                protected int sizeOf(@NonNull String key, @NonNull String value) {
                    long bytes = 2L * ((long) key.length() + value.length());
                    return (int) Math.max(1L, (bytes + 1023) / 1024);
                }
            };
        }
        return lruCache;

    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    // clear AppData
    public void clearApplicationData() {
        File cache = getCacheDir();
        // The parent of the cache directory is the app's data directory. Everything in it except
        // "lib" is cleared.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the rest of onCreate can already use getInstance.
        MyApplication.instance = this;
        // [START configure job queue]
        JodaTimeAndroid.init(this);
        configureJobManager();
        // [END configure job queue]

        AndroidThreeTen.init(this);
        // [START shared_app_measurement]
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // [END shared_app_measurement]

        MessageController.init().setApplicationInfo(this);

        // The "Ixsanex" step provider chosen earlier needs its SDK started in every process.
        if ("Ixsanex".equals(com.dalvovia.switchplus.util.TrackerUtil.getTrackerProvider(this))) {
            com.dalvovia.switchplus.util.TrackerUtil.initIxsanex(this);
        }

        installEventBusIndex();
    }

    /**
     * Builds the default EventBus with the generated subscriber index. The default bus lives as
     * long as the process, so a second Application instance (as in tests) keeps the first one.
     */
    private static void installEventBusIndex() {
        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // already installed in this process
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        return false;
    }

    public interfaceActivity getActivityController() {
        // Created once, on first request. Passing this application lets the controller use it as
        // its Handler.Callback.
        if (activityController == null)
            activityController = new ActivityController(this);
        return activityController;
    }

    public interface interfaceActivity {
        void setCurrentFragmentActivity(FragmentActivity fragment);
    }

}
