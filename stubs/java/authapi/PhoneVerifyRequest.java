package authapi;

import api.ParcelModel;

/** Stands in for Firebase Auth's MFA sign-in finalize request model (firebase-auth is not served by any registry). */
public class PhoneVerifyRequest extends ParcelModel {
    public static final Creator<PhoneVerifyRequest> CREATOR = new ModelCreator<>(PhoneVerifyRequest.class);
    public String idToken;
    public shared.EmailPasswordCredential credential;

    public PhoneVerifyRequest(String idToken, shared.EmailPasswordCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }

    PhoneVerifyRequest() {
    }
}
