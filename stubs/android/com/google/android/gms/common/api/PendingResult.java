// Stand-in for a Google Play services pending result (play-services-base), the answer of a call to
// the Play services app. setResult(result) completes it, as the service does when its call ends.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<StatusListener> listeners = new ArrayList<>();
    private R result;

    /** Awaits the result for at most the given time; null when it has not come by then. */
    public R await(long time, TimeUnit unit) {
        try {
            done.await(time, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** Adds a status listener, told at once when the result has already come. */
    public void addStatusListener(StatusListener listener) {
        synchronized (this) {
            if (result == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(result.getStatus());
    }

    /** Completes it with the result, and tells the listeners its status. */
    public void setResult(R result) {
        List<StatusListener> waiting;
        synchronized (this) {
            this.result = result;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (StatusListener listener : waiting) {
            listener.onComplete(result.getStatus());
        }
    }

    /** Told the status when the result comes. */
    public interface StatusListener {
        void onComplete(Status status);
    }
}
