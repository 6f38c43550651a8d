/*
 * Holds a user's last sign-in and creation timestamps. It is built from JSON or read back from a
 * parcel by UserMetadataCreator. writeToParcel writes last sign-in as field 1 and creation as
 * field 2. The creator maps those same ids back, so the two classes must stay in step.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class UserMetadata implements SafeParcelable {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();

    public long creationTimestamp;

    public long lastSignInTimestamp;

    /**
     * The argument order is last sign-in first, then creation, which is the reverse of the field
     * declarations.
     */
    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public static UserMetadata fromJson(JSONObject json) {
        // fromJson returns null instead of a partial object for null input, or when either key is
        // missing or cannot be read as a long.
        if (json == null) {
            return null;
        }
        try {
            return new UserMetadata(json.getLong("lastSignInTimestamp"), json.getLong("creationTimestamp"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.lastSignInTimestamp);
        SafeParcelWriter.writeLong(parcel, 2, this.creationTimestamp);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
