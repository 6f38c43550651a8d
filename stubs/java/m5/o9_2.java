package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's CreateAuthUriResponse model (firebase-auth is not served by any registry). */
public class o9_2 extends ParcelModel {
    public static final Creator<o9_2> CREATOR = new ModelCreator<>(o9_2.class);
    public String providerId;
    public boolean registered;
    public java.util.ArrayList<String> signInMethods;

    public o9_2() {
    }
}
