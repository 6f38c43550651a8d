package auth.compat;

import android.os.IBinder;
import android.os.Parcel;

import m5.d8_2;
import m5.eb;
import m5.j8_2;
import m5.n7_2;
import m5.n8_2;
import m5.p8_2;
import m5.qa;
import m5.r7_2;
import m5.r8_2;
import m5.t7_2;
import m5.t8_2;
import m5.v7_2;
import m5.v8_2;

/**
 * Each method writes its arguments in declaration order with the callbacks last, then sends them
 * under one fixed code. The receiver decodes by that code and order, so neither may change on one
 * side alone.
 */
public final class AuthServiceProxy extends l5.b_2 implements FirebaseAuthService {

    public AuthServiceProxy(IBinder iBinder) {
        // This descriptor must equal the one the receiving stub enforces.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService", 1);
    }

    @Override
    public final void createAccount(eb account, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, account);
        m5.k1_2.b(parcel, callbacks);
        N0(3, parcel);
    }

    @Override
    public final void signInWithPassword(String email, String password, String tenantId, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(tenantId);
        m5.k1_2.b(parcel, callbacks);
        N0(11, parcel);
    }

    @Override
    public final void sendOobCode(String s, eb idTokenRequest, FirebaseAuthCallbacks firebaseAuthCallbacks) {
        Parcel parcel = k();
        parcel.writeString(s);
        m5.k1_2.c(parcel, idTokenRequest);
        m5.k1_2.b(parcel, firebaseAuthCallbacks);
        N0(12, parcel);
    }

    @Override
    public final void verifyPassword(String s, String s1, FirebaseAuthCallbacks firebaseAuthCallbacks) {
        Parcel parcel = k();
        parcel.writeString(s);
        parcel.writeString(s1);
        m5.k1_2.b(parcel, firebaseAuthCallbacks);
        N0(8, parcel);
    }

    @Override
    public final void fetchProvidersForEmail(String s, FirebaseAuthCallbacks firebaseAuthCallbacks) {
        Parcel parcel = k();
        parcel.writeString(s);
        m5.k1_2.b(parcel, firebaseAuthCallbacks);
        N0(1, parcel);
    }

    @Override
    public final void reauthenticateEmail(j8_2 reauthCredential, FirebaseAuthCallbacks firebaseAuthCallbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, reauthCredential);
        m5.k1_2.b(parcel, firebaseAuthCallbacks);
        // Codes belong to the operation, not to the method's place in this file. Reordering
        // methods is harmless; renumbering breaks the call.
        N0(103, parcel);
    }

    @Override
    public final void reauthenticatePassword(n8_2 sessionRequest, FirebaseAuthCallbacks firebaseAuthCallbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, sessionRequest);
        m5.k1_2.b(parcel, firebaseAuthCallbacks);
        N0(108, parcel);
    }

    @Override
    public final void signInWithGoogle(r7_2 request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(111, parcel);
    }

    @Override
    public final void getRecaptchaConfig(t7_2 request, FirebaseAuthCallbacks callbacks) {
        Parcel parcel = k();
        m5.k1_2.c(parcel, request);
        m5.k1_2.b(parcel, callbacks);
        N0(112, parcel);
    }

  @Override
  public final void signInWithEmailLink(e7.d_2 options, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, options);
    m5.k1_2.b(parcel, callback);
    N0(29, parcel);
  }

  @Override
  public final void updateProfile(v7_2 gais, FirebaseAuthCallbacks firebaseAuthCallbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, gais);
    m5.k1_2.b(parcel, firebaseAuthCallbacks);
    N0(124, parcel);
  }

  @Override
  public final void getAccountInfo(qa request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(22, parcel);
  }

  @Override
  public final void linkWithCredential(d8_2 request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(122, parcel);
  }

  @Override
  public final void deleteUser(n7_2 request, FirebaseAuthCallbacks callbacks) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callbacks);
    N0(101, parcel);
  }

  @Override
  public final void linkEmail(r8_2 request, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callback);
    N0(123, parcel);
  }

  @Override
  public final void unlinkProvider(v8_2 request, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, request);
    m5.k1_2.b(parcel, callback);
    N0(133, parcel);
  }

  @Override
  public final void reauthenticateCredential(e7.r_2 credential, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, credential);
    m5.k1_2.b(parcel, callback);
    N0(23, parcel);
  }

  @Override
  public final void setAccountInfo(t8_2 reload, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, reload);
    m5.k1_2.b(parcel, callback);
    N0(130, parcel);
  }

  @Override
  public final void reauthenticateEmailLink(p8_2 emailRequest, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    m5.k1_2.c(parcel, emailRequest);
    m5.k1_2.b(parcel, callback);
    N0(129, parcel);
  }

  @Override
  public final void updateEmailCredential(String email, e7.r_2 credential, FirebaseAuthCallbacks callback) {
    Parcel parcel = k();
    parcel.writeString(email);
    m5.k1_2.c(parcel, credential);
    m5.k1_2.b(parcel, callback);
    N0(24, parcel);
  }
}
