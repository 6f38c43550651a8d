/*
 * Lazily opens and caches a Google API connection, then submits auth operations to it. Subclasses
 * provide connectAsync, and execute sends each operation through getClient.
 */
package auth.compat;

import java.util.concurrent.Future;

public abstract class LazyApiClient<T extends BaseOptions> {
    public ApiConnection<T> client;

    // Connects on first use and caches the connection.
    public final ApiConnection<T> getClient() {
        synchronized (this) {
            if (this.client == null) {
                try {
                    // Blocks until the future completes. Any failure, interruption included, is
                    // rethrown as a RuntimeException and leaves client null, so the next call
                    // tries again.
                    this.client = connectAsync().get();
                } catch (Exception e) {
                    throw new RuntimeException("There was an error while initializing the connection to the GoogleApi: " + e.getMessage());
                }
            }
            return this.client;
        }
    }

    public abstract Future<ApiConnection<T>> connectAsync();

    public final <ResultT> com.google.android.gms.tasks.Task<ResultT> execute(AuthOperation<ResultT, ?> rpc) {
        // Builds the operation's task, submits it through doWrite on the connection's client, and
        // casts the result to the caller's ResultT without a check.
        return (com.google.android.gms.tasks.Task) getClient().client.doWrite(rpc.buildTask());
    }
}
