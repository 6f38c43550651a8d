package api;

/** Stands in for Firebase Auth's id-token request (unlink / reload) model (firebase-auth is not served by any registry). */
public class SignOutRequest extends ParcelModel {
    public static final Creator<SignOutRequest> CREATOR = new ModelCreator<>(SignOutRequest.class);
    public String idToken;

    public SignOutRequest(String idToken) {
        this.idToken = idToken;
    }

    SignOutRequest() {
    }
}
