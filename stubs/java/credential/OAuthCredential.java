package credential;

import api.ParcelModel;

/** Stands in for Firebase Auth's OAuthCredential model (firebase-auth is not served by any registry). */
public class OAuthCredential extends ParcelModel {
    public static final Creator<OAuthCredential> CREATOR = new ModelCreator<>(OAuthCredential.class);
    public String providerId;
    public String idToken;
    public String accessToken;
    public String pendingToken;

    public OAuthCredential(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    OAuthCredential() {
    }
}
