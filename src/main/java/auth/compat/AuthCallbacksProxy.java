/*
 * Sends auth callback events across an IBinder: each method puts its arguments into a Parcel from
 * k(), in parameter order, and hands it to the inherited O0 with a fixed integer code. The fifteen
 * methods use the codes 1 through 15, one each, so the code is what tells one event from another
 * once the parcel is sent. Objects go in through m5.k1_2.c and strings through Parcel.writeString.
 * Changing a code or the order of writes changes what the receiving side reads.
 */
package auth.compat;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import m5.h9_2;
import m5.ha_2;
import m5.j9_2;
import m5.o9_2;
import m5.pa;
import m5.y9_2;
import shared.EmailPasswordCredential;

public final class AuthCallbacksProxy extends l5.b_2
  implements FirebaseAuthCallbacks {
    public AuthCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks", 1);
    }

    @Override
    public final void onTokenResponse(pa tokenResponse) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, tokenResponse);
        O0(4, parcel);
    }

    @Override
    public final void onSuccess() {
        // No arguments are written; code 6 is sent with the parcel from k() as it is.
        O0(6, k());
    }

    @Override
    public final void onStatusWithResult(Status status, EmailPasswordCredential credential) {
        // The status is written before the credential, and Parcel data is read back in the order
        // it was written, so the receiver must take them in that order.
        Parcel parcel = k();
        m5.k1_2.c(parcel, status);
        m5.k1_2.c(parcel, credential);
        O0(12, parcel);
    }

    @Override
    public final void onAccountInfo(j9_2 accountInfoResponse) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, accountInfoResponse);
        O0(15, parcel);
    }

    @Override
    public final void onProviderData(h9_2 providerDataResponse) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, providerDataResponse);
        O0(14, parcel);
    }

    @Override
    public final void onCredential(EmailPasswordCredential credential) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, credential);
        O0(10, parcel);
    }

    @Override
    public final void onUserInfo(ha_2 userInfo) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, userInfo);
        O0(1, parcel);
    }

    @Override
    public final void onSignedOut() {
        O0(7, k());
    }

    @Override
    public final void onPhoneVerified() {
        O0(13, k());
    }

    @Override
    public final void onSessionCode(String sessionCode) {
        Parcel parcel = k();
        parcel.writeString(sessionCode);
        O0(8, parcel);
    }

    @Override
    public final void onNewSession(String s) {
        Parcel parcel = k();
        // This has the same shape as onSessionCode but uses code 9, so the two string events
        // differ only by their code.
        parcel.writeString(s);
        O0(9, parcel);
    }

    @Override
    public final void onCreateUser(o9_2 createUserResponse) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, createUserResponse);
        O0(3, parcel);
    }

    @Override
    public final void onEmailSent(String emailSentFor) {
        Parcel parcel = k();
        parcel.writeString(emailSentFor);
        O0(11, parcel);
    }

    @Override
    public final void onError(Status error) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, error);
        O0(5, parcel);
    }

    @Override
    public final void onUserAndMeta(ha_2 userProfile, y9_2 profileMetadata) {
        // Two objects go in, user first and then metadata, under code 2; onUserInfo sends the same
        // user type alone under code 1.
        Parcel parcel = k();
        m5.k1_2.c(parcel, userProfile);
        m5.k1_2.c(parcel, profileMetadata);
        O0(2, parcel);
    }
}
