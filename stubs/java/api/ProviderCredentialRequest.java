package api;

/** Stands in for Firebase Auth's unlink-provider request model (firebase-auth is not served by any registry). */
public class ProviderCredentialRequest extends ParcelModel {
    public static final Creator<ProviderCredentialRequest> CREATOR = new ModelCreator<>(ProviderCredentialRequest.class);
    public String idToken;
    public String providerId;
    public String tenantId;

    public ProviderCredentialRequest(String idToken, String providerId, String tenantId) {
        this.idToken = idToken;
        this.providerId = providerId;
        this.tenantId = tenantId;
    }

    ProviderCredentialRequest() {
    }
}
