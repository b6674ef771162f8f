/*
 * Wraps an IBinder handle to a remote setup service and turns each Java call into one blocking
 * binder transaction. Each method that talks to the service follows the same path: obtain a
 * request and a reply Parcel, write the DESCRIPTOR interface token and then the arguments in a
 * fixed order, call transact with that method's transaction code, rethrow any remote exception
 * through readException, then read the result from the reply. Any exception is caught, logged and
 * replaced by a per-method default, so callers get values rather than errors. The only state is
 * the remote binder passed to the constructor, and many calls carry a long session value as their
 * first argument.
 */
package com.elvora.control;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds nothing but the binder and the constant codes. Every call uses transact with flags 0, so
 * it blocks the calling thread until the remote side has written its reply.
 */
public class SetupProxy {


    /**
     * A null binder is accepted. Every remote method then skips the transaction and returns its
     * default, and isRemoteAlive returns false.
     */
    public SetupProxy(IBinder remote){
        this.remote = remote;
    }

    /**
     * The field initializer to null runs before the constructor body, so the binder passed to the
     * constructor is the value that stays. No method here reassigns it afterwards.
     */
    private IBinder remote = null;
    /**
     * Returns false both when no binder was given and when isBinderAlive reports that the process
     * hosting the binder has died. It sends no transaction, so a true result does not mean the
     * next call will succeed.
     */
    public boolean isRemoteAlive(){
        if ( remote != null ){
            return remote.isBinderAlive();
        }
        return false;
    }
     /**
      * Transaction codes passed as the first argument of transact. Each one must equal the code
      * the remote side dispatches on for the same operation, and the matching method must write
      * its arguments in the order the remote side reads them. The codes are not declared in
      * numeric order, so check the existing values before adding a new one.
      */
     static final int TRANSACTION_activateQuicksetService = 1;
     static final int TRANSACTION_getSession = 4;
     static final int TRANSACTION_getModelSearchLockeStatus = 11;
     static final int TRANSACTION_selectRegion = 2;
     static final int TRANSACTION_getQuicksetVersionCode = 6;
     static final int TRANSACTION_getDevices = 8;
     static final int TRANSACTION_addDevice = 15;
     static final int TRANSACTION_editDeviceLabel = 17;
     static final int TRANSACTION_getSetupMapStatusCode = 38;
     static final int TRANSACTION_selectIRPort = 39;
     static final int TRANSACTION_getIRPort = 40;
     static final int TRANSACTION_startIRLearning = 41;
     static final int TRANSACTION_stopIRLearning = 42;
     static final int TRANSACTION_addLearnedIRFunction = 43;
     static final int TRANSACTION_editIRFunctionWithLearnedData = 44;
     static final int TRANSACTION_removeDeviceLearnedIRFunction = 45;
     static final int TRANSACTION_registerLearnIRStatusCallback = 46;
     static final int TRANSACTION_unregisterLearnIRStatusCallback = 47;
     static final int TRANSACTION_isLearningSupported = 48;
     static final int TRANSACTION_createDevice = 49;
     static final int TRANSACTION_testLearnedFunctionStartIR = 50;
     static final int TRANSACTION_getTotalSetupMapTestKeysCount = 51;
     static final int TRANSACTION_getCurrentSetupMapTestCodeset = 53;
     static final int TRANSACTION_getCurrentSetupMapBestCandidate = 54;
     static final int TRANSACTION_createSetupMapWithPrimaryTestKey = 55;
     static final int TRANSACTION_getDeviceConfiguration = 56;
     static final int TRANSACTION_importDeviceConfiguration = 57;
     static final int TRANSACTION_updateFirmware = 58;
     static final int TRANSACTION_getLearnedData = 59;
     static final int TRANSACTION_addDeviceByCodeset = 60;
     static final int TRANSACTION_addAirConDeviceByCodeset = 61;
     static final int TRANSACTION_addAirConDeviceByIndex = 62;
     /**
      * No method in this class sends code 63.
      */
     static final int TRANSACTION_reserved63 = 63;
     static final int TRANSACTION_setExpirationForAirConStates = 64;
     static final int TRANSACTION_getConfigurationImportResults= 65;


     /**
      * This second block continues the same numbering as the first. Together the two blocks cover
      * 1 to 65 except 52, with no value used twice, and setSDKPermission stands apart at 101.
      */
     static final int TRANSACTION_removeDevice = 9;
     static final int TRANSACTION_getDeviceTypes = 10;
     static final int TRANSACTION_getBrands = 12;
     static final int TRANSACTION_getCodesetCountByBrand = 13;
     static final int TRANSACTION_getCodesetCount = 14;
     static final int TRANSACTION_addDeviceWithLabel = 16;
     static final int TRANSACTION_testCodeset = 18;
     static final int TRANSACTION_testFunctionStartIR = 19;
     static final int TRANSACTION_testFunctionStopIR = 20;
     static final int TRANSACTION_removeUnusedCodes = 21;
     static final int TRANSACTION_getLastResultcode = 22;
     static final int TRANSACTION_isOnlineRegistered = 23;
     static final int TRANSACTION_validateSession = 24;
     static final int TRANSACTION_retrieveAllTestKeys = 25;
     static final int TRANSACTION_registerSetupReadyCallback = 26;
     static final int TRANSACTION_unregisterSetupReadyCallback = 27;
     static final int TRANSACTION_getDeviceCategories = 28;
     static final int TRANSACTION_getBrandXMLFile = 31;
     static final int TRANSACTION_getBlasterVersion = 7;
     static final int TRANSACTION_getQuicksetVersionName = 5;
     static final int TRANSACTION_getCurrentRegion = 3;
     static final int TRANSACTION_getTestCodesetFunctions = 29;
     static final int TRANSACTION_isSetupMapAvailable = 32;
     static final int TRANSACTION_createSetupMap = 33;
     static final int TRANSACTION_reportTestResult = 34;
     static final int TRANSACTION_testFunctionByKeyIdStartIR = 30;
     static final int TRANSACTION_moveToNextTest = 35;
     static final int TRANSACTION_addCurrentSetupMapDevice = 36;
     static final int TRANSACTION_addCurrentSetupMapDeviceWithLabel = 37;
     /**
      * Uses 101, which is outside the 1 to 65 range of every other code here.
      */
     static final int TRANSACTION_setSDKPermission = 101;


     /**
      * Written first into every request by writeInterfaceToken. A Binder stub normally checks it
      * with enforceInterface before reading any arguments, so it has to equal the interface name
      * the service uses.
      */
     public static final String DESCRIPTOR = "com.elvora.control.ISetup";


    /**
     * Sends region as a single int and returns the int the service replies with. The result starts
     * at 1 and stays 1 when there is no binder or any step throws, so the caller cannot tell a
     * genuine reply of 1 from a failure.
     */
    @SuppressWarnings("unused")
    public int selectRegion( int region )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                // The token has to be written before any argument, because the receiving side
                // reads it first and then reads the arguments in the order they were written.
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(region);
                // Flags 0 makes this a two-way call, so the reply Parcel is filled by the time
                // transact returns. With a one-way flag the reply would stay empty and the readInt
                // below would not get the service's value.
                remote.transact(TRANSACTION_selectRegion, _data, _reply, 0);
                // Rethrows an exception the service wrote into the reply. It has to run before the
                // result is read, because the service writes the exception header ahead of the
                // result.
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                // Catching Exception covers both a RemoteException from a dead binder and a
                // runtime exception rethrown by readException. Both paths end with the default
                // value being returned.
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.selectRegion error: " + e.toString() );
            }
            finally
            {
                // Returns both Parcels to the pool once a call has entered the try block, whether
                // it succeeded or threw. Neither Parcel may be used after this point.
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Sends only the token and returns the region int from the reply. On no binder or failure it
     * returns 1, the same default that selectRegion uses.
     */
    @SuppressWarnings("unused")
    public int getCurrentRegion(  )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getCurrentRegion, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getCurrentRegion error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }

    /**
     * Returns the long read from the reply. Many methods below take a long session as their first
     * argument. The default of -1 comes back when there is no binder or any step throws, so
     * callers can test for it before passing the value on.
     */
    @SuppressWarnings("unused")
    public long getSession()
    {
        long _result = -1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getSession, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readLong();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getSession error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends the package name string and turns the reply int into a boolean, where any non-zero
     * value means true. For example, a reply of 2 gives true and a reply of 0 gives false. No
     * binder or a failure also gives false.
     */
    @SuppressWarnings("unused")
    public boolean activateQuicksetService( String app_package_name )
    {
        boolean result= false;
        Parcel data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(app_package_name);
                remote.transact(TRANSACTION_activateQuicksetService, data, _reply, 0);
                _reply.readException();
                int _result=_reply.readInt();
                result= (_result!=0)?true:false;

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.activateQuicksetService error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                data.recycle();
            }
        return result;
    }
    /**
     * Returns the reply string. It starts as the empty string and stays empty on no binder or
     * failure, but if the service writes a null string, readString hands back null, so callers
     * should check for both.
     */
    @SuppressWarnings("unused")
    public String getQuicksetVersionName(  )
    {
        String  retVal = "";
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getQuicksetVersionName, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readString();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getQuicksetVersionName error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Token-only request that reads one int. The default of 1 is indistinguishable from a reply of
     * 1.
     */
    @SuppressWarnings("unused")
    public int getQuicksetVersionCode(  )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getQuicksetVersionCode, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getQuicksetVersionCode error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Token-only request that reads one string. The empty-string default applies on no binder or
     * failure, and a null written by the service comes back as null.
     */
    @SuppressWarnings("unused")
    public String getBlasterVersion(  )
    {
        String  retVal = "";
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getBlasterVersion, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readString();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getBlasterVersion error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }



    /**
     * Writes the session and then the region name, and returns the array built by
     * createStringArray. That call returns null when the service wrote a negative length. Null is
     * also the result on no binder or failure, so callers must check for null before iterating.
     */
    @SuppressWarnings("unused")
    public String[] getDeviceTypes(long session, String region_name )
    {
        String[] _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getDeviceTypes, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createStringArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getDeviceTypes error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Takes only a region name and no session. Each element is rebuilt through Device.CREATOR by
     * createTypedArray, which reads a length and then a presence int before each element, giving a
     * null entry where that int is 0. The service must write the array in this typed-array form
     * for the reads to line up. Null is returned on no binder, failure or a negative length.
     */
    @SuppressWarnings("unused")
    public Device[] getDevices( String region_name )
    {
        Device[] _result=null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getDevices, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createTypedArray(Device.CREATOR);

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getDevices error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session, region name and device type int in that order, and returns the service's
     * int. The default of 1 covers both no binder and failure.
     */
    @SuppressWarnings("unused")
    public int removeDevice( long session, String region_name, int deviceType )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                remote.transact(TRANSACTION_removeDevice, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.removeDevice error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Token-only request whose default is -1 rather than 1, so a caller testing for -1 catches
     * both no binder and a failure.
     */
    @SuppressWarnings("unused")
    public int getModelSearchLockeStatus(  )
    {
        int retVal = -1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getModelSearchLockeStatus, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getModelSearchLockeStatus error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Sends the same three arguments in the same order as removeDevice, but reads a string array
     * back. Null is returned on no binder, failure or a negative array length.
     */
    @SuppressWarnings("unused")
    public String[] getBrands( long session, String region_name, int deviceType )
    {
        String[] _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                remote.transact(TRANSACTION_getBrands, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createStringArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getBrands error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends session, region name and device type, the same arguments as getBrands, and reads one
     * int. The default is 0, so a failure looks the same as a count of zero.
     */
    @SuppressWarnings("unused")
    public int getCodesetCountByBrand( long session, String region_name, int deviceType )
    {
        int _result = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                remote.transact(TRANSACTION_getCodesetCountByBrand, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getCodesetCountByBrand error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Like getCodesetCountByBrand but appends brandName as a fourth argument after the device
     * type. The remote side reads the arguments in that order. The default is 0 on no binder or
     * failure.
     */
    @SuppressWarnings("unused")
    public int getCodesetCount( long session, String region_name, int deviceType, String brandName )
    {
        int _result = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                _data.writeString(brandName);
                remote.transact(TRANSACTION_getCodesetCount, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getCodesetCount error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Reads a leading int from the reply as a presence flag. If it is 0, the service sent no
     * Device and null is returned. Any other value means a Device follows and is read through
     * Device.CREATOR from the same reply. Null is also returned on no binder or failure.
     */
    @SuppressWarnings("unused")
    public Device addDevice( long session, String region_name, int deviceType )
    {
        Device _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                remote.transact(TRANSACTION_addDevice, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                // The flag has to be consumed before createFromParcel; otherwise the Device fields
                // would be read one int out of step.
                if ( iflag != 0 )
                {
                    _result = Device.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addDevice error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Same as addDevice, with deviceLabel written as a string after the device type. The result
     * follows the same presence-flag rule: null when the flag is 0, on no binder, or on failure.
     */
    @SuppressWarnings("unused")
    public Device addDeviceWithLabel( long session, String region_name, int deviceType, String deviceLabel )
    {
        Device _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                _data.writeString(deviceLabel);
                remote.transact(TRANSACTION_addDeviceWithLabel, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    _result = Device.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addDeviceWithLabel error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session, region name, device type and the new label string in that order, and
     * returns the service's int. The default is 1.
     */
    @SuppressWarnings("unused")
    public int editDeviceLabel( long session, String region_name, int deviceType, String deviceLabel)
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                _data.writeString(deviceLabel);
                remote.transact(TRANSACTION_editDeviceLabel, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.editDeviceLabel error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Sends the session, region name and device type, and returns the string array from the reply.
     * Null is returned on no binder, failure or a negative length.
     */
    @SuppressWarnings("unused")
    public String[] testCodeset( long session, String region_name, int deviceType )
    {
        String[] _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(deviceType);
                remote.transact(TRANSACTION_testCodeset, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createStringArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.testCodeset error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session, the region name and the Function int, and returns the reply int with a
     * default of 1. testFunctionStopIR sends the same session and region name but no function
     * value.
     */
    @SuppressWarnings("unused")
    public int testFunctionStartIR( long session, String region_name, int Function )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(Function);
                remote.transact(TRANSACTION_testFunctionStartIR, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.testFunctionStartIR error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends only the session and region name, and returns the reply int. The default is 1 on no
     * binder or failure.
     */
    @SuppressWarnings("unused")
    public int testFunctionStopIR( long session, String region_name)
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_testFunctionStopIR, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.testFunctionStopIR error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }



    /**
     * Sends the session and region name, and returns the service's int. The default is 1.
     */
    @SuppressWarnings("unused")
    public int removeUnusedCodes( long session, String region_name )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_removeUnusedCodes, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.removeUnusedCodes error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Token-only request that reads one int. It takes no session, so the value it returns is not
     * tied to a particular session argument. The default is 1.
     */
    @SuppressWarnings("unused")
    public int getLastResultcode(  )
    {
        int _result= 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getLastResultcode, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getLastResultcode error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Token-only request. A reply int of 0 gives false and any other value gives true. No binder
     * or a failure also gives false.
     */
    @SuppressWarnings("unused")
    public boolean isOnlineRegistered( )
    {
        boolean _result= false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_isOnlineRegistered, _data, _reply, 0);
                _reply.readException();
                int iflag =_reply.readInt();
                _result=(iflag ==0)?false:true;

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.isOnlineRegistered error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends only the session long and returns the reply int. The default of 1 is returned on no
     * binder or failure, the same as a reply of 1.
     */
    @SuppressWarnings("unused")
    public int validateSession( long session )
    {
        int _result= 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                remote.transact(TRANSACTION_validateSession, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.validateSession error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends the session and region name and returns one string. The empty-string default holds on
     * no binder or failure, and a null written by the service comes back as null.
     */
    @SuppressWarnings("unused")
    public String  retrieveAllTestKeys( long session, String region_name )
    {
        String  retVal = "";
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_retrieveAllTestKeys, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readString();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.retrieveAllTestKeys error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }

    /**
     * Passes the callback's binder through writeStrongBinder so the service gets a handle it can
     * call back into this process with. A null cb writes a null binder. Nothing is read after
     * readException, and a failure is only logged, so the caller gets no sign that registration
     * did not happen.
     */
    @SuppressWarnings("unused")
    public void registerSetupReadyCallback(ISetupReadyCallback cb )
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder( cb != null? cb.asBinder():null);
                remote.transact( TRANSACTION_registerSetupReadyCallback, _data, _reply, 0);
                _reply.readException();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.registerSetupReadyCallback error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
    }

    /**
     * Uses the same wire form as registerSetupReadyCallback with a different code. It sends the
     * binder from cb.asBinder(), so pass the same callback object that was given to the register
     * call.
     */
    @SuppressWarnings("unused")
    public void unregisterSetupReadyCallback( ISetupReadyCallback cb )
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder( cb != null? cb.asBinder():null);
                remote.transact( TRANSACTION_unregisterSetupReadyCallback, _data, _reply, 0);
                _reply.readException();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.unregisterSetupReadyCallback error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
    }
    /**
     * Sends the session and region name and returns the string array from the reply. Null is
     * returned on no binder, failure or a negative length.
     */
    @SuppressWarnings("unused")
    public String[] getDeviceCategories( long session, String region_name )
    {

        String[] _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getDeviceCategories, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createStringArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getDeviceCategories error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Returns the raw bytes from createByteArray without parsing them. The result is null when the
     * service wrote a negative length, and also on no binder or failure.
     */
    @SuppressWarnings("unused")
    public byte[] getBrandXMLFile( long session, String region_name )
    {
        byte[] _result =null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getBrandXMLFile, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createByteArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getBrandXMLFile error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }



    /**
     * The second argument is deviceIUCode rather than a region name; it is written as a string,
     * followed by the device type and function code ints. Returns the reply int, with a default of
     * 1.
     */
    @SuppressWarnings("unused")
    public int removeDeviceLearnedIRFunction( long session, String deviceIUCode, int deviceType, int funcCode )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(deviceIUCode);
                _data.writeInt(deviceType);
                _data.writeInt(funcCode);
                remote.transact(TRANSACTION_removeDeviceLearnedIRFunction, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.removeDeviceLearnedIRFunction error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }

    /**
     * Writes the session, devicesetName and deviceTypeID, and returns the int array built by
     * createIntArray. The result is null on a negative length, no binder or failure.
     */
    @SuppressWarnings("unused")
    public int[] getTestCodesetFunctions(long session, String devicesetName, int deviceTypeID ) {
        int[] _result=null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(devicesetName);
                _data.writeInt(deviceTypeID);
                remote.transact(TRANSACTION_getTestCodesetFunctions, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createIntArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getTestCodesetFunctions error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends the session, the testKey string and the FunctionIR int, and returns the reply int. The
     * default is 1.
     */
    @SuppressWarnings("unused")
    public int testFunctionByKeyIdStartIR( long session, String testKey, int FunctionIR )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(testKey);
                _data.writeInt(FunctionIR);
                remote.transact(TRANSACTION_testFunctionByKeyIdStartIR, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.testFunctionByKeyIdStartIR error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session, brand code and device type, and turns the reply int into a boolean,
     * where any non-zero value means true. No binder or a failure gives false.
     */
    @SuppressWarnings("unused")
    public boolean isSetupMapAvailable(long session, String brandCode, int deviceTypeID )
    {
        boolean result=false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(brandCode);
                _data.writeInt(deviceTypeID);
                remote.transact(TRANSACTION_isSetupMapAvailable, _data, _reply, 0);
                _reply.readException();
                int _result = _reply.readInt();
                result = (_result!=0)?true:false;

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.isSetupMapAvailable error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return result;
    }
    /**
     * Writes the session and brandCode, then deviceTypeID, autoMode and testDelaySeconds as three
     * ints in that order. Returns a SetupMapResult when the presence flag is non-zero and null
     * otherwise. reportTestResult, moveToNextTest and the addCurrentSetupMapDevice methods pass no
     * brand or device type, so the service has only the session and a string to tell which map
     * they refer to.
     */
    @SuppressWarnings("unused")
    public SetupMapResult createSetupMap( long session, String brandCode, int deviceTypeID, int  autoMode, int testDelaySeconds)
    {
        SetupMapResult _result= null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(brandCode);
                _data.writeInt(deviceTypeID);
                _data.writeInt(autoMode);
                _data.writeInt(testDelaySeconds);
                remote.transact(TRANSACTION_createSetupMap, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 ) {
                    _result = SetupMapResult.CREATOR.createFromParcel(_reply);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.createSetupMap error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Same as createSetupMap, except that primaryTestKeyId is written between deviceTypeID and
     * autoMode. Swapping these ints would shift every value the service reads after the brand
     * code. The result follows the same presence-flag rule: null when the flag is 0, on no binder,
     * or on failure.
     */
    @SuppressWarnings("unused")
    public SetupMapResult createSetupMapWithPrimaryTestKey( long session, String brandCode, int deviceTypeID, int  primaryTestKeyId,int autoMode, int testDelaySeconds)
    {
        SetupMapResult _result= null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(brandCode);
                _data.writeInt(deviceTypeID);
                _data.writeInt(primaryTestKeyId);
                _data.writeInt(autoMode);
                _data.writeInt(testDelaySeconds);
                remote.transact(TRANSACTION_createSetupMapWithPrimaryTestKey, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 ) {
                    _result = SetupMapResult.CREATOR.createFromParcel( _reply );
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.createSetupMapWithPrimaryTestKey error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Encodes bSuccessful as int 1 or 0 after the session and region name. Returns the
     * SetupMapResult that follows a non-zero presence flag, and null otherwise or on failure.
     */
    @SuppressWarnings("unused")
    public SetupMapResult reportTestResult( long session, String region_name, boolean bSuccessful ) {
        SetupMapResult result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(bSuccessful ? 1 : 0);
                remote.transact(TRANSACTION_reportTestResult, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    result = SetupMapResult.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.reportTestResult error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return result;
    }
    /**
     * Sends the session and region name. Returns a SetupMapResult when the presence flag is
     * non-zero and null otherwise, which includes no binder and failure.
     */
    @SuppressWarnings("unused")
    public SetupMapResult moveToNextTest( long session, String region_name ) {
        SetupMapResult result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_moveToNextTest, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    result = SetupMapResult.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.moveToNextTest error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return result;
    }
    /**
     * Sends the session and region name and reads a Device behind the presence flag. Null is
     * returned when the flag is 0, on no binder, or on failure.
     */
    @SuppressWarnings("unused")
    public Device addCurrentSetupMapDevice( long session, String region_name ) {
        Device result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_addCurrentSetupMapDevice, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    result = Device.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addCurrentSetupMapDevice error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return result;
    }
    /**
     * Same as addCurrentSetupMapDevice, with label written as a third string after the region
     * name.
     */
    @SuppressWarnings("unused")
    public Device addCurrentSetupMapDeviceWithLabel( long session, String region_name, String label ) {
        Device result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeString(label);
                remote.transact(TRANSACTION_addCurrentSetupMapDeviceWithLabel, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    result = Device.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addCurrentSetupMapDeviceWithLabel error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return result;
    }
    /**
     * Sends the session and region name and returns the reply int. The default here is -1, not 1.
     */
    @SuppressWarnings("unused")
    public int getSetupMapStatusCode( long session, String region_name ) {
        int result = -1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getSetupMapStatusCode, _data, _reply, 0);
                _reply.readException();
                result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getSetupMapStatusCode error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return result;
    }
    /**
     * Writes the package name and then GrantPermission as int 1 or 0, and sends code 101. Returns
     * the reply int, with a default of 1 on no binder or failure.
     */
    @SuppressWarnings("unused")
    public int setSDKPermission(String app_package_name, boolean GrantPermission) {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(app_package_name);
                _data.writeInt(GrantPermission ? 1 : 0);
                remote.transact(TRANSACTION_setSDKPermission, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.setSDKPermission error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }

    /**
     * Takes no session. It writes the two strings irPort and externalEmitterJackName in that order
     * and returns the reply int. The default is 1.
     */
    @SuppressWarnings("unused")
    public int selectIRPort( String irPort, String externalEmitterJackName )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(irPort);
                _data.writeString(externalEmitterJackName);
                remote.transact(TRANSACTION_selectIRPort, _data, _reply, 0);
                _reply.readException();
                retVal =_reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.selectIRPort error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Token-only request that returns one string. It is empty on no binder or failure, and null if
     * the service writes a null string.
     */
    @SuppressWarnings("unused")
    public String getIRPort( )
    {
        String _result = "";
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_getIRPort, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getIRPort error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session and receivePort, and returns the reply int with a default of 1.
     * stopIRLearning sends exactly the same arguments under its own code.
     */
    @SuppressWarnings("unused")
    public int startIRLearning( long session, String receivePort )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(receivePort);
                remote.transact(TRANSACTION_startIRLearning, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.startIRLearning error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Same wire form as startIRLearning, but uses code 42. The default is 1.
     */
    @SuppressWarnings("unused")
    public int stopIRLearning( long session, String receivePort )
    {
        int _result = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(receivePort);
                remote.transact(TRANSACTION_stopIRLearning, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.stopIRLearning error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends the binder of a LearnIRStatusCallback, or a null binder when cb is null. Nothing is
     * read from the reply, and a failure is only logged, so the caller cannot tell whether
     * registration took place.
     */
    @SuppressWarnings("unused")
    public void registerLearnIRStatusCallback(LearnIRStatusCallback cb )
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder( cb != null? cb.asBinder():null);
                remote.transact( TRANSACTION_registerLearnIRStatusCallback, _data, _reply, 0);
                _reply.readException();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.registerLearnIRStatusCallback error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
    }

    /**
     * Same wire form as registerLearnIRStatusCallback, but uses code 47. It sends the binder from
     * cb.asBinder(), so pass the same callback object that was registered.
     */
    @SuppressWarnings("unused")
    public void unregisterLearnIRStatusCallback(LearnIRStatusCallback cb )
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeStrongBinder( cb != null? cb.asBinder():null);
                remote.transact( TRANSACTION_unregisterLearnIRStatusCallback, _data, _reply, 0);
                _reply.readException();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.unregisterLearnIRStatusCallback error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
    }

    /**
     * Writes the session, region name, function_code and label in that order, and returns the
     * reply int. The default is 1.
     */
    @SuppressWarnings("unused")
    public int addLearnedIRFunction( long session, String region_name, int function_code, String label )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(function_code);
                _data.writeString(label);
                remote.transact(TRANSACTION_addLearnedIRFunction, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addLearnedIRFunction error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Writes the session and region name, then old_function_code followed by new_function_code.
     * Swapping the two ints would reverse their meaning on the remote side. Returns the reply int,
     * with a default of 1.
     */
    @SuppressWarnings("unused")
    public int editIRFunctionWithLearnedData(long session, String region_name, int old_function_code, int new_function_code )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(old_function_code);
                _data.writeInt(new_function_code);
                remote.transact(TRANSACTION_editIRFunctionWithLearnedData, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.editIRFunctionWithLearnedData error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }


    /**
     * Token-only request. A non-zero reply int gives true. No binder or a failure gives false, the
     * same as an explicit 0 from the service.
     */
    @SuppressWarnings("unused")
    public boolean isLearningSupported( )
    {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_isLearningSupported, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                _result = (iflag !=0)?true:false;

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.isLearningSupported error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session followed by four strings in the order region name, codesetIdentification,
     * label, kemapName. Returns the Device behind a non-zero presence flag, and null otherwise or
     * on failure.
     */
    @SuppressWarnings("unused")
    public Device createDevice( long session, String region_name, String codesetIdentification, String label, String kemapName )
    {
        Device _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeString(codesetIdentification);
                _data.writeString(label);
                _data.writeString(kemapName);
                remote.transact(TRANSACTION_createDevice, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    _result = Device.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.createDevice error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends only the session and region name, with no function code, and returns the reply int.
     * The default is 1.
     */
    @SuppressWarnings("unused")
    public int testLearnedFunctionStartIR( long session, String region_name)
    {
        int _result= 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_testLearnedFunctionStartIR, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.testLearnedFunctionStartIR error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends the session and region name and returns the count int. The default is 0, so a failure
     * reads as zero keys.
     */
    @SuppressWarnings("unused")
    public int getTotalSetupMapTestKeysCount( long session, String region_name)
    {
        int _result= 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getTotalSetupMapTestKeysCount, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getTotalSetupMapTestKeysCount error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Sends the session and region name and returns one string. It is empty on no binder or
     * failure, and null if the service wrote a null.
     */
    @SuppressWarnings("unused")
    public String getCurrentSetupMapTestCodeset( long session, String region_name)
    {
        String _result= "";
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getCurrentSetupMapTestCodeset, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getCurrentSetupMapTestCodeset error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Same wire form as getCurrentSetupMapTestCodeset, but uses code 54 and has the same
     * empty-string default.
     */
    @SuppressWarnings("unused")
    public String getCurrentSetupMapBestCandidate( long session, String region_name)
    {
        String _result= "";
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getCurrentSetupMapBestCandidate, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readString();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getCurrentSetupMapBestCandidate error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Returns the bytes from createByteArray without interpreting them. The result is null on a
     * negative length, no binder or failure.
     */
    @SuppressWarnings("unused")
    public  byte[] getDeviceConfiguration( long session, String region_name)
    {
        byte[] _result =null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact(TRANSACTION_getDeviceConfiguration, _data, _reply, 0);
                _reply.readException();
                _result = _reply.createByteArray();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getDeviceConfiguration error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes an explicit length int before the array, and writeByteArray then adds its own length
     * prefix. For a 1024-byte array the request carries 1024, then 1024, then the bytes. Returns
     * the reply int, with a default of 1.
     */
    @SuppressWarnings("unused")
    public int importDeviceConfiguration( long session, String region_name, byte[] deviceConfZipData)
    {
        int retVal = 1;
        int dataSize=0;
        // A null array leaves dataSize at 0. writeByteArray(null) then writes its own -1 marker,
        // so the request carries 0 followed by -1.
        if ( deviceConfZipData!=null ) dataSize=deviceConfZipData.length;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeInt(dataSize);
                _data.writeByteArray(deviceConfZipData);
                remote.transact(TRANSACTION_importDeviceConfiguration, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.importDeviceConfiguration error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }

    /**
     * Writes the session, deviceName, vendorId, the firmware bytes, and then the callback binder,
     * or a null binder when cb is null. Returns the reply int once the blocking transact finishes.
     * The default is 1.
     */
    @SuppressWarnings("unused")
    public int updateFirmware( long session, String deviceName, int vendorId, byte[] updateFW, FirmwareCallback cb )
    {
        int retVal = 1;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(deviceName);
                _data.writeInt(vendorId);
                _data.writeByteArray(updateFW);
                _data.writeStrongBinder(cb != null? cb.asBinder():null);
                remote.transact(TRANSACTION_updateFirmware, _data, _reply, 0);
                _reply.readException();
                retVal = _reply.readInt();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.updateFirmware error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }
    /**
     * Sends the session and the deviceIUCode string, and reads a LearnedIRData through its CREATOR
     * when the leading flag is non-zero. It returns null when the flag is 0, when there is no
     * binder, or on failure.
     */
    @SuppressWarnings("unused")
    public LearnedIRData getLearnedData( long session, String deviceIUCode )
    {
        LearnedIRData retVal = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(deviceIUCode);
                remote.transact(TRANSACTION_getLearnedData, _data, _reply, 0);
                _reply.readException();
                int iflag=_reply.readInt();
                if ( iflag!=0 )
                {
                    retVal=LearnedIRData.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getLearnedData error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return retVal;
    }

    /**
     * Writes the session and then five strings in the order region name, iuCode, brandCode, label,
     * categoryIUCode. Returns the Device behind a non-zero presence flag, and null otherwise.
     */
    @SuppressWarnings("unused")
    public Device addDeviceByCodeset( long session, String region_name, String iuCode, String brandCode, String label, String categoryIUCode )
    {
        Device _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeString(iuCode);
                _data.writeString(brandCode);
                _data.writeString(label );
                _data.writeString(categoryIUCode );
                remote.transact( TRANSACTION_addDeviceByCodeset, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    _result = Device.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addDeviceByCodeset error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }
    /**
     * Writes the session, region name, iuCode and brandCode. The result is rebuilt through
     * AirConDevice.CREATOR rather than Device.CREATOR when the presence flag is non-zero, and is
     * null otherwise.
     */
    @SuppressWarnings("unused")
    public AirConDevice addAirConDeviceByCodeset( long session, String region_name, String iuCode, String brandCode)
    {
        AirConDevice _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeString(iuCode);
                _data.writeString(brandCode);
                remote.transact( TRANSACTION_addAirConDeviceByCodeset, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    _result = AirConDevice.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addAirConDeviceByCodeset error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }

    /**
     * Like addAirConDeviceByCodeset, but identifies the codeset by brandCode plus the int
     * brandCodesetIndex instead of an iuCode string.
     */
    @SuppressWarnings("unused")
    public AirConDevice addAirConDeviceByIndex( long session, String region_name, String brandCode, int  brandCodesetIndex )
    {
        AirConDevice _result = null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                _data.writeString(brandCode);
                _data.writeInt( brandCodesetIndex );
                remote.transact( TRANSACTION_addAirConDeviceByIndex, _data, _reply, 0);
                _reply.readException();
                int iflag = _reply.readInt();
                if ( iflag != 0 )
                {
                    _result = AirConDevice.CREATOR.createFromParcel(_reply);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.addAirConDeviceByIndex error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return _result;
    }

    /**
     * Takes no session. It writes one int, the expiration in minutes, reads no result, and only
     * logs a failure.
     */
    @SuppressWarnings("unused")
    public void setExpirationForAirConStates(int operatedAirConStateExpirationInMinutes )
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(operatedAirConStateExpirationInMinutes);
                remote.transact( TRANSACTION_setExpirationForAirConStates, _data, _reply, 0);
                _reply.readException();

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.setExpirationForAirConStates error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
    }
    /**
     * The lint suppression covers the HashMap with Integer keys below. The raw Map return type
     * leaves it to callers to cast keys and values.
     */
    @SuppressWarnings("unused")
    @SuppressLint("UseSparseArrays")
    public Map  getConfigurationImportResults( long session, String region_name)
    {
        Map results=null;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        // The map is created before the binder check, so this method never returns null. No binder
        // gives an empty map, and a failure part-way through readMap can leave the entries read
        // before it.
        results =new HashMap<Integer, Integer>();
        if ( remote != null )
            try
            {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeLong(session);
                _data.writeString(region_name);
                remote.transact( TRANSACTION_getConfigurationImportResults, _data, _reply, 0);
                _reply.readException();
                // readMap adds entries into the existing map rather than replacing it, and uses
                // the Integer class loader to resolve any values it needs to unparcel.
                _reply.readMap(results, Integer.class.getClassLoader());

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("UEI.SmartControl", "ISetup.getConfigurationImportResults error: " + e.toString() );
            }
            finally
            {
                _reply.recycle();
                _data.recycle();
            }
        return results;
    }




}
