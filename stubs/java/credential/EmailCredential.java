package credential;

import api.ParcelModel;

/** Stands in for Firebase Auth's EmailAuthCredential model (firebase-auth is not served by any registry). */
public class EmailCredential extends ParcelModel {
    public static final Creator<EmailCredential> CREATOR = new ModelCreator<>(EmailCredential.class);
    public String email;
    public String password;
    public String link;
    public String idToken;
    public boolean linking;

    public EmailCredential(String email, String password, String link) {
        this.email = email;
        this.password = password;
        this.link = link;
    }

    EmailCredential() {
    }
}
