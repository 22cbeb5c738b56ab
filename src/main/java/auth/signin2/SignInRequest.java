/*
 * Immutable holder of four values, each set once by the constructor and read as a package-private
 * field; SignInTest fills them from parcel field ids 1 to 4 in that order.
 */
package auth.signin2;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The sign-in request that SignInResultCreator reads from a parcel.
 */
final class SignInRequest {
    final int field1;
    final Account account;
    final int field3;
    final GoogleSignInAccount googleSignInAccount;

    SignInRequest(int field1, Account account, int field3, GoogleSignInAccount googleSignInAccount) {
        this.field1 = field1;
        this.account = account;
        this.field3 = field3;
        this.googleSignInAccount = googleSignInAccount;
    }
}
