package authapi;

import api.ParcelModel;

/** Stands in for Firebase Auth's unlink-email request model (firebase-auth is not served by any registry). */
public class SignInWithPhoneRequest extends ParcelModel {
    public static final Creator<SignInWithPhoneRequest> CREATOR = new ModelCreator<>(SignInWithPhoneRequest.class);
    public String idToken;
    public String value;

    public SignInWithPhoneRequest(String idToken, String value) {
        this.idToken = idToken;
        this.value = value;
    }

    SignInWithPhoneRequest() {
    }
}
