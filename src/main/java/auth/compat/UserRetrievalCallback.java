/*
 * Handles results and failures with five Object fields whose contents depend on which constructor
 * built the object. When built from a FirebaseAuthManager, onSuccess passes the first user of a
 * lookup result to processUser, and both onSuccess and onFailure(String) report to the
 * ErrorCallback. When built from a FirebaseAuth, onFailure(Exception) starts the fallback
 * verification.
 */
package auth.compat;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import app.auth.AttestationHelper;
import app.auth.ProcessDeathHelper;

import m5.ha_2;
import m5.va;
import m5.x9_2;
import m5.y9_2;

public final class UserRetrievalCallback implements ResultCallback, OnFailureListener {
   public final Object task;
   public final Object listener;
   public final Object provider;
   public final Object userRequest;
   public final Object info;

   /**
    * The fields set here match only the casts in onFailure(Exception); the other handlers expect
    * the types set by the second constructor.
    */
   public UserRetrievalCallback(FirebaseAuth auth, ProcessDeathHelper helper, Activity activity, TaskCompletionSource source, AttestationHelper attestationHelper) {
      super();
      this.listener = auth;
      this.provider = helper;
      this.userRequest = activity;
      this.info = source;
      this.task = attestationHelper;
   }

   @Override
   public final void onSuccess(Object result) {
      List<y9_2> users = ((x9_2) result).c.c;
      // Only index 0 is used: a list of three users gives one processUser call with the first, and
      // a null or empty list reports "No users" instead.
      if (users != null && !users.isEmpty()) {
         ((FirebaseAuthManager) this.task).processUser((AuthCallbackWrapper) this.provider, (ha_2) this.userRequest,
               users.get(0), (va) this.info, (ErrorCallback) this.listener);
         return;
      }
      ((ErrorCallback) this.listener).onFailure("No users");
   }

   @Override
   public final void onFailure(String message) {
     ((ErrorCallback)this.listener).onFailure(message);
  }

  /**
   * The field types set here match the casts in onSuccess and onFailure(String).
   */
  public UserRetrievalCallback(FirebaseAuthManager manager, ErrorCallback errors, AuthCallbackWrapper wrapper, ha_2 token, va values) {
     super();
     this.task = manager;
     this.listener = errors;
     this.provider = wrapper;
     this.userRequest = token;
     this.info = values;
  }

  @Override
  public final void onFailure(Exception e) {
    // The exception is only logged. Processing then goes on through the reCAPTCHA fallback with the stored auth,
    // activity and info objects.
    Log.e("c", "Problem retrieving SafetyNet Token: " + e.getMessage());
    AttestationHelper client = (AttestationHelper) this.task;
    FirebaseAuth auth = (FirebaseAuth) this.listener;
    client.startFallbackVerification(auth, (Activity) this.userRequest, (TaskCompletionSource) this.info);
  }
}
