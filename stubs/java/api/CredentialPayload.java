package api;

/** Stands in for Firebase Auth's setAccountInfo request model (firebase-auth is not served by any registry). */
public class CredentialPayload {
    public String idToken;
    public String email;
    public String tenantId;
    public String displayName;

    public CredentialPayload(String idToken, String email, String tenantId) {
        this.idToken = idToken;
        this.email = email;
        this.tenantId = tenantId;
    }

    public CredentialPayload(String idToken, String displayName) {
        this.idToken = idToken;
        this.displayName = displayName;
    }
}
