/*
 * Converter that stores each Result into the one Response holder given at construction and returns
 * that holder, so every conversion overwrites the same object.
 */
package auth.signin2;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

final class HolderResultConverter implements PendingResultUtil.ResultConverter {
    private final Response resultHolder;

    HolderResultConverter(Response resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override // PendingResultUtil.ResultConverter
    public final Object convert(Result result) {
        this.resultHolder.setResult(result);
        return this.resultHolder;
    }
}
