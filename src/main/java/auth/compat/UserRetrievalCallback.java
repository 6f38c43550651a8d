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

/**
 * Fields are typed Object because the two constructors store different types in them. Each
 * callback method casts them back to the types its own constructor stored.
 */
public final class UserRetrievalCallback implements ResultCallback, OnFailureListener {
   public final Object task;
   public final Object listener;
   public final Object provider;
   public final Object userRequest;
   public final Object info;

   public UserRetrievalCallback(FirebaseAuth str, ProcessDeathHelper str2, Activity str3, TaskCompletionSource str4, AttestationHelper str5) {
      super();
      this.listener = str;
      this.provider = str2;
      this.userRequest = str3;
      this.info = str4;
      this.task = str5;
   }

   @Override
   public final void onSuccess(Object result) {
      // Only the first returned user is processed. A null or empty list goes to the listener as
      // "No users".
      List<y9_2> users = ((x9_2) result).c.c;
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

  public UserRetrievalCallback(FirebaseAuthManager mgr, ErrorCallback callback, AuthCallbackWrapper wrap, ha_2 userInfo, va opts) {
     super();
     this.task = mgr;
     this.listener = callback;
     this.provider = wrap;
     this.userRequest = userInfo;
     this.info = opts;
  }

  @Override
  public final void onFailure(Exception e) {
    // The exception is only logged. Processing then goes on through the reCAPTCHA fallback with the stored auth,
    // activity and info objects.
    AttestationHelper instance = AttestationHelper.INSTANCE;
    String str = "Problem retrieving SafetyNet Token: ";
    String errorMessage = e.getMessage();
    // The capacity is only a sizing hint. String.valueOf turns a null message into "null", so the
    // append cannot fail.
    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + String.valueOf(errorMessage).length());
    sb.append(str).append(errorMessage);
    String theMessage = sb.toString();
    Log.e("c", theMessage);
    AttestationHelper client = (AttestationHelper) this.task;
    FirebaseAuth auth = (FirebaseAuth) this.listener;
    ProcessDeathHelper helper = (ProcessDeathHelper) this.provider;
    client.startFallbackVerification(auth, (Activity) this.userRequest, (TaskCompletionSource) this.info);
  }
}
