package api;

/** Stands in for Firebase Auth's link VerifyAssertion request model (firebase-auth is not served by any registry). */
public class IdpRequest extends ParcelModel {
    public static final Creator<IdpRequest> CREATOR = new ModelCreator<>(IdpRequest.class);
    public String idToken;
    public IdTokenRequest tokenRequest;

    public IdpRequest(String idToken, IdTokenRequest tokenRequest) {
        this.idToken = idToken;
        this.tokenRequest = tokenRequest;
    }

    IdpRequest() {
    }
}
