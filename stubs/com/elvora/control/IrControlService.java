/*
 * Each Binder's onTransact writes the exception header before calling control or setup, so those
 * two methods write only the result fields, and they return false for a code they do not know.
 * status stores 0 or 1 in lastResult, which both getLastResultcode transactions return. Most setup
 * transactions first skip a session long and a region string through readSessionRegion, whatever
 * their values. createSetupMap builds the codeset list for a brand and type, and reportTestResult
 * and moveToNextTest walk it through nextTest until the status is MAP_DONE. add gives type 3
 * devices an AirConDevice and a state array, which executeAirConState cycles and reports to the
 * callback given by activeAirConDevice.
 */
package com.elvora.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IR control service, the server behind ControlServiceProxy (IControl) and
 * SetupProxy (ISetup) that commands the devices. It is not that service, only a plain in-process
 * model of it: one Binder per interface ({@link #control}, {@link #setup}) whose onTransact checks
 * the interface token, reads the arguments in the order the proxy writes them and answers in the
 * order the proxy reads them (exception header, then the result). Its state lives in memory:
 * devices, session, region, the catalogue, the setup map, learned signals, permissions and
 * callbacks. Instead of driving an IR blaster it appends each command it sends to {@link #sent}.
 * Status results are 0 for done and 1 for an error. While {@link #failing} is set, every call is
 * answered with an exception. Callbacks are called through their sending-side proxies, as a
 * service in another process would call them.
 */
public class IrControlService {
    /** Device types by their number; 3 is the air conditioner. */
    public static final String[] TYPES = {"TV", "Set-top box", "Amplifier", "Air conditioner"};
    static final int AIRCON = 3;
    static final String[] CATEGORIES = {"Video", "Audio", "Climate"};
    public static final String[] BRANDS = {"Acme", "Borex"};
    /** Codesets per brand and type; a codeset is named "brand/type/number". */
    static final int CODESETS = 2;
    /** Function labels of the non-air-con devices, by function id. */
    static final String[] FUNCTIONS = {null, "Power", "Volume Up", "Volume Down", "Channel Up", "Channel Down", "Mute"};
    /** Air-con functions: id, state type, number of values, first value. */
    static final int[][] AIRCON_FUNCTIONS = {{4, 6, 2, 0}, {11, 1, 5, 1}, {8, 2, 15, 8}, {6, 3, 4, 0}};
    /** Setup-map status: testing, codeset found, no codeset left. */
    static final int MAP_TESTING = 0, MAP_FOUND = 2, MAP_DONE = 3;

    public final List<String> sent = new ArrayList<String>();
    public final List<Device> devices = new ArrayList<Device>();
    public final List<IBinder> callbacks = new ArrayList<IBinder>();
    public boolean failing = false;
    public final long session = 0x51e55105L;
    public int region = 0;
    int lastResult = 0;
    int nextId = 1;
    final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
    final Map<Integer, AirConState[]> airConStates = new HashMap<Integer, AirConState[]>();
    int activeAirCon = -1;
    IBinder airConCallback = null;
    public int airConExpiration = 0;
    // setup map
    List<String> mapCodesets = null;
    int mapIndex = 0, mapStatus = -1, mapTestKey = 0;
    String mapBest = "";
    // learning
    String irPort = "internal";
    boolean learning = false;
    LearnedIRData captured = null;
    final Map<Integer, LearnedIRData> learned = new HashMap<Integer, LearnedIRData>();
    Map<Integer, Integer> importResults = new HashMap<Integer, Integer>();
    public byte[] firmware = null;

    public final Binder control = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(ControlServiceProxy.DESCRIPTOR);
                return true;
            }
            data.enforceInterface(ControlServiceProxy.DESCRIPTOR);
            if (failing) {
                reply.writeException(new IllegalStateException("service failing"));
                return true;
            }
            reply.writeNoException();
            return control(code, data, reply);
        }
    };

    public final Binder setup = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(SetupProxy.DESCRIPTOR);
                return true;
            }
            data.enforceInterface(SetupProxy.DESCRIPTOR);
            if (failing) {
                reply.writeException(new IllegalStateException("service failing"));
                return true;
            }
            reply.writeNoException();
            return setup(code, data, reply);
        }
    };

    boolean control(int code, Parcel data, Parcel reply) throws RemoteException {
        IRAction action;
        Device device;
        switch (code) {
        case ControlServiceProxy.TRANSACTION_sendIR:
        case ControlServiceProxy.TRANSACTION_sendIRMacro:
            action = data.readInt() != 0 ? IRAction.CREATOR.createFromParcel(data) : null;
            status(reply, action != null && send((code == ControlServiceProxy.TRANSACTION_sendIR ? "ir " : "macro ") , action));
            return true;
        case ControlServiceProxy.TRANSACTION_sendIRList: {
            List<IRAction> list = data.createTypedArrayList(IRAction.CREATOR);
            boolean ok = list != null;
            for (int i = 0; ok && i < list.size(); i++) ok = send("ir ", list.get(i));
            status(reply, ok);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_stopIR:
            sent.add("stop");
            status(reply, true);
            return true;
        case ControlServiceProxy.TRANSACTION_getResultCodeString: {
            int result = data.readInt();
            reply.writeString(result == 0 ? "Success" : result == 1 ? "Error" : "Unknown");
            return true;
        }
        case ControlServiceProxy.TRANSACTION_getFunctionLabel:
            reply.writeString(label(null, data.readInt()));
            return true;
        case ControlServiceProxy.TRANSACTION_getAllFunctionLabels:
            reply.writeStringArray(labels(null, data.createIntArray()));
            return true;
        case ControlServiceProxy.TRANSACTION_getDevices:
            reply.writeTypedArray(devices.toArray(new Device[0]), 0);
            return true;
        case ControlServiceProxy.TRANSACTION_getCount:
            reply.writeInt(devices.size());
            return true;
        case ControlServiceProxy.TRANSACTION_getDeviceAt: {
            int index = data.readInt();
            writeDevice(reply, index >= 0 && index < devices.size() ? devices.get(index) : null);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_registerCallback:
        case ControlServiceProxy.TRANSACTION_registerSetupReadyCallback:
            register(data.readStrongBinder(), code == ControlServiceProxy.TRANSACTION_registerSetupReadyCallback);
            return true;
        case ControlServiceProxy.TRANSACTION_unregisterCallback:
        case ControlServiceProxy.TRANSACTION_unregisterSetupReadyCallback:
            callbacks.remove(data.readStrongBinder());
            return true;
        case ControlServiceProxy.TRANSACTION_getLastResultcode:
            reply.writeInt(lastResult);
            return true;
        case ControlServiceProxy.TRANSACTION_getFunctionLabelByDevice: {
            device = find(data.readInt());
            int function = data.readInt();
            reply.writeString(device != null ? label(device, function) : null);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_getAllFunctionLabelsByDevice: {
            device = find(data.readInt());
            int[] functions = data.createIntArray();
            reply.writeStringArray(device != null ? labels(device, functions) : null);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_sendIRCodes: {
            device = find(data.readInt());
            int[] codes = data.createIntArray();
            if (device != null && codes != null) sent.add("codes " + device.id + " " + Arrays.toString(codes));
            status(reply, device != null && codes != null);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_sendIRRCPattern: {
            int id = data.readInt();
            char[] frequency = data.createCharArray();
            int bodyCount = data.readInt();
            char[] body = data.createCharArray();
            int offTime = data.readInt();
            char[] trailer = data.createCharArray();
            int trailerCount = data.readInt();
            sent.add("pattern " + id + " " + new String(frequency) + " " + bodyCount + " " + Arrays.toString(body)
                    + " " + offTime + " " + Arrays.toString(trailer) + " " + trailerCount);
            status(reply, true);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_sendIRWithLearnedData: {
            byte[] bytes = data.createByteArray();
            int frequency = data.readInt();
            int carrier = data.readInt();
            boolean micro = data.readInt() != 0;
            if (bytes != null) sent.add("learned " + frequency + " " + carrier + " " + micro + " " + Arrays.toString(bytes));
            status(reply, bytes != null);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_getAirConDevices: {
            List<AirConDevice> airCons = new ArrayList<AirConDevice>();
            for (Device d : devices) if (d instanceof AirConDevice) airCons.add((AirConDevice) d);
            reply.writeTypedArray(airCons.toArray(new AirConDevice[0]), 0);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_activeAirConDevice: {
            int id = data.readInt();
            IBinder callback = data.readStrongBinder();
            boolean ok = airConStates.containsKey(id);
            if (ok) {
                activeAirCon = id;
                airConCallback = callback;
                notifyAirCon(id);
            }
            status(reply, ok);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_executeAirConState: {
            action = data.readInt() != 0 ? IRAction.CREATOR.createFromParcel(data) : null;
            AirConState state = null;
            if (action != null && airConStates.containsKey(action.deviceId))
                for (AirConState s : airConStates.get(action.deviceId)) if (s.functionId == action.functionId) state = s;
            if (state != null) {
                for (int[] f : AIRCON_FUNCTIONS) if (f[0] == state.functionId) state.valueId = (state.valueId + 1) % f[2];
                state.value = String.valueOf(state.valueId);
                send("aircon ", action);
                if (action.deviceId == activeAirCon) notifyAirCon(action.deviceId);
            }
            status(reply, state != null);
            return true;
        }
        case ControlServiceProxy.TRANSACTION_setSDKPermission: {
            data.readLong();
            String app = data.readString();
            permissions.put(app, data.readInt() != 0);
            status(reply, true);
            return true;
        }
        }
        return false;
    }

    boolean setup(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
        case SetupProxy.TRANSACTION_activateQuicksetService:
            reply.writeInt(Boolean.TRUE.equals(permissions.get(data.readString())) ? 1 : 0);
            return true;
        case SetupProxy.TRANSACTION_selectRegion:
            region = data.readInt();
            status(reply, true);
            return true;
        case SetupProxy.TRANSACTION_getCurrentRegion:
            reply.writeInt(region);
            return true;
        case SetupProxy.TRANSACTION_getSession:
            reply.writeLong(session);
            return true;
        case SetupProxy.TRANSACTION_getQuicksetVersionName:
            reply.writeString("1.0.0");
            return true;
        case SetupProxy.TRANSACTION_getQuicksetVersionCode:
            reply.writeInt(100);
            return true;
        case SetupProxy.TRANSACTION_getBlasterVersion:
            reply.writeString("IR-1");
            return true;
        case SetupProxy.TRANSACTION_getDevices:
            data.readString();
            reply.writeTypedArray(devices.toArray(new Device[0]), 0);
            return true;
        case SetupProxy.TRANSACTION_removeDevice: { // every device of the type
            readSessionRegion(data);
            int type = data.readInt();
            boolean removed = false;
            for (int i = devices.size() - 1; i >= 0; i--)
                if (devices.get(i).type == type) removed = devices.remove(i) != null;
            status(reply, removed);
            return true;
        }
        case SetupProxy.TRANSACTION_getDeviceTypes:
            readSessionRegion(data);
            reply.writeStringArray(TYPES);
            return true;
        case SetupProxy.TRANSACTION_getModelSearchLockeStatus:
            reply.writeInt(0);
            return true;
        case SetupProxy.TRANSACTION_getBrands:
            readSessionRegion(data);
            data.readInt();
            reply.writeStringArray(BRANDS);
            return true;
        case SetupProxy.TRANSACTION_getCodesetCountByBrand: // all brands of the type
            readSessionRegion(data);
            reply.writeInt(validType(data.readInt()) ? BRANDS.length * CODESETS : 0);
            return true;
        case SetupProxy.TRANSACTION_getCodesetCount: {
            readSessionRegion(data);
            int type = data.readInt();
            reply.writeInt(validType(type) && Arrays.asList(BRANDS).contains(data.readString()) ? CODESETS : 0);
            return true;
        }
        case SetupProxy.TRANSACTION_addDevice:
        case SetupProxy.TRANSACTION_addDeviceWithLabel: {
            readSessionRegion(data);
            int type = data.readInt();
            String label = code == SetupProxy.TRANSACTION_addDeviceWithLabel ? data.readString() : validType(type) ? TYPES[type] : null;
            writeDevice(reply, validType(type) ? add(type, null, label, null) : null);
            return true;
        }
        case SetupProxy.TRANSACTION_editDeviceLabel: { // the first device of the type
            readSessionRegion(data);
            int type = data.readInt();
            String label = data.readString();
            Device device = null;
            for (Device d : devices) if (device == null && d.type == type) device = d;
            if (device != null) device.label = label;
            status(reply, device != null);
            return true;
        }
        case SetupProxy.TRANSACTION_testCodeset: {
            readSessionRegion(data);
            int type = data.readInt();
            List<String> codesets = new ArrayList<String>();
            for (String brand : BRANDS) codesets.addAll(codesets(brand, type));
            reply.writeStringArray(validType(type) ? codesets.toArray(new String[0]) : null);
            return true;
        }
        case SetupProxy.TRANSACTION_testFunctionStartIR:
            readSessionRegion(data);
            sent.add("test " + data.readInt());
            status(reply, true);
            return true;
        case SetupProxy.TRANSACTION_testFunctionStopIR:
        case SetupProxy.TRANSACTION_stopIRLearning:
            readSessionRegion(data);
            if (code == SetupProxy.TRANSACTION_testFunctionStopIR) sent.add("stop"); else learning = false;
            status(reply, true);
            return true;
        case SetupProxy.TRANSACTION_removeUnusedCodes:
            readSessionRegion(data);
            status(reply, true);
            return true;
        case SetupProxy.TRANSACTION_getLastResultcode:
            reply.writeInt(lastResult);
            return true;
        case SetupProxy.TRANSACTION_isOnlineRegistered: // the stand-in is offline
            reply.writeInt(0);
            return true;
        case SetupProxy.TRANSACTION_validateSession:
            status(reply, data.readLong() == session);
            return true;
        case SetupProxy.TRANSACTION_retrieveAllTestKeys:
            readSessionRegion(data);
            reply.writeString("1,2,3,4,5,6");
            return true;
        case SetupProxy.TRANSACTION_registerSetupReadyCallback:
        case SetupProxy.TRANSACTION_registerLearnIRStatusCallback:
            register(data.readStrongBinder(), code == SetupProxy.TRANSACTION_registerSetupReadyCallback);
            return true;
        case SetupProxy.TRANSACTION_unregisterSetupReadyCallback:
        case SetupProxy.TRANSACTION_unregisterLearnIRStatusCallback:
            callbacks.remove(data.readStrongBinder());
            return true;
        case SetupProxy.TRANSACTION_getDeviceCategories:
            readSessionRegion(data);
            reply.writeStringArray(CATEGORIES);
            return true;
        case SetupProxy.TRANSACTION_getTestCodesetFunctions:
            readSessionRegion(data);
            reply.writeIntArray(validType(data.readInt()) ? new int[] {1, 2, 3, 4, 5, 6} : null);
            return true;
        case SetupProxy.TRANSACTION_testFunctionByKeyIdStartIR: {
            data.readLong();
            String testKey = data.readString();
            sent.add("test " + testKey + " " + data.readInt());
            status(reply, true);
            return true;
        }
        case SetupProxy.TRANSACTION_getBrandXMLFile: {
            readSessionRegion(data);
            StringBuilder xml = new StringBuilder("<brands>");
            for (String brand : BRANDS) xml.append("<brand name=\"").append(brand).append("\"/>");
            reply.writeByteArray(xml.append("</brands>").toString().getBytes());
            return true;
        }
        case SetupProxy.TRANSACTION_isSetupMapAvailable: {
            data.readLong();
            String brand = data.readString();
            reply.writeInt(validType(data.readInt()) && Arrays.asList(BRANDS).contains(brand) ? 1 : 0);
            return true;
        }
        case SetupProxy.TRANSACTION_createSetupMap:
        case SetupProxy.TRANSACTION_createSetupMapWithPrimaryTestKey: {
            data.readLong();
            String brand = data.readString();
            int type = data.readInt();
            int testKey = code == SetupProxy.TRANSACTION_createSetupMapWithPrimaryTestKey ? data.readInt() : 1;
            data.readInt(); // autoMode
            data.readInt(); // testDelaySeconds
            boolean ok = validType(type) && Arrays.asList(BRANDS).contains(brand);
            if (ok) {
                mapCodesets = codesets(brand, type);
                mapIndex = 0;
                mapStatus = MAP_TESTING;
                mapTestKey = testKey;
                mapBest = "";
            }
            writeMapResult(reply, ok);
            return true;
        }
        case SetupProxy.TRANSACTION_reportTestResult:
            readSessionRegion(data);
            if (data.readInt() != 0 && mapCodesets != null) {
                mapBest = mapCodesets.get(mapIndex);
                mapStatus = MAP_FOUND;
            } else {
                nextTest();
            }
            writeMapResult(reply, mapCodesets != null);
            return true;
        case SetupProxy.TRANSACTION_moveToNextTest:
            readSessionRegion(data);
            nextTest();
            writeMapResult(reply, mapCodesets != null);
            return true;
        case SetupProxy.TRANSACTION_addCurrentSetupMapDevice:
        case SetupProxy.TRANSACTION_addCurrentSetupMapDeviceWithLabel: {
            readSessionRegion(data);
            String label = code == SetupProxy.TRANSACTION_addCurrentSetupMapDeviceWithLabel ? data.readString() : null;
            writeDevice(reply, mapCodesets != null ? addCodeset(mapCodesets.get(mapIndex), null, label) : null);
            return true;
        }
        case SetupProxy.TRANSACTION_getSetupMapStatusCode:
            readSessionRegion(data);
            reply.writeInt(mapStatus);
            return true;
        case SetupProxy.TRANSACTION_selectIRPort:
            irPort = data.readString();
            data.readString(); // externalEmitterJackName
            status(reply, true);
            return true;
        case SetupProxy.TRANSACTION_getIRPort:
            reply.writeString(irPort);
            return true;
        case SetupProxy.TRANSACTION_startIRLearning: // the stand-in hears one signal at once
            readSessionRegion(data);
            learning = true;
            captured = new LearnedIRData();
            captured.frequency = 38000;
            captured.data = new byte[] {1, 2, 3, 4};
            status(reply, true);
            return true;
        case SetupProxy.TRANSACTION_addLearnedIRFunction: {
            readSessionRegion(data);
            int function = data.readInt();
            data.readString(); // label
            if (captured != null) learned.put(function, captured);
            status(reply, captured != null);
            return true;
        }
        case SetupProxy.TRANSACTION_editIRFunctionWithLearnedData: {
            readSessionRegion(data);
            LearnedIRData signal = learned.remove(data.readInt());
            int function = data.readInt();
            if (signal != null) learned.put(function, signal);
            status(reply, signal != null);
            return true;
        }
        case SetupProxy.TRANSACTION_removeDeviceLearnedIRFunction:
            readSessionRegion(data);
            data.readInt(); // deviceType
            status(reply, learned.remove(data.readInt()) != null);
            return true;
        case SetupProxy.TRANSACTION_isLearningSupported:
            reply.writeInt(1);
            return true;
        case SetupProxy.TRANSACTION_createDevice: {
            readSessionRegion(data);
            String codeset = data.readString();
            String label = data.readString();
            data.readString(); // kemapName
            writeDevice(reply, addCodeset(codeset, null, label));
            return true;
        }
        case SetupProxy.TRANSACTION_testLearnedFunctionStartIR:
            readSessionRegion(data);
            if (captured != null) sent.add("learned " + captured.frequency + " " + Arrays.toString(captured.data));
            status(reply, captured != null);
            return true;
        case SetupProxy.TRANSACTION_getTotalSetupMapTestKeysCount:
            readSessionRegion(data);
            reply.writeInt(mapCodesets != null ? 1 : 0);
            return true;
        case SetupProxy.TRANSACTION_getCurrentSetupMapTestCodeset:
            readSessionRegion(data);
            reply.writeString(mapCodesets != null ? mapCodesets.get(mapIndex) : "");
            return true;
        case SetupProxy.TRANSACTION_getCurrentSetupMapBestCandidate:
            readSessionRegion(data);
            reply.writeString(mapBest);
            return true;
        case SetupProxy.TRANSACTION_getDeviceConfiguration: { // one line a device, fields split by tabs
            readSessionRegion(data);
            StringBuilder conf = new StringBuilder();
            for (Device d : devices) conf.append(d.type).append('\t').append(d.brand).append('\t').append(d.label).append('\t').append(d.codeset).append('\n');
            reply.writeByteArray(conf.toString().getBytes());
            return true;
        }
        case SetupProxy.TRANSACTION_importDeviceConfiguration: {
            readSessionRegion(data);
            data.readInt(); // size
            byte[] conf = data.createByteArray();
            importResults = new HashMap<Integer, Integer>();
            if (conf != null) for (String line : new String(conf).split("\n")) {
                String[] f = line.split("\t", -1);
                if (f.length < 4) continue;
                Device d = add(Integer.parseInt(f[0]), text(f[1]), text(f[2]), text(f[3]));
                importResults.put(d.id, 0);
            }
            status(reply, conf != null);
            return true;
        }
        case SetupProxy.TRANSACTION_updateFirmware: {
            readSessionRegion(data);
            data.readInt(); // vendorId
            firmware = data.createByteArray();
            IBinder callback = data.readStrongBinder();
            if (callback != null) callbacks.add(callback);
            status(reply, firmware != null);
            return true;
        }
        case SetupProxy.TRANSACTION_getLearnedData:
            readSessionRegion(data);
            reply.writeInt(captured != null ? 1 : 0);
            if (captured != null) captured.writeToParcel(reply, 0);
            return true;
        case SetupProxy.TRANSACTION_addDeviceByCodeset: {
            readSessionRegion(data);
            String codeset = data.readString();
            String brand = data.readString();
            String label = data.readString();
            data.readString(); // categoryIUCode
            writeDevice(reply, addCodeset(codeset, brand, label));
            return true;
        }
        case SetupProxy.TRANSACTION_addAirConDeviceByCodeset: {
            readSessionRegion(data);
            String codeset = data.readString();
            writeDevice(reply, addCodeset(codeset, data.readString(), null));
            return true;
        }
        case SetupProxy.TRANSACTION_addAirConDeviceByIndex: {
            readSessionRegion(data);
            String brand = data.readString();
            int index = data.readInt();
            writeDevice(reply, index >= 0 && index < CODESETS ? addCodeset(brand + "/" + AIRCON + "/" + index, brand, null) : null);
            return true;
        }
        case SetupProxy.TRANSACTION_setExpirationForAirConStates:
            airConExpiration = data.readInt();
            return true;
        case SetupProxy.TRANSACTION_getConfigurationImportResults:
            readSessionRegion(data);
            reply.writeMap(importResults);
            return true;
        case SetupProxy.TRANSACTION_setSDKPermission: {
            String app = data.readString();
            permissions.put(app, data.readInt() != 0);
            status(reply, true);
            return true;
        }
        }
        return false;
    }

    private void readSessionRegion(Parcel data) {
        data.readLong();
        data.readString();
    }

    private void status(Parcel reply, boolean ok) {
        lastResult = ok ? 0 : 1;
        reply.writeInt(lastResult);
    }

    private boolean validType(int type) {
        return type >= 0 && type < TYPES.length;
    }

    private static String text(String field) {
        return "null".equals(field) ? null : field;
    }

    private List<String> codesets(String brand, int type) {
        List<String> codesets = new ArrayList<String>();
        for (int i = 0; i < CODESETS; i++) codesets.add(brand + "/" + type + "/" + i);
        return codesets;
    }

    private void nextTest() {
        if (mapCodesets == null || mapStatus == MAP_DONE) return;
        if (mapIndex + 1 < mapCodesets.size()) {
            mapIndex++;
            mapStatus = MAP_TESTING;
        } else {
            mapStatus = MAP_DONE;
        }
    }

    private void writeMapResult(Parcel reply, boolean ok) {
        reply.writeInt(ok ? 1 : 0);
        if (!ok) return;
        SetupMapResult result = new SetupMapResult();
        result.status = mapStatus;
        result.codeset = mapCodesets.get(mapIndex);
        result.testKeyId = mapTestKey;
        result.writeToParcel(reply, 0);
    }

    private void writeDevice(Parcel reply, Device device) {
        reply.writeInt(device != null ? 1 : 0);
        if (device != null) device.writeToParcel(reply, 0);
    }

    /** A device from a codeset "brand/type/number"; null for a malformed codeset. */
    private Device addCodeset(String codeset, String brand, String label) {
        String[] parts = codeset != null ? codeset.split("/") : new String[0];
        if (parts.length != 3 || !parts[1].matches("\\d+") || !validType(Integer.parseInt(parts[1]))) return null;
        int type = Integer.parseInt(parts[1]);
        return add(type, brand != null ? brand : parts[0], label != null ? label : TYPES[type], codeset);
    }

    private Device add(int type, String brand, String label, String codeset) {
        Device device = type == AIRCON ? new AirConDevice() : new Device();
        device.id = nextId++;
        device.type = type;
        device.brand = brand;
        device.label = label;
        device.codeset = codeset;
        devices.add(device);
        if (type == AIRCON) {
            AirConState[] states = new AirConState[AIRCON_FUNCTIONS.length];
            for (int i = 0; i < states.length; i++) {
                states[i] = new AirConState();
                states[i].functionId = AIRCON_FUNCTIONS[i][0];
                states[i].type = AIRCON_FUNCTIONS[i][1];
                states[i].valueId = AIRCON_FUNCTIONS[i][3];
                states[i].value = String.valueOf(states[i].valueId);
            }
            airConStates.put(device.id, states);
        }
        return device;
    }

    private Device find(int id) {
        for (Device d : devices) if (d.id == id) return d;
        return null;
    }

    /** Air conditioners take the function names of AirConStateFormatter's table. */
    private String label(Device device, int function) {
        if (device instanceof AirConDevice) return new AirConStateFormatter().getLabel(function);
        return function > 0 && function < FUNCTIONS.length ? FUNCTIONS[function] : null;
    }

    private String[] labels(Device device, int[] functions) {
        if (functions == null) return null;
        String[] labels = new String[functions.length];
        for (int i = 0; i < functions.length; i++) labels[i] = label(device, functions[i]);
        return labels;
    }

    private boolean send(String kind, IRAction action) {
        if (find(action.deviceId) == null) return false;
        sent.add(kind + action.deviceId + " " + action.functionId + " " + action.duration);
        return true;
    }

    private void register(IBinder callback, boolean setupReady) throws RemoteException {
        if (callback == null) return;
        callbacks.add(callback);
        // The stand-in is always ready for setup.
        if (setupReady) new SetupReadyCallbackProxy(callback).onSetupReady(0);
    }

    private void notifyAirCon(int id) throws RemoteException {
        if (airConCallback == null) return;
        AirConState[] states = airConStates.get(id);
        AirConWidgetStatus[] widgets = new AirConWidgetStatus[states.length];
        for (int i = 0; i < states.length; i++) {
            widgets[i] = new AirConWidgetStatus();
            widgets[i].functionId = states[i].functionId;
            // Only the power key works while the unit is off (power is the first state).
            widgets[i].enabled = i == 0 || states[0].valueId == 1;
        }
        new ACStateChangedCallbackProxy(airConCallback).onStateChanged(id, states, widgets);
    }
}
