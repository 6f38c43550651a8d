package api;

/** Stands in for Firebase Auth's email/password sign-in request model (firebase-auth is not served by any registry). */
public class SessionRequest extends ParcelModel {
    public static final Creator<SessionRequest> CREATOR = new ModelCreator<>(SessionRequest.class);
    public String email;
    public String password;
    public String tenantId;

    public SessionRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    SessionRequest() {
    }
}
