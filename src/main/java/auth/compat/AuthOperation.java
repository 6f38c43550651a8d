/*
 * Holds one service call's state between request and answer. ReauthenticateCall stores a Callback
 * and sends the Answers listener. Answers then fills tokens and account and runs doExecute, or
 * marks completed on error and routes the status to phoneCallbacks on executor when one is set,
 * otherwise to callback. onSessionCode keeps verificationId, so resume can replay it to a new
 * listener.
 */
package auth.compat;

import android.app.Activity;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.c_2;

import java.util.concurrent.Executor;

import m5.ha_2;
import m5.y9_2;

/**
 * A client operation of the auth service: buildTask gives the call that ReauthenticateCall runs
 * against the service, the service answers on callbacks, and doExecute turns the answer
 * (tokens and account) into the task result through callback.complete. A phone
 * verification's answers go to phoneCallbacks on executor instead.
 *
 * @param <R> the result type
 * @param <C> the listener told of the signed-in user
 */
public abstract class AuthOperation<R, C> {
    public final int type;
    public FirebaseApp firebaseApp;
    public h7.n0_2 currentUser;
    public h7.b0_2 sessionListener;
    public ha_2 tokens;
    public y9_2 account;
    public boolean completed;
    public Callback callback;
    public c_2.b_2 phoneCallbacks;
    /**
     * Until resume installs another executor, callbacks run on whichever thread delivers the
     * answer.
     */
    public Executor executor = Runnable::run;
    /**
     * Set by onSessionCode; non-null means a code was already sent, which resume replays.
     */
    public String verificationId;
    public final FirebaseAuthCallbacks callbacks = new Answers();

    public AuthOperation(int type) {
        this.type = type;
    }

    public abstract TaskApiCall<ClientProvider, Object> buildTask();

    public abstract void doExecute();

    public abstract String getOperationName();

    /** Reattaches phone verification callbacks (after the activity was recreated). */
    public void resume(c_2.b_2 callbacks, Activity activity, Executor executor, String key) {
        // The forwarder must be stored before the replay below, because the queued lambda reads
        // the phoneCallbacks field.
        this.phoneCallbacks = new CallbackForwarder(callbacks, key);
        this.executor = executor;
        // Copied to a local because the lambda may capture only effectively final locals.
        String sent = verificationId;
        if (sent != null) {
            executor.execute(() -> phoneCallbacks.b(sent, new c_2.a_2()));
        }
    }

    /** Completes the operation's task with a result or a failure status. */
    public static final class Callback {
        public final TaskCompletionSource<Object> source;

        public Callback(TaskCompletionSource<Object> source) {
            this.source = source;
        }

        /**
         * The trySet calls ignore a second completion, so a late answer is dropped instead of
         * throwing. For example, a status with code 7 and message "x" fails the task with "7: x".
         */
        public void complete(Object result, Status status) {
            if (status == null) {
                source.trySetResult(result);
            } else {
                source.trySetException(new FirebaseException(status.getStatusCode() + ": " + status.getStatusMessage()));
            }
        }
    }

    private final class Answers implements FirebaseAuthCallbacks {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onUserAndMeta(ha_2 token, y9_2 user) {
            // Both are stored before doExecute runs, so the subclass finds them in the fields.
            tokens = token;
            account = user;
            doExecute();
        }

        @Override
        public void onError(Status error) {
            completed = true;
            if (phoneCallbacks != null) {
                // Copied so that the queued runnable uses the listener current now, even if resume
                // replaces it before the runnable runs.
                c_2.b_2 target = phoneCallbacks;
                executor.execute(() -> target.d(new FirebaseException(error.getStatusMessage())));
            } else {
                callback.complete(null, error);
            }
        }

        @Override
        public void onSessionCode(String sessionCode) {
            verificationId = sessionCode;
            if (phoneCallbacks != null) {
                c_2.b_2 target = phoneCallbacks;
                executor.execute(() -> target.b(sessionCode, new c_2.a_2()));
            }
        }
    }
}
