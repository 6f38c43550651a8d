package api;

/** Stands in for Firebase Auth's verifyPhoneNumber (signInWithPhoneNumber) request model (firebase-auth is not served by any registry). */
public class CredentialRequest {
    public String sessionInfo;
    public String code;
    public String phoneNumber;
    public String idToken;

    public CredentialRequest(String sessionInfo, String code) {
        this.sessionInfo = sessionInfo;
        this.code = code;
    }
}
