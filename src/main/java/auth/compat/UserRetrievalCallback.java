package auth.compat;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import m5.ha_2;
import m5.va;
import m5.x9_2;
import m5.y9_2;

/**
 * Fields are typed Object because the two constructors store different types in them. Each
 * callback method casts them back to the types its own constructor stored.
 */
public final class UserRetrievalCallback implements ResultCallback2, w5.d_2 {
   public final Object task;
   public final Object listener;
   public final Object provider;
   public final Object userRequest;
   public final Object info;

   public UserRetrievalCallback(String str, String str2, String str3, String str4, String str5) {
      super();
      this.listener = str;
      this.provider = str2;
      this.userRequest = str3;
      this.info = str4;
      this.task = str5;
   }

   @Override
   public final void onResult(Object result) {
      // Only the first returned user is processed. A null or empty list goes to the listener as
      // "No users".
      List<y9_2> users = ((x9_2) result).c.c;
      if (users != null && !users.isEmpty()) {
         ((FirebaseAuthManager) this.task).processUser((AuthCallbackWrapper) this.provider, (ha_2) this.userRequest,
               users.get(0), (va) this.info, (ErrorCallback) this.listener);
         return;
      }
      ((ErrorCallback) this.listener).onError("No users");
   }

   @Override
   public final void onError(String message) {
     ((ErrorCallback)this.listener).onError(message);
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
  public final void j(Exception e) {
    // The exception is only logged. Processing then goes on through client.b with the stored auth,
    // activity and info objects.
    h7.c_2 instance = h7.c_2.a;
    String str = "Problem retrieving SafetyNet Token: ";
    String errorMessage = e.getMessage();
    // The capacity is only a sizing hint. String.valueOf turns a null message into "null", so the
    // append cannot fail.
    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + String.valueOf(errorMessage).length());
    sb.append(str).append(errorMessage);
    String theMessage = sb.toString();
    Log.e("c", theMessage);
    h7.c_2 client = (h7.c_2) this.task;
    FirebaseAuth auth = (FirebaseAuth) this.listener;
    h7.y_2 helper = (h7.y_2) this.provider;
    client.b(auth, (Activity) this.userRequest, (w5.i_2) this.info);
  }
}
