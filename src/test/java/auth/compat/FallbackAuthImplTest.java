/*
 * Drives FallbackAuthImpl through phone verification, sign-in, email linking and
 * re-authentication, reading each answer from a queue filled by callback objects. A request sent
 * with signInWithIdpCredential is answered with onSessionCode and a verification id. sentCode then
 * asks the emulator which code went out for that id, and signInWithCustomToken with the id and the
 * code is answered with onUserAndMeta. JUnit creates a new instance for every test, so each test
 * starts with an empty queue and its own service.
 */
package auth.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import api.AuthTokenRequest;
import api.EmailSignInRequest;
import api.SetAccountInfoRequest;
import api.VerifyCustomTokenRequest;
import config.AppConfig;
import m5.ha_2;
import m5.y9_2;
import shared.EmailPasswordCredential;

/**
 * Phone verification and sign-in through the fallback auth service, against the Firebase Auth
 * emulator (stubs/firebase-auth-emulator/start.sh must be running).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FallbackAuthImplTest {

    final FallbackAuthImpl service = new FallbackAuthImpl(RuntimeEnvironment.getApplication(), "test-key");
    /**
     * Every answer, whether delivered locally or through a binder transaction, lands here in
     * arrival order. next() takes them one at a time and expects them in the order the test asks
     * for.
     */
    final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();

    /** Callbacks (a local binder) that queue each answer as {method name, args...}. */
    FirebaseAuthCallbacks callbacks() {
        Binder binder = new Binder();
        // A dynamic proxy implements every callback method at once, so each call is recorded
        // without per-method code.
        FirebaseAuthCallbacks callbacks = (FirebaseAuthCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FirebaseAuthCallbacks.class}, (proxy, method, args) -> {
                    // asBinder returns the real binder instead of queueing an answer.
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    Object[] answer = new Object[1 + (args == null ? 0 : args.length)];
                    answer[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, answer, 1, args.length);
                    }
                    answers.add(answer);
                    return null;
                });
        // Attaching the proxy under this descriptor lets code that asks the binder for its local
        // interface get the proxy back and call it directly.
        binder.attachInterface(callbacks, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
        return callbacks;
    }

    Object[] next(String expected) throws InterruptedException {
        // Waits at most 20 seconds. A missing answer fails with the message below, and an answer
        // from a different method fails on the name check.
        Object[] answer = answers.poll(20, TimeUnit.SECONDS);
        assertNotNull("no answer from the auth service", answer);
        assertEquals(expected, answer[0]);
        return answer;
    }

    public static String newPhoneNumber() {
        // nextInt(9000000) plus 1,000,000 gives a seven-digit number from 1,000,000 to 9,999,999,
        // so each call likely gets a number with no verification left pending by an earlier run.
        return "+1555" + (1000000 + new Random().nextInt(9000000));
    }

    /** The code the emulator "sent" for sessionInfo (the verification id); usable by other tests. */
    public static String sentCode(String sessionInfo) throws Exception {
        // The endpoint lists every code the emulator has issued for the project. The loop picks
        // the entry whose sessionInfo equals the id, and the method throws when none matches.
        URL url = new URL("http://" + AppConfig.FIREBASE_AUTH_HOST + "/emulator/v1/projects/" + AppConfig.FIREBASE_PROJECT_ID + "/verificationCodes");
        try (InputStream in = url.openStream()) {
            JSONArray codes = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("verificationCodes");
            for (int i = 0; i < codes.length(); i++) {
                if (codes.getJSONObject(i).getString("sessionInfo").equals(sessionInfo)) {
                    return codes.getJSONObject(i).getString("code");
                }
            }
        }
        throw new AssertionError("no code sent for " + sessionInfo);
    }

    String sendCode(String phoneNumber, FirebaseAuthCallbacks callbacks) throws Exception {
        // With the flags false, false, the request joins a verification already pending for the
        // number when there is one, as the last test shows.
        service.signInWithIdpCredential(new VerifyCustomTokenRequest(new AuthTokenRequest(phoneNumber, 60, false, false)), callbacks);
        return (String) next("onSessionCode")[1];
    }

    /** Signs in with the code the emulator sent; the answer {"onUserAndMeta", tokens, user}. */
    Object[] signInByPhone(String phoneNumber, FirebaseAuthCallbacks callbacks) throws Exception {
        String verificationId = sendCode(phoneNumber, callbacks);
        service.signInWithCustomToken(new SetAccountInfoRequest(EmailPasswordCredential.create(verificationId, sentCode(verificationId)), null), callbacks);
        return next("onUserAndMeta");
    }

    @Test
    public void phoneVerificationThenSignIn_wrongCodeFails() throws Exception {
        String phoneNumber = newPhoneNumber();
        FirebaseAuthCallbacks callbacks = callbacks();
        String verificationId = sendCode(phoneNumber, callbacks);

        // A wrong code is answered with onError and status 17044. The right code still signs in
        // afterwards, so a failed attempt does not use up the verification.
        service.signInWithCustomToken(new SetAccountInfoRequest(EmailPasswordCredential.create(verificationId, "000000"), null), callbacks);
        assertEquals(17044, ((Status) next("onError")[1]).getStatusCode());

        String code = sentCode(verificationId);
        service.signInWithCustomToken(new SetAccountInfoRequest(EmailPasswordCredential.create(verificationId, code), null), callbacks);
        Object[] signedIn = next("onUserAndMeta");
        assertTrue(((ha_2) signedIn[1]).d.length() > 0);
        assertEquals(phoneNumber, ((y9_2) signedIn[2]).phoneNumber);
    }

    @Test
    public void emailLinkedUnderIdTokenOfPhoneUser() throws Exception {
        FirebaseAuthCallbacks callbacks = callbacks();
        ha_2 token = (ha_2) signInByPhone(newPhoneNumber(), callbacks)[1];

        String email = "user" + new Random().nextInt(1000000) + "@example.com";
        // The email is linked under the string form of the token from the phone sign-in, and the
        // user in the answer then carries that email.
        service.linkEmailCredential(new EmailSignInRequest(token.toString(), email), callbacks);
        assertEquals(email, ((y9_2) next("onUserAndMeta")[2]).email);
    }

    @Test
    public void reauthenticationChecksItIsTheSameUser() throws Exception {
        String phoneNumber = newPhoneNumber();
        Object[] signedIn = signInByPhone(phoneNumber, callbacks());
        h7.n0_2 user = new h7.n0_2((ha_2) signedIn[1], (y9_2) signedIn[2]);
        // Only getService is answered, with the service under test; every other ClientProvider
        // method returns null.
        ClientProvider client = (ClientProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ClientProvider.class},
                (proxy, method, args) -> method.getName().equals("getService") ? service : null);

        assertEquals(user.j0(), ((h7.h0_2) reauthenticate(phoneNumber, user, client)).user.j0());
        y9_2 other = new y9_2();
        other.localId = "another-user";
        // A current user with a different localId and no tokens must fail, with a cause message
        // starting with 17024. The AssertionError thrown inside the try is not an
        // ExecutionException, so it escapes and fails the test if re-authentication succeeds.
        try {
            reauthenticate(phoneNumber, new h7.n0_2(null, other), client);
            throw new AssertionError("re-authenticated as another user");
        } catch (ExecutionException e) {
            assertTrue(e.getCause().getMessage().startsWith("17024"));
        }
    }

    Object reauthenticate(String phoneNumber, h7.n0_2 current, ClientProvider client) throws Exception {
        // The flag true asks for a new verification instead of joining the one the sign-in above
        // left pending, so a fresh code is issued.
        service.signInWithIdpCredential(new VerifyCustomTokenRequest(new AuthTokenRequest(phoneNumber, 60, true, false)), callbacks());
        String verificationId = (String) next("onSessionCode")[1];
        ReauthenticatePhoneTask task = new ReauthenticatePhoneTask(EmailPasswordCredential.create(verificationId, sentCode(verificationId)), null);
        task.currentUser = current;
        task.sessionListener = (token, session) -> { };
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new ReauthenticateCall(task).accept(client, source);
        // Polls up to 200 times at 100 ms each, the same 20 seconds that next() waits.
        for (int i = 0; i < 200 && !source.getTask().isComplete(); i++) {
            Thread.sleep(100);
        }
        // A failure is wrapped in ExecutionException so the caller can check the cause's message.
        if (!source.getTask().isSuccessful()) {
            throw new ExecutionException(source.getTask().getException());
        }
        return source.getTask().getResult();
    }

    /** Callbacks of another process: answers arrive as transactions (code, payload). */
    class RemoteCallbacks extends Binder {
        /**
         * No reply is written. Only the transaction code and the first string of the payload are
         * queued, as {"code N", string}.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            answers.add(new Object[] {"code " + code, data.readString()});
            return true;
        }
    }

    @Test
    public void binderTransactionReachesServiceAndAnswersThroughCallbacksProxy() throws Exception {
        String phoneNumber = newPhoneNumber();
        // The request goes through AuthServiceProxy and the answer comes back through
        // AuthCallbacksProxy to RemoteCallbacks, so both directions are parcelled. The
        // verification id arrives as transaction 8, and the emulator's code for it has six
        // characters.
        FirebaseAuthService remote = new AuthServiceProxy(service);
        remote.signInWithIdpCredential(new AuthTokenRequest(phoneNumber, 60, false, false),
                new AuthCallbacksProxy(new RemoteCallbacks()));
        String verificationId = (String) next("code 8")[1];
        assertEquals(6, sentCode(verificationId).length());
    }

    @Test
    public void secondRequestForNumberJoinsPendingVerification() throws Exception {
        String phoneNumber = newPhoneNumber();
        String first = sendCode(phoneNumber, callbacks());
        // While the first verification is pending, the same number gets the same id; the request
        // with flag true gets a new one.
        assertEquals(first, sendCode(phoneNumber, callbacks()));

        service.signInWithIdpCredential(new VerifyCustomTokenRequest(new AuthTokenRequest(phoneNumber, 60, true, false)), callbacks());
        assertTrue(!first.equals(next("onSessionCode")[1]));
    }
}
