package com.dalvovia.switchplus.testsupport;

import android.os.Looper;

import com.birbit.android.jobqueue.JobManager;
import com.dalvovia.switchplus.MyApplication;
import com.koushikdutta.ion.Ion;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting for jobs from the test (main) thread: jobs run on JobManager threads and post events
 * to the main thread, so every wait keeps running the main looper (its clock moves with real time).
 */
public final class Waits {

    public static final long TIMEOUT_MS = 20000;
    private static final ExecutorService OFF_MAIN = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "waits");
        t.setDaemon(true);
        return t;
    });

    private Waits() {
    }

    /** Runs what is due on the main looper, moving its clock by ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until the condition holds (checked on the main thread), at most TIMEOUT_MS. */
    public static void until(String what, BooleanSupplier condition) {
        until(what, TIMEOUT_MS, condition);
    }

    public static void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        int rounds = 0;
        while (true) {
            long now = System.currentTimeMillis();
            idle(Math.max(1, now - last));
            last = now;
            if (condition.getAsBoolean())
                return;
            // Ion's selector thread can miss the wake-up for a request queued just before it
            // sleeps (its selectNow() clears it) and then sleeps until its next timer, up to the
            // request's 60 s timeout; a queued no-op now and then wakes it.
            if (++rounds % 10 == 0)
                Ion.getDefault(RuntimeEnvironment.getApplication()).getServer().post(() -> {
                });
            if (now > end)
                throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the application's JobManager holds no job (count() is asked off the main thread). */
    public static void jobsDone() {
        JobManager jobManager = MyApplication.getInstance().getJobManager();
        until("jobs to finish", () -> {
            try {
                return OFF_MAIN.submit(jobManager::count).get() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
