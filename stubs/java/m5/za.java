package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's MFA sign-in start response (sessionInfo) model (firebase-auth is not served by any registry). */
public class za extends ParcelModel {
    public static final Creator<za> CREATOR = new ModelCreator<>(za.class);
    public String c;

    public za(String c) {
        this.c = c;
    }

    za() {
    }
}
