/*
 * Rebuilds an EnrolledFactorList from a SafeParcelable parcel. It reads field 1 as a typed list of
 * d_2 and skips every other field id.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.d_2;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EnrolledFactorListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, and unknown ids are skipped so that
            // extra fields do not break reading.
            if ((header & 65535) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                list = SafeParcelReader.createTypedList(parcel, header, d_2.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 never appears, list stays null and the constructor substitutes an empty list.
        return new EnrolledFactorList(list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EnrolledFactorList[size];
    }
}
