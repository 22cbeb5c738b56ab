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
public class PendingResultUtil {
    /** Converts a result into what the task gets. */
    public interface ResultConverter {
        Object convert(Result result);
    }

    /** Converts a failed status into the task's exception. */
    public interface StatusConverter {
        ApiException convert(Status status);
    }

    public static Task<Object> toTask(PendingResult pendingResult, ResultConverter converter) {
        TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
        pendingResult.addStatusListener(new SignInResultCallback(pendingResult, taskSource, converter, ApiResults::toResult));
        return taskSource.getTask();
    }

    /** The task gets the response holder, its result set. */
    public static Task<Object> toResponseTask(PendingResult pendingResult, Response holder) {
        return toTask(pendingResult, new HolderResultConverter(holder));
    }
}
