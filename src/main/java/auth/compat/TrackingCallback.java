/*
 * Sends a verification's outcome to the shared tracker entry under key instead of to a single
 * wrapper. It reuses the given wrapper's remoteCallbacks and logger. Each result or failure goes
 * to VerificationTracker, which delivers it to every wrapper registered for key, including ones
 * that join later.
 */
package auth.compat;

import com.google.android.gms.common.api.Status;

/**
 * The wrapper of a tracked phone verification: its outcome goes to every caller that joined the
 * verification of the same number (VerificationTracker).
 */
public final class TrackingCallback extends AuthCallbackWrapper {
    public final VerificationTracker tracker;
    public final String key;

    public TrackingCallback(VerificationTracker tracker, AuthCallbackWrapper wrapper, String key) {
        super(wrapper.remoteCallbacks, wrapper.logger);
        this.tracker = tracker;
        this.key = key;
    }

    @Override
    public void sendResult(String sessionCode) {
        tracker.sendResult(key, sessionCode);
    }

    @Override
    public void sendFailure(Status status) {
        tracker.sendFailure(key, status);
    }
}
