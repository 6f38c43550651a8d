package m5;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.zzc;

/**
 * Stands in for Firebase Auth's parcel helper (firebase-auth is not served by any registry); the
 * work is done by play-services-basement's parcel helper.
 */
public final class k1_2 {
    private k1_2() {
    }

    /** Writes a nullable Parcelable with a presence flag. */
    public static void c(Parcel parcel, Parcelable value) {
        zzc.zzd(parcel, value);
    }

    /** Writes a binder interface (or null). */
    public static void b(Parcel parcel, IInterface value) {
        zzc.zzf(parcel, value);
    }
}
