/*
 * Callback interface for air-con state changes; ACStateChangedCallbackProxy implements it by
 * sending each call across a binder.
 */
package com.elvora.control;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback told the states of an air-con device when they change.
 */
public interface IACStateChangedCallback extends IInterface {
    void onStateChanged(int deviceId, AirConState[] states, AirConWidgetStatus[] widgetStatus) throws RemoteException;
}
