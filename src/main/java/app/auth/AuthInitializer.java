/*
 * Creates the RefreshScheduler for a FirebaseApp, then registers a listener with the process-wide
 * BackgroundDetector so that queued refreshes are dropped when the app is backgrounded.
 */
package app.auth;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

public final class AuthInitializer {

    public final RefreshScheduler refreshScheduler;

    public AuthInitializer(FirebaseApp firebaseApp) {
        Context applicationContext = firebaseApp.getApplicationContext();
        this.refreshScheduler = new RefreshScheduler(firebaseApp);
        // The cast requires the application context to be an Application, and the detector is
        // initialized before the listener is added.
        BackgroundDetector.initialize((Application) applicationContext.getApplicationContext());

        BackgroundDetector.getInstance().addListener(new AppForegroundListener(this));
    }
}
