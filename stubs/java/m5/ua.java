package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's GetOobCode response (email) model (firebase-auth is not served by any registry). */
public class ua extends ParcelModel {
    public static final Creator<ua> CREATOR = new ModelCreator<>(ua.class);
    public String c;

    public ua(String c) {
        this.c = c;
    }

    ua() {
    }
}
