package auth.signin2;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import auth.signin2.s_2;

public final class SignInResultCreator implements android.os.Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new s_2[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Despite its name, this value is used as the position where this object's fields end.
        int beginObjectHeader = k0.b_2.q(in);
        Account account = null;
        int field1 = 0;
        int field3 = 0;
        GoogleSignInAccount googleSignInAccount = null;
        // Fields can come in any order, and any that are absent keep 0 or null.
        while (in.dataPosition() < beginObjectHeader) {
            int header = k0.b_2.k(in);
            switch (k0.b_2.i(header)) {
                case 1:
                    field1 = k0.b_2.m(in, header);
                    break;
                case 2:
                    account = k0.b_2.c(in, header, Account.CREATOR);
                    break;
                case 3:
                    field3 = k0.b_2.m(in, header);
                    break;
                case 4:
                    googleSignInAccount = k0.b_2.c(in, header, GoogleSignInAccount.CREATOR);
                    break;
                // Unknown field ids go to k0.b_2.p instead of being read.
                default:
                    k0.b_2.p(in, header);
                    break;
            }
        }
        // Called after the loop with the same end position.
        k0.b_2.h(in, beginObjectHeader);
        return new s_2(field1, account, field3, googleSignInAccount);
    }
}
