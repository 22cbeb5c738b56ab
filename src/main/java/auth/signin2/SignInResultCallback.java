package auth.signin2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

import auth.signin2.q_2;

final class SignInResultCallback implements PendingResult.StatusListener {
    private final PendingResult pendingResult;
    private final TaskCompletionSource taskSource;
    private final q_2.b_2 failureConverter;
    private final q_2.a_2 successConverter;

    SignInResultCallback(PendingResult pendingResult, TaskCompletionSource taskSource, q_2.a_2 successConverter, q_2.b_2 failureConverter) {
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
            Result r = this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
            this.taskSource.setResult(this.successConverter.a(r));
            return;
        }
        // Any other status goes through failureConverter to taskSource.setException.
        this.taskSource.setException(this.failureConverter.a(status));
    }
}
