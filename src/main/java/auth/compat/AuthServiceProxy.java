/*
 * Forwards auth service requests across an IBinder. Every method writes its arguments into a
 * Parcel from k() in parameter order, puts the FirebaseAuthCallbacks object last through
 * m5.k1_2.b, and passes the parcel with a fixed code to the inherited N0. Request objects and
 * credentials go through m5.k1_2.c, plain strings through writeString. Most method names are
 * overloaded, and all twenty methods have distinct codes, so the argument types at the call site
 * decide the code sent: signInWithEmailAndPassword with three strings sends 11, while the
 * EmailRequest form sends 111.
 */
package auth.compat;

import android.os.IBinder;
import android.os.Parcel;

import api.AuthTokenRequest;
import api.EmailCredentialRequest;
import api.EmailRequest;
import api.IdTokenRequest;
import api.IdpRequest;
import api.PhoneSignInRequest;
import api.ReloadRequest;
import api.SessionRequest;
import api.SetAccountInfoRequest;
import api.SignInLinkRequest;
import api.SignInWithProviderRequest;
import api.UserInfoRequest;
import api.VerifyCustomTokenRequest;
import credential.EmailCredential;
import shared.EmailPasswordCredential;

public final class AuthServiceProxy extends l5.b_2 implements FirebaseAuthService {

    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService", 1);
    }

    @Override
    public final void sendSignInLinkToEmail(IdTokenRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        // As in every method here, the callbacks object is written after the request, so it is the
        // last item in the payload.
        m5.k1_2.b(parcel, callbacks);
        N0(3, parcel);
    }

    @Override
    public final void signInWithEmailAndPassword(String email, String password, String idToken, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(idToken);
        m5.k1_2.b(parcel, callbacks);
        N0(11, parcel);
    }

    @Override
    public final void signInWithPhoneCredential(String idToken, IdTokenRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        // The token string is written ahead of the request object under code 12, while the
        // IdTokenRequest overload of sendSignInLinkToEmail sends the same request type alone under
        // code 3.
        parcel.writeString(idToken);
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(12, parcel);
    }

    @Override
    public final void signInWithPasswordAndLink(String email, String password, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        parcel.writeString(email);
        parcel.writeString(password);
        m5.k1_2.b(parcel, callbacks);
        N0(8, parcel);
    }

    @Override
    public final void signInWithEmailRequest(String identifier, FirebaseAuthCallbacks callbacks) {
        // A single string is sent here, while the UserInfoRequest overload sends an object under
        // 101.
        Parcel parcel = k();
        parcel.writeString(identifier);
        m5.k1_2.b(parcel, callbacks);
        N0(1, parcel);
    }

    @Override
    public final void sendSignInLinkToEmail(SignInLinkRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(103, parcel);
    }

    @Override
    public final void signInWithPasswordAndLink(SessionRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(108, parcel);
    }

    @Override
    public final void signInWithEmailAndPassword(EmailRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(111, parcel);
    }

    @Override
    public final void signInWithPhoneCredential(IdpRequest request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(112, parcel);
    }

  @Override
  public final void signInWithEmailCredential(EmailCredential credential, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, credential);
    m5.k1_2.b(parcel, callbacks);
    N0(29, parcel);
  }

  @Override
  public final void signInWithOAuthRequest(SignInWithProviderRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(124, parcel);
  }

  @Override
  public final void signInWithIdpCredential(AuthTokenRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(22, parcel);
  }

  @Override
  public final void signInWithIdpCredential(VerifyCustomTokenRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(122, parcel);
  }

  @Override
  public final void signInWithEmailRequest(UserInfoRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(101, parcel);
  }

  @Override
  public final void signInWithCustomToken(SetAccountInfoRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(123, parcel);
  }

  @Override
  public final void verifyPhoneNumber(PhoneSignInRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(133, parcel);
  }

  @Override
  public final void signInWithOAuthCredential(EmailPasswordCredential credential, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, credential);
    m5.k1_2.b(parcel, callbacks);
    N0(23, parcel);
  }

  @Override
  public final void verifyPhoneNumber(ReloadRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(130, parcel);
  }

  @Override
  public final void signInWithEmailCredential(EmailCredentialRequest request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(129, parcel);
  }

  @Override
  public final void signInWithOAuthRequest(String idToken, EmailPasswordCredential credential, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    // The idToken string is written before the credential, and both come before the callbacks;
    // code 24 pairs with 124 of the SignInWithProviderRequest overload.
    parcel.writeString(idToken);
    m5.k1_2.c(parcel, credential);
    m5.k1_2.b(parcel, callbacks);
    N0(24, parcel);
  }
}
