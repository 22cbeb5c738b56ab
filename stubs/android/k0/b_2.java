// Stand-in for Google Play services' safe-parcel reader (R8-renamed). Its layout: every header is
// one int, the id in the low 16 bits and the size in bytes of what follows in the high 16 bits. An
// object starts with a header of id 0xFFFF whose size covers all its fields.
package k0;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 {
    private static final int OBJECT_ID = 0xFFFF;

    private b_2() {
    }

    /** Reads the object header and gives the position where the object's fields end. */
    public static int q(Parcel parcel) {
        int header = k(parcel);
        if (i(header) != OBJECT_ID) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        return parcel.dataPosition() + size(header);
    }

    /** Reads a field header. */
    public static int k(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int i(int header) {
        return header & 0xFFFF;
    }

    private static int size(int header) {
        return header >>> 16;
    }

    /** Reads an int field. */
    public static int m(Parcel parcel, int header) {
        if (size(header) != 4) {
            throw new BadParcelableException("Expected 4 bytes for field " + i(header) + ", got " + size(header));
        }
        return parcel.readInt();
    }

    /** Reads a parcelable field; null when its size is 0. */
    public static <T> T c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field. */
    public static void p(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    /** Fails when the parcel is not at the object's end. */
    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
