// Stand-in for the Google Play services API exception (R8-renamed): an exception made from a Status.
package h0;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    private final Status status;

    public b_2(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    /** The status code. */
    public int a() {
        return status.getStatusCode();
    }

    /** The status message. */
    public String b() {
        return status.getStatusMessage();
    }
}
