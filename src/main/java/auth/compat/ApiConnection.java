/*
 * Holds one GoogleApi client, typed by its options T, in a final public field; it has no other
 * state or behaviour.
 */
package auth.compat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * A connected GoogleApi of the auth service, as LazyApiClient hands it out.
 */
public final class ApiConnection<T extends Api.ApiOptions> {
    public final GoogleApi<T> client;

    public ApiConnection(GoogleApi<T> client) {
        this.client = client;
    }
}
