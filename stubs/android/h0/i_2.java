// Stand-in for the Google Play services resolvable API exception (R8-renamed): made from a Status
// that has a resolution.
package h0;

import com.google.android.gms.common.api.Status;

public class i_2 extends b_2 {
    public i_2(Status status) {
        super(status);
    }
}
