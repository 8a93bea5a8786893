/*
 * Sends tracking requests by HTTP POST and retries failed ones with exponential backoff on a
 * single-thread scheduler. Each request becomes a RequestNode that posts itself and receives the
 * completion callback. The first failure while no retry is pending starts a chain; later first
 * failures are appended to that chain rather than scheduled. Only the chain's head is retried,
 * with the delay carried in currentDelay, and when the head succeeds or is dropped the next node
 * is run or scheduled. The lock guards lastNode, currentDelay and the nextNode links.
 */
package com.gfk.s2s.transmitter;

import com.gfk.s2s.builder.request.IRequest;
import com.gfk.s2s.builder.request.RequestCommon;
import com.gfk.s2s.builder.request.RequestHeartbeat;
import com.gfk.s2s.utils.HTTPClient;
import com.gfk.s2s.utils.IHttpClientCallback;
import com.gfk.s2s.utils.Logger;

import java.util.Objects;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExpBackoffTransmitter implements ITransmitter {
    /**
     * Retry delays are in milliseconds: 500, doubling after each failed retry, capped at MAX_DELAY
     * = 500 * 64 = 32000.
     */
    private static final int BASE_DELAY = 500;
    private static final int MAX_DELAY = BASE_DELAY * 64;

    /**
     * Delay of the most recent retry, shared along the chain, so a queued node that fails
     * continues from its predecessor's backoff instead of restarting at 500.
     */
    private long currentDelay;
    private final Object lock = new Object();
    private ScheduledExecutorService executorService = new ScheduledThreadPoolExecutor(1);
    private HTTPClient.Instantiable httpClient = new HTTPClient.Instantiable();
    private final String trackingUrl;

    /**
     * Tail of the chain of failed requests waiting to be retried in order; null when no retry is
     * pending.
     */
    RequestNode lastNode;

    public ExpBackoffTransmitter(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public boolean isHeartbeatRequest(RequestCommon requestCommon){
        return requestCommon instanceof RequestHeartbeat && Objects.equals(requestCommon.getRequestType(), "HB");
    }

    @Override
    public void sendRequest(IRequest request) {
        RequestNode requestNode = new RequestNode();
        requestNode.request = request;
        // The first attempt is posted directly on the caller's thread; only retries go through the
        // executor.
        requestNode.run();
    }

    /**
     * Package-level setters swap the scheduler and HTTP client, e.g. for tests.
     */
    void setExecutorService(ScheduledExecutorService executorService) {
        this.executorService = executorService;
    }

    void setHttpClient(HTTPClient.Instantiable httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Non-heartbeat requests are always retried; a heartbeat only while it is still flagged as
     * most recent, so stale heartbeats are dropped instead of resent.
     */
    public boolean shouldBeResent(RequestCommon requestCommon) {
        if (!isHeartbeatRequest(requestCommon)){
            return true;
        }
        RequestHeartbeat requestHeartbeat = (RequestHeartbeat) requestCommon;
        return requestHeartbeat.isMostRecent;
    }

    private class RequestNode implements Runnable, IHttpClientCallback {

        RequestNode nextNode;
        IRequest request;
        /**
         * After the first response this is 1, which marks a first failure or first success; a node
         * run from the chain already holds 1, so its completion counts as a retry.
         */
        int numberOfAttempts;

        @Override
        public void onCompletion(boolean success) {
            ++numberOfAttempts;
            if (success) {
                onSuccess();
            } else {
                onFailure();
            }
        }

        void onFailure() {
            boolean first = numberOfAttempts <= 1;

            long delay = 0;
            synchronized (lock) {
                if (first) {
                    if (lastNode != null) {
                        lastNode.nextNode = this;
                        // -1 queues the node behind the current head: it is neither scheduled nor
                        // dropped here and runs only once its predecessor succeeds or is dropped.
                        delay = -1;
                    } else {
                        // A new chain starts here, so the reset makes its first retry wait
                        // BASE_DELAY.
                        currentDelay = 0;
                    }
                    lastNode = this;
                }

                if (delay >= 0) {
                    // Example: 0 gives 500, then 1000, 2000 and so on up to 32000, where it stays.
                    currentDelay = currentDelay <= 0 ? BASE_DELAY : Math.min(MAX_DELAY, currentDelay * 2);
                    delay = currentDelay;
                }
            }

            if (delay >= 0) {
                if (shouldBeResent((RequestCommon) request)) {
                    schedule(this, delay);
                } else {
                    // A dropped heartbeat passes the chain on to the next request, or ends it.
                    RequestNode next;
                    synchronized (lock) {
                        next = nextNode;
                        if (next == null) {
                            lastNode = null;
                        }
                    }
                    if (next != null) {
                        schedule(next, BASE_DELAY);
                    }
                }
            }

            if (first) {
                Logger.logD("failed to send request: " + request.getAsUrlString());
            }
        }

        void onSuccess() {
            // A first-attempt success never joined the chain, so there is nothing to hand on.
            if (numberOfAttempts <= 1) {
                Logger.logD("sent request: " + request.getAsUrlString());
                return;
            }

            RequestNode nextNode;
            synchronized (lock) {
                // Taking the successor and clearing lastNode under the lock keeps a concurrent
                // first failure from appending to a node that will not be retried again.
                nextNode = this.nextNode;
                if (nextNode == null) {
                    lastNode = null;
                }
            }

            try {
                Logger.logD("resent request: " + request.getAsUrlString());

                if (nextNode != null) {
                    nextNode.run();
                    // Cleared after a normal run, so the finally block reschedules the next node
                    // only if run threw.
                    nextNode = null;
                }
            } finally {
                if (nextNode != null) {
                    schedule(nextNode, BASE_DELAY);
                }
            }
        }

        @Override
        public void run() {
            // The post is asynchronous; its result arrives through onCompletion.
            httpClient.post(trackingUrl, request.getAsUrlString(), this);
        }

        void schedule(RequestNode node, long delay) {
            executorService.schedule(node, delay, TimeUnit.MILLISECONDS);
        }
    }
}
