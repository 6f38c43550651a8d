/*
 * A plain holder that is not Parcelable; the settings constructor always sets providerId to
 * "phone".
 */
package authapi;

/** Stands in for Firebase Auth's mfaSignIn:finalize request model (firebase-auth is not served by any registry). */
public class PhoneSignInRequest {
    public String providerId;
    public String pendingCredential;
    public String sessionInfo;
    public String code;
    public credential.ProviderCredential settings;

    public PhoneSignInRequest(String providerId, String pendingCredential, String sessionInfo, String code) {
        this.providerId = providerId;
        this.pendingCredential = pendingCredential;
        this.sessionInfo = sessionInfo;
        this.code = code;
    }

    public PhoneSignInRequest(credential.ProviderCredential settings, String pendingCredential, String sessionInfo) {
        this.providerId = "phone";
        this.settings = settings;
        this.pendingCredential = pendingCredential;
        this.sessionInfo = sessionInfo;
    }
}
