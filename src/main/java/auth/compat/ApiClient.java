/*
 * Each post runs on a shared thread pool. It builds the URL from method, sets timeouts and client
 * headers, writes any body and reads the JSON reply. It then ends in callback.onSuccess with the
 * parser's result or in callback.onFailure with an error string. The callback runs on that pool
 * thread, not on the caller's.
 */
package auth.compat;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP transport of RequestDispatcher: POSTs the JSON body (GET without one) to the auth backend
 * named by the setting AppConfig.FIREBASE_AUTH_HOST (the local Auth emulator by default), with
 * the API key and this app's package and certificate headers, on a background thread.
 */
public final class ApiClient extends RequestDispatcher {
    /**
     * Static, so every client shares one cached pool, which starts threads on demand and reuses
     * idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Context context;
    public final String apiKey;
    public final VersionInfo version;
    public final ConfigSource config;

    public ApiClient(Context context, String apiKey, VersionInfo version) {
        this.context = context;
        this.apiKey = apiKey;
        this.version = version;
        this.config = ConfigResolver.INSTANCE;
    }

    /** The URL of method: Identity Toolkit v1 ("accounts:x"), v2 ("v2/..."), or securetoken ("token"). */
    public String url(String method) {
        // Plain HTTP to the configured host, with the service's host name as the first path
        // segment. For example, "accounts:signUp" becomes the identity toolkit host plus
        // "/v1/accounts:signUp?key=" and the API key.
        String base = "http://" + config.getAuthHost() + "/";
        // Only the exact name "token" goes to the secure token service.
        if (method.equals("token")) {
            return base + "securetoken.googleapis.com/v1/token?key=" + apiKey;
        }
        // A "v2/" method keeps that prefix, so no "v1/" is added.
        if (method.startsWith("v2/")) {
            return base + "identitytoolkit.googleapis.com/" + method + "?key=" + apiKey;
        }
        return base + "identitytoolkit.googleapis.com/v1/" + method + "?key=" + apiKey;
    }

    @Override
    public void post(final String method, final JSONObject body, final Parser parser, final ResultCallback callback) {
        EXECUTOR.execute(() -> {
            Object result;
            String error;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url(method)).openConnection();
                // A null body makes a GET; any body makes a POST with JSON.
                connection.setRequestMethod(body == null ? "GET" : "POST");
                // Timeouts are in milliseconds: 10 s to connect and 30 s to read.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("X-Client-Version", "Android/Fallback/X" + version.name + "/FirebaseUI-Android");
                AppPackageInfo info = new AppPackageInfo(context);
                connection.setRequestProperty("X-Android-Package", info.packageName);
                // The certificate header is left out when no hash is available.
                if (info.certificateHash != null) {
                    connection.setRequestProperty("X-Android-Cert", info.certificateHash);
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                // A body that isn't a JSON object, empty text included, throws JSONException and
                // ends as INTERNAL_ERROR.
                JSONObject response = new JSONObject(read(in));
                if (status < 400) {
                    result = parser.parse(response);
                    error = null;
                } else {
                    JSONObject err = response.optJSONObject("error");
                    result = null;
                    // A 400 whose body has error.message "X" fails with "X"; without that object
                    // or message it fails with "HTTP 400".
                    error = err == null ? "HTTP " + status : err.optString("message", "HTTP " + status);
                }
            } catch (IOException | JSONException e) {
                Log.e("FirebaseAuth", "Request " + method + " failed", e);
                result = null;
                error = "INTERNAL_ERROR : " + e.getMessage();
            }
            // Only a null error means success, so a parser that returns null still reaches
            // onSuccess.
            if (error == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(error);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        // A missing error stream reads as "{}", which leads the error path to "HTTP <status>".
        if (in == null) {
            return "{}";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
