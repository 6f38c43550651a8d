package io.agora.rtm;

/** Stand-in for the Agora RTM SDK (io.agora.rtm, not served by Maven Central): outcome of an asynchronous RTM call, delivered on the RTM callback thread. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
