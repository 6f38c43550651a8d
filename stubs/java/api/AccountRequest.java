package api;

/** Stands in for Firebase Auth's getOobCode request model (firebase-auth is not served by any registry). */
public class AccountRequest {
    public int requestType;
    public String idToken;
    public String email;
    public credential.ProviderCredential settings;
    public String tenantId;

    public AccountRequest(int requestType) {
        this.requestType = requestType;
    }
}
