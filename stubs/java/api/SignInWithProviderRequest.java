package api;

/** Stands in for Firebase Auth's phone credential link request model (firebase-auth is not served by any registry). */
public class SignInWithProviderRequest extends ParcelModel {
    public static final Creator<SignInWithProviderRequest> CREATOR = new ModelCreator<>(SignInWithProviderRequest.class);
    public String idToken;
    public shared.EmailPasswordCredential credential;

    public SignInWithProviderRequest(String idToken, shared.EmailPasswordCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    SignInWithProviderRequest() {
    }
}
