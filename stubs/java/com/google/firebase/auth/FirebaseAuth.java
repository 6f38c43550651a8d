package com.google.firebase.auth;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseOptions;

import java.util.HashMap;
import java.util.Map;

import api.SetAccountInfoRequest;
import app.auth.AuthInitializer;
import auth.compat.FallbackAuthImpl;
import auth.compat.FirebaseAuthCallbacks;
import auth.compat.PendingTaskRegistry;
import config.AppConfig;
import h7.h0_2;
import h7.n0_2;
import m5.ha_2;
import m5.y9_2;
import shared.EmailPasswordCredential;

/**
 * Stands in for Firebase Auth's public entry point FirebaseAuth (firebase-auth is not served by
 * any registry). Each call runs through the app's own fallback auth service
 * (auth.compat.FallbackAuthImpl), which sends it to the backend named by
 * AppConfig.FIREBASE_AUTH_HOST (the local Auth emulator). The signed-in user's id token is
 * refreshed before it expires (app.auth.AuthInitializer).
 */
public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    public final FirebaseApp app;
    public final FallbackAuthImpl service;
    public final AuthInitializer initializer;
    public n0_2 currentUser;

    FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.service = new FallbackAuthImpl(app.getApplicationContext(), app.getOptions().getApiKey());
        this.initializer = new AuthInitializer(app);
    }

    /**
     * The instance of the default FirebaseApp. When the app has not initialized one, it is
     * initialized from AppConfig (API key and project id).
     */
    public static FirebaseAuth getInstance() {
        FirebaseApp app;
        try {
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            // FirebaseAuth.getInstance throws IllegalStateException when there is no default app,
            // but here the application context is fetched by reflection and a default app is built
            // from AppConfig instead; the first exception is rethrown only if that lookup fails.
            Context context;
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e2) {
                throw e;
            }
            app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApiKey(AppConfig.FIREBASE_API_KEY)
                    .setApplicationId("1:0:android:0").setProjectId(AppConfig.FIREBASE_PROJECT_ID).build());
        }
        return getInstance(app);
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    /**
     * Signs in with a phone credential (verification id + SMS code). The task's result is the
     * AuthResult (h7.h0_2) of the signed-in user, who also becomes currentUser; a wrong code
     * fails it with a FirebaseException whose message is the backend's ("INVALID_CODE"). After a
     * sign-in, a new verifyPhoneNumber for the number sends a new code.
     */
    public Task<Object> signIn(EmailPasswordCredential credential) {
        final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        service.signInWithCustomToken(new SetAccountInfoRequest(credential, null), new Callbacks() {
            @Override
            public void onUserAndMeta(ha_2 token, y9_2 user) {
                currentUser = new n0_2(token, user);
                initializer.refreshScheduler.schedule(token);
                // The code is used up: the number's verification is no longer pending.
                if (user.phoneNumber != null) {
                    service.verificationTracker.removeVerification(user.phoneNumber);
                    PendingTaskRegistry.remove(user.phoneNumber);
                }
                source.trySetResult(new h0_2(currentUser));
            }

            @Override
            public void onError(Status error) {
                source.trySetException(new FirebaseException(error.getStatusMessage()));
            }
        });
        return source.getTask();
    }

    /** Main-thread handler for callbacks to the app. */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** In-process callbacks of the auth service; each answer not overridden is ignored. */
    abstract static class Callbacks implements FirebaseAuthCallbacks {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
