package api;

/** Stands in for Firebase Auth's link email/password request model (firebase-auth is not served by any registry). */
public class EmailRequest extends ParcelModel {
    public static final Creator<EmailRequest> CREATOR = new ModelCreator<>(EmailRequest.class);
    public String email;
    public String password;
    public String idToken;

    public EmailRequest(String email, String password, String idToken) {
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }

    EmailRequest() {
    }
}
