/*
 * Client side of the IControl Binder interface: each public method packs its arguments into a
 * Parcel, sends it to the remote binder under a fixed transaction code and unpacks the reply.
 * Every call follows the same sequence: obtain data and reply parcels, write the interface token,
 * write the arguments in the order the service reads them, transact synchronously, let
 * readException surface a service-side error, then read the result. Exceptions are caught and
 * logged rather than thrown, so callers get a default value instead: 1 for most int results, 0 for
 * getCount, an empty string for single labels, and null for arrays and devices. A null binder
 * makes every method skip the transaction.
 */
package com.elvora.control;

import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.util.List;

public class ControlServiceProxy
{
  /**
   * Each request starts with this token, and the receiving side compares it against its own
   * descriptor before reading any arguments.
   */
  public static final String DESCRIPTOR = "com.elvora.control.IControl";
  /**
   * These codes must match the numbering the service dispatches on; changing one would route a
   * request to a different remote method.
   */
  static final int TRANSACTION_sendIR = 1;
  static final int TRANSACTION_sendIRMacro = 2;
  static final int TRANSACTION_sendIRList = 3;
  static final int TRANSACTION_stopIR = 4;
  static final int TRANSACTION_getResultCodeString = 5;
  static final int TRANSACTION_getFunctionLabel = 6;
  static final int TRANSACTION_getAllFunctionLabels = 7;
  static final int TRANSACTION_getDevices = 8;
  static final int TRANSACTION_getCount = 9;
  static final int TRANSACTION_getDeviceAt = 10;
  static final int TRANSACTION_registerCallback = 11;
  static final int TRANSACTION_unregisterCallback = 12;
  static final int TRANSACTION_getLastResultcode = 13;
  static final int TRANSACTION_getFunctionLabelByDevice = 14;
  static final int TRANSACTION_getAllFunctionLabelsByDevice = 15;
  static final int TRANSACTION_sendIRCodes = 16;
  static final int TRANSACTION_sendIRRCPattern = 17;
  static final int TRANSACTION_sendIRWithLearnedData = 18;
  static final int TRANSACTION_registerSetupReadyCallback = 19;
  static final int TRANSACTION_unregisterSetupReadyCallback = 20;
  static final int TRANSACTION_getAirConDevices = 21;
  static final int TRANSACTION_activeAirConDevice = 22;
  static final int TRANSACTION_executeAirConState = 23;
  /**
   * This code sits outside the consecutive range 1 to 23 and must stay 101 to match the service.
   */
  static final int TRANSACTION_setSDKPermission = 101;
  /**
   * Set once by the constructor; each call checks it for null before transacting.
   */
  private IBinder remote = null;

  public ControlServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  /**
   * Activates one air-conditioner device and passes the callback's binder so the service can
   * deliver state changes back. Returns the service's int result, or 1 if there is no binder or
   * the call fails.
   */
  public int activeAirConDevice(int deviceId, IACStateChangedCallback callback) {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(deviceId);
        // The binder, not the object, crosses the process boundary, and a null callback is sent as
        // a null binder.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        // Flags 0 make this a blocking two-way call, so the reply is filled in by the time
        // transact returns.
        remote.transact(TRANSACTION_activeAirConDevice, data, reply, 0);
        // Rethrows an exception the service wrote into the reply; the catch below turns it into a
        // log entry and leaves ret at 1.
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.activeAirConDevice error: " + e.toString());
      } finally {
        // Both parcels are returned to the pool in finally, whether or not the call succeeded.
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends a raw pulse pattern: three char arrays, each followed by an int, written in parameter
   * order, which must equal the order the service reads them.
   */
  public int sendIRRCPattern(int deviceId, char[] frequency, int bodyPulseCount, char[] bodyPulseData, int offBodyTime, char[] trailer, int trailerPulseCount)
  {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(deviceId);
        data.writeCharArray(frequency);
        data.writeInt(bodyPulseCount);
        data.writeCharArray(bodyPulseData);
        data.writeInt(offBodyTime);
        data.writeCharArray(trailer);
        data.writeInt(trailerPulseCount);
        remote.transact(TRANSACTION_sendIRRCPattern, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.sendIRRCPattern error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends an id, an app name and a flag under the separate code 101, and returns the service's int
   * or 1 on failure.
   */
  public int setSDKPermission(long parentId, String appname, boolean flag)
  {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeLong(parentId);
        data.writeString(appname);
        // Booleans travel as ints here: 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        remote.transact(TRANSACTION_setSDKPermission, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.setSDKPermission error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends one IRAction and returns the service's int result, or 1 when there is no binder or the
   * call fails.
   */
  public int sendIR(IRAction action) {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        // A leading int marks presence: 1 followed by the action's fields, or 0 alone for null, so
        // the receiver knows whether an IRAction follows.
        if (action != null) {
          data.writeInt(1);
          action.writeToParcel(data, 0);
        } else {
          data.writeInt(0);
        }
        remote.transact(TRANSACTION_sendIR, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.sendIR error: " + e.toString());
      }
      finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends a whole list of parcelable items in one transaction and returns the service's int
   * result.
   */
  public int sendIRList(List list) {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        // writeTypedList writes the element count and then each element, or -1 for a null list.
        data.writeTypedList(list);
        remote.transact(TRANSACTION_sendIRList, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.sendIRList error: " + e.toString());
      }
      finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends learned IR bytes plus two frequencies and a unit flag; the boolean is written as 1 or 0
   * after the two ints.
   */
  public int sendIRWithLearnedData(byte[] learnedData, int frequency, int carrierFrequency, boolean isMicroseconds)
  {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeByteArray(learnedData);
        data.writeInt(frequency);
        data.writeInt(carrierFrequency);
        data.writeInt(isMicroseconds ? 1 : 0);
        remote.transact(TRANSACTION_sendIRWithLearnedData, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.sendIRWithLearnedData error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Asks the service for the text of a result code; returns "" when there is no binder or the call
   * fails.
   */
  public String getResultCodeString(int resultCode)
  {
    String ret = "";
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(resultCode);
        remote.transact(TRANSACTION_getResultCodeString, data, reply, 0);
        reply.readException();
        ret = reply.readString();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getResultCodeString error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Same request as getFunctionLabel with a device id written before the function id; that
   * argument order is part of the wire format.
   */
  public String getFunctionLabelByDevice(int deviceId, int functionId)
  {
    String ret = "";
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(deviceId);
        data.writeInt(functionId);
        remote.transact(TRANSACTION_getFunctionLabelByDevice, data, reply, 0);
        reply.readException();
        ret = reply.readString();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getFunctionLabelByDevice error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * No result is read back; only a service-side exception is checked, and it is logged rather than
   * passed to the caller.
   */
  public void registerSetupReadyCallback(ISetupReadyCallback callback)
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null)
      try {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        remote.transact(TRANSACTION_registerSetupReadyCallback, data, reply, 0);
        reply.readException();
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.registerSetupReadyCallback error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
  }

  /**
   * Registers the callback's binder with the service; a failure is logged and the method returns
   * normally.
   */
  public void registerCallback(IControlCallback callback)
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null)
      try {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        remote.transact(TRANSACTION_registerCallback, data, reply, 0);
        reply.readException();
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.registerCallback error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
  }

  /**
   * Checks whether the remote process is still alive without sending a transaction; returns false
   * when no binder was given.
   */
  public boolean isConnected() {
    if (remote != null) {
      return remote.isBinderAlive();
    }
    return false;
  }

  /**
   * Sends a device id and an array of function ids and returns the service's string array
   * unchanged, or null on failure.
   */
  public String[] getAllFunctionLabelsByDevice(int deviceId, int[] functionIdList) {
    String[] ret = null;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(deviceId);
        data.writeIntArray(functionIdList);
        remote.transact(TRANSACTION_getAllFunctionLabelsByDevice, data, reply, 0);
        reply.readException();
        // createStringArray reads a length and then each string, and returns null when a negative
        // length was written.
        ret = reply.createStringArray();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getAllFunctionLabelsByDevice error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Looks up labels for several function ids in one round trip; null means no binder or a failed
   * call.
   */
  public String[] getAllFunctionLabels(int[] functionIds)
  {
    String[] ret = null;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeIntArray(functionIds);
        remote.transact(TRANSACTION_getAllFunctionLabels, data, reply, 0);
        reply.readException();
        ret = reply.createStringArray();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getAllFunctionLabels error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Only the interface token is sent; the reply carries the int result.
   */
  public int stopIR() {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        remote.transact(TRANSACTION_stopIR, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.stopIR error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends a device id followed by an int array of codes, and returns the service's int or 1 on
   * failure.
   */
  public int sendIRCodes(int deviceId, int[] codes) {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(deviceId);
        data.writeIntArray(codes);
        remote.transact(TRANSACTION_sendIRCodes, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.sendIR error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Uses the same presence-flag encoding as sendIR but is dispatched under the macro transaction
   * code.
   */
  public int sendIRMacro(IRAction macro) {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        if (macro != null) {
          data.writeInt(1);
          macro.writeToParcel(data, 0);
        } else {
          data.writeInt(0);
        }
        remote.transact(TRANSACTION_sendIRMacro, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.sendIRMacro error: " + e.toString());
      }
      finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Returns the service's label for one function id, or "" when there is no binder or the call
   * fails.
   */
  public String getFunctionLabel(int functionId)
  {
    String ret = "";
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeInt(functionId);
        remote.transact(TRANSACTION_getFunctionLabel, data, reply, 0);
        reply.readException();
        ret = reply.readString();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getFunctionLabel error: " + e.toString());
      }
      finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Sends the callback's asBinder value, which is the same value registerSetupReadyCallback sends
   * for the same callback object.
   */
  public void unregisterSetupReadyCallback(ISetupReadyCallback callback)
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null)
      try {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        remote.transact(TRANSACTION_unregisterSetupReadyCallback, data, reply, 0);
        reply.readException();
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.unregisterSetupReadyCallback error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
  }

  /**
   * Mirrors registerCallback under its own code; errors are logged and not reported to the caller.
   */
  public void unregisterCallback(IControlCallback callback)
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null)
      try {
        data.writeInterfaceToken("com.elvora.control.IControl");
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
        reply.readException();
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.unregisterCallback error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
  }

  /**
   * Sends an IRAction under the air-conditioner code, using the 1 or 0 presence flag, and returns
   * the service's int or 1.
   */
  public int executeAirConState(IRAction cmd) {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        if (cmd != null) {
          data.writeInt(1);
          cmd.writeToParcel(data, 0);
        } else {
          data.writeInt(0);
        }
        remote.transact(TRANSACTION_executeAirConState, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.executeAirConState error: " + e.toString());
      }
      finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Returns the Device at an index, or null when there is no binder, the call fails or no device
   * follows in the reply.
   */
  public Device getDeviceAt(int index) {
    Device _result = null;
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        _data.writeInterfaceToken("com.elvora.control.IControl");
        _data.writeInt(index);
        remote.transact(TRANSACTION_getDeviceAt, _data, _reply, 0);
        _reply.readException();
        // A zero marker means no Device follows, and _result stays null.
        if (0 != _reply.readInt())
          _result = Device.CREATOR.createFromParcel(_reply);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getDeviceAt error: " + e.toString());
      }
      finally {
        _reply.recycle();
        _data.recycle();
      }
      return _result;
    }
    return null;
  }

  /**
   * Fetches every device in one transaction; null means no binder or a failed call.
   */
  public Device[] getDevices()
  {
    Device[] ret = null;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        remote.transact(TRANSACTION_getDevices, data, reply, 0);
        reply.readException();
        // createTypedArray reads a count and then builds each element through Device.CREATOR.
        ret = reply.createTypedArray(Device.CREATOR);
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getDevices error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * The default here is 0 rather than 1, so a failed call reads the same as a count of zero.
   */
  public int getCount() {
    int ret = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        remote.transact(TRANSACTION_getCount, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getCount error: " + e.toString());
      }
      finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Reads the service's last stored result code, falling back to 1 like the other int calls.
   */
  public int getLastResultcode() {
    int ret = 1;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        remote.transact(TRANSACTION_getLastResultcode, data, reply, 0);
        reply.readException();
        ret = reply.readInt();
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getLastResultcode error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }

  /**
   * Returns the service's air-conditioner devices, built through AirConDevice.CREATOR, or null on
   * failure.
   */
  public AirConDevice[] getAirConDevices() {
    AirConDevice[] ret = null;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    if (remote != null) {
      try
      {
        data.writeInterfaceToken("com.elvora.control.IControl");
        remote.transact(TRANSACTION_getAirConDevices, data, reply, 0);
        reply.readException();
        ret = reply.createTypedArray(AirConDevice.CREATOR);
      }
      catch (Exception e) {
        e.printStackTrace();
        Log.e("UEI.SmartControl", "IControl.getAirConDevices error: " + e.toString());
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return ret;
  }
}
