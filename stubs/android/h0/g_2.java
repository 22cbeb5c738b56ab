// Stand-in for a Google Play services pending result (R8-renamed). c(result, status) completes it,
// as the service does when its call ends.
package h0;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class g_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<a_2> listeners = new ArrayList<>();
    private k_2 result;
    private Status status;

    /** Awaits the result for at most the given time; null when it has not come by then. */
    public k_2 b(long time, TimeUnit unit) {
        try {
            done.await(time, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** Adds a status listener, told at once when the result has already come. */
    public void a(a_2 listener) {
        synchronized (this) {
            if (status == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.a(status);
    }

    /** Completes it with the result and its status, and tells the listeners. */
    public void c(k_2 result, Status status) {
        List<a_2> waiting;
        synchronized (this) {
            this.result = result;
            this.status = status;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (a_2 listener : waiting) {
            listener.a(status);
        }
    }

    /** Told the status when the result comes. */
    public interface a_2 {
        void a(Status status);
    }
}
