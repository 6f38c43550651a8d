package api;

/** Stands in for Firebase Auth's sendEmailVerification (oob code) request model (firebase-auth is not served by any registry). */
public class SendVerificationRequest extends ParcelModel {
    public static final Creator<SendVerificationRequest> CREATOR = new ModelCreator<>(SendVerificationRequest.class);
    public String idToken;
    public credential.ProviderCredential settings;

    public SendVerificationRequest(String idToken, credential.ProviderCredential settings) {
        this.idToken = idToken;
        this.settings = settings;
    }

    SendVerificationRequest() {
    }
}
