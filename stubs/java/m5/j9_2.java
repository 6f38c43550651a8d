package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's account info response model (firebase-auth is not served by any registry). */
public class j9_2 extends ParcelModel {
    public static final Creator<j9_2> CREATOR = new ModelCreator<>(j9_2.class);
    public String localId;

    public j9_2() {
    }
}
