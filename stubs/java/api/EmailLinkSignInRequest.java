package api;

/** Stands in for Firebase Auth's emailLinkSignin request model (firebase-auth is not served by any registry). */
public class EmailLinkSignInRequest {
    public credential.EmailCredential credential;
    public String tenantId;

    public EmailLinkSignInRequest(credential.EmailCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }
}
