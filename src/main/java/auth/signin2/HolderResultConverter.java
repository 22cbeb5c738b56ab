package auth.signin2;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

import auth.signin2.q_2;

final class HolderResultConverter implements q_2.a_2 {
    private final Response resultHolder;

    HolderResultConverter(Response resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override // q_2.a_2
    public final Object a(Result result) {
        // Returns the holder itself, not the result passed in.
        this.resultHolder.setResult(result);
        return this.resultHolder;
    }
}
