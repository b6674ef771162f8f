/*
 * Setup-ready callback interface; SetupReadyCallbackProxy implements it by sending the status
 * across a binder.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback told when the service is ready for setup.
 */
public interface ISetupReadyCallback extends IInterface {
    void onSetupReady(int status) throws RemoteException;
}
