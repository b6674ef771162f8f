/*
 * Builds the temperature labels by arithmetic rather than listing them, one string per id.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the set temperature: ids 0 to 14 are 16 to 30 degrees.
 */
public class TemperatureFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        for (int i = 0; i <= 14; i++) {
            // The label is 16 plus the id, so id 5 gives "21" and id 14 gives "30"; ids outside
            // the loop give null.
            this.labels.put(Integer.valueOf(i), String.valueOf(16 + i));
        }
    }
}
