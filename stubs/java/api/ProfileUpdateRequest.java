package api;

/** Stands in for Firebase Auth's update-profile request model (firebase-auth is not served by any registry). */
public class ProfileUpdateRequest extends ParcelModel {
    public static final Creator<ProfileUpdateRequest> CREATOR = new ModelCreator<>(ProfileUpdateRequest.class);
    public String idToken;
    public String displayName;

    public ProfileUpdateRequest(String idToken, String displayName) {
        this.idToken = idToken;
        this.displayName = displayName;
    }

    ProfileUpdateRequest() {
    }
}
