package api;

/** Stands in for Firebase Auth's OAuth credential request under an id token model (firebase-auth is not served by any registry). */
public class ReauthRequest extends ParcelModel {
    public static final Creator<ReauthRequest> CREATOR = new ModelCreator<>(ReauthRequest.class);
    public String idToken;
    public credential.OAuthCredential credential;

    public ReauthRequest(credential.OAuthCredential credential, String idToken) {
        this.credential = credential;
        this.idToken = idToken;
    }

    ReauthRequest() {
    }
}
