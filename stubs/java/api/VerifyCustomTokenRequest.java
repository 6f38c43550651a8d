package api;

/** Stands in for Firebase Auth's sendVerificationCode request wrapper model (firebase-auth is not served by any registry). */
public class VerifyCustomTokenRequest extends ParcelModel {
    public static final Creator<VerifyCustomTokenRequest> CREATOR = new ModelCreator<>(VerifyCustomTokenRequest.class);
    public AuthTokenRequest tokenRequest;

    public VerifyCustomTokenRequest(AuthTokenRequest tokenRequest) {
        this.tokenRequest = tokenRequest;
    }

    VerifyCustomTokenRequest() {
    }
}
