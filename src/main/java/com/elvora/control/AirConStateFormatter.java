/*
 * Turns an AirConState into display text, choosing a label formatter from the state's type and,
 * for type 5, from the function id as well. One lazily created instance owns one formatter of each
 * kind, and the static format method reaches them only through that instance. fillLabels
 * separately maps function ids to their display names.
 */
package com.elvora.control;

import com.elvora.control.label.FunctionLabelBase;
import com.elvora.control.label.ModeFormatter;
import com.elvora.control.label.FanFormatter;
import com.elvora.control.label.PowerFormatter;
import com.elvora.control.label.SpeedFormatter;
import com.elvora.control.label.SwingFormatter;
import com.elvora.control.label.SwingHFormatter;
import com.elvora.control.label.SwingVFormatter;
import com.elvora.control.label.TempLevelFormatter;
import com.elvora.control.label.TemperatureFormatter;
import com.elvora.control.label.TimerFormatter;

import java.util.Hashtable;

public class AirConStateFormatter extends FunctionLabelBase {
    /**
     * Created on the first call to format and then reused by every later call.
     */
    private static AirConStateFormatter instance = null;

    private PowerFormatter powerFormatter = null;
    private SwingFormatter swingFormatter = null;
    private SwingHFormatter swingHFormatter = null;
    private SwingVFormatter swingVFormatter = null;
    private ModeFormatter modeFormatter = null;
    private FanFormatter fanFormatter = null;
    private TimerFormatter timerFormatter = null;
    private TemperatureFormatter temperatureFormatter = null;
    private SpeedFormatter speedFormatter = null;
    private TempLevelFormatter tempLevelFormatter = null;

    public static String format(int functionId, AirConState state) {
        String label = "";
        // The instance is built before the null check on state, so even a call with a null state
        // creates it.
        if (instance == null) {
            ensureInstance();
        }
        if (state == null) {
            return label;
        }
        // -1 means the state has no value index; show its raw value instead
        if (state.valueId == -1) {
            return state.value;
        }
        // Only types 1 to 6 are handled; any other type returns the empty string that label starts
        // with.
        switch (state.type) {
        case 1:
            label = instance.modeFormatter.getLabel(state.valueId);
            break;
        case 2:
            label = instance.temperatureFormatter.getLabel(state.valueId);
            // For example, a label "24" becomes "24 C", while a label containing letters such as
            // "Low" is left unchanged.
            if (isNumeric(label)) {
                label = label + " C";
            }
            break;
        case 3:
            label = instance.speedFormatter.getLabel(state.valueId);
            break;
        case 4:
            // Type 4 bypasses the formatters and appends to the raw value, so a value of 7 gives
            // "7:00".
            label = state.value + ":00"; 
            break;
        case 5:
            FunctionLabelBase formatter = null;
            // These ids match keys in fillLabels: 6 Speed, 7 Swing, 9 Timer, 13 Swing H, 14 Swing
            // V and 17 Temp Level. Any other id leaves formatter null.
            switch (functionId) {
            case 6:
                formatter = instance.fanFormatter;
                break;
            case 7:
                formatter = instance.swingFormatter;
                break;
            case 9:
                formatter = instance.timerFormatter;
                break;
            case 13:
                formatter = instance.swingHFormatter;
                break;
            case 14:
                formatter = instance.swingVFormatter;
                break;
            case 17:
                formatter = instance.tempLevelFormatter;
                break;
            }
            if (formatter != null) {
                label = formatter.getLabel(state.valueId);
            } else {
                // Without a formatter for this function id, the raw value is shown instead of a
                // looked-up label.
                label = state.value;
            }
            break;
        case 6:
            label = instance.powerFormatter.getLabel(state.valueId);
            break;
        }

        return label;
    }

    static void ensureInstance() {
        instance = new AirConStateFormatter();
    }

    public static boolean isNumeric(String str) {
        if (str != null) {
            // Allows an optional sign, digits and an optional fraction, so "21", "-3" and "21.5"
            // match but "21C" does not.
            return str.matches("[+-]?\\d*(\\.\\d+)?");  
        }
        return false;
    }

    public AirConStateFormatter() {
        // The formatters are built in the constructor, so the instance is usable by format as soon
        // as ensureInstance returns.
        createFormatters();
    }

    private void createFormatters() {
        this.modeFormatter = new ModeFormatter();
        this.powerFormatter = new PowerFormatter();
        this.fanFormatter = new FanFormatter();
        this.timerFormatter = new TimerFormatter();
        this.temperatureFormatter = new TemperatureFormatter();
        this.speedFormatter = new SpeedFormatter();
        this.tempLevelFormatter = new TempLevelFormatter();
        this.swingFormatter = new SwingFormatter();
        this.swingHFormatter = new SwingHFormatter();
        this.swingVFormatter = new SwingVFormatter();
    }

    @Override
    protected void fillLabels() {
        // Replaces the whole table; keys are function ids mapped to display names, and id 12 has
        // no entry.
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(1), "Other");
        this.labels.put(Integer.valueOf(2), "Clean");
        this.labels.put(Integer.valueOf(3), "Filter");
        this.labels.put(Integer.valueOf(4), "Power");
        this.labels.put(Integer.valueOf(5), "Sleep");
        this.labels.put(Integer.valueOf(6), "Speed");
        this.labels.put(Integer.valueOf(7), "Swing");
        this.labels.put(Integer.valueOf(9), "Timer");
        this.labels.put(Integer.valueOf(8), "Temp");
        this.labels.put(Integer.valueOf(10), "Select");
        this.labels.put(Integer.valueOf(11), "Mode");
        this.labels.put(Integer.valueOf(13), "Swing H");
        this.labels.put(Integer.valueOf(14), "Swing V");
        this.labels.put(Integer.valueOf(15), "Temp Heat");
        this.labels.put(Integer.valueOf(17), "Temp Level");
        this.labels.put(Integer.valueOf(16), "Turbo");
        this.labels.put(Integer.valueOf(18), "Plasma");
    }
}
