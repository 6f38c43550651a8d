package credential;

import api.ParcelModel;

/** Stands in for Firebase Auth's ActionCodeSettings model (firebase-auth is not served by any registry). */
public class ProviderCredential extends ParcelModel {
    public static final Creator<ProviderCredential> CREATOR = new ModelCreator<>(ProviderCredential.class);
    public String url;
    public int requestType;

    ProviderCredential() {
    }

    public ProviderCredential(Builder builder) {
        this.url = builder.url;
    }

    /** Builds the settings from a continue URL. */
    public static class Builder {
        public final String url;

        public Builder(String url) {
            this.url = url;
        }
    }
}
