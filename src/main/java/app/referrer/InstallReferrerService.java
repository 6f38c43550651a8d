/*
 * Binder interface that fetches install-referrer data as a Bundle. The nested Proxy writes a
 * getReferrer call into a Parcel, sends it as the first transaction on the remote binder and reads
 * the reply back.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Play Store Service Interface
 */
public interface InstallReferrerService extends IInterface
{
	abstract class InstallReferrerStub extends Binder implements InstallReferrerService
	{
		/** Client side that forwards calls to the remote binder. */
		public static class Proxy implements InstallReferrerService
		{
			public IBinder remote;

			public Proxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return remote;
			}

			@Override
			public Bundle getReferrer(Bundle bundle)
				throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
					// The 1 marks that a non-null bundle follows, matching the flag read from the
					// reply below.
					data.writeInt(1);
					bundle.writeToParcel(data, 0);
					remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
					// Rethrows any exception the remote side wrote into the reply, before the
					// result is read.
					reply.readException();
					// A zero flag means the remote returned null.
					return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
				}
				finally
				{
					// Both parcels are recycled in finally, so they are released even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	Bundle getReferrer(Bundle bundle)
		throws RemoteException;
}
