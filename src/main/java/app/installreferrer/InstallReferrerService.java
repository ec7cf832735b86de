/*
 * Binder client for a remote service that takes an optional Bundle and returns an optional Bundle.
 * Callers pass the IBinder from a service connection to Stub.asInterface. It returns either an
 * implementation living in the same process or a Proxy. The Proxy turns each getInstallReferrer
 * call into a Parcel transaction with code 1. Both sides must agree on the descriptor string and
 * on the nullable-Bundle encoding: an int flag of 1 followed by the Bundle, or 0 for null.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements InstallReferrerService {
        /**
         * A null binder gives null instead of a proxy, so callers must check the result before
         * use.
         */
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface is non-null only when the binder lives in this process under the
            // same descriptor; then calls go straight to it with no marshalling.
            IInterface localIf = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (localIf != null && localIf instanceof InstallReferrerService) {
                return (InstallReferrerService) localIf;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements InstallReferrerService {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle params) throws RemoteException {
                Bundle result;
                // Both parcels come from the system pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving side checks this token against its own descriptor before it
                    // dispatches the call.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes this a blocking two-way call that returns only after the reply
                    // parcel is filled.
                    remote.transact(1, data, reply, 0);
                    // If the service wrote an exception into the reply, it is rethrown here before
                    // any result is read.
                    reply.readException();
                    // Mirrors the request encoding: a zero flag means the service returned a null
                    // Bundle.
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
