/*
 * Keeps one Entry per key in a HashMap that the tracker's monitor guards. trackVerification opens
 * an entry, addCallback joins callers to it, and TrackingCallback feeds outcomes back through
 * sendResult and sendFailure. Wrappers are always called after the lock is released, either from a
 * copy of the list or from an entry already removed, so a wrapper that calls back into the tracker
 * does not run under the lock.
 */
package auth.compat;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pending phone verifications by phone number, so that a second request for a number whose code
 * is still valid joins the first instead of sending another SMS. An entry lasts for the request's
 * timeout (or until it fails); a caller that joins after the code was sent gets its session code
 * at once.
 */
public final class VerificationTracker {
    public final Context context;
    /**
     * An entry leaves this map on failure, on removeVerification, on replacement by
     * trackVerification, or on an expiry that hasPendingVerification notices.
     */
    public final Map<String, Entry> pending = new HashMap<>();

    /** One tracked verification. */
    public static final class Entry {
        public final List<AuthCallbackWrapper> callbacks = new ArrayList<>();
        /**
         * Wall-clock milliseconds: a 60-second timeout set at time t gives t + 60000.
         */
        public long expiresAt;
        /**
         * Null until sendResult stores the code.
         */
        public String sessionCode;
    }

    public VerificationTracker(Context context) {
        this.context = context;
    }

    public synchronized boolean hasPendingVerification(String key) {
        Entry entry = pending.get(key);
        // Expiry is checked only here; sendResult and addCallback still use an entry whose time
        // has passed.
        if (entry != null && System.currentTimeMillis() >= entry.expiresAt) {
            pending.remove(key);
            return false;
        }
        return entry != null;
    }

    public void addCallback(AuthCallbackWrapper wrapper, String key) {
        String sessionCode;
        synchronized (this) {
            Entry entry = pending.get(key);
            // Without an entry the wrapper is not registered and receives nothing.
            if (entry == null) {
                return;
            }
            entry.callbacks.add(wrapper);
            sessionCode = entry.sessionCode;
        }
        if (sessionCode != null) {
            wrapper.sendResult(sessionCode);
        }
    }

    public synchronized void removeVerification(String key) {
        pending.remove(key);
    }

    /**
     * Replaces any entry already under key, which drops its earlier callbacks. A negative timeout
     * counts as 0, so the entry is already expired at the next check.
     */
    public synchronized void trackVerification(String key, AuthCallbackWrapper wrapper, long timeoutInSeconds, boolean autoRetrievalEnabled) {
        Entry entry = new Entry();
        entry.callbacks.add(wrapper);
        entry.expiresAt = System.currentTimeMillis() + Math.max(timeoutInSeconds, 0L) * 1000L;
        pending.put(key, entry);
    }

    void sendResult(String key, String sessionCode) {
        List<AuthCallbackWrapper> callbacks;
        synchronized (this) {
            Entry entry = pending.get(key);
            if (entry == null) {
                return;
            }
            // Unlike sendFailure, this keeps the entry, so callers that join later are answered at
            // once.
            entry.sessionCode = sessionCode;
            callbacks = new ArrayList<>(entry.callbacks);
        }
        for (AuthCallbackWrapper wrapper : callbacks) {
            wrapper.sendResult(sessionCode);
        }
    }

    void sendFailure(String key, Status status) {
        Entry entry;
        synchronized (this) {
            entry = pending.remove(key);
        }
        if (entry != null) {
            for (AuthCallbackWrapper wrapper : entry.callbacks) {
                wrapper.sendFailure(status);
            }
        }
    }

    /**
     * The SMS Retriever hash of this app: the first 11 Base64 characters of SHA-256 over
     * "packageName certificateHash", or null when the certificate is unknown.
     */
    public String getAppHash() {
        AppPackageInfo info = new AppPackageInfo(context);
        if (info.certificateHash == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((info.packageName + " " + info.certificateHash).getBytes(StandardCharsets.UTF_8));
            // The 32 digest bytes give 43 Base64 characters without padding, and the first 11 of
            // them are kept.
            return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
