package app.auth;

import com.google.android.gms.common.api.internal.a_2;

import java.util.Objects;

public final class AppForegroundListener implements a_2.a_3 {

    public final AuthInitializer initializer;

    public AppForegroundListener(AuthInitializer authInitializer) {
            this.initializer = authInitializer;
        }

        @Override
        public final void a(boolean foreground) {
            // Coming to the foreground drops any refresh still queued on the scheduler's handler.
            if (foreground) {
                Objects.requireNonNull(this.initializer);
                RefreshScheduler auth = this.initializer.auth;
                auth.handler.removeCallbacks(auth.refreshTask);
            } else {
                Objects.requireNonNull(this.initializer);
                Objects.requireNonNull(this.initializer);
            }
        }
    }
