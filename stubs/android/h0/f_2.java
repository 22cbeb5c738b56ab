// Stand-in for the Google Play services API client, which this project reaches through R8-renamed
// names; Play services is not part of it. Connecting calls the connection callbacks at once.
package h0;

import android.app.Activity;
import android.os.Bundle;

public class f_2 {
    private final f_2.b_2 callbacks;

    f_2(f_2.b_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Connects; the connection calls the callbacks' e(Bundle). */
    public void d() {
        if (callbacks != null) {
            callbacks.e(new Bundle());
        }
    }

    /** Connection callbacks: b(int) on suspension, e(Bundle) on connection. */
    public interface b_2 {
        void b(int cause);

        void e(Bundle connectionHint);
    }

    /** Builds a client for an activity. */
    public static class a_2 {
        private f_2.b_2 callbacks;

        public a_2(Activity activity) {
        }

        /** Adds an API; every API is served by this stand-in. */
        public a_2 a(Object api) {
            return this;
        }

        public a_2 b(f_2.b_2 callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public f_2 c() {
            return new f_2(callbacks);
        }
    }
}
