// Stand-in for the step vendor's companion app service (AIDL, device side): no such app is installed here.
package com.ixsanex.ixsanex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIxsanexService extends IInterface {
    void pauseNotification(IIxsanexServiceCallback callback) throws RemoteException;
    void resumeNotification() throws RemoteException;

    abstract class Stub extends Binder implements IIxsanexService {
        /** The local service object behind the binder, or null when there is none. */
        public static IIxsanexService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface("com.ixsanex.ixsanex.IIxsanexService");
            return local instanceof IIxsanexService ? (IIxsanexService) local : null;
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
