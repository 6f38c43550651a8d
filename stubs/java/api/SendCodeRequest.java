package api;

/** Stands in for Firebase Auth's password-reset oob request model (firebase-auth is not served by any registry). */
public class SendCodeRequest {
    public String email;
    public String tenantId;

    public SendCodeRequest() {
    }
}
