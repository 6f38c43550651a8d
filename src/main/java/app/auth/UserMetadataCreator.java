/*
 * Reads a UserMetadata back from a SafeParcelable parcel. Field 1 becomes the last sign-in time
 * and field 2 the creation time; any other field id is skipped.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Timestamps absent from the parcel stay 0.
        long creationTimestamp = 0;
        long lastSignInTimestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The mask keeps the low 16 bits, so a header of 0x00080001 gives field id 1.
            int fieldId = header & 65535;
            if (fieldId == 1) {
                lastSignInTimestamp = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                creationTimestamp = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserMetadata(lastSignInTimestamp, creationTimestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserMetadata[size];
    }
}
