package shared;

import api.ParcelModel;

/** Stands in for Firebase Auth's PhoneAuthCredential model (firebase-auth is not served by any registry). */
public class EmailPasswordCredential extends ParcelModel {
    public static final Creator<EmailPasswordCredential> CREATOR = new ModelCreator<>(EmailPasswordCredential.class);
    public String verificationId;
    public String smsCode;
    public String phoneNumber;
    /** Whether signing in may create the account (false for re-authentication). */
    public boolean g;

    EmailPasswordCredential() {
    }

    /** The credential for an SMS code sent for verificationId (PhoneAuthProvider.getCredential). */
    public static EmailPasswordCredential create(String verificationId, String smsCode) {
        EmailPasswordCredential credential = new EmailPasswordCredential();
        credential.verificationId = verificationId;
        credential.smsCode = smsCode;
        credential.g = true;
        return credential;
    }
}
