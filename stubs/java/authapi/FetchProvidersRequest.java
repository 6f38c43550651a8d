package authapi;

import api.ParcelModel;

/** Stands in for Firebase Auth's MFA sign-in finalize request with settings model (firebase-auth is not served by any registry). */
public class FetchProvidersRequest extends ParcelModel {
    public static final Creator<FetchProvidersRequest> CREATOR = new ModelCreator<>(FetchProvidersRequest.class);
    public credential.ProviderCredential credential;
    public String clientType;
    public String phoneSession;

    public FetchProvidersRequest(credential.ProviderCredential credential, String clientType, String phoneSession) {
        this.credential = credential;
        this.clientType = clientType;
        this.phoneSession = phoneSession;
    }

    FetchProvidersRequest() {
    }
}
