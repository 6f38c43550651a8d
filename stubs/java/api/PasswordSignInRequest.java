package api;

/** Stands in for Firebase Auth's verifyPassword request model (firebase-auth is not served by any registry). */
public class PasswordSignInRequest {
    public String email;
    public String password;
    public String tenantId;

    public PasswordSignInRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }
}
