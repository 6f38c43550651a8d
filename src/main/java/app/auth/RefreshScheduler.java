/*
 * Keeps one pending refresh task on a dedicated handler thread. schedule replaces any pending task
 * with one due five minutes before the token expires. refresh then asks the auth service to
 * exchange the current user's refresh token, stores the returned token on the user and schedules
 * again from it. On failure it retries in a minute.
 */
package app.auth;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import api.UserQueryRequest;
import auth.compat.FirebaseAuthManager;
import auth.compat.ResultCallback;
import m5.ha_2;

/**
 * Refreshes the signed-in user's id token five minutes before it expires, through the secure
 * token service, on its own thread; AppForegroundListener cancels the pending refresh when the
 * app goes to the background.
 */
public final class RefreshScheduler {
    public final FirebaseApp app;
    public final Handler handler;
    /**
     * A single Runnable instance, so that removeCallbacks in schedule can find and cancel the
     * pending run.
     */
    public final Runnable refreshTask = this::refresh;

    public RefreshScheduler(FirebaseApp app) {
        this.app = app;
        HandlerThread thread = new HandlerThread("FirebaseAuth-token-refresher");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /** Plans the refresh of token. */
    public void schedule(ha_2 token) {
        handler.removeCallbacks(refreshTask);
        // issuedAt is treated as milliseconds and expiresIn as seconds. A token issued now with
        // expiresIn 3600 gives 3,600,000 − 300,000 = 3,300,000 ms, that is 55 minutes. A token
        // within five minutes of expiry gives a negative delay, which is clamped to 0 so the
        // refresh runs at once.
        long delay = token.issuedAt + token.expiresIn * 1000L - 300000L - System.currentTimeMillis();
        handler.postDelayed(refreshTask, Math.max(delay, 0L));
    }

    void refresh() {
        final FirebaseAuth auth = FirebaseAuth.getInstance(app);
        // There is nothing to refresh without a signed-in user holding a refresh token, and no new
        // task is posted then.
        if (auth.currentUser == null || auth.currentUser.token == null || auth.currentUser.token.refreshToken == null) {
            return;
        }
        FirebaseAuthManager<?> manager = auth.service.requestClient;
        manager.dispatcher.refreshToken(new UserQueryRequest(auth.currentUser.token.refreshToken), new ResultCallback<ha_2>() {
            @Override
            public void onSuccess(ha_2 token) {
                // The user may have signed out while the request ran; then the token is dropped
                // and no further refresh is planned.
                if (auth.currentUser != null) {
                    auth.currentUser.token = token;
                    schedule(token);
                }
            }

            @Override
            public void onFailure(String message) {
                // Retries after 60 seconds with the same task, which reads the user's refresh
                // token afresh.
                handler.postDelayed(refreshTask, 60000L);
            }
        });
    }
}
