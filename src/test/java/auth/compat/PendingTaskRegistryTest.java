/*
 * Checks that PendingTaskRegistry lets a later request for a phone number resume a verification
 * already in progress, but only while the stored task is younger than two minutes. Sent records
 * the verification id passed to its b callback and ignores the other callbacks.
 */
package auth.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.c_2;

import org.junit.Test;

import api.AuthTokenRequest;
import shared.EmailPasswordCredential;

public class PendingTaskRegistryTest {

    static class Sent extends c_2.b_2 {
        String verificationId;

        @Override
        public void b(String verificationId, c_2.a_2 token) {
            this.verificationId = verificationId;
        }

        @Override
        public void c(EmailPasswordCredential credential) {
        }

        @Override
        public void d(FirebaseException exception) {
        }
    }

    @Test
    public void verificationResumedWithinTwoMinutesOnly() {
        PhoneVerificationOperation operation = new PhoneVerificationOperation(new AuthTokenRequest("+15550001", 60, false, false));
        operation.verificationId = "session-1";
        PendingTaskRegistry.put("+15550001", operation);
        Sent resumed = new Sent();
        // Runnable::run delivers the callback on this thread, so the verification id is already
        // set when resumePending returns true.
        assertTrue(PendingTaskRegistry.resumePending("+15550001", resumed, null, Runnable::run));
        assertEquals("session-1", resumed.verificationId);

        // Replaces the entry for the same number with one stamped 120,000 ms (two minutes) ago,
        // which already counts as too old: resumePending returns false and never calls the
        // callback.
        PendingTaskRegistry.pendingTasks.put("+15550001", new PendingTask(operation, System.currentTimeMillis() - 120000L));
        Sent late = new Sent();
        assertFalse(PendingTaskRegistry.resumePending("+15550001", late, null, Runnable::run));
        assertNull(late.verificationId);
    }
}
