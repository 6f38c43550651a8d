/*
 * Decodes incoming binder transactions for the auth service interface and turns each one into a
 * single call on FallbackAuthImpl. dispatchTransaction picks a branch from the transaction code
 * and reads that code's arguments from the data parcel in a fixed order. It then turns the
 * trailing callback binder into a FirebaseAuthCallbacks and passes both on, so the reply parcel
 * carries nothing but a status header. Codes 1 to 29 carry loose strings or single parcelables,
 * which are usually packed into the same request objects that codes 101 to 135 receive ready-made,
 * so most low codes reach the same service method as a matching high code. Codes 131, 132, 134 and
 * 135 build the outgoing request here and hand it to the service's requestClient instead of a
 * service method. Any code without a branch returns false without reading data or writing a reply.
 */
package auth.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Objects;

import api.AuthTokenRequest;
import api.ChangePasswordRequest;
import api.CustomTokenRequest;
import api.DeleteAccountRequest;
import api.DeleteUserRequest;
import api.EmailCredentialRequest;
import api.EmailLinkRequest;
import api.EmailRequest;
import api.EmailSignInRequest;
import api.GetAccountInfoRequest;
import api.IdTokenRequest;
import api.IdpRequest;
import api.LinkEmailRequest;
import api.LinkRequest;
import api.ProfileUpdateRequest;
import api.ProjectConfigRequest;
import api.ProviderCredentialRequest;
import api.ReauthRequest;
import api.ReloadRequest;
import api.RevokeTokenRequest;
import api.SendVerificationRequest;
import api.SessionRequest;
import api.SetAccountInfoRequest;
import api.SignInLinkRequest;
import api.SignInWithProviderRequest;
import api.SignOutRequest;
import api.UpdatePasswordRequest;
import api.UserInfoRequest;
import api.VerifyCustomTokenRequest;
import authapi.FetchProvidersRequest;
import authapi.ParcelHelper;
import authapi.ParcelableBinderStub;
import authapi.PhoneLinkRequest;
import authapi.PhoneSignInRequest;
import authapi.PhoneVerifyRequest;
import authapi.SignInWithPhoneRequest;
import credential.EmailCredential;
import credential.OAuthCredential;
import credential.ProviderCredential;
import phone.PhoneCredentialRequest;
import shared.EmailPasswordCredential;
import tasks.PhoneSignInTask;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Server side of the auth service binder interface. Every handled transaction casts this to
 * FallbackAuthImpl, so the concrete class must be FallbackAuthImpl or a subclass of
 * it. Any other subclass throws ClassCastException on the first handled code.
 */
public abstract class FirebaseAuthServiceStub extends ParcelableBinderStub implements FirebaseAuthService {
   /**
    * Takes no arguments; the only setup is the descriptor string handed to ParcelableBinderStub,
    * which is a different string from the callbacks descriptor checked inside dispatchTransaction,
    * so the two must not be confused when either is edited.
    */
   public FirebaseAuthServiceStub() {
      super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
   }

   // Unmarshals the request for the transaction code and forwards it, with the caller's callbacks, to the implementation.
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Declared once above the switch so the low-code cases can share them. Java's
      // definite-assignment rule forces each case to read into them before use, and they are
      // locals of one call, so no value carries over between codes or calls.
      String first;
      String second;
      // Holds the raw callback binder, which every handled code reads last, after its own
      // arguments.
      IBinder binder;
      // Stays null when the caller sends a null callback binder. Only codes 16, 131, 132 and 134
      // reject that, with NullPointerException. Every other code hands null to the service or to
      // AuthCallbackWrapper as it stands.
      FirebaseAuthCallbacks callbacks = null;
      // Codes 1 to 29 are decided here. Anything else falls through nested switches, each covering
      // one band of high codes: 101–109, 111–117, 119–124 and 126–135. Codes 110, 118, 125 and
      // everything outside the bands reach the innermost default and return false.
      switch (code) {
         // Same path as code 101. The bare email is wrapped into the UserInfoRequest that 101
         // receives already parcelled.
         case 1:
            // Parcel reads are positional, so the string must be read first and the binder second,
            // in the order the caller wrote them; swapping or adding a read would shift every
            // later read.
            first = data.readString();
            // readStrongBinder yields null when the caller wrote a null binder, which is why the
            // lookup below is guarded.
            binder = data.readStrongBinder();
            if (binder != null) {
               // queryLocalInterface returns the in-process object registered under that
               // descriptor when the binder lives in this process, and null for a binder from
               // another process.
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               // A local object that already implements FirebaseAuthCallbacks is used as it is,
               // with no wrapper.
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  // Any other binder, including every one from another process, is wrapped in
                  // AuthCallbacksProxy. The same three-way choice of null, local or wrapped
                  // repeats in every handled case below.
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithEmailRequest(new UserInfoRequest(first), callbacks);
            // Each handled case breaks to the shared writeNoException at the end instead of
            // returning, so every successful dispatch writes the same status header.
            break;
         // Same path as code 102: the email becomes a LinkRequest with its second field null.
         case 2:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendEmailVerification(new LinkRequest(first, null), callbacks);
            break;
         // Already carries a parcelled IdTokenRequest. It goes to sendSignInLinkToEmail, which
         // code 103 also reaches.
         case 3:
            // readTyped is given IdTokenRequest.CREATOR, so the creator named here must match the
            // type the caller wrote at this position in the parcel.
            IdTokenRequest tokenRequest = ParcelHelper.readTyped(data, IdTokenRequest.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendSignInLinkToEmail(tokenRequest, callbacks);
            break;
         // Same path as code 104. The ReauthRequest constructor takes the credential first and the
         // string second, the reverse of the read order.
         case 4:
            first = data.readString();
            OAuthCredential oAuthCredential = ParcelHelper.readTyped(data, OAuthCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).reauthenticateWithOAuth(new ReauthRequest(oAuthCredential, first), callbacks);
            break;
         // Same path as code 105: both strings, in read order, fill an EmailSignInRequest handed
         // to linkEmailCredential.
         case 5:
            first = data.readString();
            second = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).linkEmailCredential(new EmailSignInRequest(first, second), callbacks);
            break;
         // Same path as code 106: the two strings form an EmailLinkRequest for
         // reauthenticateWithEmail, kept in the order they were read.
         case 6:
            first = data.readString();
            second = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).reauthenticateWithEmail(new EmailLinkRequest(first, second), callbacks);
            break;
         // Same path as code 107. The third ProviderCredentialRequest field is left null.
         case 7:
            first = data.readString();
            second = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).linkOAuthProvider(new ProviderCredentialRequest(first, second, null), callbacks);
            break;
         // Passes the two strings straight to the service without a request object, and no high
         // code reaches this signInWithPasswordAndLink.
         case 8:
            first = data.readString();
            second = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithPasswordAndLink(first, second, callbacks);
            break;
         // Same path as code 109. The second ProfileUpdateRequest field is left null.
         case 9:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).updateProfile(new ProfileUpdateRequest(first, null), callbacks);
            break;
         // Reaches the same sendVerificationCode as code 25, with null in place of the parcelled
         // ProviderCredential; no high code calls this method.
         case 10:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerificationCode(first, null, callbacks);
            break;
         // Same path as code 111: three strings, read in order, fill an EmailRequest for
         // signInWithEmailAndPassword.
         case 11:
            first = data.readString();
            second = data.readString();
            // third is declared inside an unbraced case, so its name stays in scope for the rest
            // of the switch, nested switches and braced cases included; no later case may declare
            // another local called third.
            String third = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithEmailAndPassword(new EmailRequest(first, second, third), callbacks);
            break;
         // Same path as code 112, with the string and the parcelled IdTokenRequest wrapped in
         // IdpRequest.
         case 12:
            first = data.readString();
            // Named idTokenRequest rather than tokenRequest because case 3 already declares
            // tokenRequest in the same switch scope.
            IdTokenRequest idTokenRequest = ParcelHelper.readTyped(data, IdTokenRequest.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithPhoneCredential(new IdpRequest(first, idTokenRequest), callbacks);
            break;
         // Same path as code 113: the single string becomes a SignOutRequest passed to
         // unlinkProvider.
         case 13:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).unlinkProvider(new SignOutRequest(first), callbacks);
            break;
         // Same path as code 114: the two strings build a LinkEmailRequest for linkWithEmailLink.
         case 14:
            first = data.readString();
            second = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).linkWithEmailLink(new LinkEmailRequest(first, second), callbacks);
            break;
         // Same path as code 115: the string is wrapped in a GetAccountInfoRequest.
         case 15:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).getAccountInfo(new GetAccountInfoRequest(first), callbacks);
            break;
         // Reads no argument at all; the callback binder is the only thing in the parcel. The
         // braces scope service to this case so that later braced cases can declare a local with
         // the same name.
         case 16: {
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            // The cast comes before the null check, so with a subclass other than FallbackAuthImpl
            // the ClassCastException is thrown before a null callback would be detected.
            FallbackAuthImpl service = (FallbackAuthImpl)this;
            // A null callback binder ends here with NullPointerException carrying the message null
            // reference. It is thrown out of dispatchTransaction before writeNoException runs, so
            // no status header is written.
            Objects.requireNonNull(callbacks, "null reference");
            // Same path as code 116, with a ProjectConfigRequest whose only field is null.
            service.getProjectConfig(new ProjectConfigRequest(null), callbacks);
            break;
         }
         // Same path as code 117: the string is wrapped in a RevokeTokenRequest and passed to
         // fetchSignInMethods.
         case 17:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).fetchSignInMethods(new RevokeTokenRequest(first), callbacks);
            break;
         // Same path as code 26 and code 126, with a null credential in the SendVerificationRequest.
         case 18:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerification(new SendVerificationRequest(first, null), callbacks);
            break;
         // Same path as code 119. The second ChangePasswordRequest field is left null.
         case 19:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).updateEmailAddress(new ChangePasswordRequest(first, null), callbacks);
            break;
         // Same path as code 120: the string becomes a CustomTokenRequest with its second field
         // null, handed to sendPasswordResetEmail.
         case 20:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendPasswordResetEmail(new CustomTokenRequest(first, null), callbacks);
            break;
         // Same path as code 121. The third DeleteUserRequest field is left null.
         case 21:
            first = data.readString();
            second = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).verifyPhoneNumberForLink(new DeleteUserRequest(first, second, null), callbacks);
            break;
         // Same path as code 122: the parcelled AuthTokenRequest is wrapped in a
         // VerifyCustomTokenRequest for signInWithIdpCredential.
         case 22:
            // Read whole and only wrapped below, not unpacked, so its fields reach the service
            // exactly as its CREATOR produced them.
            AuthTokenRequest authTokenRequest = ParcelHelper.readTyped(data, AuthTokenRequest.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithIdpCredential(new VerifyCustomTokenRequest(authTokenRequest), callbacks);
            break;
         // The parcelled EmailPasswordCredential goes straight to signInWithOAuthCredential. No
         // high code calls that method, so this case is its only entry point.
         case 23:
            // credential stays in scope down to the end of the switch, braced cases included. That
            // is why later cases holding the same type use other names, such as linkCredential and
            // phoneCredential.
            EmailPasswordCredential credential = ParcelHelper.readTyped(data, EmailPasswordCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithOAuthCredential(credential, callbacks);
            break;
         // Same path as code 124, with SignInWithProviderRequest built from the string and the
         // credential.
         case 24:
            first = data.readString();
            // Read after the string; the SignInWithProviderRequest below takes the two in that
            // same order.
            EmailPasswordCredential linkCredential = ParcelHelper.readTyped(data, EmailPasswordCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithOAuthRequest(new SignInWithProviderRequest(first, linkCredential), callbacks);
            break;
         // Passes the string and the parcelled ProviderCredential as two loose arguments to
         // sendVerificationCode, the method that code 10 calls with null settings.
         case 25:
            first = data.readString();
            // Whatever the ProviderCredential CREATOR returns is forwarded as is; code 10 forwards
            // null in this same argument slot.
            ProviderCredential codeSettings = ParcelHelper.readTyped(data, ProviderCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerificationCode(first, codeSettings, callbacks);
            break;
         // Same path as code 126: the string and the ProviderCredential, in read order, are packed
         // into a SendVerificationRequest.
         case 26:
            first = data.readString();
            // Same type as in case 25, but here it is wrapped into a request instead of being
            // passed as a loose argument.
            ProviderCredential verificationSettings = ParcelHelper.readTyped(data, ProviderCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerification(new SendVerificationRequest(first, verificationSettings), callbacks);
            break;
         // Same path as code 127: the string is wrapped in a DeleteAccountRequest.
         case 27:
            first = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).deleteAccount(new DeleteAccountRequest(first), callbacks);
            break;
         // Same path as code 128. The third UpdatePasswordRequest field is left null.
         case 28:
            first = data.readString();
            // Read after the string; it becomes the middle UpdatePasswordRequest field, between
            // the string and the null.
            ProviderCredential emailSettings = ParcelHelper.readTyped(data, ProviderCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithPhoneRequest(new UpdatePasswordRequest(first, emailSettings, null), callbacks);
            break;
         // Passes the parcelled options straight to the service. No high code reaches this
         // signInWithEmailCredential.
         case 29:
            // EmailCredential here and EmailCredentialRequest in code 129 choose between
            // signInWithEmailCredential overloads by parameter type.
            EmailCredential emailCredential = ParcelHelper.readTyped(data, EmailCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithEmailCredential(emailCredential, callbacks);
            break;
         // Every code outside 1 to 29 lands here, including zero and negative codes.
         default:
            // Handles 101 to 109. These codes receive their request objects already parcelled, so
            // each reads one typed parcelable and then the callback binder.
            switch (code) {
               // The caller builds the UserInfoRequest itself, so it reaches
               // signInWithEmailRequest exactly as unparcelled by its CREATOR.
               case 101:
                  UserInfoRequest userInfoRequest = ParcelHelper.readTyped(data, UserInfoRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).signInWithEmailRequest(userInfoRequest, callbacks);
                  break;
               // Counterpart of code 2; the whole LinkRequest comes from the parcel instead of
               // being built from one string.
               case 102:
                  LinkRequest linkRequest = ParcelHelper.readTyped(data, LinkRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).sendEmailVerification(linkRequest, callbacks);
                  break;
               // Counterpart of code 3; here the caller supplies a SignInLinkRequest rather than
               // an IdTokenRequest.
               case 103:
                  SignInLinkRequest signInLinkRequest = ParcelHelper.readTyped(data, SignInLinkRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).sendSignInLinkToEmail(signInLinkRequest, callbacks);
                  break;
               // Counterpart of code 4, with the ReauthRequest built by the caller instead of from
               // a string and an OAuthCredential.
               case 104:
                  ReauthRequest reauthRequest = ParcelHelper.readTyped(data, ReauthRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).reauthenticateWithOAuth(reauthRequest, callbacks);
                  break;
               // Counterpart of code 5; the EmailSignInRequest arrives already built.
               case 105:
                  EmailSignInRequest emailSignInRequest = ParcelHelper.readTyped(data, EmailSignInRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).linkEmailCredential(emailSignInRequest, callbacks);
                  break;
               // Counterpart of code 6; the EmailLinkRequest arrives already built.
               case 106:
                  EmailLinkRequest emailLinkRequest = ParcelHelper.readTyped(data, EmailLinkRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).reauthenticateWithEmail(emailLinkRequest, callbacks);
                  break;
               // Counterpart of code 7, with the request taken from the parcel rather than built
               // from two strings.
               case 107:
                  ProviderCredentialRequest providerCredentialRequest = ParcelHelper.readTyped(data, ProviderCredentialRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).linkOAuthProvider(providerCredentialRequest, callbacks);
                  break;
               // Code 108 has no low-code counterpart. This signInWithPasswordAndLink is reached
               // only through this case.
               case 108:
                  // SessionRequest selects the one-argument signInWithPasswordAndLink, not the
                  // two-string form that code 8 calls.
                  SessionRequest sessionRequest = ParcelHelper.readTyped(data, SessionRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).signInWithPasswordAndLink(sessionRequest, callbacks);
                  break;
               // Counterpart of code 9, taking the whole ProfileUpdateRequest from the parcel.
               case 109:
                  ProfileUpdateRequest profileUpdateRequest = ParcelHelper.readTyped(data, ProfileUpdateRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).updateProfile(profileUpdateRequest, callbacks);
                  break;
               // Codes 110 and above land here. 110 itself matches no inner case and ends at the
               // innermost default.
               default:
                  // Handles 111 to 117.
                  switch (code) {
                     // Counterpart of code 11, with the EmailRequest read as one parcelable
                     // instead of three strings.
                     case 111:
                        EmailRequest emailRequest = ParcelHelper.readTyped(data, EmailRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).signInWithEmailAndPassword(emailRequest, callbacks);
                        break;
                     // Counterpart of code 12; the IdpRequest is unparcelled whole rather than
                     // built from a string and an IdTokenRequest.
                     case 112:
                        IdpRequest idpRequest = ParcelHelper.readTyped(data, IdpRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).signInWithPhoneCredential(idpRequest, callbacks);
                        break;
                     // Counterpart of code 13; the caller parcels the SignOutRequest itself.
                     case 113:
                        SignOutRequest signOutRequest = ParcelHelper.readTyped(data, SignOutRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).unlinkProvider(signOutRequest, callbacks);
                        break;
                     // Counterpart of code 14, reading a complete LinkEmailRequest.
                     case 114:
                        LinkEmailRequest linkEmailRequest = ParcelHelper.readTyped(data, LinkEmailRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).linkWithEmailLink(linkEmailRequest, callbacks);
                        break;
                     // Counterpart of code 15, reading a complete GetAccountInfoRequest.
                     case 115:
                        GetAccountInfoRequest getAccountInfoRequest = ParcelHelper.readTyped(data, GetAccountInfoRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).getAccountInfo(getAccountInfoRequest, callbacks);
                        break;
                     // Counterpart of code 16, with the ProjectConfigRequest read from the parcel
                     // instead of built with a null field.
                     case 116:
                        ProjectConfigRequest projectConfigRequest = ParcelHelper.readTyped(data, ProjectConfigRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).getProjectConfig(projectConfigRequest, callbacks);
                        break;
                     // Counterpart of code 17, reading a complete RevokeTokenRequest.
                     case 117:
                        RevokeTokenRequest revokeTokenRequest = ParcelHelper.readTyped(data, RevokeTokenRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).fetchSignInMethods(revokeTokenRequest, callbacks);
                        break;
                     // Codes 118 and up fall here; 118 has no case and ends at the innermost
                     // default.
                     default:
                        // Handles 119 to 124.
                        switch (code) {
                           // Counterpart of code 19, reading the whole ChangePasswordRequest.
                           case 119:
                              ChangePasswordRequest changePasswordRequest = ParcelHelper.readTyped(data, ChangePasswordRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).updateEmailAddress(changePasswordRequest, callbacks);
                              break;
                           // Counterpart of code 20, reading the whole CustomTokenRequest.
                           case 120:
                              CustomTokenRequest customTokenRequest = ParcelHelper.readTyped(data, CustomTokenRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).sendPasswordResetEmail(customTokenRequest, callbacks);
                              break;
                           // Counterpart of code 21; the whole DeleteUserRequest goes to
                           // verifyPhoneNumberForLink.
                           case 121:
                              DeleteUserRequest deleteUserRequest = ParcelHelper.readTyped(data, DeleteUserRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).verifyPhoneNumberForLink(deleteUserRequest, callbacks);
                              break;
                           // Counterpart of code 22; the caller sends the VerifyCustomTokenRequest
                           // instead of a bare AuthTokenRequest.
                           case 122:
                              VerifyCustomTokenRequest verifyCustomTokenRequest = ParcelHelper.readTyped(data, VerifyCustomTokenRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).signInWithIdpCredential(verifyCustomTokenRequest, callbacks);
                              break;
                           // Code 123 has no low-code counterpart. signInWithCustomToken is reached
                           // only through this case.
                           case 123:
                              // SetAccountInfoRequest is the only argument type that
                              // signInWithCustomToken is called with in this dispatcher.
                              SetAccountInfoRequest setAccountInfoRequest = ParcelHelper.readTyped(data, SetAccountInfoRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).signInWithCustomToken(setAccountInfoRequest, callbacks);
                              break;
                           // Counterpart of code 24, reading a complete SignInWithProviderRequest.
                           case 124:
                              SignInWithProviderRequest signInWithProviderRequest = ParcelHelper.readTyped(data, SignInWithProviderRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).signInWithOAuthRequest(signInWithProviderRequest, callbacks);
                              break;
                           // Codes 125 and up; 125 has no case.
                           default:
                              // Handles 126 to 135, the last band. Anything not matched here
                              // returns false from its default.
                              switch (code) {
                                 // Counterpart of codes 18 and 26, taking a complete
                                 // SendVerificationRequest.
                                 case 126:
                                    SendVerificationRequest sendVerificationRequest = ParcelHelper.readTyped(data, SendVerificationRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).sendVerification(sendVerificationRequest, callbacks);
                                    break;
                                 // Counterpart of code 27, reading a complete
                                 // DeleteAccountRequest.
                                 case 127:
                                    DeleteAccountRequest deleteAccountRequest = ParcelHelper.readTyped(data, DeleteAccountRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).deleteAccount(deleteAccountRequest, callbacks);
                                    break;
                                 // Counterpart of code 28, reading a complete
                                 // UpdatePasswordRequest.
                                 case 128:
                                    UpdatePasswordRequest updatePasswordRequest = ParcelHelper.readTyped(data, UpdatePasswordRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).signInWithPhoneRequest(updatePasswordRequest, callbacks);
                                    break;
                                 // Code 129 has no low-code counterpart. This signInWithEmailCredential
                                 // is reached only here, and is separate from updateEmailAddress, which codes
                                 // 19 and 119 use.
                                 case 129:
                                    EmailCredentialRequest emailCredentialRequest = ParcelHelper.readTyped(data, EmailCredentialRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).signInWithEmailCredential(emailCredentialRequest, callbacks);
                                    break;
                                 // ReloadRequest selects the verifyPhoneNumber overload that takes
                                 // it; code 133 reaches a different overload with the api
                                 // package's PhoneSignInRequest.
                                 case 130:
                                    ReloadRequest reloadRequest = ParcelHelper.readTyped(data, ReloadRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).verifyPhoneNumber(reloadRequest, callbacks);
                                    break;
                                 // The braces give this case its own scope. That lets service,
                                 // client, idToken, wrapper and the other locals be
                                 // declared again in cases 132, 134 and 135 without a compile
                                 // error.
                                 case 131: {
                                    // Read before the callback binder, like every other case; the
                                    // null checks on both come only after the whole parcel has
                                    // been consumed.
                                    SignInWithPhoneRequest phoneRequest = ParcelHelper.readTyped(data, SignInWithPhoneRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    // From here on the outgoing request is handled in this class
                                    // instead of inside a service method, and the service is used
                                    // only for its requestClient.
                                    FallbackAuthImpl service = (FallbackAuthImpl)this;
                                    // The request is checked before the callbacks, so when both
                                    // are null the failure names the request.
                                    Objects.requireNonNull(phoneRequest, "null reference");
                                    Objects.requireNonNull(callbacks, "null reference");
                                    // requestClient is read from the service here; its null check
                                    // comes after the wrapper is built.
                                    FirebaseAuthManager client = service.requestClient;
                                    String idToken = phoneRequest.idToken;
                                    String value = phoneRequest.value;
                                    // Pairs the resolved callbacks with FallbackAuthImpl.LOGGER;
                                    // the wrapper, not the bare callbacks, is what is handed on to
                                    // ActionCallback.
                                    AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER);
                                    Objects.requireNonNull(client);
                                    // checkNotEmpty throws IllegalArgumentException for null or
                                    // empty text. idToken is checked first, so a request with both
                                    // strings empty fails on idToken.
                                    Preconditions.checkNotEmpty(idToken);
                                    Preconditions.checkNotEmpty(value);
                                    // The token request uses idToken. value is not sent here; it
                                    // is handed to ActionCallback together with the client
                                    // and the callbacks wrapper.
                                    client.executeWithId(idToken, new ActionCallback(client, value, wrapper, 3));
                                    break;
                                 }
                                 case 132: {
                                    // The authapi PhoneLinkRequest, read with its own CREATOR
                                    // before the binder.
                                    PhoneLinkRequest phoneLinkRequest = ParcelHelper.readTyped(data, PhoneLinkRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    FallbackAuthImpl service = (FallbackAuthImpl)this;
                                    Objects.requireNonNull(phoneLinkRequest, "null reference");
                                    // As in case 131, a null callback binder is rejected here,
                                    // after the parcel has been fully read.
                                    Objects.requireNonNull(callbacks, "null reference");
                                    FirebaseAuthManager client = service.requestClient;
                                    String idToken = phoneLinkRequest.idToken;
                                    // credential has no check of its own and is dereferenced on
                                    // the next line, so a request without one throws
                                    // NullPointerException there.
                                    EmailPasswordCredential phoneCredential = phoneLinkRequest.credential;
                                    String verificationId = phoneCredential.verificationId;
                                    String smsCode = phoneCredential.smsCode;
                                    // extraInfo is passed on as read, with no emptiness check, as
                                    // the last PhoneCredentialRequest field.
                                    String extraInfo = phoneLinkRequest.extraInfo;
                                    // smsCode is checked before verificationId. If either is null
                                    // or empty, IllegalArgumentException ends the call before
                                    // anything is sent.
                                    Preconditions.checkNotEmpty(smsCode);
                                    Preconditions.checkNotEmpty(verificationId);
                                    // The literal phone is the first constructor argument,
                                    // followed by idToken, verificationId, smsCode and extraInfo
                                    // in that order.
                                    PhoneCredentialRequest credentialRequest = new PhoneCredentialRequest("phone", idToken, verificationId, smsCode, extraInfo);
                                    // Reads the same idToken field again; nothing between the two
                                    // reads changes the request, so the value matches idToken
                                    // above.
                                    String tokenForRequest = phoneLinkRequest.idToken;
                                    AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER);
                                    // Here the null check on client comes after every string
                                    // check, whereas case 131 checks client before its strings, so
                                    // a missing client is reported only once the credential parts
                                    // pass.
                                    Objects.requireNonNull(client);
                                    // The phone credential request is sent only from
                                    // PhoneSignInTask, after executeWithId has run with
                                    // the token. It is not sent directly from here.
                                    client.executeWithId(tokenForRequest, new PhoneSignInTask(client, credentialRequest, wrapper));
                                    break;
                                 }
                                 // Code 133 has no low-code counterpart. This verifyPhoneNumber is
                                 // reached only through this case.
                                 case 133:
                                    // Written with its package because the imports bind the simple
                                    // name PhoneSignInRequest to the authapi class used in cases
                                    // 134 and 135.
                                    api.PhoneSignInRequest phoneSignInRequest = ParcelHelper.readTyped(data, api.PhoneSignInRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).verifyPhoneNumber(phoneSignInRequest, callbacks);
                                    break;
                                 case 134: {
                                    // Carries idToken and a credential with verificationId and
                                    // smsCode, like case 132's request but without extraInfo.
                                    PhoneVerifyRequest phoneVerifyRequest = ParcelHelper.readTyped(data, PhoneVerifyRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    FallbackAuthImpl service = (FallbackAuthImpl)this;
                                    Objects.requireNonNull(phoneVerifyRequest, "null reference");
                                    Objects.requireNonNull(callbacks, "null reference");
                                    FirebaseAuthManager client = service.requestClient;
                                    String idToken = phoneVerifyRequest.idToken;
                                    EmailPasswordCredential phoneCredential = phoneVerifyRequest.credential;
                                    String verificationId = phoneCredential.verificationId;
                                    String smsCode = phoneCredential.smsCode;
                                    // Same check order as case 132: smsCode before verificationId.
                                    Preconditions.checkNotEmpty(smsCode);
                                    Preconditions.checkNotEmpty(verificationId);
                                    // The authapi PhoneSignInRequest from the imports, built with
                                    // the four-string constructor; case 135 builds the same type
                                    // from a credential and two strings.
                                    PhoneSignInRequest signInRequest = new PhoneSignInRequest("phone", idToken, verificationId, smsCode);
                                    AuthCallbackWrapper wrapper = new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER);
                                    // Unlike 131 and 132, this case does not go through
                                    // executeWithId. It sends straight to client.dispatcher with a
                                    // null first argument, and idToken is never checked for
                                    // emptiness.
                                    Objects.requireNonNull(client);
                                    client.dispatcher.send(null, signInRequest, new AuthCallbackTask(client, wrapper, 1));
                                    break;
                                 }
                                 case 135: {
                                    // Supplies a ProviderCredential plus the clientType and
                                    // phoneSession strings read below.
                                    FetchProvidersRequest fetchProvidersRequest = ParcelHelper.readTyped(data, FetchProvidersRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    // callbacks is not null-checked in this case, unlike 131, 132
                                    // and 134, so a null callback binder reaches
                                    // AuthCallbackWrapper unchanged.
                                    FallbackAuthImpl service = (FallbackAuthImpl)this;
                                    Objects.requireNonNull(fetchProvidersRequest, "null reference");
                                    ProviderCredential providerCredential = fetchProvidersRequest.credential;
                                    String clientType = fetchProvidersRequest.clientType;
                                    String phoneSession = fetchProvidersRequest.phoneSession;
                                    // clientType is checked before phoneSession, and the
                                    // credential only after both strings pass, so an empty string
                                    // is reported ahead of a missing credential.
                                    Preconditions.checkNotEmpty(clientType);
                                    Preconditions.checkNotEmpty(phoneSession);
                                    Objects.requireNonNull(providerCredential, "null reference");
                                    // The argument order differs from the field reads: credential
                                    // first, then phoneSession, then clientType.
                                    PhoneSignInRequest signInRequest = new PhoneSignInRequest(providerCredential, phoneSession, clientType);
                                    // Goes through signInWithPhone on the request client, not
                                    // through a FallbackAuthImpl method like the simple
                                    // cases.
                                    service.requestClient.signInWithPhone(signInRequest, new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER));
                                    break;
                                 }
                                 // Every unhandled code ends here, so the caller gets false and a
                                 // reply with nothing written to it.
                                 default:
                                    return false;
                              }
                        }
                  }
            }
      }

      // Reached only after a handled case finishes its call. Results reach the caller only through
      // the callbacks, so this status header is the whole reply, and any exception thrown by a
      // case skips it.
      reply.writeNoException();
      // true marks the code as handled; only the innermost default returns false.
      return true;
   }
}
