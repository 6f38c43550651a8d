package auth.compat;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Map;
import java.util.concurrent.Executor;

public final class PendingTaskRegistry {
  /**
   * Keyed by token. A second put2 with the same token replaces the earlier entry and resets its
   * time.
   */
  public static final Map<String, PendingTask> pendingTasks = new ArrayMap<>();

  public static void clear2() {
    pendingTasks.clear();
  }

  public static void remove2(String tripleStr) {
    pendingTasks.remove(tripleStr);
  }

  public static void put2(String token, AuthOperation tripleStr) {
    pendingTasks.put(token, new PendingTask(tripleStr, System.currentTimeMillis()));
  }

  /**
   * Returns true only when a fresh entry exists. Otherwise it stores a placeholder timestamped now
   * and returns false.
   */
  public static boolean resumePending(String token, com.google.firebase.auth.c_2.b_2 callbacks, Activity activity, Executor executor) {
    boolean found;
    found = ((SimpleArrayMap) pendingTasks).indexOfKey(token) >= 0;

    if (found == false) {
      // The caller then stores its operation under the token in place of this placeholder.
      put2(token, (AuthOperation)null);
      return false;
    }

    PendingTask pend1 = (PendingTask)((SimpleArrayMap) pendingTasks).getOrDefault(token, null);
    // entries older than two minutes are not resumed
    if (System.currentTimeMillis() - pend1.timestamp >= 120000L) {
      put2(token, (AuthOperation)null);
      return false;
    }

    if (pend1.operation != null) {
      AuthOperation operation = pend1.operation;
      operation.resume(callbacks, activity, executor, token);
    }

    return true;
  }
}
