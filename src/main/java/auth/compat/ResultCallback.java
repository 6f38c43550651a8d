/*
 * Callers receive either onSuccess with the typed result or the inherited error method.
 */
package auth.compat;

/**
 * Adds a typed success path alongside the error method inherited from ErrorCallback.
 */
public interface ResultCallback<T> extends ErrorCallback {
  void onSuccess(T result);
}
