package m5;

import api.ParcelModel;

/** Stands in for Firebase Auth's SendVerificationCode response (sessionInfo) model (firebase-auth is not served by any registry). */
public class sa extends ParcelModel {
    public static final Creator<sa> CREATOR = new ModelCreator<>(sa.class);
    public String c;

    public sa(String c) {
        this.c = c;
    }

    sa() {
    }
}
