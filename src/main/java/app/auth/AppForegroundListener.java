/*
 * Listens for background and foreground changes reported by BackgroundDetector. On entering the
 * background it cancels the pending refresh task held by the AuthInitializer's RefreshScheduler.
 * It reads the scheduler's handler and task fields directly, so both must be set before any state
 * change arrives.
 */
package app.auth;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

public final class AppForegroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    /**
     * Set once at construction; AuthInitializer passes itself, so listener and initializer share
     * one scheduler.
     */
    public final AuthInitializer initializer;

    public AppForegroundListener(AuthInitializer authInitializer) {
            this.initializer = authInitializer;
        }

        @Override
        public final void onBackgroundStateChanged(boolean background) {
            // Going to the background drops any refresh still queued on the scheduler's handler.
            if (background) {
                Objects.requireNonNull(this.initializer);
                RefreshScheduler scheduler = this.initializer.refreshScheduler;
                scheduler.handler.removeCallbacks(scheduler.refreshTask);
            } else {
                Objects.requireNonNull(this.initializer);
                Objects.requireNonNull(this.initializer);
            }
        }
    }
