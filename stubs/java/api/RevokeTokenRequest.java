package api;

/** Stands in for Firebase Auth's id-token request model (firebase-auth is not served by any registry). */
public class RevokeTokenRequest extends ParcelModel {
    public static final Creator<RevokeTokenRequest> CREATOR = new ModelCreator<>(RevokeTokenRequest.class);
    public String idToken;

    public RevokeTokenRequest(String idToken) {
        this.idToken = idToken;
    }

    RevokeTokenRequest() {
    }
}
