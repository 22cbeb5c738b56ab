package auth.signin2;

import auth.signin2.q_2;

final class HolderResultConverter implements q_2.a_2 {
    private final h0.j_2 resultHolder;

    HolderResultConverter(h0.j_2 resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override // q_2.a_2
    public final Object a(h0.k_2 result) {
        // Returns the holder itself, not the result passed in.
        this.resultHolder.b(result);
        return this.resultHolder;
    }
}
