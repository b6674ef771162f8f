/*
 * Client-side binder proxy that packs one state-change notice into a pooled parcel and sends it to
 * the remote callback without waiting. No reply parcel is passed because nothing is read back.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of IACStateChangedCallback: writes the device id, the states and the widget
 * statuses in the order ACStateChangedCallbackStub reads them and sends transaction 1 one-way.
 */
public class ACStateChangedCallbackProxy implements IACStateChangedCallback {
    private IBinder remote;

    public ACStateChangedCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return remote;
    }

    public void onStateChanged(int deviceId, AirConState[] states, AirConWidgetStatus[] widgetStatus) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The token comes first so the receiving side can check the interface before it reads
            // the id and the arrays.
            data.writeInterfaceToken("com.elvora.control.IACStateChangedCallback");
            data.writeInt(deviceId);
            // Each typed array goes in as a length followed by every element's writeToParcel
            // output, so the receiver must read states before widgetStatus.
            data.writeTypedArray(states, 0);
            data.writeTypedArray(widgetStatus, 0);
            remote.transact(ACStateChangedCallbackStub.TRANSACTION_stateChanged, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the parcel returns to the pool even when transact throws.
            data.recycle();
        }
    }
}
