package login;

import android.content.Context;
import android.os.Bundle;

import com.facebook.internal.NativeProtocol;
import com.facebook.internal.PlatformServiceClient;

public final class FacebookLoginRequest extends PlatformServiceClient {

    public FacebookLoginRequest(Context context, String appId) {
        // The message and protocol arguments are fixed for every instance; only the context and appId vary.
        super(context, NativeProtocol.MESSAGE_GET_ACCESS_TOKEN_REQUEST, NativeProtocol.MESSAGE_GET_ACCESS_TOKEN_REPLY,
                NativeProtocol.PROTOCOL_VERSION_20121101, appId);
    }

    /** A token request carries nothing beyond what the base client puts in. */
    @Override
    protected void populateRequestBundle(Bundle data) {
    }
}
