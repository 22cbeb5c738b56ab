package auth.signin2;

import com.google.android.gms.common.api.Status;

/**
 * Turns a pending result into a task: its result through a converter, a failed status through
 * ApiResults.
 */
public class q_2 {
    /** Converts a result into what the task gets. */
    public interface a_2 {
        Object a(h0.k_2 result);
    }

    /** Converts a failed status into the task's exception. */
    public interface b_2 {
        h0.b_2 a(Status status);
    }

    public static w0.e_2<Object> a(h0.g_2 pendingResult, a_2 converter) {
        w0.f_2<Object> taskSource = new w0.f_2<>();
        pendingResult.a(new SignInResultCallback(pendingResult, taskSource, converter, ApiResults::toResult));
        return taskSource.a();
    }

    /** The task gets the response holder, its result set. */
    public static w0.e_2<Object> b(h0.g_2 pendingResult, h0.j_2 holder) {
        return a(pendingResult, new HolderResultConverter(holder));
    }
}
