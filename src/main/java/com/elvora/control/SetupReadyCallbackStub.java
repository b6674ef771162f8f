/*
 * Turns incoming Binder calls on the setup-ready callback interface into onSetupReady calls on a
 * subclass. asInterface returns the same-process object directly and wraps any other binder in a
 * SetupReadyCallbackProxy. onTransact checks the interface token and then reads a single int
 * argument.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SetupReadyCallbackStub extends Binder
  implements ISetupReadyCallback
{
  private static final String DESCRIPTOR = "com.elvora.control.ISetupReadyCallback";
  static final int TRANSACTION_setupReady = 1;

  public SetupReadyCallbackStub()
  {
    attachInterface(this, "com.elvora.control.ISetupReadyCallback");
  }

  public static ISetupReadyCallback asInterface(IBinder _binder)
  {
    if (_binder == null)
      return null;
    IInterface _androidInterface = _binder.queryLocalInterface("com.elvora.control.ISetupReadyCallback");
    // A binder from this process yields the stub itself, so calls skip packing into parcels; a
    // null binder gives null.
    if ((_androidInterface != null) && ((_androidInterface instanceof ISetupReadyCallback)))
      return (ISetupReadyCallback)_androidInterface;
    return new SetupReadyCallbackProxy(_binder);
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
      reply.writeString("com.elvora.control.ISetupReadyCallback");
      return true;
    // This case has no body, so control leaves the switch and reaches the token check and dispatch
    // below.
    case TRANSACTION_setupReady:
    }
    data.enforceInterface("com.elvora.control.ISetupReadyCallback");
    // The one int read here must be the only value the proxy writes after its token.
    onSetupReady(data.readInt());
    return true;
  }
}
