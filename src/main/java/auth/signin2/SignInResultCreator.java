/*
 * Rebuilds SignInRequest objects from a Parcel in the SafeParcel layout. It validates the object
 * header, walks the field headers up to the object's end position and fills up to four values by
 * field id, then builds the request. Fields absent from the parcel keep their defaults of 0 or
 * null.
 */
package auth.signin2;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements android.os.Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        int objectEnd = SafeParcelReader.validateObjectHeader(in);
        Account account = null;
        int field1 = 0;
        int field3 = 0;
        GoogleSignInAccount googleSignInAccount = null;
        // objectEnd comes from the header, so parsing stops at this object's end even if the
        // parcel holds more data after it.
        while (in.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
                    break;
                // Unknown field ids go to SafeParcelReader.skipUnknownField instead of being read.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, objectEnd);
        // Arguments go in field-id order 1, 2, 3, 4 (field1, account, field3,
        // googleSignInAccount), not in the order the locals were declared.
        return new SignInRequest(field1, account, field3, googleSignInAccount);
    }
}
