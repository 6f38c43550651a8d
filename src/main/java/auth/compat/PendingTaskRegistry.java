package auth.compat;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Map;
import java.util.concurrent.Executor;

public final class PendingTaskRegistry {
  /**
   * Keyed by token. A second put with the same token replaces the earlier entry and resets its
   * time.
   */
  public static final Map<String, PendingTask> pendingTasks = new ArrayMap<>();

  public static void clear() {
    pendingTasks.clear();
  }

  public static void remove(String token) {
    pendingTasks.remove(token);
  }

  public static void put(String token, AuthOperation operation) {
    pendingTasks.put(token, new PendingTask(operation, System.currentTimeMillis()));
  }

  /**
   * Returns true only when a fresh entry exists. Otherwise it stores a placeholder timestamped now
   * and returns false.
   */
  public static boolean resumePending(String token, com.google.firebase.auth.c_2.b_2 callbacks, Activity activity, Executor executor) {
    boolean found = ((SimpleArrayMap) pendingTasks).indexOfKey(token) >= 0;

    if (found == false) {
      // The caller then stores its operation under the token in place of this placeholder.
      put(token, null);
      return false;
    }

    PendingTask pending = pendingTasks.getOrDefault(token, null);
    // entries older than two minutes are not resumed
    if (System.currentTimeMillis() - pending.timestamp >= 120000L) {
      put(token, null);
      return false;
    }

    if (pending.operation != null) {
      pending.operation.resume(callbacks, activity, executor, token);
    }

    return true;
  }
}
