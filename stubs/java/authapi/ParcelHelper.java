package authapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.zzc;

/**
 * Stands in for Firebase Auth's parcel reader helper (firebase-auth is not served by any
 * registry), on play-services-basement's.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads a nullable Parcelable written with a presence flag. */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return zzc.zzc(parcel, creator);
    }
}
