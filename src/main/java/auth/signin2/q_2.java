package auth.signin2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Turns a pending result into a task: its result through a converter, a failed status through
 * ApiResults.
 */
public class q_2 {
    /** Converts a result into what the task gets. */
    public interface a_2 {
        Object a(Result result);
    }

    /** Converts a failed status into the task's exception. */
    public interface b_2 {
        ApiException a(Status status);
    }

    public static Task<Object> a(PendingResult pendingResult, a_2 converter) {
        TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
        pendingResult.addStatusListener(new SignInResultCallback(pendingResult, taskSource, converter, ApiResults::toResult));
        return taskSource.getTask();
    }

    /** The task gets the response holder, its result set. */
    public static Task<Object> b(PendingResult pendingResult, Response holder) {
        return a(pendingResult, new HolderResultConverter(holder));
    }
}
