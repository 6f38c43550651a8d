package login;

import android.content.Context;

import platform.ServiceClient;

public final class FacebookLoginRequest extends ServiceClient {

    public FacebookLoginRequest(Context context, String appId) {
        // The numeric arguments are fixed for every instance; only the context and appId vary.
        super(context, 65536, 65537, 20121101, appId);
    }
}
