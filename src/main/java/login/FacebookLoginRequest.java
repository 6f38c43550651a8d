package login;

import android.content.Context;
import android.os.Bundle;

import com.facebook.internal.PlatformServiceClient;

public final class FacebookLoginRequest extends PlatformServiceClient {

    public FacebookLoginRequest(Context context, String appId) {
        // The numeric arguments are fixed for every instance; only the context and appId vary.
        super(context, 65536, 65537, 20121101, appId);
    }

    /** A token request carries nothing beyond what the base client puts in. */
    @Override
    protected void populateRequestBundle(Bundle data) {
    }
}
