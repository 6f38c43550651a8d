package api;

/** Stands in for Firebase Auth's setAccountInfo value request model (firebase-auth is not served by any registry). */
public class ChangePasswordRequest extends ParcelModel {
    public static final Creator<ChangePasswordRequest> CREATOR = new ModelCreator<>(ChangePasswordRequest.class);
    public String idToken;
    public String value;

    public ChangePasswordRequest(String idToken, String value) {
        this.idToken = idToken;
        this.value = value;
    }

    ChangePasswordRequest() {
    }
}
