/*
 * Names the preference keys of a saved sign-in request and clears them all in one editor
 * transaction; the singleton also carries the save timestamp.
 */
package app.auth;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * The keys under which ProcessDeathHelper saves a sign-in's VerifyAssertion request, its operation
 * and tenant before the process dies, and their clearing.
 */
public final class ProcessDeathStore {
    public static final ProcessDeathStore INSTANCE = new ProcessDeathStore();
    /**
     * clearPreferences removes exactly these four keys, so a key saved under any other name
     * survives clearing.
     */
    public static final List<String> KEYS = Arrays.asList("verifyAssertionRequest", "operation", "tenantId", "timestamp");

    /** When the saved request was saved; 0 when none. */
    public long timestamp;

    public static void clearPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : KEYS) {
            editor.remove(key);
        }
        // commit writes synchronously, so the keys are gone by the time this method returns.
        editor.commit();
    }
}
