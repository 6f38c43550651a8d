package api;

/** Stands in for Firebase Auth's email-link sign-in request model (firebase-auth is not served by any registry). */
public class EmailCredentialRequest extends ParcelModel {
    public static final Creator<EmailCredentialRequest> CREATOR = new ModelCreator<>(EmailCredentialRequest.class);
    public credential.EmailCredential credential;

    public EmailCredentialRequest(credential.EmailCredential credential) {
        this.credential = credential;
    }

    EmailCredentialRequest() {
    }
}
