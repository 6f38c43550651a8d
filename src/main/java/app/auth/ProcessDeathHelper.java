/*
 * Saves a verify-assertion request, its operation, tenant id and save time to a private
 * shared-preferences file, so that sign-in can resume after the process dies. The request is
 * parcel-marshalled and Base64-encoded into a single string. Construction makes sure the
 * SessionState singleton exists and binds the ProcessDeathStore singleton. The clear method
 * empties the file and resets that store's timestamp.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import java.util.Objects;

import api.IdTokenRequest;

/**
 * Saves data to be able to re-authenticate after process death.
 */
public final class ProcessDeathHelper {

    public static final ProcessDeathHelper INSTANCE = new ProcessDeathHelper();

    public final ProcessDeathStore storage;

    public ProcessDeathHelper() {
        ProcessDeathStore store = ProcessDeathStore.INSTANCE;
        // SessionState is created lazily here, the first time any ProcessDeathHelper is built.
        if (SessionState.instance == null) {
            SessionState.instance = new SessionState();
        }
        this.storage = store;
    }

    /**
     * Saves the {@link IdTokenRequest} with the operation, tenant id and current time
     * to shared preferences.
     */
    public static void saveVerifyAssertionRequest(
            Context context,
            IdTokenRequest request,
            String operation,
            String tenantId) {

        SharedPreferences.Editor editor =
                context
                        .getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE)
                        .edit();

        Parcel parcel = Parcel.obtain();
        // The raw parcel bytes are only meaningful to code that unmarshalls them into the same
        // IdTokenRequest type.
        request.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // URL_SAFE with NO_WRAP gives a single line that uses - and _ instead of + and /, so the
        // bytes fit in one preference string.
        String bytesAsString = bytes == null ? null : Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);

        editor.putString("verifyAssertionRequest", bytesAsString);
        editor.putString("operation", operation);
        editor.putString("tenantId", tenantId);
        // Stored as wall-clock epoch milliseconds at save time.
        editor.putLong("timestamp", System.currentTimeMillis());

        // Now save the file.
        editor.commit();
    }


    public void clear(Context context) {
        ProcessDeathStore storage = this.storage;
        Objects.requireNonNull(storage);
        // The preference file name must match the one used when saving, or clearing would miss the
        // saved data.
        ProcessDeathStore.clearPreferences(
                context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE));
        // The in-memory timestamp is reset too, so the store agrees with the emptied file.
        storage.timestamp = 0L;
    }
}
