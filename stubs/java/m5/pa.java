package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's ResetPassword/SetAccountInfo response model (firebase-auth is not served by any registry). */
public class pa extends ParcelModel {
    public static final Creator<pa> CREATOR = new ModelCreator<>(pa.class);
    public String localId;
    public String email;
    public String idToken;
    public String refreshToken;

    public pa() {
    }
}
