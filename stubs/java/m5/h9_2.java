package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's provider data response model (firebase-auth is not served by any registry). */
public class h9_2 extends ParcelModel {
    public static final Creator<h9_2> CREATOR = new ModelCreator<>(h9_2.class);
    public String providerId;

    public h9_2() {
    }
}
