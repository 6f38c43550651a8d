package authapi;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzb;

/**
 * Stands in for Firebase Auth's binder stub base (firebase-auth is not served by any registry):
 * play-services-basement's stub, which checks the interface token and hands each call to
 * dispatchTransaction.
 */
public abstract class ParcelableBinderStub extends zzb {
    protected ParcelableBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
