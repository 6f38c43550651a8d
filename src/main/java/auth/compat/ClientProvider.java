package auth.compat;

public interface ClientProvider extends u4.a_2.f_2 {
    /**
     * Implementations expose a settings object alongside the u4.a_2.f_2 contract.
     */
    LiveStreamMessageListener getSettings();
}
