/*
 * Fills the lookup with fan labels for ids 0 to 3, with 0 as Auto; any other id makes getLabel
 * return null.
 */
package com.elvora.control.label;

import java.util.Hashtable;

/**
 * Labels of the fan setting.
 */
public class FanFormatter extends FunctionLabelBase {
    @Override
    protected void fillLabels() {
        this.labels = new Hashtable();
        this.labels.put(Integer.valueOf(0), "Auto");
        this.labels.put(Integer.valueOf(1), "Low");
        this.labels.put(Integer.valueOf(2), "Medium");
        this.labels.put(Integer.valueOf(3), "High");
    }
}
