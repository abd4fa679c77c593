// Stand-in for the step vendor's companion app service (AIDL, device side): no such app is installed here.
package com.ixsanex.ixsanex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIxsanexServiceCallback extends IInterface {
    void onPausedNotificationCallback(int code) throws RemoteException;

    abstract class Stub extends Binder implements IIxsanexServiceCallback {
        @Override
        public IBinder asBinder() { return this; }
    }
}
