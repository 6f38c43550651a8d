package api;

/** Stands in for Firebase Auth's sendOobCode request model (firebase-auth is not served by any registry). */
public class UpdatePasswordRequest extends ParcelModel {
    public static final Creator<UpdatePasswordRequest> CREATOR = new ModelCreator<>(UpdatePasswordRequest.class);
    public String email;
    public credential.ProviderCredential settings;
    public String tenantId;

    public UpdatePasswordRequest(String email, credential.ProviderCredential settings, String tenantId) {
        this.email = email;
        this.settings = settings;
        this.tenantId = tenantId;
    }

    UpdatePasswordRequest() {
    }
}
