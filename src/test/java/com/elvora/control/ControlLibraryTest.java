/*
 * Tests the client proxies ControlServiceProxy and SetupProxy against IrControlService, an
 * in-process service that exposes control and setup binders and records what it is asked to do.
 * bind() gives each test fresh proxies and a session. Tests then check return codes and the
 * service's records: sent holds one string per IR action in call order, callbacks holds registered
 * binders, and firmware and airConExpiration hold the last values passed. The service keeps a
 * small fixed catalogue of the brands Acme and Borex, and the assertions show device ids handed
 * out as 1, 2, 3 in order of adding. The last test sets failing and also passes null binders,
 * checking every proxy default.
 */
package com.elvora.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The client library through its two proxies, bound to the in-process service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ControlLibraryTest {
    /**
     * Created new for each test, so devices, records and session state never carry over.
     */
    private IrControlService service;
    private ControlServiceProxy control;
    private SetupProxy setup;
    /**
     * The session id the setup calls take; validateSession accepts only this value.
     */
    private long session;

    /** A callback of the kinds that have no methods of their own. */
    static class Callback extends Binder implements IControlCallback, LearnIRStatusCallback, FirmwareCallback {
        public IBinder asBinder() {
            return this;
        }
    }

    @Before
    public void bind() {
        service = new IrControlService();
        control = new ControlServiceProxy(service.control);
        setup = new SetupProxy(service.setup);
        session = setup.getSession();
    }

    /**
     * Adds a device in region EU with the given type and a chosen label.
     */
    private Device add(int type, String label) {
        return setup.addDeviceWithLabel(session, "EU", type, label);
    }

    /**
     * Fills the three fields the formatter tests vary.
     */
    private static AirConState state(int type, int valueId, String value) {
        AirConState state = new AirConState();
        state.type = type;
        state.valueId = valueId;
        state.value = value;
        return state;
    }

    @Test
    public void sendsIrInEachForm() {
        Device tv = add(0, "TV");
        assertEquals(0, control.sendIR(new IRAction(tv.id, 1, 100)));
        assertEquals(0, control.sendIRMacro(new IRAction(tv.id, 2, 0)));
        assertEquals(0, control.sendIRList(Arrays.asList(new IRAction(tv.id, 4, 0), new IRAction(tv.id, 5, 0))));
        assertEquals(0, control.sendIRCodes(tv.id, new int[] {1, 6}));
        assertEquals(0, control.sendIRRCPattern(tv.id, "38000".toCharArray(), 2, new char[] {'a', 'b'}, 40, new char[] {'c'}, 1));
        assertEquals(0, control.sendIRWithLearnedData(new byte[] {9, 8}, 38000, 40000, true));
        assertEquals(0, control.stopIR());
        // Each call leaves one record in service.sent, and the list form leaves one ir record per
        // action, so its two actions give two entries.
        assertEquals(Arrays.asList("ir 1 1 100", "macro 1 2 0", "ir 1 4 0", "ir 1 5 0", "codes 1 [1, 6]",
                "pattern 1 38000 2 [a, b] 40 [c] 1", "learned 38000 40000 true [9, 8]", "stop"), service.sent);
        // a null action or an unknown device is refused
        assertEquals(1, control.sendIR(null));
        // An id no device has gives 1, and getLastResultcode keeps the code of that last call.
        assertEquals(1, control.sendIRMacro(new IRAction(99, 1, 0)));
        assertEquals(1, control.getLastResultcode());
    }

    @Test
    public void answersDeviceAndLabelQueries() {
        Device tv = add(0, "TV");
        // Adding by brand index gives a codeset in brand/type/index form, here Acme/3/0;
        // getDevices keeps the order of adding.
        AirConDevice ac = setup.addAirConDeviceByIndex(session, "EU", "Acme", 0);
        assertTrue(control.isConnected());
        assertEquals(2, control.getCount());
        Device[] all = control.getDevices();
        assertEquals("TV", all[0].label);
        assertEquals("Acme/3/0", all[1].codeset);
        assertEquals(ac.id, control.getDeviceAt(1).id);
        // An index past the end gives null rather than an exception.
        assertNull(control.getDeviceAt(5));
        // Labels are looked up by function id, per device where one is given: 1 Power, 2 Volume Up
        // and 6 Mute for the TV, 4 Power and 8 Temp for the air conditioner; an unknown device
        // gives null.
        assertEquals("Power", control.getFunctionLabel(1));
        assertArrayEquals(new String[] {"Volume Up", "Mute"}, control.getAllFunctionLabels(new int[] {2, 6}));
        assertEquals("Mute", control.getFunctionLabelByDevice(tv.id, 6));
        assertArrayEquals(new String[] {"Power", "Temp"}, control.getAllFunctionLabelsByDevice(ac.id, new int[] {4, 8}));
        assertNull(control.getFunctionLabelByDevice(99, 1));
        assertEquals("Success", control.getResultCodeString(0));
        assertEquals("Error", control.getResultCodeString(1));
    }

    @Test
    public void registersCallbacksAndTheSetupReadyStubIsCalled() {
        final List<Integer> ready = new ArrayList<Integer>();
        SetupReadyCallbackStub readyCallback = new SetupReadyCallbackStub() {
            public void onSetupReady(int status) {
                ready.add(status);
            }
        };
        Callback callback = new Callback();
        // Registering a setup-ready callback calls it at once with status 0, once per proxy, hence
        // two entries.
        control.registerSetupReadyCallback(readyCallback);
        setup.registerSetupReadyCallback(readyCallback);
        control.registerCallback(callback);
        setup.registerLearnIRStatusCallback(callback);
        assertEquals(Arrays.asList(0, 0), ready);
        // The service lists every registration in order, the same object twice when it is
        // registered through both proxies, and each unregister removes its entry.
        assertEquals(Arrays.<IBinder>asList(readyCallback, readyCallback, callback, callback), service.callbacks);
        control.unregisterSetupReadyCallback(readyCallback);
        setup.unregisterSetupReadyCallback(readyCallback);
        control.unregisterCallback(callback);
        setup.unregisterLearnIRStatusCallback(callback);
        assertTrue(service.callbacks.isEmpty());
    }

    @Test
    public void controlsAirConDevicesAndFormatsTheirStates() {
        AirConDevice byCodeset = setup.addAirConDeviceByCodeset(session, "EU", "Borex/3/1", "Borex");
        AirConDevice byIndex = setup.addAirConDeviceByIndex(session, "EU", "Acme", 0);
        Device tv = add(0, "TV");
        // Only air conditioners are listed, in order of adding; the TV is left out.
        AirConDevice[] airCons = control.getAirConDevices();
        assertEquals(2, airCons.length);
        assertEquals("Borex/3/1", airCons[0].codeset);
        assertEquals(byIndex.id, airCons[1].id);
        final List<String> shown = new ArrayList<String>();
        ACStateChangedCallbackStub callback = new ACStateChangedCallbackStub() {
            public void onStateChanged(int id, AirConState[] states, AirConWidgetStatus[] widgets) {
                StringBuilder line = new StringBuilder(String.valueOf(id));
                for (int i = 0; i < states.length; i++)
                    line.append(' ').append(AirConStateFormatter.format(states[i].functionId, states[i])).append(widgets[i].enabled ? "" : "-");
                shown.add(line.toString());
            }
        };
        // Activating reports the current state at once: power Off, with the other widgets disabled
        // (the trailing minus) until power is on.
        assertEquals(0, control.activeAirConDevice(byIndex.id, callback));
        assertEquals(0, control.executeAirConState(new IRAction(byIndex.id, 4, 0))); // power on
        // Each action on the active device reports again, and function 8 takes 24 C to 25 C.
        assertEquals(0, control.executeAirConState(new IRAction(byIndex.id, 8, 0))); // one degree up
        // An action on the other air conditioner is still sent but not reported, so shown keeps
        // three lines while sent has three records.
        assertEquals(0, control.executeAirConState(new IRAction(byCodeset.id, 11, 0))); // not the active one
        assertEquals(Arrays.asList("2 Off Cool- 24 C- Auto-", "2 On Cool 24 C Auto", "2 On Cool 25 C Auto"), shown);
        assertEquals(Arrays.asList("aircon 2 4 0", "aircon 2 8 0", "aircon 1 11 0"), service.sent);
        // A TV cannot be made the active air conditioner, so the call gives 1.
        assertEquals(1, control.activeAirConDevice(tv.id, callback));
        setup.setExpirationForAirConStates(30);
        assertEquals(30, service.airConExpiration);
    }

    @Test
    public void formatterPicksTheLabelByStateTypeAndFunction() {
        // A null state formats as an empty string.
        assertEquals("", AirConStateFormatter.format(4, null));
        // For type 4 the value is shown raw when valueId is -1 and as 7:00 when valueId is 0.
        assertEquals("7", AirConStateFormatter.format(9, state(4, -1, "7")));
        assertEquals("7:00", AirConStateFormatter.format(9, state(4, 0, "7")));
        // Types 1, 2, 3 and 6 turn values into words or degrees: mode 2 is Heat, temperature value
        // 0 is 16 C, 3 is High and 1 is On.
        assertEquals("Heat", AirConStateFormatter.format(11, state(1, 2, "2")));
        assertEquals("16 C", AirConStateFormatter.format(8, state(2, 0, "0")));
        assertEquals("High", AirConStateFormatter.format(6, state(3, 3, "3")));
        assertEquals("On", AirConStateFormatter.format(4, state(6, 1, "1")));
        String[] typeFive = new String[7];
        int[] functions = {5, 6, 7, 9, 13, 14, 17};
        // Type 5 formats by function, so the same value 1 reads differently for each function id.
        for (int i = 0; i < functions.length; i++) typeFive[i] = AirConStateFormatter.format(functions[i], state(5, 1, "1"));
        // Sleep (5) has no formatter and shows the raw value; Speed, Swing and Timer have theirs.
        assertArrayEquals(new String[] {"1", "Low", "On", "On", "Left", "Up", "Medium"}, typeFive);
        // An unknown function shows the raw value, while an unknown type gives an empty string.
        assertEquals("x", AirConStateFormatter.format(99, state(5, 1, "x")));
        assertEquals("", AirConStateFormatter.format(4, state(9, 1, "1")));
        // A sign, decimals and a leading dot all count as numeric; a word and null do not.
        assertTrue(AirConStateFormatter.isNumeric("-5") && AirConStateFormatter.isNumeric("23.5") && AirConStateFormatter.isNumeric(".5"));
        assertFalse(AirConStateFormatter.isNumeric("Cool") || AirConStateFormatter.isNumeric(null));
    }

    @Test
    public void keepsSessionRegionPermissionAndCatalogue() {
        assertTrue(setup.isRemoteAlive());
        // Any value other than the current session, here session + 1, gives 1.
        assertEquals(0, setup.validateSession(session));
        assertEquals(1, setup.validateSession(session + 1));
        assertEquals(0, setup.selectRegion(2));
        assertEquals(2, setup.getCurrentRegion());
        // Quickset activation follows the app's SDK permission, and either proxy can change it:
        // setup grants and control revokes.
        assertFalse(setup.activateQuicksetService("com.example.app"));
        assertEquals(0, setup.setSDKPermission("com.example.app", true));
        assertTrue(setup.activateQuicksetService("com.example.app"));
        assertEquals(0, control.setSDKPermission(7L, "com.example.app", false));
        assertFalse(setup.activateQuicksetService("com.example.app"));
        assertEquals("1.0.0", setup.getQuicksetVersionName());
        assertEquals(100, setup.getQuicksetVersionCode());
        assertEquals("IR-1", setup.getBlasterVersion());
        assertEquals(0, setup.getModelSearchLockeStatus());
        assertFalse(setup.isOnlineRegistered());
        assertArrayEquals(IrControlService.TYPES, setup.getDeviceTypes(session, "EU"));
        assertEquals(3, setup.getDeviceCategories(session, "EU").length);
        assertArrayEquals(IrControlService.BRANDS, setup.getBrands(session, "EU", 0));
        // Four codesets per type across both brands, two of them Acme's; an unknown brand has
        // none.
        assertEquals(4, setup.getCodesetCountByBrand(session, "EU", 0));
        assertEquals(2, setup.getCodesetCount(session, "EU", 0, "Acme"));
        assertEquals(0, setup.getCodesetCount(session, "EU", 0, "Nobody"));
        // The brand file comes back as bytes that read as this XML.
        assertEquals("<brands><brand name=\"Acme\"/><brand name=\"Borex\"/></brands>", new String(setup.getBrandXMLFile(session, "EU")));
    }

    @Test
    public void addsEditsAndRemovesDevices() {
        // Without a label, a type-0 device is named TV.
        assertEquals("TV", setup.addDevice(session, "EU", 0).label);
        add(2, "Amp");
        Device box = setup.createDevice(session, "EU", "Acme/1/0", "Box", "default");
        assertEquals("Borex", setup.addDeviceByCodeset(session, "EU", "Borex/0/1", "Borex", "Bedroom TV", "video").brand);
        // An unknown type, or a codeset not in brand/type/index form, gives null.
        assertNull(setup.addDevice(session, "EU", 9));
        assertNull(setup.createDevice(session, "EU", "bad", "x", "y"));
        // Id 2 is the Amp, added second.
        assertEquals(0, setup.editDeviceLabel(session, "EU", 2, "Hi-fi"));
        // The third argument matches device type, so one call removes both type-0 devices; a
        // second call finds none and returns 1.
        assertEquals(0, setup.removeDevice(session, "EU", 0)); // both TVs
        assertEquals(1, setup.removeDevice(session, "EU", 0));
        assertEquals(0, setup.removeUnusedCodes(session, "EU"));
        // What remains is the relabelled amp and the box, in their original order, with brand
        // taken from the codeset.
        Device[] left = setup.getDevices("EU");
        assertEquals(2, left.length);
        assertEquals("Hi-fi", left[0].label);
        assertEquals(box.id, left[1].id);
        assertEquals("Acme", left[1].brand);
        assertEquals("Acme/1/0", left[1].codeset);
    }

    @Test
    public void testsCodesets() {
        // All type-0 codesets, Acme before Borex; a test codeset offers functions 1 to 6.
        assertArrayEquals(new String[] {"Acme/0/0", "Acme/0/1", "Borex/0/0", "Borex/0/1"}, setup.testCodeset(session, "EU", 0));
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, setup.getTestCodesetFunctions(session, "Acme/0/0", 0));
        assertEquals("1,2,3,4,5,6", setup.retrieveAllTestKeys(session, "EU"));
        assertEquals(0, setup.testFunctionStartIR(session, "EU", 1));
        assertEquals(0, setup.testFunctionStopIR(session, "EU"));
        assertEquals(0, setup.testFunctionByKeyIdStartIR(session, "2", 3));
        // Only the three IR test calls leave records; listing codesets and keys sends nothing.
        assertEquals(Arrays.asList("test 1", "stop", "test 2 3"), service.sent);
    }

    @Test
    public void searchesWithTheSetupMap() {
        // A setup map exists only for a known brand, and its status is -1 until a map is created.
        assertTrue(setup.isSetupMapAvailable(session, "Acme", 0));
        assertFalse(setup.isSetupMapAvailable(session, "Nobody", 0));
        assertEquals(-1, setup.getSetupMapStatusCode(session, "EU"));
        SetupMapResult result = setup.createSetupMap(session, "Acme", 0, 1, 2);
        // A new map starts at the brand's first codeset of the type, with status 0 and the
        // requested test key 1.
        assertEquals("Acme/0/0 0 1", result.codeset + " " + result.status + " " + result.testKeyId);
        assertEquals(1, setup.getTotalSetupMapTestKeysCount(session, "EU"));
        // A failed test moves on to the next codeset, which becomes current; a passed test sets
        // status 2 and makes that codeset the best candidate.
        assertEquals("Acme/0/1", setup.reportTestResult(session, "EU", false).codeset);
        assertEquals("Acme/0/1", setup.getCurrentSetupMapTestCodeset(session, "EU"));
        assertEquals(2, setup.reportTestResult(session, "EU", true).status);
        assertEquals(2, setup.getSetupMapStatusCode(session, "EU"));
        assertEquals("Acme/0/1", setup.getCurrentSetupMapBestCandidate(session, "EU"));
        // The device added from the map takes the best candidate's codeset.
        assertEquals("Acme/0/1 Kitchen TV", setup.addCurrentSetupMapDeviceWithLabel(session, "EU", "Kitchen TV").codeset + " Kitchen TV");
        result = setup.createSetupMapWithPrimaryTestKey(session, "Borex", 1, 5, 0, 0);
        assertEquals("Borex/1/0 5", result.codeset + " " + result.testKeyId);
        // moveToNextTest steps through the codesets; past the last it returns status 3 and keeps
        // the last codeset current, which addCurrentSetupMapDevice then uses.
        assertEquals("Borex/1/1", setup.moveToNextTest(session, "EU").codeset);
        assertEquals(3, setup.moveToNextTest(session, "EU").status); // none left
        assertEquals("Borex/1/1", setup.addCurrentSetupMapDevice(session, "EU").codeset);
        // An unknown brand gets no map.
        assertNull(setup.createSetupMap(session, "Nobody", 0, 0, 0));
    }

    @Test
    public void learnsIr() {
        // The selected port is remembered and reported back.
        assertEquals(0, setup.selectIRPort("external", "jack1"));
        assertEquals("external", setup.getIRPort());
        assertTrue(setup.isLearningSupported());
        assertNull(setup.getLearnedData(session, "tv"));
        // Nothing can be read or added before learning has run.
        assertEquals(1, setup.addLearnedIRFunction(session, "EU", 7, "Input")); // nothing heard yet
        assertEquals(0, setup.startIRLearning(session, "external"));
        // After start the service holds fixed learned data: 38000 Hz and bytes 1 to 4.
        LearnedIRData learned = setup.getLearnedData(session, "tv");
        assertEquals(38000, learned.frequency);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, learned.data);
        assertEquals(0, setup.stopIRLearning(session, "external"));
        assertEquals(0, setup.addLearnedIRFunction(session, "EU", 7, "Input"));
        assertEquals(0, setup.editIRFunctionWithLearnedData(session, "EU", 7, 8));
        // Editing moves function 7's learned data to 8, so removing 7 fails and removing 8
        // succeeds.
        assertEquals(1, setup.removeDeviceLearnedIRFunction(session, "tv", 0, 7));
        assertEquals(0, setup.removeDeviceLearnedIRFunction(session, "tv", 0, 8));
        assertEquals(0, setup.testLearnedFunctionStartIR(session, "EU"));
        // Only the learned-function test transmits; learning, adding and editing leave no record.
        assertEquals(Arrays.asList("learned 38000 [1, 2, 3, 4]"), service.sent);
    }

    @Test
    public void exportsAndImportsConfigurationAndUpdatesFirmware() {
        add(0, "TV");
        setup.addAirConDeviceByIndex(session, "EU", "Acme", 1);
        // The configuration exported by one service instance is imported into a second one, which
        // has its own session.
        byte[] configuration = setup.getDeviceConfiguration(session, "EU");
        IrControlService other = new IrControlService();
        SetupProxy otherSetup = new SetupProxy(other.setup);
        long otherSession = otherSetup.getSession();
        assertEquals(0, otherSetup.importDeviceConfiguration(otherSession, "EU", configuration));
        Map<Integer, Integer> expected = new HashMap<Integer, Integer>();
        expected.put(1, 0);
        expected.put(2, 0);
        // Import results map each imported device id to 0.
        assertEquals(expected, otherSetup.getConfigurationImportResults(otherSession, "EU"));
        Device[] copied = otherSetup.getDevices("EU");
        // Labels and codesets carry over; an air conditioner added by index without a label is
        // named Air conditioner.
        assertEquals("TV Air conditioner Acme/3/1", copied[0].label + " " + copied[1].label + " " + copied[1].codeset);
        // A null configuration is refused with 1.
        assertEquals(1, otherSetup.importDeviceConfiguration(otherSession, "EU", null));
        Callback callback = new Callback();
        assertEquals(0, setup.updateFirmware(session, "blaster", 7, new byte[] {1, 2, 3}, callback));
        // The firmware bytes reach the service, and the callback is registered with it.
        assertArrayEquals(new byte[] {1, 2, 3}, service.firmware);
        assertTrue(service.callbacks.contains(callback));
    }

    @Test
    public void proxiesGiveTheirDefaultsWithNoBinderOrAFailingOne() {
        // failing is set on the service, and the loop checks that a proxy on its binder gives the
        // same defaults as a proxy with no binder.
        service.failing = true;
        for (IBinder binder : new IBinder[] {null, service.control}) {
            ControlServiceProxy c = new ControlServiceProxy(binder);
            IRAction action = new IRAction(1, 1, 0);
            // Every call that returns a result code gives 1, so the ten calls join to ten ones.
            assertEquals("1111111111", "" + c.sendIR(action) + c.sendIRMacro(action) + c.sendIRList(Arrays.asList(action))
                    + c.stopIR() + c.sendIRCodes(1, new int[] {1}) + c.sendIRRCPattern(1, new char[1], 1, new char[1], 1, new char[1], 1)
                    + c.sendIRWithLearnedData(new byte[1], 1, 1, false) + c.executeAirConState(action)
                    + c.activeAirConDevice(1, null) + c.setSDKPermission(1L, "app", true));
            // getLastResultcode also gives 1 and getCount 0; strings come back empty, and arrays
            // and devices null.
            assertEquals("1 0", c.getLastResultcode() + " " + c.getCount());
            assertEquals("", c.getResultCodeString(0) + c.getFunctionLabel(1) + c.getFunctionLabelByDevice(1, 1));
            assertNull(c.getAllFunctionLabels(new int[] {1}));
            assertNull(c.getAllFunctionLabelsByDevice(1, new int[] {1}));
            assertNull(c.getDevices());
            assertNull(c.getDeviceAt(0));
            assertNull(c.getAirConDevices());
            // Registering and unregistering null must not throw in either case.
            c.registerCallback(null);
            c.unregisterCallback(null);
            c.registerSetupReadyCallback(null);
            c.unregisterSetupReadyCallback(null);
        }
        assertFalse(new ControlServiceProxy(null).isConnected());
        for (IBinder binder : new IBinder[] {null, service.setup}) {
            SetupProxy s = new SetupProxy(binder);
            // With no session the proxy gives -1.
            assertEquals(-1L, s.getSession());
            assertEquals("111111111111111111111", "" + s.selectRegion(1) + s.getCurrentRegion() + s.getQuicksetVersionCode()
                    + s.removeDevice(1, "r", 1) + s.editDeviceLabel(1, "r", 1, "l") + s.testFunctionStartIR(1, "r", 1)
                    + s.testFunctionStopIR(1, "r") + s.removeUnusedCodes(1, "r") + s.getLastResultcode() + s.validateSession(1)
                    + s.removeDeviceLearnedIRFunction(1, "d", 1, 1) + s.testFunctionByKeyIdStartIR(1, "k", 1)
                    + s.setSDKPermission("app", true) + s.selectIRPort("p", "j") + s.startIRLearning(1, "p")
                    + s.stopIRLearning(1, "p") + s.addLearnedIRFunction(1, "r", 1, "l") + s.editIRFunctionWithLearnedData(1, "r", 1, 2)
                    + s.testLearnedFunctionStartIR(1, "r") + s.importDeviceConfiguration(1, "r", new byte[1])
                    + s.updateFirmware(1, "d", 1, new byte[1], null));
            // Status queries default to -1 and counts to 0.
            assertEquals("-1 -1 0 0 0", s.getModelSearchLockeStatus() + " " + s.getSetupMapStatusCode(1, "r") + " "
                    + s.getCodesetCountByBrand(1, "r", 1) + " " + s.getCodesetCount(1, "r", 1, "b") + " " + s.getTotalSetupMapTestKeysCount(1, "r"));
            assertFalse(s.activateQuicksetService("app") || s.isOnlineRegistered() || s.isSetupMapAvailable(1, "b", 1) || s.isLearningSupported());
            assertEquals("", s.getQuicksetVersionName() + s.getBlasterVersion() + s.retrieveAllTestKeys(1, "r") + s.getIRPort()
                    + s.getCurrentSetupMapTestCodeset(1, "r") + s.getCurrentSetupMapBestCandidate(1, "r"));
            Object[] nulls = {s.getDeviceTypes(1, "r"), s.getDevices("r"), s.getBrands(1, "r", 1), s.getDeviceCategories(1, "r"),
                    s.getBrandXMLFile(1, "r"), s.getTestCodesetFunctions(1, "d", 1), s.testCodeset(1, "r", 1), s.getDeviceConfiguration(1, "r"),
                    s.addDevice(1, "r", 1), s.addDeviceWithLabel(1, "r", 1, "l"), s.createDevice(1, "r", "c", "l", "k"),
                    s.addDeviceByCodeset(1, "r", "c", "b", "l", "k"), s.addAirConDeviceByCodeset(1, "r", "c", "b"),
                    s.addAirConDeviceByIndex(1, "r", "b", 0), s.addCurrentSetupMapDevice(1, "r"), s.addCurrentSetupMapDeviceWithLabel(1, "r", "l"),
                    s.createSetupMap(1, "b", 1, 0, 0), s.createSetupMapWithPrimaryTestKey(1, "b", 1, 1, 0, 0),
                    s.reportTestResult(1, "r", true), s.moveToNextTest(1, "r"), s.getLearnedData(1, "d")};
            // Compared with an array of nulls of the same length, so every entry must be null.
            assertArrayEquals(new Object[nulls.length], nulls);
            assertTrue(s.getConfigurationImportResults(1, "r").isEmpty());
            s.registerSetupReadyCallback(null);
            s.unregisterSetupReadyCallback(null);
            s.registerLearnIRStatusCallback(null);
            s.unregisterLearnIRStatusCallback(null);
            s.setExpirationForAirConStates(5);
        }
        assertFalse(new SetupProxy(null).isRemoteAlive());
        // The expiration set through the failing or missing setup binder never reached the
        // service, which keeps 0.
        assertEquals(0, service.airConExpiration);
    }
}
