/*
 * Runs the InstallReferrerService proxy against an in-process Binder that plays the store's
 * referrer service. This checks both the request the proxy parcels and the reply it unpacks. The
 * proxy writes the interface token and the request bundle into a transaction, and PlayStore
 * answers with either a bundle or a null marker.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class InstallReferrerServiceTest {

    /** Plays the Play Store side: answers transaction 1 with the referrer, or null when asked for none. */
    static class PlayStore extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Fails the transaction when the token the proxy wrote is not this descriptor.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A leading int of 0 marks a null bundle, so the bundle is read only when that int is
            // non-zero. The reply uses the same marker: 0 for null, or 1 followed by the bundle.
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            reply.writeNoException();
            if (code != 1 || request.getString("package_name") == null) {
                reply.writeInt(0);
                return true;
            }
            Bundle answer = new Bundle();
            answer.putString("install_referrer", "utm_source=" + request.getString("package_name"));
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }

    @Test
    public void proxySendsRequestAndReadsReferrer() throws Exception {
        InstallReferrerService service = new InstallReferrerService.InstallReferrerStub.Proxy(new PlayStore());
        Bundle request = new Bundle();
        request.putString("package_name", "com.mivozo.enjoylife");
        assertEquals("utm_source=com.mivozo.enjoylife", service.getReferrer(request).getString("install_referrer"));
        // A bundle without package_name is answered with the 0 marker, which the proxy turns into
        // null.
        assertNull(service.getReferrer(new Bundle()));
    }
}
