package app.auth;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.a_2;

import app.AppInstance;

public final class AuthInitializer {

    public final RefreshScheduler auth;

    public AuthInitializer(AppInstance firebaseApp) {
        // Runs before the context is read, so a deleted app fails here first.
        firebaseApp.checkNotDeleted();
        Context applicationContext = firebaseApp.context;
        this.auth = new RefreshScheduler(firebaseApp);
        a_2.b((Application) applicationContext.getApplicationContext());

        // Foreground changes go to AppForegroundListener, which cancels any pending token refresh.
        a_2.g.a(new AppForegroundListener(this));
    }
}
