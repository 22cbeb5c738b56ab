package auth.signin2;

import com.google.android.gms.common.api.Status;

public class ApiResults {
    public static h0.b_2 toResult(Status status) {
        // Only statuses where C() is true get h0.i_2; all others get h0.b_2.
        if (status.C()) {
            return new h0.i_2(status);
        }
        return new h0.b_2(status);
    }
}
