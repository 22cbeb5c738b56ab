// Stand-in for Google Play services' task (R8-renamed). Listeners run on the activity's UI thread,
// at once when the task is already done.
package w0;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class e_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception exception;

    /** Adds a success listener. */
    public e_2<T> c(Activity activity, c_2<? super T> listener) {
        return add(activity, () -> {
            if (exception == null) {
                listener.a(result);
            }
        });
    }

    /** Adds a failure listener. */
    public e_2<T> b(Activity activity, b_2 listener) {
        return add(activity, () -> {
            if (exception != null) {
                listener.a(exception);
            }
        });
    }

    private synchronized e_2<T> add(Activity activity, Runnable listener) {
        Runnable onUiThread = () -> activity.runOnUiThread(listener);
        if (done) {
            onUiThread.run();
        } else {
            waiting.add(onUiThread);
        }
        return this;
    }

    synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        for (Runnable listener : waiting) {
            listener.run();
        }
        waiting.clear();
    }
}
