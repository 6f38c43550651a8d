package authapi;

import api.ParcelModel;

/** Stands in for Firebase Auth's MFA enrolment finalize request model (firebase-auth is not served by any registry). */
public class PhoneLinkRequest extends ParcelModel {
    public static final Creator<PhoneLinkRequest> CREATOR = new ModelCreator<>(PhoneLinkRequest.class);
    public String idToken;
    public shared.EmailPasswordCredential credential;
    public String extraInfo;

    public PhoneLinkRequest(String idToken, shared.EmailPasswordCredential credential, String extraInfo) {
        this.idToken = idToken;
        this.credential = credential;
        this.extraInfo = extraInfo;
    }

    PhoneLinkRequest() {
    }
}
