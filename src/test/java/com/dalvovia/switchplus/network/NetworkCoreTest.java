/*
 * Checks two rules the network jobs depend on. The first is how BaseObject.fromJson unpacks the
 * reply envelope. The second is which exception the blocking NetworkHelper.getResponse throws, so
 * that BaseNetwork.isRetryable can tell a timeout from a refused connection. The second test opens
 * loopback sockets to produce each failure, and runs the request on a separate thread through
 * failureOf.
 */
package com.dalvovia.switchplus.network;

import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.testsupport.Waits;
import com.koushikdutta.ion.Ion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import util.common.network.helper.NetworkHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: the reply envelope and the blocking request's failures.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

    @Test
    public void envelopeKeepsNestedJsonAsTextAndToleratesNull() {
        // A null reply gives an empty envelope rather than throwing: type 0, null data and show
        // false.
        BaseObject none = BaseObject.fromJson(null);
        assertEquals(0, none.getType());
        assertNull(none.getData());
        assertFalse(none.isShow());

        // Nested objects and arrays under data come back as their JSON text, so each job parses
        // its own payload from the string.
        BaseObject object = BaseObject.fromJson("{\"type\":1,\"data\":{\"token\":\"t\",\"list\":[1,2]},\"show\":false}");
        assertEquals(1, object.getType());
        assertEquals("{\"token\":\"t\",\"list\":[1,2]}", object.getData());

        assertEquals("[{\"id\":3}]", BaseObject.fromJson("{\"type\":1,\"data\":[{\"id\":3}]}").getData());

        BaseObject message = BaseObject.fromJson("{\"type\":0,\"data\":\"Invalid user ID or password\",\"show\":true}");
        assertEquals("Invalid user ID or password", message.getData());
        assertTrue(message.isShow());
        // A JSON null under data becomes Java null, not the text "null".
        assertNull(BaseObject.fromJson("{\"type\":-1,\"data\":null,\"show\":true}").getData());
    }

    @Test
    public void blockingCallThrowsTheRealCauseSoTimeoutsAreRetried() throws Exception {
        // The job is used only for its isRetryable check.
        BaseNetwork job = new GetRiskAssessmentNetwork(1);

        // a server that accepts the connection and never answers
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Throwable timeout = failureOf("http://127.0.0.1:" + silent.getLocalPort() + "/iSwitchPlusAPI/Json/X");
            assertTrue(String.valueOf(timeout), timeout instanceof TimeoutException);
            assertTrue(job.isRetryable(timeout));
            // Wrapped in an ExecutionException the same timeout is not retryable, so getResponse
            // has to throw the cause itself for retries to happen.
            assertFalse(job.isRetryable(new ExecutionException(timeout)));
        }

        // nobody listens: a refused connection is not retried
        int closedPort;
        // Binding and closing at once yields a port that nothing listens on, so the later connect
        // is refused rather than left waiting.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        Throwable refused = failureOf("http://127.0.0.1:" + closedPort + "/iSwitchPlusAPI/Json/X");
        assertTrue(String.valueOf(refused), refused instanceof ConnectException);
        assertFalse(job.isRetryable(refused));
    }

    /** What NetworkHelper.getResponse throws for this URL (run off the main thread, as in a job). */
    private static Throwable failureOf(String url) throws Exception {
        // getResponse blocks, so it runs on a worker thread. Any throwable becomes the future's
        // result, and a normal return gives null.
        Future<Throwable> f = Executors.newSingleThreadExecutor().submit(() -> {
            try {
                NetworkHelper.getResponse(Ion.with(RuntimeEnvironment.getApplication()).load(url).setTimeout(300));
                return null;
            } catch (Throwable t) {
                return t;
            }
        });
        // The future is polled until it is done, so f.get below returns without blocking.
        Waits.until("the request to fail", f::isDone);
        return f.get();
    }
}
