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

/**
 * Turns an AirConState into display text by choosing a label formatter from the state's type. Its
 * own labels map function ids to names.
 */
public class AirConStateFormatter extends FunctionLabelBase {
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

    /**
     * Returns "" for a null state and the raw value when valueId is -1. Otherwise the label comes
     * from state.type, and a type not listed in the switch gives "".
     */
    public static String format(int functionId, AirConState state) {
        String str = "";
        // The formatters are built on the first call and reused by later calls.
        if (instance == null) {
            ensureInstance();
        }
        if (state == null) {
            return str;
        }
        // -1 means the state has no value index; show its raw value instead
        if (state.valueId == -1) {
            return state.value;
        }
        switch (state.type) {
        case 1:
            str = instance.modeFormatter.getLabel(state.valueId);
            break;
        case 2:
            str = instance.temperatureFormatter.getLabel(state.valueId);
            // Only labels that look numeric get the Celsius suffix, so "24" becomes "24 C" and a
            // word label stays as it is.
            if (isNumeric(str)) {
                str = str + " C";
            }
            break;
        case 3:
            str = instance.speedFormatter.getLabel(state.valueId);
            break;
        case 4:
            // The raw value is shown as whole hours, so a value of "7" gives "7:00".
            str = state.value + ":00"; 
            break;
        case 5:
            // For type 5 the formatter depends on the function. A function id with no formatter
            // here falls back to the raw value.
            FunctionLabelBase fb = null;
            switch (functionId) {
            case 6:
                fb = instance.fanFormatter;
                break;
            case 7:
                fb = instance.swingFormatter;
                break;
            case 9:
                fb = instance.timerFormatter;
                break;
            case 13:
                fb = instance.swingHFormatter;
                break;
            case 14:
                fb = instance.swingVFormatter;
                break;
            case 17:
                fb = instance.tempLevelFormatter;
                break;
            }
            if (fb != null) {
                str = fb.getLabel(state.valueId);
            } else {
                str = state.value;
            }
            break;
        case 6:
            str = instance.powerFormatter.getLabel(state.valueId);
            break;
        }

        return str;
    }

    /**
     * Always replaces the instance, so callers check for null before calling it.
     */
    static void ensureInstance() {
        instance = new AirConStateFormatter();
    }

    /**
     * Accepts an optional sign, digits and an optional fraction, such as "-5", "23.5" or ".5".
     * Null gives false.
     */
    public static boolean isNumeric(String str) {
        if (str != null) {
            return str.matches("[+-]?\\d*(\\.\\d+)?");  
        }
        return false;
    }

    public AirConStateFormatter() {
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

    /**
     * Maps function id to name. There is no entry for id 12, and the order of the puts does not
     * matter.
     */
    @Override
    protected void fillLabels() {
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
