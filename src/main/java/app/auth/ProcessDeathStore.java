package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import api.IdTokenRequest;

/**
 * Reads back what ProcessDeathHelper saved before the process died (a sign-in's VerifyAssertion
 * request, its operation and tenant), and clears it.
 */
public final class ProcessDeathStore {
    public static final ProcessDeathStore INSTANCE = new ProcessDeathStore();
    public static final List<String> KEYS = Arrays.asList("verifyAssertionRequest", "operation", "tenantId", "timestamp");

    /** When the restored request was saved; 0 when none. */
    public long timestamp;
    public String operation;
    public String tenantId;

    public static void clearPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    /** The saved request (null when none), with operation, tenantId and timestamp set. */
    public IdTokenRequest restore(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE);
        String saved = preferences.getString("verifyAssertionRequest", null);
        if (saved == null) {
            return null;
        }
        byte[] bytes = Base64.decode(saved, Base64.URL_SAFE | Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        IdTokenRequest request = IdTokenRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        operation = preferences.getString("operation", null);
        tenantId = preferences.getString("tenantId", null);
        timestamp = preferences.getLong("timestamp", 0L);
        return request;
    }
}
