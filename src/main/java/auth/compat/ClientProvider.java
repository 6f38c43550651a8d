package auth.compat;

public interface ClientProvider extends com.google.android.gms.common.api.Api.Client {
    /**
     * Implementations expose the auth service alongside the Api.Client contract.
     */
    FirebaseAuthService getService();
}
