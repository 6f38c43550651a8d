package api;

/** Stands in for Firebase Auth's VerifyAssertion request wrapper model (firebase-auth is not served by any registry). */
public class SignInLinkRequest extends ParcelModel {
    public static final Creator<SignInLinkRequest> CREATOR = new ModelCreator<>(SignInLinkRequest.class);
    public IdTokenRequest tokenRequest;

    public SignInLinkRequest(IdTokenRequest tokenRequest) {
        this.tokenRequest = tokenRequest;
    }

    SignInLinkRequest() {
    }
}
