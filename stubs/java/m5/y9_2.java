package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's GetAccountInfoUser model (firebase-auth is not served by any registry). */
public class y9_2 extends ParcelModel {
    public static final Creator<y9_2> CREATOR = new ModelCreator<>(y9_2.class);
    public String localId;
    public String phoneNumber;
    public String email;
    public String displayName;
    public long createdAt;
    public long lastLoginAt;

    public y9_2() {
    }
}
