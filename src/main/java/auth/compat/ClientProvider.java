package auth.compat;

public interface ClientProvider extends com.google.android.gms.common.api.Api.Client {
    /**
     * Implementations expose a settings object alongside the u4.a_2.f_2 contract.
     */
    FirebaseAuthService getSettings();
}
