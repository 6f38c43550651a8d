/*
 * Turns each auth operation into a backend call made through one shared FirebaseAuthManager. Every
 * method first checks its inputs with requireNonNull and checkNotEmpty, then wraps the listener in
 * an AuthCallbackWrapper that uses the shared LOGGER. It then takes one of two paths: it hands a
 * task to requestClient.executeWithId together with an id token, or it calls a
 * requestClient.dispatcher method directly with a ResponseCallback or AuthCallbackTask. Deprecated
 * overloads pack their loose arguments into request objects and delegate to the request-object
 * versions. The three phone-verification methods share verificationTracker: they reuse a pending
 * verification for the same key, may attach an app hash, register the verification before sending,
 * and route the response through a TrackingCallback.
 */
package auth.compat;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

import api.AccountRequest;
import api.AuthTokenRequest;
import api.ChangePasswordRequest;
import api.CredentialPayload;
import api.CredentialRequest;
import api.CustomTokenRequest;
import api.DeleteAccountRequest;
import api.DeleteUserRequest;
import api.EmailCredentialRequest;
import api.EmailLinkRequest;
import api.EmailLinkSignInRequest;
import api.EmailRequest;
import api.EmailSignInRequest;
import api.GetAccountInfoRequest;
import api.IdTokenRequest;
import api.IdpRequest;
import api.LinkEmailRequest;
import api.LinkRequest;
import api.PasswordSignInRequest;
import api.PhoneSignInRequest;
import api.PhoneVerificationRequest;
import api.ProfileUpdateRequest;
import api.ProjectConfigRequest;
import api.ProviderCredentialRequest;
import api.ReauthRequest;
import api.ReloadRequest;
import api.RevokeTokenRequest;
import api.SendCodeRequest;
import api.SendVerificationRequest;
import api.SessionRequest;
import api.SetAccountInfoRequest;
import api.SignInLinkRequest;
import api.SignInWithProviderRequest;
import api.SignOutRequest;
import api.TokenHolder;
import api.UpdatePasswordRequest;
import api.UserInfoRequest;
import api.UserQueryRequest;
import api.VerifyCustomTokenRequest;
import com.google.android.gms.common.internal.Preconditions;
import credential.EmailCredential;
import shared.EmailPasswordCredential;
import credential.OAuthCredential;
import credential.ProviderCredential;
import logging.TaggedLogger;
import phone.PhoneCredentialRequest;
import tasks.PhoneSignInTask;
import ui.PinDialogViews;
import util.ColorUtils;

public final class FallbackAuthImpl extends FirebaseAuthServiceStub {

  /**
   * Static, so every instance shares it. Each AuthCallbackWrapper built here receives it, and
   * shouldAppendAppHash writes its warning through logger.tag and logger.format.
   */
  public static final TaggedLogger LOGGER = new TaggedLogger("FirebaseAuth", "FirebaseAuthFallback:");

  /**
   * Every method uses this one manager, whether it goes through executeWithId or through
   * manager.dispatcher.
   */
  public final FirebaseAuthManager requestClient;
  /**
   * Keyed by a string: the session id in signInWithIdpCredential and the phone number in both
   * verifyPhoneNumber overloads. It is checked before any verification request is sent.
   */
  public final VerificationTracker verificationTracker;

  /**
   * A null context or an empty apiKey throws before the manager or tracker exists, so a built
   * instance always has both.
   */
  public FallbackAuthImpl(Context context, String apiKey) {
    Objects.requireNonNull(context, "null reference");
    // Built once and passed to both ApiClient and ProviderVersionChecker, so the client and the
    // checker read the same version.
    VersionInfo version =
        new VersionInfo(VersionInfo.getVersion("firebase-auth-compat"));
    Preconditions.checkNotEmpty(apiKey);
    ApiClient apiClient = new ApiClient(context, apiKey, version);
    // Comes from the ConfigResolver.INSTANCE singleton, so every instance of this class reads the
    // same config source.
    ConfigSource config = ConfigResolver.INSTANCE;
    ProviderVersionChecker checker = new ProviderVersionChecker(config, version);
    // The checker is kept inside the manager. sendSignInLinkToEmail later reaches it as
    // manager.checker.
    requestClient = new FirebaseAuthManager<>(apiClient, checker);
    // Built from the same context as the ApiClient.
    verificationTracker = new VerificationTracker(context);
  }

  /**
   * Returns whether an app hash should be attached to a phone verification request.
   */
  public static boolean shouldAppendAppHash(long timeoutInSeconds, boolean autoRetrievalEnabled) {
    if (timeoutInSeconds > 0L && autoRetrievalEnabled) {
      return true;
    }
    TaggedLogger logger = FallbackAuthImpl.LOGGER;
    Log.w(logger.tag, logger.format("App hash will not be appended to the request.", new Object[0]));
    return false;
  }

  @Override
  public final void signInWithPhoneCredential(IdpRequest idpRequest, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(idpRequest, "null reference");
    Preconditions.checkNotEmpty(idpRequest.idToken);
    Objects.requireNonNull(idpRequest.tokenRequest, "null reference");
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String idToken = idpRequest.idToken;
    IdTokenRequest tokenRequest = idpRequest.tokenRequest;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    Objects.requireNonNull(tokenRequest, "null reference");
    // The id token goes to executeWithId separately from the task. The task itself carries the
    // manager, the tokenRequest and the wrapper.
    manager.executeWithId(idToken, new PinDialogViews(manager, tokenRequest, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void signInWithEmailCredential(EmailCredential credential, FirebaseAuthCallbacks listener) {
    signInWithEmailCredential(new EmailCredentialRequest(credential), listener);
  }

  @Override
  public final void signInWithEmailCredential(EmailCredentialRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(request.credential, "null reference");
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    EmailCredential credential = request.credential;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Objects.requireNonNull(credential, "null reference");
    // When linking, the call runs under the credential's own idToken. Otherwise it goes straight
    // to executeEmailLinkSignIn with a null second argument, and no id token is used.
    if (credential.linking) {
      manager.executeWithId(credential.idToken, new PinDialogViews(manager, credential, callbackWrapper));
    } else {
      manager.executeEmailLinkSignIn(new EmailLinkSignInRequest(credential, null), callbackWrapper);
    }
  }

  @Override
  @Deprecated
  public final void signInWithOAuthCredential(
      EmailPasswordCredential credential, FirebaseAuthCallbacks listener) {
    signInWithCustomToken(new SetAccountInfoRequest(credential, null), listener);
  }

  @Override
  public final void signInWithIdpCredential(VerifyCustomTokenRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(listener, "null reference");
    Objects.requireNonNull(request, "null reference");
    AuthTokenRequest tokenRequest = request.tokenRequest;
    Objects.requireNonNull(tokenRequest, "null reference");
    String phoneNumber = tokenRequest.sessionId;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    // A verification for this key is already running: reuse it unless a resend is forced.
    if (verificationTracker.hasPendingVerification(phoneNumber)) {
      if (!tokenRequest.forceResending) {
        verificationTracker.addCallback(callbackWrapper, phoneNumber);

        // do not continue with request to the backend
        return;
      } else {
        // With a forced resend the old entry is removed first, so the trackVerification call below
        // registers a new one under the same key.
        verificationTracker.removeVerification(phoneNumber);
      }
    }

    // Passed both to the app hash check and to the tracker, so both see the same timeout.
    long timeoutInSeconds = tokenRequest.timeoutInSeconds;
    // This is also the value passed to trackVerification.
    boolean autoRetrievalEnabled = tokenRequest.autoRetrievalEnabled;

    if (shouldAppendAppHash(timeoutInSeconds, autoRetrievalEnabled)) {
      // add app hash to request
      tokenRequest.tokenHolder = new TokenHolder(verificationTracker.getAppHash(), 0);
    }

    // An empty or null sessionId has already been through the tracker lookup above. It is rejected
    // here, before anything is tracked or sent.
    Preconditions.checkNotEmpty(tokenRequest.sessionId);
    // The entry is registered before the request goes out, so a concurrent call with the same
    // phoneNumber sees it as pending and joins it.
    verificationTracker.trackVerification(phoneNumber, callbackWrapper, timeoutInSeconds, autoRetrievalEnabled);

    FirebaseAuthManager manager = requestClient;
    // Built on the same tracker, wrapper and key that were just registered, so the response is
    // tied to this tracked entry.
    TrackingCallback trackingCallback =
        new TrackingCallback(verificationTracker, callbackWrapper, phoneNumber);

    // The response goes through trackingCallback rather than straight to callbackWrapper, unlike
    // the non-phone methods.
    manager.dispatcher.sendVerificationCode(tokenRequest,
        new ResponseCallback(trackingCallback, 8));
  }

  @Override
  public final void signInWithEmailRequest(
      UserInfoRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(listener, "null reference");
    Preconditions.checkNotEmpty(request.identifier);

    FirebaseAuthManager manager = requestClient;
    String identifier = request.identifier;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(identifier);
    UserQueryRequest queryRequest = new UserQueryRequest(identifier);
    manager.dispatcher.refreshToken(queryRequest, new ResponseCallback(callbackWrapper, 4));
  }

  /**
   * Needs a non-empty idToken and email. It runs under the id token with an ActionCallback built
   * with 0. reauthenticateWithEmail and linkWithEmailLink build the same callback from the same
   * arguments, differing only in that integer (1 and 2).
   */
  public final void linkEmailCredential(EmailSignInRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Preconditions.checkNotEmpty(request.email);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    String email = request.email;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(email);
    manager.executeWithId(idToken, new ActionCallback(manager, email, callbackWrapper, 0));
  }

  /**
   * Same checks and shape as linkEmailCredential. Only the integer given to ActionCallback is 1.
   */
  public final void reauthenticateWithEmail(EmailLinkRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Preconditions.checkNotEmpty(request.email);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    String email = request.email;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(email);
    manager.executeWithId(idToken, new ActionCallback(manager, email, callbackWrapper, 1));
  }

  /**
   * Only idToken is checked. value may be null or empty and goes unchecked into the third slot of
   * the CredentialPayload, with null in the second. The call goes straight to
   * dispatcher.setAccountInfo, not through executeWithId.
   */
  public final void updateEmailAddress(
      ChangePasswordRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    String value = request.value;

    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    CredentialPayload payload = new CredentialPayload(idToken, null, value);
    manager.dispatcher.setAccountInfo(payload, new ResponseCallback(callbackWrapper, 7));
  }

  @Override
  public final void signInWithOAuthRequest(
      SignInWithProviderRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(listener, "null reference");
    Objects.requireNonNull(request, "null reference");
    EmailPasswordCredential emailPasswordCredential = request.credential;
    Objects.requireNonNull(emailPasswordCredential, "null reference");
    String idToken = request.idToken;
    Preconditions.checkNotEmpty(idToken);

    FirebaseAuthManager manager = requestClient;
    CredentialRequest credentialRequest = ColorUtils.toCredentialRequest(emailPasswordCredential);

    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    manager.executeWithId(idToken, new PhoneSignInTask(manager, credentialRequest, callbackWrapper));
  }

  /**
   * idToken and email must be non-empty, while tenantId may be null. All three go into one
   * CredentialPayload for dispatcher.setAccountInfo, the same dispatcher call updateEmailAddress
   * uses with email in the second slot.
   */
  public final void verifyPhoneNumberForLink(
      DeleteUserRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Preconditions.checkNotEmpty(request.email);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    String email = request.email;
    String tenantId = request.tenantId;

    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(email);
    CredentialPayload payload = new CredentialPayload(idToken, email, tenantId);
    manager.dispatcher.setAccountInfo(payload, new ResponseCallback(callbackWrapper, 9));
  }

  /**
   * Unlike the executeWithId methods, the id token goes inside the PhoneSignInTask together with
   * providerId and tenantId. That task is handed to dispatcher.runTask with an AuthCallbackTask
   * that also holds the manager.
   */
  public final void linkOAuthProvider(
      ProviderCredentialRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Preconditions.checkNotEmpty(request.providerId);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    String providerId = request.providerId;
    String tenantId = request.tenantId;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    Preconditions.checkNotEmpty(providerId);

    PhoneSignInTask task = new PhoneSignInTask(idToken, providerId, tenantId);
    manager.dispatcher.runTask(task, new AuthCallbackTask(manager, callbackWrapper, 5));
  }

  /**
   * Needs only a non-empty idToken. It runs an AuthCallbackTask built with 3 under that token.
   * getAccountInfo and unlinkProvider have the same shape with 2 and 10.
   */
  public final void fetchSignInMethods(
      RevokeTokenRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    manager.executeWithId(idToken, new AuthCallbackTask(manager, callbackWrapper, 3));
  }

  /**
   * Only idToken is checked. displayName may be null and goes into the two-argument
   * CredentialPayload, which is sent with dispatcher.createAuthUri.
   */
  public final void updateProfile(ProfileUpdateRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    String displayName = request.displayName;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    CredentialPayload payload = new CredentialPayload(idToken, displayName);
    manager.dispatcher.createAuthUri(payload, new ResponseCallback(callbackWrapper, 6));
  }

  /**
   * Same path as fetchSignInMethods: the token is checked, then an AuthCallbackTask built with 2
   * runs under executeWithId.
   */
  public final void getAccountInfo(
      GetAccountInfoRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    manager.executeWithId(idToken, new AuthCallbackTask(manager, callbackWrapper, 2));
  }

  /**
   * Builds an AccountRequest with the fixed type 4 and sends it through manager.executeAccount
   * rather than the dispatcher.
   */
  public final void sendVerification(SendVerificationRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    ProviderCredential settings = request.settings;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    AccountRequest accountRequest = new AccountRequest(4);
    Preconditions.checkNotEmpty(idToken);
    accountRequest.idToken = idToken;
    // settings is copied only when non-null, so a null setting leaves whatever AccountRequest
    // starts with.
    if (settings != null) {
      accountRequest.settings = settings;
    }
    manager.executeAccount(accountRequest, callbackWrapper);
  }

  /**
   * The request type comes from credential.requestType, so request.settings must be non-null here.
   * A null value throws NullPointerException when the AccountRequest is built, after the email
   * checks have passed.
   */
  public final void signInWithPhoneRequest(
      UpdatePasswordRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.email);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String email = request.email;
    ProviderCredential credential = request.settings;
    String tenantId = request.tenantId;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(email);
    AccountRequest accountRequest = new AccountRequest(credential.requestType);
    Preconditions.checkNotEmpty(email);
    accountRequest.email = email;
    accountRequest.settings = credential;
    accountRequest.tenantId = tenantId;
    // Email, settings and tenantId all go into the one AccountRequest, which is sent with
    // dispatcher.sendAccountEmail.
    manager.dispatcher.sendAccountEmail(accountRequest, new ResponseCallback(callbackWrapper, 5));
  }

  /**
   * idToken is not checked here and is passed to dispatcher.deleteAccount as given, even if it is
   * null or empty.
   */
  public final void deleteAccount(
      DeleteAccountRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    manager.dispatcher.deleteAccount(idToken, new ResponseCallback(callbackWrapper, 1));
  }

  /**
   * Needs no id token. tenantId may be null and goes into a one-argument PhoneSignInTask run
   * through dispatcher.runTask.
   */
  public void getProjectConfig(
      ProjectConfigRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String tenantId = request.tenantId;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    PhoneSignInTask task = new PhoneSignInTask(tenantId);
    manager.dispatcher.runTask(task, new AuthCallbackTask(manager, callbackWrapper, 4));
  }

  /**
   * Only idToken is checked. request.value may be null and goes with the token and the integer 1
   * into the UserQueryRequest.
   */
  public void sendEmailVerification(
      final LinkRequest request, final FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");

    UserQueryRequest queryRequest = new UserQueryRequest(request.idToken, request.value, 1);

    FirebaseAuthManager manager = requestClient;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    manager.dispatcher.sendEmailVerification(queryRequest, new AuthCallbackTask(manager, callbackWrapper, 8));
  }

  @Override
  @Deprecated
  public final void signInWithPhoneCredential(
      String idToken, IdTokenRequest idTokenRequest, FirebaseAuthCallbacks listener) {
    signInWithPhoneCredential(new IdpRequest(idToken, idTokenRequest), listener);
  }

  /**
   * Same shape as fetchSignInMethods, but the AuthCallbackTask is built with 10.
   */
  public final void unlinkProvider(
      SignOutRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String idToken = request.idToken;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    manager.executeWithId(idToken, new AuthCallbackTask(manager, callbackWrapper, 10));
  }

  /**
   * Checks email before idToken. Otherwise it matches linkEmailCredential, with 2 given to
   * ActionCallback.
   */
  public final void linkWithEmailLink(
      LinkEmailRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.email);
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String email = request.email;
    String idToken = request.idToken;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(idToken);
    manager.executeWithId(idToken, new ActionCallback(manager, email, callbackWrapper, 2));
  }

  /**
   * Needs a non-empty idToken and a non-null OAuth credential. It runs the same task class as
   * signInWithPhoneCredential, here built from the OAuthCredential instead of an IdTokenRequest.
   */
  public final void reauthenticateWithOAuth(ReauthRequest reauthRequest, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(reauthRequest, "null reference");
    Preconditions.checkNotEmpty(reauthRequest.idToken);
    Objects.requireNonNull(reauthRequest.credential, "null reference");
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String idToken = reauthRequest.idToken;
    OAuthCredential oAuthCredential = reauthRequest.credential;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(idToken);
    Objects.requireNonNull(oAuthCredential, "null reference");
    manager.executeWithId(idToken, new PinDialogViews(manager, oAuthCredential, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void signInWithIdpCredential(AuthTokenRequest token, FirebaseAuthCallbacks callback) {
    signInWithIdpCredential(new VerifyCustomTokenRequest(token), callback);
  }

  /**
   * A null settings is replaced by a ProviderCredential built from a Builder with null. tenantId
   * is always null on this path.
   */
  @Deprecated
  public final void sendVerificationCode(
      String email,
      ProviderCredential settings, FirebaseAuthCallbacks listener) {
    if (settings == null) {
      settings = new ProviderCredential(new ProviderCredential.Builder(null));
    }
    // Overwrites any requestType the caller set on settings. This changes the caller's own object,
    // and the value 1 then decides the AccountRequest type in signInWithPhoneRequest.
    settings.requestType = 1;
    signInWithPhoneRequest(new UpdatePasswordRequest(email, settings, null), listener);
  }

  @Override
  @Deprecated
  public final void signInWithEmailAndPassword(
      String email, String password, String idToken, FirebaseAuthCallbacks listener) {
    signInWithEmailAndPassword(new EmailRequest(email, password, idToken), listener);
  }

  /**
   * email must be non-empty and tenantId may be null. Both are copied onto a new SendCodeRequest
   * sent with dispatcher.sendCode.
   */
  public final void sendPasswordResetEmail(CustomTokenRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.email);
    Objects.requireNonNull(listener, "null reference");
    FirebaseAuthManager manager = requestClient;
    String email = request.email;
    String tenantId = request.tenantId;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(email);
    SendCodeRequest codeRequest = new SendCodeRequest();
    Preconditions.checkNotEmpty(email);
    codeRequest.email = email;
    codeRequest.tenantId = tenantId;
    manager.dispatcher.sendCode(codeRequest, new ResponseCallback(callbackWrapper, 3));
  }

  @Override
  @Deprecated
  public final void sendSignInLinkToEmail(IdTokenRequest tokenRequest, FirebaseAuthCallbacks listener) {
    sendSignInLinkToEmail(new SignInLinkRequest(tokenRequest), listener);
  }

  @Override
  public final void verifyPhoneNumber(ReloadRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(listener, "null reference");
    String trackedNumber = request.phoneNumber;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    // A verification for this number is already running: reuse it unless a resend is forced.
    if (verificationTracker.hasPendingVerification(trackedNumber)) {
      if (!request.forceResending) {
        verificationTracker.addCallback(callbackWrapper, trackedNumber);

        // do not continue with request to the backend
        return;
      } else {
        verificationTracker.removeVerification(trackedNumber);
      }
    }

    long timeoutInSeconds = request.timeoutInSeconds;
    boolean autoRetrievalEnabled = request.autoRetrievalEnabled;
    String idToken = request.idToken;
    String phoneNumber = request.phoneNumber;
    String sessionInfo = request.sessionInfo;
    String recaptchaToken = request.recaptchaToken;
    String summaryId = request.summaryId;
    // A null or empty phone number has already been through the tracker lookup. It is rejected
    // here, before it is tracked or sent.
    Preconditions.checkNotEmpty(phoneNumber);
    // The literal "phone" goes in the second slot, between the id token and the number. idToken,
    // sessionInfo, recaptchaToken and summaryId are passed unchecked and may be null.
    PhoneCredentialRequest credentialRequest = new PhoneCredentialRequest(
        idToken, "phone", phoneNumber, sessionInfo, recaptchaToken, summaryId);
    if (shouldAppendAppHash(timeoutInSeconds, autoRetrievalEnabled)) {
      // add app hash to request
      credentialRequest.tokenHolder = new TokenHolder(verificationTracker.getAppHash(), 0);
    }

    // Registered before the request is sent, so a concurrent call for the same number finds it
    // pending.
    verificationTracker.trackVerification(trackedNumber, callbackWrapper, timeoutInSeconds, autoRetrievalEnabled);

    FirebaseAuthManager manager = requestClient;
    TrackingCallback trackingCallback = new TrackingCallback(verificationTracker, callbackWrapper, trackedNumber);

    manager.dispatcher.sendPhoneVerification(credentialRequest, new ResponseCallback(trackingCallback, 10));
  }

  @Override
  public final void signInWithEmailAndPassword(
      EmailRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.email);
    Preconditions.checkNotEmpty(request.password);
    Preconditions.checkNotEmpty(request.idToken);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String email = request.email;
    String password = request.password;
    String idToken = request.idToken;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    Preconditions.checkNotEmpty(idToken);
    manager.executeWithId(idToken, new PhoneSignInTask(manager, email, password, callbackWrapper));
  }

  @Override
  @Deprecated
  public final void signInWithPasswordAndLink(String email, String password, FirebaseAuthCallbacks listener) {
    signInWithPasswordAndLink(new SessionRequest(email, password, null), listener);
  }

  @Override
  public final void signInWithCustomToken(SetAccountInfoRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(listener, "null reference");
    Objects.requireNonNull(request, "null reference");
    EmailPasswordCredential emailPasswordCredential = request.credential;
    Objects.requireNonNull(emailPasswordCredential, "null reference");

    FirebaseAuthManager manager = requestClient;
    CredentialRequest credentialRequest = ColorUtils.toCredentialRequest(emailPasswordCredential);

    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    manager.dispatcher.signInWithCredential(null, credentialRequest,
        new AuthCallbackTask(manager, callbackWrapper, 9));
  }

  @Override
  public final void sendSignInLinkToEmail(
      SignInLinkRequest request, FirebaseAuthCallbacks callbacks) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(request.tokenRequest, "null reference");
    Objects.requireNonNull(callbacks, "null reference");

    FirebaseAuthManager manager = requestClient;
    IdTokenRequest tokenRequest = request.tokenRequest;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(callbacks, LOGGER);

    Objects.requireNonNull(tokenRequest, "null reference");
    // The flag is only ever set to true. If the checker reports false, versionSupported keeps the
    // value the caller gave it.
    if (manager.checker.isVersionSupported()) {
      tokenRequest.versionSupported = true;
    }
    manager.dispatcher.signInWithIdToken(null, tokenRequest, new AuthCallbackTask(manager, callbackWrapper, 0));
  }

  @Override
  @Deprecated
  public final void signInWithEmailRequest(String identifier, FirebaseAuthCallbacks listener) {
    signInWithEmailRequest(new UserInfoRequest(identifier), listener);
  }

  @Override
  public final void verifyPhoneNumber(
      final PhoneSignInRequest request,
      final FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Objects.requireNonNull(listener, "null reference");
    String trackedNumber = request.phoneInfo.f;
    AuthCallbackWrapper callback = new AuthCallbackWrapper(listener, LOGGER);

    // A verification for this number is already running: reuse it unless a resend is forced.
    if (verificationTracker.hasPendingVerification(trackedNumber)) {
      if (!request.forceResending) {
        verificationTracker.addCallback(callback, trackedNumber);

        // do not continue with request to the backend
        return;
      } else {
        verificationTracker.removeVerification(trackedNumber);
      }
    }

    long timeoutInSeconds = request.timeoutInSeconds;
    // This feeds both the app hash decision and the tracker.
    boolean autoRetrievalEnabled = request.autoRetrievalEnabled;
    String idToken = request.idToken;
    com.google.firebase.auth.d_2 phoneInfo = request.phoneInfo;
    String infoId = phoneInfo.c;
    String infoPhoneNumber = phoneInfo.f;
    String sessionInfo = request.sessionInfo;
    String recaptchaToken = request.recaptchaToken;
    String summaryID = request.summaryId;
    // infoPhoneNumber is read from the same field as trackedNumber, so this check covers the
    // tracker key too, after the pending lookup.
    Preconditions.checkNotEmpty(infoPhoneNumber);
    // Here "phone" goes in the first slot, followed by the id token and the two phoneInfo values.
    PhoneVerificationRequest verificationRequest = new PhoneVerificationRequest(
        "phone", idToken, infoId, infoPhoneNumber, sessionInfo, recaptchaToken, summaryID);
    if (shouldAppendAppHash(timeoutInSeconds, autoRetrievalEnabled)) {
      verificationRequest.tokenHolder = new TokenHolder(verificationTracker.getAppHash(), 0);
    }

    // Tracked before sending, like the other two verification methods.
    verificationTracker.trackVerification(trackedNumber, callback, timeoutInSeconds, autoRetrievalEnabled);

    FirebaseAuthManager manager = requestClient;
    TrackingCallback trackingCallback =
        new TrackingCallback(verificationTracker, callback, trackedNumber);

    // The response reaches the listener only through trackingCallback, tied to trackedNumber.
    manager.dispatcher.verifyPhone(verificationRequest,
        new ResponseCallback(trackingCallback, 0));
  }

  @Override
  public final void signInWithPasswordAndLink(
      SessionRequest request, FirebaseAuthCallbacks listener) {
    Objects.requireNonNull(request, "null reference");
    Preconditions.checkNotEmpty(request.email);
    Preconditions.checkNotEmpty(request.password);
    Objects.requireNonNull(listener, "null reference");

    FirebaseAuthManager manager = requestClient;
    String email = request.email;
    String password = request.password;
    String tenantId = request.tenantId;
    AuthCallbackWrapper callbackWrapper = new AuthCallbackWrapper(listener, LOGGER);

    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);

    PasswordSignInRequest signInRequest =
        new PasswordSignInRequest(email, password, tenantId);
    manager.dispatcher.signInWithPassword(null, signInRequest,
        new AuthCallbackTask(manager, callbackWrapper, 6));
  }

  @Override
  @Deprecated
  public final void signInWithOAuthRequest(
      String idToken, EmailPasswordCredential credential, FirebaseAuthCallbacks listener) {
    signInWithOAuthRequest(
        new SignInWithProviderRequest(idToken, credential), listener);
  }
}
