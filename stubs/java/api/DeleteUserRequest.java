package api;

/** Stands in for Firebase Auth's setAccountInfo email request model (firebase-auth is not served by any registry). */
public class DeleteUserRequest extends ParcelModel {
    public static final Creator<DeleteUserRequest> CREATOR = new ModelCreator<>(DeleteUserRequest.class);
    public String idToken;
    public String email;
    public String tenantId;

    public DeleteUserRequest(String idToken, String email, String tenantId) {
        this.idToken = idToken;
        this.email = email;
        this.tenantId = tenantId;
    }

    DeleteUserRequest() {
    }
}
