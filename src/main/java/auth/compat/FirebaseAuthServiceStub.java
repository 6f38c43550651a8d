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
   public FirebaseAuthServiceStub() {
      // The interface descriptor for this service. The proxy on the client side has to use the
      // same string for the two ends to agree on the interface.
      super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
   }

   // Unmarshals the request for the transaction code and forwards it, with the caller's callbacks, to the implementation.
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      String email;
      String password;
      IBinder binder;
      // Stays null when the caller sends a null callback binder. Only codes 16, 131, 132 and 134
      // reject that, with NullPointerException. Every other code hands null to the service or to
      // AuthCallbackWrapper as it stands.
      FirebaseAuthCallbacks callbacks = null;
      // Codes 1 to 29 carry loose strings and parcelables, which are wrapped into request objects
      // here. Codes from 101 up carry the request object already parcelled. Most low codes end in
      // the same service method as one high code (1 and 101, 18 and 126, and so on), so changing a
      // request type's constructor or fields affects both paths.
      switch (code) {
         // Same path as code 101. The bare email is wrapped into the UserInfoRequest that 101
         // receives already parcelled.
         case 1:
            email = data.readString();
            // The callback binder is always the last field, after the payload, in the order the
            // caller wrote them. Reading it earlier, or adding a payload field after it, misaligns
            // every later read in the parcel.
            binder = data.readStrongBinder();
            if (binder != null) {
               // queryLocalInterface returns the callbacks object itself when the caller lives in
               // the same process, so those calls bypass marshalling. Otherwise the raw binder is
               // wrapped in AuthCallbacksProxy. The callbacks stub must use this exact descriptor,
               // or the local lookup always misses and falls back to the proxy. The same
               // resolution is repeated unchanged in every case below.
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithEmailRequest(new UserInfoRequest(email), callbacks);
            break;
         // Same path as code 102. The second LinkRequest field is left null.
         case 2:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendEmailVerification(new LinkRequest(email, null), callbacks);
            break;
         // Already carries a parcelled IdTokenRequest. It goes to sendSignInLinkToEmail, which
         // code 103 also reaches.
         case 3:
            IdTokenRequest request3 = ParcelHelper.readTyped(data, IdTokenRequest.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendSignInLinkToEmail(request3, callbacks);
            break;
         // Same path as code 104. The ReauthRequest constructor takes the credential first and the
         // email second, the reverse of the read order.
         case 4:
            email = data.readString();
            OAuthCredential authCredential1 = ParcelHelper.readTyped(data, OAuthCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).reauthenticateWithOAuth(new ReauthRequest(authCredential1, email), callbacks);
            break;
         // Same path as code 105. The two strings go into EmailSignInRequest in the order they
         // were read.
         case 5:
            email = data.readString();
            password = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).linkEmailCredential(new EmailSignInRequest(email, password), callbacks);
            break;
         // Same path as code 106, with EmailLinkRequest built from the two strings.
         case 6:
            email = data.readString();
            password = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).reauthenticateWithEmail(new EmailLinkRequest(email, password), callbacks);
            break;
         // Same path as code 107. The third ProviderCredentialRequest field is left null.
         case 7:
            email = data.readString();
            password = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).linkOAuthProvider(new ProviderCredentialRequest(email, password, null), callbacks);
            break;
         // Passes the two strings straight to the service without a request object, and no high
         // code reaches this signInWithPasswordAndLink.
         case 8:
            email = data.readString();
            password = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithPasswordAndLink(email, password, callbacks);
            break;
         // Same path as code 109. The second ProfileUpdateRequest field is left null.
         case 9:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).updateProfile(new ProfileUpdateRequest(email, null), callbacks);
            break;
         // Calls the same service method as code 25, with a null credential in place of a
         // parcelled one.
         case 10:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerificationCode(email, null, callbacks);
            break;
         // Same path as code 111. The three strings go into EmailRequest in the order they were
         // read.
         case 11:
            email = data.readString();
            password = data.readString();
            String clientType1 = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithEmailAndPassword(new EmailRequest(email, password, clientType1), callbacks);
            break;
         // Same path as code 112, with the email and the parcelled IdTokenRequest wrapped in
         // IdpRequest.
         case 12:
            email = data.readString();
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

            ((FallbackAuthImpl)this).signInWithPhoneCredential(new IdpRequest(email, idTokenRequest), callbacks);
            break;
         // Same path as code 113.
         case 13:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).unlinkProvider(new SignOutRequest(email), callbacks);
            break;
         // Same path as code 114.
         case 14:
            email = data.readString();
            password = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).linkWithEmailLink(new LinkEmailRequest(email, password), callbacks);
            break;
         // Same path as code 115.
         case 15:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).getAccountInfo(new GetAccountInfoRequest(email), callbacks);
            break;
         // No payload at all; the callback binder is the only field in the parcel. The braces
         // scope service so the same name can be declared again in later cases.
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

            FallbackAuthImpl service = (FallbackAuthImpl)this;
            // Unlike the other low codes, a missing callback binder is rejected here with
            // NullPointerException, before the service is called.
            Objects.requireNonNull(callbacks, "null reference");
            // Same path as code 116, with a ProjectConfigRequest whose only field is null.
            service.getProjectConfig(new ProjectConfigRequest(null), callbacks);
            break;
         }
         // Same path as code 117.
         case 17:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).fetchSignInMethods(new RevokeTokenRequest(email), callbacks);
            break;
         // Same path as code 26 and code 126, with a null credential in the SendVerificationRequest.
         case 18:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerification(new SendVerificationRequest(email, null), callbacks);
            break;
         // Same path as code 119. The second ChangePasswordRequest field is left null.
         case 19:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).updateEmailAddress(new ChangePasswordRequest(email, null), callbacks);
            break;
         // Same path as code 120. The second CustomTokenRequest field is left null.
         case 20:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendPasswordResetEmail(new CustomTokenRequest(email, null), callbacks);
            break;
         // Same path as code 121. The third DeleteUserRequest field is left null.
         case 21:
            email = data.readString();
            password = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).verifyPhoneNumberForLink(new DeleteUserRequest(email, password, null), callbacks);
            break;
         // Same path as code 122. The parcelled AuthTokenRequest is wrapped in
         // VerifyCustomTokenRequest.
         case 22:
            AuthTokenRequest request2 = ParcelHelper.readTyped(data, AuthTokenRequest.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithIdpCredential(new VerifyCustomTokenRequest(request2), callbacks);
            break;
         // Passes the parcelled credential straight to the service. No high code reaches
         // signInWithOAuthCredential.
         case 23:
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
         // Same path as code 124, with SignInWithProviderRequest built from the email and the
         // credential.
         case 24:
            email = data.readString();
            EmailPasswordCredential credential2 = ParcelHelper.readTyped(data, EmailPasswordCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithOAuthRequest(new SignInWithProviderRequest(email, credential2), callbacks);
            break;
         // Calls the same service method as code 10, here with a parcelled credential.
         case 25:
            email = data.readString();
            ProviderCredential credential3 = ParcelHelper.readTyped(data, ProviderCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerificationCode(email, credential3, callbacks);
            break;
         // Same path as code 126, with the credential filled in, unlike code 18.
         case 26:
            email = data.readString();
            ProviderCredential credential4 = ParcelHelper.readTyped(data, ProviderCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).sendVerification(new SendVerificationRequest(email, credential4), callbacks);
            break;
         // Same path as code 127.
         case 27:
            email = data.readString();
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).deleteAccount(new DeleteAccountRequest(email), callbacks);
            break;
         // Same path as code 128. The third UpdatePasswordRequest field is left null.
         case 28:
            email = data.readString();
            ProviderCredential credential5 = ParcelHelper.readTyped(data, ProviderCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithPhoneRequest(new UpdatePasswordRequest(email, credential5, null), callbacks);
            break;
         // Passes the parcelled options straight to the service. No high code reaches this
         // signInWithEmailCredential.
         case 29:
            EmailCredential options = ParcelHelper.readTyped(data, EmailCredential.CREATOR);
            binder = data.readStrongBinder();
            if (binder != null) {
               IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (iInterface instanceof FirebaseAuthCallbacks) {
                  callbacks = (FirebaseAuthCallbacks)iInterface;
               } else {
                  callbacks = new AuthCallbacksProxy(binder);
               }
            }

            ((FallbackAuthImpl)this).signInWithEmailCredential(options, callbacks);
            break;
         default:
            // Only codes outside 1 to 29 get past this point. Each nested default narrows the
            // range to the next block of codes, and a code that misses every block ends at the
            // innermost default.
            switch (code) {
               case 101:
                  UserInfoRequest request = ParcelHelper.readTyped(data, UserInfoRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).signInWithEmailRequest(request, callbacks);
                  break;
               case 102:
                  LinkRequest request4 = ParcelHelper.readTyped(data, LinkRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).sendEmailVerification(request4, callbacks);
                  break;
               case 103:
                  SignInLinkRequest request5 = ParcelHelper.readTyped(data, SignInLinkRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).sendSignInLinkToEmail(request5, callbacks);
                  break;
               case 104:
                  ReauthRequest request6 = ParcelHelper.readTyped(data, ReauthRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).reauthenticateWithOAuth(request6, callbacks);
                  break;
               case 105:
                  EmailSignInRequest request7 = ParcelHelper.readTyped(data, EmailSignInRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).linkEmailCredential(request7, callbacks);
                  break;
               case 106:
                  EmailLinkRequest request8 = ParcelHelper.readTyped(data, EmailLinkRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).reauthenticateWithEmail(request8, callbacks);
                  break;
               case 107:
                  ProviderCredentialRequest request9 = ParcelHelper.readTyped(data, ProviderCredentialRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).linkOAuthProvider(request9, callbacks);
                  break;
               // Code 108 has no low-code counterpart. This signInWithPasswordAndLink is reached
               // only through this case.
               case 108:
                  SessionRequest request10 = ParcelHelper.readTyped(data, SessionRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).signInWithPasswordAndLink(request10, callbacks);
                  break;
               case 109:
                  ProfileUpdateRequest request11 = ParcelHelper.readTyped(data, ProfileUpdateRequest.CREATOR);
                  binder = data.readStrongBinder();
                  if (binder != null) {
                     IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                     if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks)iInterface;
                     } else {
                        callbacks = new AuthCallbacksProxy(binder);
                     }
                  }

                  ((FallbackAuthImpl)this).updateProfile(request11, callbacks);
                  break;
               default:
                  switch (code) {
                     case 111:
                        EmailRequest request12 = ParcelHelper.readTyped(data, EmailRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).signInWithEmailAndPassword(request12, callbacks);
                        break;
                     case 112:
                        IdpRequest request13 = ParcelHelper.readTyped(data, IdpRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).signInWithPhoneCredential(request13, callbacks);
                        break;
                     case 113:
                        SignOutRequest request14 = ParcelHelper.readTyped(data, SignOutRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).unlinkProvider(request14, callbacks);
                        break;
                     case 114:
                        LinkEmailRequest request15 = ParcelHelper.readTyped(data, LinkEmailRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).linkWithEmailLink(request15, callbacks);
                        break;
                     case 115:
                        GetAccountInfoRequest request16 = ParcelHelper.readTyped(data, GetAccountInfoRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).getAccountInfo(request16, callbacks);
                        break;
                     case 116:
                        ProjectConfigRequest request17 = ParcelHelper.readTyped(data, ProjectConfigRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).getProjectConfig(request17, callbacks);
                        break;
                     case 117:
                        RevokeTokenRequest request18 = ParcelHelper.readTyped(data, RevokeTokenRequest.CREATOR);
                        binder = data.readStrongBinder();
                        if (binder != null) {
                           IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                           if (iInterface instanceof FirebaseAuthCallbacks) {
                              callbacks = (FirebaseAuthCallbacks)iInterface;
                           } else {
                              callbacks = new AuthCallbacksProxy(binder);
                           }
                        }

                        ((FallbackAuthImpl)this).fetchSignInMethods(request18, callbacks);
                        break;
                     default:
                        switch (code) {
                           case 119:
                              ChangePasswordRequest request19 = ParcelHelper.readTyped(data, ChangePasswordRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).updateEmailAddress(request19, callbacks);
                              break;
                           case 120:
                              CustomTokenRequest request20 = ParcelHelper.readTyped(data, CustomTokenRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).sendPasswordResetEmail(request20, callbacks);
                              break;
                           case 121:
                              DeleteUserRequest request21 = ParcelHelper.readTyped(data, DeleteUserRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).verifyPhoneNumberForLink(request21, callbacks);
                              break;
                           case 122:
                              VerifyCustomTokenRequest request22 = ParcelHelper.readTyped(data, VerifyCustomTokenRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).signInWithIdpCredential(request22, callbacks);
                              break;
                           // Code 123 has no low-code counterpart. signInWithCustomToken is reached
                           // only through this case.
                           case 123:
                              SetAccountInfoRequest request23 = ParcelHelper.readTyped(data, SetAccountInfoRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).signInWithCustomToken(request23, callbacks);
                              break;
                           case 124:
                              SignInWithProviderRequest request24 = ParcelHelper.readTyped(data, SignInWithProviderRequest.CREATOR);
                              binder = data.readStrongBinder();
                              if (binder != null) {
                                 IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                 if (iInterface instanceof FirebaseAuthCallbacks) {
                                    callbacks = (FirebaseAuthCallbacks)iInterface;
                                 } else {
                                    callbacks = new AuthCallbacksProxy(binder);
                                 }
                              }

                              ((FallbackAuthImpl)this).signInWithOAuthRequest(request24, callbacks);
                              break;
                           default:
                              switch (code) {
                                 case 126:
                                    SendVerificationRequest request25 = ParcelHelper.readTyped(data, SendVerificationRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).sendVerification(request25, callbacks);
                                    break;
                                 case 127:
                                    DeleteAccountRequest request26 = ParcelHelper.readTyped(data, DeleteAccountRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).deleteAccount(request26, callbacks);
                                    break;
                                 case 128:
                                    UpdatePasswordRequest request27 = ParcelHelper.readTyped(data, UpdatePasswordRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).signInWithPhoneRequest(request27, callbacks);
                                    break;
                                 // Code 129 has no low-code counterpart. This signInWithEmailCredential
                                 // is reached only here, and is separate from updateEmailAddress, which codes
                                 // 19 and 119 use.
                                 case 129:
                                    EmailCredentialRequest request28 = ParcelHelper.readTyped(data, EmailCredentialRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).signInWithEmailCredential(request28, callbacks);
                                    break;
                                 // Code 130 has no low-code counterpart. reload is reached only
                                 // through this case.
                                 case 130:
                                    ReloadRequest request29 = ParcelHelper.readTyped(data, ReloadRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).verifyPhoneNumber(request29, callbacks);
                                    break;
                                 // The braces give this case its own scope. That lets service,
                                 // client, idToken, requestBuilder and the other locals be
                                 // declared again in cases 132, 134 and 135 without a compile
                                 // error.
                                 case 131: {
                                    SignInWithPhoneRequest request30 = ParcelHelper.readTyped(data, SignInWithPhoneRequest.CREATOR);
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
                                    // Both the request and the callbacks are required. A null
                                    // callback binder fails here, before any client call is made.
                                    Objects.requireNonNull(request30, "null reference");
                                    Objects.requireNonNull(callbacks, "null reference");
                                    FirebaseAuthManager client = service.requestClient;
                                    String idToken = request30.idToken;
                                    String value = request30.value;
                                    AuthCallbackWrapper requestBuilder = new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER);
                                    Objects.requireNonNull(client);
                                    // idToken and value must both be non-empty. The checks run
                                    // after the callbacks wrapper is built but before any request
                                    // is issued, so a failed check sends nothing.
                                    Preconditions.checkNotEmpty(idToken);
                                    Preconditions.checkNotEmpty(value);
                                    // The token request uses idToken. value is not sent here; it
                                    // is handed to ActionCallback together with the client
                                    // and the callbacks wrapper.
                                    client.executeWithId(idToken, new ActionCallback(client, value, requestBuilder, 3));
                                    break;
                                 }
                                 case 132: {
                                    PhoneLinkRequest request31 = ParcelHelper.readTyped(data, PhoneLinkRequest.CREATOR);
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
                                    Objects.requireNonNull(request31, "null reference");
                                    Objects.requireNonNull(callbacks, "null reference");
                                    FirebaseAuthManager client = service.requestClient;
                                    String idToken = request31.idToken;
                                    // The request must carry a credential. It is dereferenced
                                    // directly, so a PhoneLinkRequest without one throws
                                    // NullPointerException here, before the smsCode and
                                    // verificationId checks run.
                                    EmailPasswordCredential phoneCredential = request31.credential;
                                    String verificationId = phoneCredential.verificationId;
                                    String smsCode = phoneCredential.smsCode;
                                    String extraInfo = request31.extraInfo;
                                    // Only smsCode and verificationId are checked for emptiness.
                                    // idToken and extraInfo pass into PhoneCredentialRequest
                                    // unchecked.
                                    Preconditions.checkNotEmpty(smsCode);
                                    Preconditions.checkNotEmpty(verificationId);
                                    PhoneCredentialRequest credentialRequest = new PhoneCredentialRequest("phone", idToken, verificationId, smsCode, extraInfo);
                                    // Reads the same field as idToken above. The outer token
                                    // request and the inner PhoneCredentialRequest therefore
                                    // always carry the same token.
                                    String tokenForRequest = request31.idToken;
                                    AuthCallbackWrapper requestBuilder = new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER);
                                    Objects.requireNonNull(client);
                                    // The phone credential request is sent only from
                                    // PhoneSignInTask, after requestWithToken has run with
                                    // the token. It is not sent directly from here.
                                    client.executeWithId(tokenForRequest, new PhoneSignInTask(client, credentialRequest, requestBuilder));
                                    break;
                                 }
                                 // Code 133 has no low-code counterpart. This verifyPhoneNumber is
                                 // reached only through this case.
                                 case 133:
                                    api.PhoneSignInRequest request32 = ParcelHelper.readTyped(data, api.PhoneSignInRequest.CREATOR);
                                    binder = data.readStrongBinder();
                                    if (binder != null) {
                                       IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                                       if (iInterface instanceof FirebaseAuthCallbacks) {
                                          callbacks = (FirebaseAuthCallbacks)iInterface;
                                       } else {
                                          callbacks = new AuthCallbacksProxy(binder);
                                       }
                                    }

                                    ((FallbackAuthImpl)this).verifyPhoneNumber(request32, callbacks);
                                    break;
                                 case 134: {
                                    PhoneVerifyRequest request33 = ParcelHelper.readTyped(data, PhoneVerifyRequest.CREATOR);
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
                                    Objects.requireNonNull(request33, "null reference");
                                    Objects.requireNonNull(callbacks, "null reference");
                                    FirebaseAuthManager client = service.requestClient;
                                    String idToken = request33.idToken;
                                    // Same credential handling as code 132: the credential must be
                                    // present, and smsCode and verificationId must be non-empty.
                                    // There is no extraInfo field.
                                    EmailPasswordCredential phoneCredential = request33.credential;
                                    String verificationId = phoneCredential.verificationId;
                                    String smsCode = phoneCredential.smsCode;
                                    Preconditions.checkNotEmpty(smsCode);
                                    Preconditions.checkNotEmpty(verificationId);
                                    PhoneSignInRequest signInRequest = new PhoneSignInRequest("phone", idToken, verificationId, smsCode);
                                    AuthCallbackWrapper requestBuilder = new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER);
                                    // Unlike 131 and 132, this case does not go through
                                    // requestWithToken. It sends straight to client.dispatcher with a
                                    // null first argument, and idToken is never checked for
                                    // emptiness.
                                    Objects.requireNonNull(client);
                                    ((RequestDispatcher)client.dispatcher).send(null, signInRequest, (ResultCallback)new AuthCallbackTask(client, requestBuilder, 1));
                                    break;
                                 }
                                 case 135: {
                                    FetchProvidersRequest request34 = ParcelHelper.readTyped(data, FetchProvidersRequest.CREATOR);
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
                                    Objects.requireNonNull(request34, "null reference");
                                    ProviderCredential credential6 = request34.credential;
                                    String clientType2 = request34.clientType;
                                    String phoneSession = request34.phoneSession;
                                    // clientType and phoneSession must be non-empty and credential
                                    // must be non-null. All three checks run before
                                    // PhoneSignInRequest is built. Note the constructor order:
                                    // credential, phoneSession, clientType.
                                    Preconditions.checkNotEmpty(clientType2);
                                    Preconditions.checkNotEmpty(phoneSession);
                                    Objects.requireNonNull(credential6, "null reference");
                                    PhoneSignInRequest request1 = new PhoneSignInRequest(credential6, phoneSession, clientType2);
                                    // Goes through signInWithPhone on the request client, not
                                    // through a FallbackAuthImpl method like the simple
                                    // cases.
                                    service.requestClient.signInWithPhone(request1, new AuthCallbackWrapper(callbacks, FallbackAuthImpl.LOGGER));
                                    break;
                                 }
                                 default:
                                    // Codes with no case return false without writing to the
                                    // reply. That covers 0, 30 to 100, 110, 118, 125, anything
                                    // above 135 and negative codes.
                                    return false;
                              }
                        }
                  }
            }
      }

      // Only handled codes reach this line, and the reply then carries nothing but the
      // no-exception header. Results go back to the caller through the callbacks object, never
      // through the reply parcel. An exception thrown while reading the parcel or inside a service
      // method skips this line and leaves dispatchTransaction by throwing.
      reply.writeNoException();
      return true;
   }
}
