/*
 * Bridges a PendingResult to a Task. As the status listener, it completes a TaskCompletionSource
 * by passing the finished Result through one converter on success, or the Status through another
 * converter on failure. The pending result, the task source and both converters are fixed at
 * construction.
 */
package auth.signin2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

final class SignInResultCallback implements PendingResult.StatusListener {
    private final PendingResult pendingResult;
    private final TaskCompletionSource taskSource;
    private final PendingResultUtil.StatusConverter failureConverter;
    private final PendingResultUtil.ResultConverter successConverter;

    SignInResultCallback(PendingResult pendingResult, TaskCompletionSource taskSource, PendingResultUtil.ResultConverter successConverter, PendingResultUtil.StatusConverter failureConverter) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.successConverter = successConverter;
        this.failureConverter = failureConverter;
    }

    @Override // PendingResult.StatusListener
    public final void onComplete(Status status) {
        // When status.isSuccess() is true, the success path completes taskSource and returns, so
        // failureConverter never runs for that status.
        if (status.isSuccess()) {
            // onComplete runs once the pending result has finished, so awaiting with a zero
            // timeout fetches the ready result rather than waiting for it.
            Result r = this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
            this.taskSource.setResult(this.successConverter.convert(r));
            return;
        }
        // Any other status goes through failureConverter to taskSource.setException.
        this.taskSource.setException(this.failureConverter.convert(status));
    }
}
