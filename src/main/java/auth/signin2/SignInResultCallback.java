package auth.signin2;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import auth.signin2.q_2;

final class SignInResultCallback implements h0.g_2.a_2 {
    private final h0.g_2 pendingResult;
    private final w0.f_2 taskSource;
    private final q_2.b_2 failureConverter;
    private final q_2.a_2 successConverter;

    SignInResultCallback(h0.g_2 pendingResult, w0.f_2 taskSource, q_2.a_2 successConverter, q_2.b_2 failureConverter) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.successConverter = successConverter;
        this.failureConverter = failureConverter;
    }

    @Override // h0.g_2.a_2
    public final void a(Status status) {
        // When status.D() is true, the success path completes taskSource and returns, so
        // failureConverter never runs for that status.
        if (status.D()) {
            h0.k_2 r = this.pendingResult.b(0L, TimeUnit.MILLISECONDS);
            this.taskSource.c(this.successConverter.a(r));
            return;
        }
        // Any other status goes through failureConverter to taskSource.b.
        this.taskSource.b(this.failureConverter.a(status));
    }
}
