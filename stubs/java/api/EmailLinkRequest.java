package api;

/** Stands in for Firebase Auth's change-password request model (firebase-auth is not served by any registry). */
public class EmailLinkRequest extends ParcelModel {
    public static final Creator<EmailLinkRequest> CREATOR = new ModelCreator<>(EmailLinkRequest.class);
    public String idToken;
    public String email;

    public EmailLinkRequest(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    EmailLinkRequest() {
    }
}
