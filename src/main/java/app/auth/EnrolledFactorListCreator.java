package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.d_2;

import java.util.ArrayList;

import parceling.ParcelReader;

public final class EnrolledFactorListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // If field 1 never appears, this stays null, and the constructor turns it into an empty
        // list.
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only field id 1, the low 16 bits of the header, is read. Any other field is skipped.
            if ((readInt & 65535) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                list = ParcelReader.createTypedList(parcel, readInt, d_2.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EnrolledFactorList(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EnrolledFactorList[i];
    }
}
