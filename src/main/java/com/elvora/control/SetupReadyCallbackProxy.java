/*
 * Client-side proxy that turns onSetupReady into a binder transaction carrying only the interface
 * token and one int.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of ISetupReadyCallback: writes the token and the status and sends transaction 1
 * one-way, since SetupReadyCallbackStub writes no reply.
 */
public class SetupReadyCallbackProxy implements ISetupReadyCallback {
    private IBinder remote;

    public SetupReadyCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    public void onSetupReady(int status) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.elvora.control.ISetupReadyCallback");
            data.writeInt(status);
            // No reply parcel is passed; with FLAG_ONEWAY the call returns without waiting, and
            // exceptions thrown in the receiver are not returned here.
            remote.transact(SetupReadyCallbackStub.TRANSACTION_setupReady, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the parcel returns to the pool even when transact throws.
            data.recycle();
        }
    }
}
