/*
 * Wraps a list of enrolled factors as a SafeParcelable. The list is written as field 1, and
 * EnrolledFactorListCreator reads that field back.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.d_2;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EnrolledFactorList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EnrolledFactorList> CREATOR = new EnrolledFactorListCreator();

    public final List<d_2> enrolledFactors;

    public EnrolledFactorList(List<d_2> list) {
        // A null list becomes an empty ArrayList, so enrolledFactors is never null after
        // construction; a non-null list is kept as given.
        this.enrolledFactors = list == null ? new ArrayList<>() : list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.enrolledFactors, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
