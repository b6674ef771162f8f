/*
 * Receives air-conditioner state-change calls that arrive through Binder and hands them to a
 * subclass's onStateChanged. asInterface returns this object directly when the binder lives in the
 * same process, and otherwise wraps the binder in an ACStateChangedCallbackProxy. onTransact
 * checks the interface token, then reads one int, an AirConState array and an AirConWidgetStatus
 * array, in that order.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ACStateChangedCallbackStub extends Binder
  implements IACStateChangedCallback
{
  private static final String DESCRIPTOR = "com.elvora.control.IACStateChangedCallback";
  static final int TRANSACTION_stateChanged = 1;

  public ACStateChangedCallbackStub()
  {
    // Registering under the descriptor is what lets queryLocalInterface in asInterface find this
    // object when the caller shares its process.
    attachInterface(this, "com.elvora.control.IACStateChangedCallback");
  }

  public static IACStateChangedCallback asInterface(IBinder _binder)
  {
    if (_binder == null)
      return null;
    IInterface _androidInterface = _binder.queryLocalInterface("com.elvora.control.IACStateChangedCallback");
    if ((_androidInterface != null) && ((_androidInterface instanceof IACStateChangedCallback)))
      return (IACStateChangedCallback)_androidInterface;
    return new ACStateChangedCallbackProxy(_binder);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    // IBinder.INTERFACE_TRANSACTION is answered with the descriptor.
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.elvora.control.IACStateChangedCallback");
      return true;
    // This case has no body, so control leaves the switch and falls through to the token check and
    // unmarshalling below.
    case TRANSACTION_stateChanged:
    }
    // Throws if the caller's interface token differs from this descriptor, before any argument is
    // read.
    data.enforceInterface("com.elvora.control.IACStateChangedCallback");
    onStateChanged(data.readInt(), data.createTypedArray(AirConState.CREATOR), data.createTypedArray(AirConWidgetStatus.CREATOR));
    return true;
  }
}
