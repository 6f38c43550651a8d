package api;

/** Stands in for Firebase Auth's password-reset request model (firebase-auth is not served by any registry). */
public class CustomTokenRequest extends ParcelModel {
    public static final Creator<CustomTokenRequest> CREATOR = new ModelCreator<>(CustomTokenRequest.class);
    public String email;
    public String tenantId;

    public CustomTokenRequest(String email, String tenantId) {
        this.email = email;
        this.tenantId = tenantId;
    }

    CustomTokenRequest() {
    }
}
