/*
 * Fills the lookup with mode labels for ids 0 to 4, from Auto through Fan; any other id makes
 * getLabel return null.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the operating mode.
 */
public class ModeFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(0), "Auto");
        this.labels.put(Integer.valueOf(1), "Cool");
        this.labels.put(Integer.valueOf(2), "Heat");
        this.labels.put(Integer.valueOf(3), "Dry");
        this.labels.put(Integer.valueOf(4), "Fan");
    }
}
