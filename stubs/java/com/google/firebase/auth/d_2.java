package com.google.firebase.auth;

import api.ParcelModel;

/** Stands in for Firebase Auth's PhoneMultiFactorInfo model (firebase-auth is not served by any registry). */
public class d_2 extends ParcelModel {
    public static final Creator<d_2> CREATOR = new ModelCreator<>(d_2.class);
    /** The factor's enrolment id. */
    public String c;
    /** The factor's phone number. */
    public String f;
    public String displayName;

    public d_2(String c, String f) {
        this.c = c;
        this.f = f;
    }

    d_2() {
    }
}
