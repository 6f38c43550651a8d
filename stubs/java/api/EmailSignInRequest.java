package api;

/** Stands in for Firebase Auth's change-email request model (firebase-auth is not served by any registry). */
public class EmailSignInRequest extends ParcelModel {
    public static final Creator<EmailSignInRequest> CREATOR = new ModelCreator<>(EmailSignInRequest.class);
    public String idToken;
    public String email;

    public EmailSignInRequest(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    EmailSignInRequest() {
    }
}
