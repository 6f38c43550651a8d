package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's MFA enrolment start response (sessionInfo) model (firebase-auth is not served by any registry). */
public class ya extends ParcelModel {
    public static final Creator<ya> CREATOR = new ModelCreator<>(ya.class);
    public String c;

    public ya(String c) {
        this.c = c;
    }

    ya() {
    }
}
